package com.lorrenix.library.xspdf;

/**
 * An destination pointer that points to a certain page in a document. Nothing of the
 * page content itself is specified. A page is always specified by means of its page object.
 *
 */
class XSPageDestination implements XSDestination {
   //----------------------------------------------------------------------------------------------
   /**
    * the destination page ID (starting from 0)
    */
   final int pageID;
   //----------------------------------------------------------------------------------------------
   /**
    * Creates a page destination object.
    */
   XSPageDestination(int pageID) {
      this.pageID=pageID;
   }
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      // The destination page must already have its PDF object ID when this content is written.
      XSPage destinationPage=xspdf.pages.get(pageID);
      int destPageObjectNo=destinationPage.pdfObjectID;
      // Both coordinates null keep the current view position.
      return "/Dest["+destPageObjectNo+" 0 R/XYZ null null 0"+"]";//null -> same x, 0 -> unchanged zoom
   }
   //----------------------------------------------------------------------------------------------
}
