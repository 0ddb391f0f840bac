package com.lorrenix.library.xspdf;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the third alternative encoding. It only uses the consecutive codes 127 to 150, so its
 * differences string needs a single start number.
 */
class XST1AltFontEncoding3 extends XSAlternativeFontEncoding {
	static final Map<Character, Character> altFontEncoding3;

	static {
		// The codes run without a gap from 127 to 150, so adding an entry here means appending its
		// glyph name at the same position in the differences string.
		altFontEncoding3 = new HashMap<Character, Character>();
		altFontEncoding3.put('\u013B', (char) 127); // capital L with comma accent below
		altFontEncoding3.put('\u00C3', (char) 128); // capital A with tilde
		altFontEncoding3.put('\u0104', (char) 129); // capital A with ogonek
		altFontEncoding3.put('\u00C5', (char) 130); // capital A with ring above
		altFontEncoding3.put('\u00D5', (char) 131); // capital O with tilde
		altFontEncoding3.put('\u017C', (char) 132); // small z with dot accent above
		altFontEncoding3.put('\u011A', (char) 133); // capital E with caron
		altFontEncoding3.put('\u012E', (char) 134); // capital I with ogonek
		altFontEncoding3.put('\u0137', (char) 135); // small k with comma accent below
		altFontEncoding3.put('\u2212', (char) 136); // minus
		altFontEncoding3.put('\u00CE', (char) 137); // capital I with circumflex
		altFontEncoding3.put('\u0148', (char) 138); // small n with caron
		altFontEncoding3.put('\u0163', (char) 139); // small t with comma accent below
		altFontEncoding3.put('\u00AC', (char) 140); // logical not
		altFontEncoding3.put('\u00F6', (char) 141); // small o with diaeresis
		altFontEncoding3.put('\u00FC', (char) 142); // small u with diaeresis
		altFontEncoding3.put('\u2260', (char) 143); // non-equal
		altFontEncoding3.put('\u0123', (char) 144); // small g with comma accent above
		altFontEncoding3.put('\u00F0', (char) 145); // small ETH
		altFontEncoding3.put('\u017E', (char) 146); // small z with caron
		altFontEncoding3.put('\u0146', (char) 147); // small n with comma accent below
		altFontEncoding3.put('\u00B9', (char) 148); // superscript 1
		altFontEncoding3.put('\u012B', (char) 149); // small i with macron
		altFontEncoding3.put('\u20AC', (char) 150); // Euro sign
	}

	XST1AltFontEncoding3() {
		super();
	}

	@Override
	public String getPdfDifferencesListContent() {
		return altFontEnc3Diffs;
	}

	@Override
	public String getID() {
		return "3";
	}

	@Override
	public Map<Character, Character> getCharacterEncodingMap() {
		return altFontEncoding3;
	}

	/**
	 * The 24 names map in order to codes 127 to 150. For example, /Euro, the 24th name, lands on
	 * 127 + 23 = 150.
	 */
	private static final String altFontEnc3Diffs = "127 /Lcommaaccent /Atilde /Aogonek /Aring /Otilde /zdotaccent /Ecaron /Iogonek /kcommaaccent "
			+ "/minus /Icircumflex /ncaron /tcommaaccent /logicalnot /odieresis /udieresis /notequal /gcommaaccent "
			+ "/eth /zcaron /ncommaaccent /onesuperior /imacron /Euro";
}
