package com.lorrenix.library.xspdf;

import java.awt.Color;

/**
 * This class stores the font characteristics for use by the renderer. Not only the font attributes
 * are stored, but also how to print it, e.g. colors and alignment.
 *
 */
class XSFontUsage {
   //----------------------------------------------------------------------------------------------
   /**
    * the font type.
    */
   final XSFontType fontType;
   /**
    * the fontSize.
    */
   final double fontSize;
   /**
    * the width of a space character in this font and font size
    */
   final double spaceWidth;
   /**
    * the text alignment.
    */
   final XSAlignment alignment;
   /**
    * the text fill color.
    */
   final Color textFillColor;
   /**
    * the text stroke color (applied unless the text rendering mode is Fill)
    */
   final Color textStrokeColor;
   /**
    * the font RenderMode (filled, stroked, invisible).
    */
   final XSTextRenderingMode renderMode;
   /**
    * the formatting mode, auto-formatting or no formatting
    */
   final XSTextFormattingMode formattingMode;
   //----------------------------------------------------------------------------------------------
   /**
    * creates a font usage object with the given font type and attributes.
    */
   XSFontUsage(XSFontType fontType,double fontSize,XSAlignment alignment,Color textFillColor,Color textStrokeColor,XSTextRenderingMode renderMode,XSTextFormattingMode formattingMode) {
      this.fontType=fontType;
      this.fontSize=fontSize;
      this.alignment=alignment;
      this.textFillColor=textFillColor;
      this.textStrokeColor=textStrokeColor;
      this.renderMode=renderMode;
      this.formattingMode=formattingMode;
      // spaceWidth must be computed after fontType and fontSize are set, as getCharacterWidth
      // reads both.
      this.spaceWidth=getCharacterWidth(' ');
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Two font usages are equal if all their attributes are equal.
    */
   @Override
   public boolean equals(Object fontUsage) {
      if(fontUsage!=null && fontUsage instanceof XSFontUsage) {
         XSFontUsage fu=(XSFontUsage)fontUsage;
            // Exact double comparison on fontSize; spaceWidth is left out because it follows from
            // font type and size.
            return
            fu.fontType.equals(fontType) &&
            fu.fontSize==fontSize &&
            fu.alignment==alignment &&
            fu.textFillColor.equals(textFillColor) &&
            fu.textStrokeColor.equals(textStrokeColor) &&
            fu.renderMode==renderMode &&
            fu.formattingMode==formattingMode;
      } else
         {
         return false;
        }
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Calculates the length of a text part with this font, leaving the attachment to the line out of account.
    */
   double getTextPartWidth(String contentString) {
      double length=0.0;
      // Widths are summed per char without kerning, e.g. 12 pt with glyph widths 0.5 and 0.25
      // gives 9 pt.
      for(char charcode:contentString.toCharArray()) {
         length+=getCharacterWidth(charcode);
      }
      return length;
   }
   //----------------------------------------------------------------------------------------------
   /**
    * Returns the width of a character using this font.
    */
   private double getCharacterWidth(char charcode) {
      Double width=fontType.fontClass.glyphWidths.get(charcode);
      // A glyph missing in the font is a hard error, so text with such a character fails at width
      // calculation.
      if(width==null) {
         throw new XSPdfException("Glyph <"+XSUnicodeMapping.getNameFromCode(charcode)+"> with code 0x"+Integer.toHexString(charcode)+" not found in " +"font "+fontType.fontName+"!");
      }
      // Widths are per unit font size, so the result is in pt.
      return fontSize*width;
   }
   //----------------------------------------------------------------------------------------------
}
