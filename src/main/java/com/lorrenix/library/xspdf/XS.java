/*
 * Constants offered to code that implements or refers to XS, each bound once when the interface is
 * initialized. DIN_A4 is built from 210 by 297 in millimetres and NO_MARGIN from a margin of 0;
 * the rest alias enum values.
 */
package com.lorrenix.library.xspdf;

/**
 * Short names for the values used most often with {@link XSPDF}.
 */
public interface XS {
	XSPageSize DIN_A4 = XSPageSize.getPageSizeWithUnitType(210, 297, XSUnitType.mm);
	XSFontType TIMES = XSFontType.Times;
	XSFontType SYMBOL = XSFontType.Symbol;
	XSFontType ZAPFDINGBATS = XSFontType.ZapfDingbats;
	XSAlignment JUSTIFICATION = XSAlignment.Justification;
	XSUnitType MM = XSUnitType.mm;
	XSUnitType USER_UNITS = XSUnitType.userUnits;
	XSPageMargin NO_MARGIN = new XSPageMargin(0);
	XSTransitionMode DEFAULT_TRANSITION_MODE = XSTransitionMode.defaultInstance;
	XSTextRenderingMode TEXT_FILL = XSTextRenderingMode.Fill;
	XSPageMode FULL_SCREEN = XSPageMode.FullScreen;
	XSContentEncoding NO_ENCODING = XSContentEncoding.NoEncoding;
}
