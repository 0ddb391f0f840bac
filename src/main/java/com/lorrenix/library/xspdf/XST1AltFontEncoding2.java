package com.lorrenix.library.xspdf;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the second alternative encoding, with its own characters on the same set of codes as
 * encoding 1. A font can only use one encoding at a time, so text needing characters from both
 * maps needs separate font instances.
 */
class XST1AltFontEncoding2 extends XSAlternativeFontEncoding {
	static final Map<Character, Character> altFontEncoding2;

	static {
		// The codes reuse the layout of encoding 1: 127 to 160 run consecutively, followed by the
		// gaps 176, 181, 190, 192, 201, 204, 209 to 224, 226, 228 to 231, 236 to 240, 242 to 244,
		// 246 and 247.
		altFontEncoding2 = new HashMap<>();
		altFontEncoding2.put('\u00B1', (char) 127); // plus-minus
		altFontEncoding2.put('\u00A6', (char) 128); // broken bar
		altFontEncoding2.put('\u00AE', (char) 129); // registered trade mark sign
		altFontEncoding2.put('\u011E', (char) 130); // capital G with breve
		altFontEncoding2.put('\u0130', (char) 131); // capital I with dot above
		altFontEncoding2.put('\u2211', (char) 132); // n-ary summation
		altFontEncoding2.put('\u00C8', (char) 133); // capital E with grave
		altFontEncoding2.put('\u0155', (char) 134); // small r with acute
		altFontEncoding2.put('\u014D', (char) 135); // small o with macron
		altFontEncoding2.put('\u0179', (char) 136); // capital Z with acute
		altFontEncoding2.put('\u017D', (char) 137); // capital Z with caron
		altFontEncoding2.put('\u2265', (char) 138); // greater-than or equal to
		altFontEncoding2.put('\u00D0', (char) 139); // capital ETH
		altFontEncoding2.put('\u00C7', (char) 140); // capital C with cedilla
		altFontEncoding2.put('\u013C', (char) 141); // small l with comma accent below
		altFontEncoding2.put('\u0165', (char) 142); // small t with caron
		altFontEncoding2.put('\u0119', (char) 143); // small e with ogonek
		altFontEncoding2.put('\u0172', (char) 144); // capital U with ogonek
		altFontEncoding2.put('\u00C1', (char) 145); // capital A with acute
		altFontEncoding2.put('\u00C4', (char) 146); // capital A with diaeresis
		altFontEncoding2.put('\u00E8', (char) 147); // small e with grave
		altFontEncoding2.put('\u017A', (char) 148); // small z with acute
		altFontEncoding2.put('\u012F', (char) 149); // small i with ogonek
		altFontEncoding2.put('\u00D3', (char) 150); // capital O with acute
		altFontEncoding2.put('\u00F3', (char) 151); // small o with acute
		altFontEncoding2.put('\u0101', (char) 152); // small a with macron
		altFontEncoding2.put('\u015B', (char) 153); // small s with acute
		altFontEncoding2.put('\u00EF', (char) 154); // small i with diaeresis
		altFontEncoding2.put('\u00D4', (char) 155); // capital O with circumflex
		altFontEncoding2.put('\u00D9', (char) 156); // capital U with grave
		// This is the increment sign, but the glyph name in the differences string is /Delta, so
		// the order of names in that string must stay in step with these codes.
		altFontEncoding2.put('\u2206', (char) 157); // increment
		altFontEncoding2.put('\u00FE', (char) 158); // small thorn
		altFontEncoding2.put('\u00B2', (char) 159); // superscript 2
		altFontEncoding2.put('\u00D6', (char) 160); // capital O with diaeresis
		altFontEncoding2.put('\u00B5', (char) 176); // Greek mu (micro sign)
		altFontEncoding2.put('\u00EC', (char) 181); // small i with grave
		altFontEncoding2.put('\u0151', (char) 190); // small o with double acute (Hungarian umlaut)
		altFontEncoding2.put('\u0118', (char) 192); // capital E with ogonek
		altFontEncoding2.put('\u0111', (char) 201); // small d with stroke (croat)
		altFontEncoding2.put('\u00BE', (char) 204); // three-quarters
		altFontEncoding2.put('\u015E', (char) 209); // capital S with cedilla
		altFontEncoding2.put('\u013E', (char) 210); // small l with caron
		altFontEncoding2.put('\u0136', (char) 211); // capital K with comma accent
		altFontEncoding2.put('\u0139', (char) 212); // capital L with acute
		altFontEncoding2.put('\u2122', (char) 213); // trade mark
		altFontEncoding2.put('\u0117', (char) 214); // small e with dot accent
		altFontEncoding2.put('\u00CC', (char) 215); // capital I with grave
		altFontEncoding2.put('\u012A', (char) 216); // capital I with macron
		altFontEncoding2.put('\u013D', (char) 217); // capital L with caron
		altFontEncoding2.put('\u00BD', (char) 218); // vulgar fraction one half (one-half)
		altFontEncoding2.put('\u2264', (char) 219); // less-than or equal to
		altFontEncoding2.put('\u00F4', (char) 220); // small o with circumflex
		altFontEncoding2.put('\u00F1', (char) 221); // small n with tilde
		altFontEncoding2.put('\u0170', (char) 222); // capital U with double acute (Hungarian umlaut)
		altFontEncoding2.put('\u00C9', (char) 223); // capital E with acute
		altFontEncoding2.put('\u0113', (char) 224); // small e with macron
		altFontEncoding2.put('\u011F', (char) 226); // small g with breve
		altFontEncoding2.put('\u00BC', (char) 228); // vulgar fraction one quarter (one-quarter)
		altFontEncoding2.put('\u0160', (char) 229); // capital S with caron
		altFontEncoding2.put('\u0218', (char) 230); // capital S with comma accent below
		altFontEncoding2.put('\u0150', (char) 231); // capital O with double acute (Hungarian umlaut)
		altFontEncoding2.put('\u00B0', (char) 236); // degree
		altFontEncoding2.put('\u00F2', (char) 237); // small o with grave
		altFontEncoding2.put('\u010C', (char) 238); // capital C with caron
		altFontEncoding2.put('\u00F9', (char) 239); // small u with grave
		altFontEncoding2.put('\u221A', (char) 240); // square root (radical sign)
		altFontEncoding2.put('\u010E', (char) 242); // capital D with caron
		altFontEncoding2.put('\u0157', (char) 243); // small r with comma accent below
		altFontEncoding2.put('\u00D1', (char) 244); // capital N with tilde
		altFontEncoding2.put('\u00F5', (char) 246); // small o with tilde
		altFontEncoding2.put('\u0156', (char) 247); // capital R with comma accent below
	}

