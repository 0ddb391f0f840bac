package com.lorrenix.library.xspdf;

/**
 * The 14 standard Type 1 fonts. fontName is the PDF base font name, logicalName the font
 * resource name on a page; it ends in a letter, so appending an encoding ID keeps it unique.
 */
public enum XSFontType {
	Helvetica(new XST1StdFontHelvetica()),
	HelveticaBold(new XST1StdFontHelveticaBold()),
	HelveticaOblique(new XST1StdFontHelveticaOblique()),
	HelveticaBoldOblique(new XST1StdFontHelveticaBoldOblique()),
	Courier(new XST1StdFontCourier()),
	CourierBold(new XST1StdFontCourierBold()),
	CourierOblique(new XST1StdFontCourierOblique()),
	CourierBoldOblique(new XST1StdFontCourierBoldOblique()),
	Times(new XST1StdFontTimes()),
	TimesBold(new XST1StdFontTimesBold()),
	TimesItalic(new XST1StdFontTimesItalic()),
	TimesBoldItalic(new XST1StdFontTimesBoldItalic()),
	Symbol(new XST1StdFontSymbol()),
	ZapfDingbats(new XST1StdFontZapfDingbats());

	final String fontName;
	final String logicalName;
	/**
	 * One font class instance exists per constant and is shared by every usage. Its glyphWidths
	 * feed the text width calculation.
	 */
	final XST1StdFont fontClass;

	XSFontType(XST1StdFont fontClass) {
		this.fontClass = fontClass;
		// fontName is read from the font class once, when the enum constant is created.
		this.fontName = fontClass.getFontName();
		// logicalName is the constant name, such as HelveticaBold, and not the PDF base font name.
		this.logicalName = name();
	}
}
