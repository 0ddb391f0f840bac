package com.lorrenix.library.xspdf;

/**
 * Page label styles of a label set:
 * <br>-- decimal Arabic numerals i.e. D
 * <br>-- uppercase Roman numerals i.e. R
 * <br>-- lowercase Roman numerals i.e. r
 * <br>-- uppercase letters (A to Z for the first 26 pages, AA to ZZ for the next 26, and so on)
 * <br>-- lowercase letters (a to z for the first 26 pages, aa to zz for the next 26, and so on).
 *
 */
//this key names are given from the PDF specification
public enum XSPageLabelStandardType implements XSPdfContent {
   //----------------------------------------------------------------------------------------------
   /**
    * using Arabic numbers
    */
   DecimalArabicPageLabel("D"),//using Arabic numbers
   //----------------------------------------------------------------------------------------------
   /**
    * using Roman numbers
    */
   UpperRomanPageLabel("R"),//using Roman numbers
   //----------------------------------------------------------------------------------------------
   /**
    * using small Roman numbers
    */
   LowerRomanPageLabel("r"),//using small Roman numbers
   //----------------------------------------------------------------------------------------------
   /**
    * using upper case letters
    */
   UpperLettersPageLabel("A"),//using upper case letters
   //----------------------------------------------------------------------------------------------
   /**
    * using lower case letters
    */
   LowerLettersPageLabel("a");//using lower case letters
   //----------------------------------------------------------------------------------------------
   /**
    * the numeral type for this page label style
    */
   private final String numeralType;
   //----------------------------------------------------------------------------------------------
   /**
    *Creates the string for a numeral type
    */
   private XSPageLabelStandardType(String name) {
      // Yields e.g. "/S/D"; the single-letter names are the PDF page label style keys and must not
      // change.
      numeralType="/S"+"/"+name;
   }
   //----------------------------------------------------------------------------------------------
   @Override
   public String getPdfContent(XSPDF xspdf) {
      // The XSPDF argument is unused; the string depends on the constant only.
      return numeralType;
   }
   //----------------------------------------------------------------------------------------------
}
