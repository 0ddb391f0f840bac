package com.lorrenix.library.xspdf;

/**
 * A page label for the complete document, with an optional numeral type, an optional
 * prefix and an optional starting number.
 *
 */
public class XSPageLabel implements XSPdfContent {
   //----------------------------------------------------------------------------------------------
   /**
    * the numeral format for page labels, e.g. Arabic digits or Roman numbers
    */
   final XSPageLabelStandardType labelStandardType;
   /**
    * the escaped prefix string for page labels, used without (), e.g. "1-" is the prefix of the
    * page label "1-42"
    */
   final String prefix;
   /**
    * the start point of the new numerical sequence for this label; zero means that neither
    * numeral type nor start value are written.
    */
   final int startValue;
   //----------------------------------------------------------------------------------------------
   /**
    * Constructor with style, prefix and start value.
    * @param labelStandardType   the page label numeral type, default is Arabic
    * @param prefix              the page label prefix, default is the empty string
    * @param startValue          the starting numeral number, negative values are set to 0
    */
   public XSPageLabel(XSPageLabelStandardType labelStandardType,String prefix,int startValue) {
      // Null type, null prefix and negative start fall back to defaults, so getPdfContent never
      // sees null.
      if(labelStandardType==null) {
         labelStandardType=XSPageLabelStandardType.DecimalArabicPageLabel;//default
      }
      if(prefix==null) {
         prefix="";//default
      }
      if(startValue<0) {
         startValue=0; //default
      }
      // The prefix is escaped once here, so getPdfContent must not escape it again.
      prefix=XSStatics.escapeStandardStringCharacters(prefix);
      this.labelStandardType=labelStandardType;
      this.prefix=prefix;
      this.startValue=startValue;
   }
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      // Start 0 drops both the style and /St, so a label with only a prefix carries no numbering.
      String sString=(startValue==0)?"":labelStandardType.getPdfContent(xspdf)+"/St "+startValue;
      String pString=(prefix.isEmpty())?"":" /P ("+prefix+")";
      // trim removes the leading space of the prefix part when no style is written; with neither
      // part the result is empty.
      return (sString+pString).trim();
   }
   //----------------------------------------------------------------------------------------------
}
