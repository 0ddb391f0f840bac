/*
 * Supplies the motion entry of a page transition through getPdfContent. Outward emits /M/O, and
 * Inward emits an empty string, so the key is omitted and the default inward motion applies.
 */
package com.lorrenix.library.xspdf;

/**
 * Directions for a page transition.
 *
 */
public enum XSMotionDirection implements XSPdfContent {
   //----------------------------------------------------------------------------------------------
   /**
    * Inward motion (default).
    */
   Inward,
   //----------------------------------------------------------------------------------------------
   /**
    * Outward motion.
    */
   Outward;
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      switch(this) {
         case Inward: return "";//default value
         case Outward: return "/M/O";
         // Reached only if a new constant gets no case above; it also lets every path return or
         // throw.
         default: throw new XSPdfException("Impossible getPdfContent()!");
      }
   }
}
