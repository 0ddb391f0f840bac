package com.lorrenix.library.xspdf;

/**
 * A section of a text block written with one font encoding; null is the standard encoding.
 */
class XSFontEncodingUsage {
	final XSAlternativeFontEncoding fontEncoding;
	final int firstCharacterIndex;
	final int lastCharacterIndex;

	/**
	 * The fields are final, so one usage describes one fixed range of one text block.
	 */
	XSFontEncodingUsage(XSAlternativeFontEncoding fontEncoding, int firstCharacterIndex, int lastCharacterIndex) {
		this.fontEncoding = fontEncoding;
		this.firstCharacterIndex = firstCharacterIndex;
		this.lastCharacterIndex = lastCharacterIndex;
	}
}
