/*
 * Base for standard Type 1 font metrics, whose widths, kerning and encoding live in three maps.
 * The constructor calls the hooks addCharMetrics and then addKernPairs. Ascender and descender
 * default to 1 and 0 as multiples of the font size. getAlternativeFontEncoding picks an
 * alternative encoding for a character outside the standard one, or throws.
 */
package com.lorrenix.library.xspdf;

import java.util.HashMap;
import java.util.Map;

abstract class XST1StdFont {
	final Map<Character, Double> glyphWidths = new HashMap<Character, Double>();
	
	/**
	 * Keys join two glyph names with a hyphen, as built in getKerning.
	 */
	final Map<String, Double> glyphPairKerning = new HashMap<String, Double>();
	
	public final Map<Character, Character> standardEncodingCodeFromUnicodeCharacter = new HashMap<Character, Character>();

	abstract String getFontName();

	double getAscender() {
		return 1;
	}

	double getDescender() {
		return 0;
	}

	/**
	 * These hooks run before any subclass field initialisers, so an override must not depend on
	 * subclass instance fields.
	 */
	XST1StdFont() {
		addCharMetrics();
		addKernPairs();

	}

	abstract void addCharMetrics();

	void addKernPairs() {
	}

	/**
	 * A pair with no entry gives 0, so unkerned pairs need no map entry.
	 */
	double getKerning(String glyphName1, String glyphName2) {
		Double kerning = glyphPairKerning.get(glyphName1 + "-" + glyphName2);
		if (kerning == null) {
			return 0;
		}
		return kerning;
	}

	/**
	 * Checks run in a fixed order. Symbol accepts only U+F8FF, which maps to encoding 4, and
	 * ZapfDingbats has none. Characters in the standard map are rejected. Otherwise the first of
	 * encodings 1, 2 and 3 whose map contains the character wins.
	 */
	XSAlternativeFontEncoding getAlternativeFontEncoding(char character) {
		String fontName = getFontName();

		if (fontName.equals("Symbol")) {
			if (character == '\uF8FF') {
				return new XST1AltFontEncoding4();
			}
			throw new XSPdfException("Symbol with character 0x" + Integer.toHexString(character) + " is standard encoded!");
		}
		
		if (fontName.equals("ZapfDingbats")) {
			throw new XSPdfException(fontName + " has no alternative font encoding!");
		}

		if (standardEncodingCodeFromUnicodeCharacter.get(character) != null) {
			throw new XSPdfException(fontName + " with character 0x" + Integer.toHexString(character) + " is standard encoded!");
		}

		if (XST1AltFontEncoding1.altFontEncoding1.containsKey(character)) {
			return new XST1AltFontEncoding1();
		}

		if (XST1AltFontEncoding2.altFontEncoding2.containsKey(character)) {
			return new XST1AltFontEncoding2();
		}

		if (XST1AltFontEncoding3.altFontEncoding3.containsKey(character)) {
			return new XST1AltFontEncoding3();
		}

		throw new XSPdfException("Glyph 0x" + Integer.toHexString(character) + " does not exist in font " + fontName);
	}
}
