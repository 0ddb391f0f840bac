package com.lorrenix.library.xspdf;

/**
 * A line destination in a document.
 *
 */
class XSLineDestination implements XSDestination {
   //----------------------------------------------------------------------------------------------
   /**
    * the destination page ID (starting from 0)
    */
   final int pageID;
   /**
    * the destination line y point on the page
    */
   final double lineY;
   //----------------------------------------------------------------------------------------------
   /**
    * Creates a line destination object.
    */
   XSLineDestination(int pageID,double lineY) {
      this.pageID=pageID;
      this.lineY=lineY;
   }
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      // The destination page must already have its PDF object ID when this content is written.
      XSPage destinationPage=xspdf.pages.get(pageID);
      int destPageObjectNo=destinationPage.pdfObjectID;
      return "/Dest["+destPageObjectNo+" 0 R/XYZ null "+lineY+" 0"+"]";//null -> same x, 0 -> unchanged zoom
   }
   //----------------------------------------------------------------------------------------------
}
