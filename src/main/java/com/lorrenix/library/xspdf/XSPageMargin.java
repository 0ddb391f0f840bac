package com.lorrenix.library.xspdf;

/**
 * The descriptor for the page margin in relation to the page.
 *
 */
public class XSPageMargin {
   //----------------------------------------------------------------------------------------------
   //----------------------------------------------------------------------------------------------
   /**
    * the page top margin
    */
   public final double top;
   /**
    * the page bottom margin
    */
   public final double bottom;
   /**
    * the page left margin
    */
   public final double left;
   /**
    * the page right margin
    */
   public final double right;
   /**
    * the column gap inside a page (horizontal)
    */
   public final double columnGapX;
   /**
    * the column gap inside a page (vertical, e.g. before a header line)
    */
   public final double columnGapY;
   //----------------------------------------------------------------------------------------------
   /**
    * the margins for a page.
    * @param top margin in pt.
    * @param bottom margin in pt
    * @param left margin in pt
    * @param right margin in pt
    * @param columnGapX   horizontal distance between columns
    * @param columnGapY   vertical distance between columns
    */
   public XSPageMargin(double top,double bottom,double left,double right,double columnGapX,double columnGapY) {
      // Zero is allowed; NaN passes these checks since every comparison with it is false.
      if(top<0 || bottom<0 || left<0 || right<0) {
         throw new XSPdfException("Margin must be positive or zero!");
      }
      if(columnGapX<0 || columnGapY<0) {
         throw new XSPdfException("Gaps must be positive or zero!");
      }
      this.top=top;
      this.bottom=bottom;
      this.left=left;
      this.right=right;
      this.columnGapX=columnGapX;
      this.columnGapY=columnGapY;
   }
   //----------------------------------------------------------------------------------------------
   /**
    * A margin descriptor with equal values all around.
    */
   public XSPageMargin(double value) {
      // Gaps are half the margin, e.g. 20 gives 20 pt margins and 10 pt column gaps; a negative
      // value fails the check above.
      this(value,value,value,value,value/2,value/2);
   }
   //----------------------------------------------------------------------------------------------
   public double getLeftRightSum() {
     return left+right;
   }
   //----------------------------------------------------------------------------------------------
   public double getTopBottomSum() {
      return top+bottom;
   }
   //----------------------------------------------------------------------------------------------
}
