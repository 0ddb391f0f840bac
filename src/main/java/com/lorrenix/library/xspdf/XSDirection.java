/*
 * Turns a horizontal or vertical choice into a PDF dictionary fragment through getPdfContent.
 * Vertical emits the /Dm/V pair, and Horizontal emits nothing, so the key is left out and the
 * horizontal default applies.
 */
package com.lorrenix.library.xspdf;

/**
 * Horizontal or vertical direction.
 *
 */
public enum XSDirection implements XSPdfContent {
   //----------------------------------------------------------------------------------------------
   /**
    * Horizontal direction. The default value.
    */
   Horizontal,
   //----------------------------------------------------------------------------------------------
   /**
    * Vertical direction.
    */
   Vertical;
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      switch(this) {
         case Horizontal: return "";
         case Vertical: return "/Dm/V";
         // Reached only if a constant is added without its own case; it also gives every path
         // through the switch a result.
         default: throw new XSPdfException("Impossible getPdfContent()!");
      }
   }
}
