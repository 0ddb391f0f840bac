package com.lorrenix.library.xspdf;

/**
 * A word (or space) of a text line; realX1 and realX2 are its bounds on the page once rendered.
 */
class XSTextPart {
	final String text;
	final XSFontUsage fontUsage;
	/**
	 * Excludes the separating space, which XSTextLine accounts for separately.
	 */
	final double width;
	final XSLink link;
	double realX1, realX2;

	XSTextPart(String text, XSFontUsage fontUsage, double width, XSLink link) {
		this.text = text;
		this.fontUsage = fontUsage;
		this.width = width;
		this.link = link;
	}
}
