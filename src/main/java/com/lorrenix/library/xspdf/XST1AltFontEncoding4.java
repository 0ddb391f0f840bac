/*
 * Supplies, under ID "4", a map sending one private-use character to code 255, plus the
 * /Differences entry that names the glyph at that code.
 */
package com.lorrenix.library.xspdf;

import java.util.HashMap;
import java.util.Map;

class XST1AltFontEncoding4 extends XSAlternativeFontEncoding {
	static final Map<Character, Character> altFontEncoding4;

	static {
		altFontEncoding4 = new HashMap<Character, Character>();
		altFontEncoding4.put('\uF8FF', (char) 255); // apple
	}

	@Override
	public String getPdfDifferencesListContent() {
		return altFontEnc4Diffs;
	}

	@Override
	public String getID() {
		return "4";
	}

	@Override
	public Map<Character, Character> getCharacterEncodingMap() {
		return altFontEncoding4;
	}

	/**
	 * Code 255 here matches the single value in the map above.
	 */
	private static final String altFontEnc4Diffs = "255 /apple";
}
