package com.lorrenix.library.xspdf;

/**
 * A link annotation convenience class.
 *
 */
class XSLinkAnnotation extends XSAnnotation {
   //----------------------------------------------------------------------------------------------
   /**
    * the link object
    */
   final XSLink link;
   /**
    * the x position of the link in the generated pdf page.
    */
   final double x;
   /**
    * the y position of the link in the generated pdf page.
    */
   final double y;
   /**
    * the width of the link in the generated pdf page.
    */
   final double width;
   /**
    * the height of the link in the generated pdf page.
    */
   final double height;
   //----------------------------------------------------------------------------------------------
   /**
    * Creates a link annotation object.
    */
   XSLinkAnnotation(XSLink link,double x,double y,double width,double height) {
      this.link=link;
      this.x=x;
      this.y=y;
      this.width=width;
      this.height=height;
   }
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      //Determine the target of this annotation link.
      String actionOrDestinationContent;
      //Links to external objects have a URI tag, others a Destination tag.
      XSDestination destination=xspdf.destinations.get(link);
      // A URL wins over any registered destination; without a URL the destination must be present
      // or a NullPointerException follows.
      if(link.url!=null) {
         //Escaping of readily used URLs in a string
         actionOrDestinationContent="/A<</S/URI/URI("+XSStatics.escapeStandardStringCharacters(link.url.toString())+")>>";
      } else {
         actionOrDestinationContent=destination.getPdfContent(xspdf);
      }
      double borderSize=link.borderSize;//pt
      // The rectangle grows by the border size on every side, e.g. border 1 turns 100x10 into
      // 102x12.
      double cx=x-borderSize;
      double cy=y-borderSize;
      double cw=width+borderSize*2;
      double ch=height+borderSize*2;
      // PDF Rect takes two corners, not width and height, hence cx+cw and cy+ch.
      String rectString="/Rect["+cx+" "+cy+" "+(cx+cw)+" "+(cy+ch)+"]";
      return
         "<</Type/Annot/Subtype/Link"+//
         rectString+//
         "/Border[0 0 "+borderSize+"]"+//
         actionOrDestinationContent+//
         ">>";
   }
   //----------------------------------------------------------------------------------------------
}
