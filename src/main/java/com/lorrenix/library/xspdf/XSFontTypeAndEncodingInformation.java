package com.lorrenix.library.xspdf;

/**
 * A trivial structure to record a font type and an font encoding.
 *
 */
class XSFontTypeAndEncodingInformation {
   //----------------------------------------------------------------------------------------------
   /**
    * the font type
    */
   final XSFontType fontType;
   /**
    * the alternative font encoding -- possibly none
    */
   final XSAlternativeFontEncoding fontEncoding;
   //----------------------------------------------------------------------------------------------
   /**
    * Creates a font type and encoding structure.
    */
   public XSFontTypeAndEncodingInformation(XSFontType fontType,XSAlternativeFontEncoding fontEncoding) {
      this.fontType=fontType;
      this.fontEncoding=fontEncoding;
   }
   /**
    * So it can be saved in a set
    */
   @Override
   public boolean equals(Object o) {
      // The null check is covered by instanceof as well; both null and non-matching types give
      // false.
      if(o!=null && o instanceof XSFontTypeAndEncodingInformation) {
         XSFontTypeAndEncodingInformation fTEnc=(XSFontTypeAndEncodingInformation)o;
         //Check for fonts
         if(!fTEnc.fontType.equals(this.fontType)) {
            return false;
         }
         //Check for encodings (null or least one is given
         if(this.fontEncoding!=null && fTEnc.fontEncoding!=null) {
            if(!fTEnc.fontEncoding.equals(this.fontEncoding)) {
               return false;
            }
         } else if(this.fontEncoding!=null || fTEnc.fontEncoding!=null) {
               return false;
         }
         //Both are identical
         return true;
      } else
         {
         return false;
        }
   }
   //the hash code uses only the id of the alternative font encodings (if present)
   @Override
   public int hashCode() {
      // The encoding ID must be numeric text, otherwise parseInt throws; equal objects get equal
      // hashes, as HashSet requires.
      int encid=(fontEncoding==null)?0:Integer.parseInt(fontEncoding.getID());
      // The font type ordinal sits in the upper 16 bits, so encoding IDs below 65536 do not
      // collide across font types.
      return (fontType.ordinal()<<16)|encid;
   }
}