	XST1AltFontEncoding2() {
		super();
	}

	@Override
	public String getPdfDifferencesListContent() {
		return altFontEnc2Diffs;
	}

	@Override
	public String getID() {
		return "2";
	}

	@Override
	public Map<Character, Character> getCharacterEncodingMap() {
		return altFontEncoding2;
	}

	/**
	 * Names follow one another from the last explicit start code. For example, "209 /Scedilla
	 * /lcaron" puts Scedilla at 209 and lcaron at 210, matching the map entries above.
	 */
	private static final String altFontEnc2Diffs = "127 /plusminus /brokenbar /registered /Gbreve /Idotaccent /summation /Egrave "
			+ "/racute /omacron /Zacute /Zcaron /greaterequal /Eth /Ccedilla /lcommaaccent /tcaron /eogonek "
			+ "/Uogonek /Aacute /Adieresis /egrave /zacute /iogonek /Oacute /oacute /amacron /sacute /idieresis "
			+ "/Ocircumflex /Ugrave /Delta /thorn /twosuperior /Odieresis 176 /mu 181 /igrave 190 "
			+ "/ohungarumlaut 192 /Eogonek 201 /dcroat 204 /threequarters 209 /Scedilla /lcaron "
			+ "/Kcommaaccent /Lacute /trademark /edotaccent /Igrave /Imacron /Lcaron /onehalf "
			+ "/lessequal /ocircumflex /ntilde /Uhungarumlaut /Eacute /emacron 226 /gbreve "
			+ "228 /onequarter /Scaron /Scommaaccent /Ohungarumlaut 236 /degree /ograve /Ccaron /ugrave "
			+ "/radical 242 /Dcaron /rcommaaccent /Ntilde 246 /otilde /Rcommaaccent";
}
