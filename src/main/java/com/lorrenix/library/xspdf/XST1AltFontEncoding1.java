package com.lorrenix.library.xspdf;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the alternative encodings for Type 1 fonts: characters outside the standard encoding are
 * remapped onto spare single-byte codes, and the matching PDF /Differences array names the glyph
 * at each code. Each code used in the map must name the same glyph in the differences string, or
 * the viewer draws the wrong character.
 */
class XST1AltFontEncoding1 extends XSAlternativeFontEncoding {
	static final Map<Character, Character> altFontEncoding1;

	static {
		// Keys are the Unicode characters of the text and values are the byte codes written to the
		// content stream. Codes 127 to 160 run consecutively, and the rest fill gaps from 176 to
		// 247 that the differences string opens with an explicit start number.
		altFontEncoding1 = new HashMap<Character, Character>();
		altFontEncoding1.put('\u00CF', (char) 127); // capital I with dieresis
		altFontEncoding1.put('\u00E9', (char) 128); // small e with acute
		altFontEncoding1.put('\u0103', (char) 129); // small a with breve
		altFontEncoding1.put('\u0171', (char) 130); // small u with double acute (Hungarian umlaut)
		altFontEncoding1.put('\u011B', (char) 131); // small e with caron
		altFontEncoding1.put('\u0178', (char) 132); // capital Y with dieresis
		altFontEncoding1.put('\u00F7', (char) 133); // division symbol
		altFontEncoding1.put('\u00DD', (char) 134); // capital Y with acute
		altFontEncoding1.put('\u00C2', (char) 135); // capital A with circumflex
		altFontEncoding1.put('\u00E1', (char) 136); // small a with acute
		altFontEncoding1.put('\u00DB', (char) 137); // capital U with circumflex
		altFontEncoding1.put('\u00FD', (char) 138); // small y with acute
		altFontEncoding1.put('\u0219', (char) 139); // small s with comma accent
		altFontEncoding1.put('\u00EA', (char) 140); // small e with circumflex
		altFontEncoding1.put('\u016E', (char) 141); // capital u with ring
		altFontEncoding1.put('\u00DC', (char) 142); // capital U with dieresis
		altFontEncoding1.put('\u0105', (char) 143); // small a with ogonek
		altFontEncoding1.put('\u00DA', (char) 144); // capital U with acute
		altFontEncoding1.put('\u0173', (char) 145); // small u with ogonek
		altFontEncoding1.put('\u00CB', (char) 146); // capital E with dieresis
		altFontEncoding1.put('\u0110', (char) 147); // capital D with croat (stroke)
		// A private-use code point is the key here, so this entry only matches text that contains
		// that exact character.
		altFontEncoding1.put('\uf6c3', (char) 148); // comma accent
		altFontEncoding1.put('\u00A9', (char) 149); // copyright symbol
		altFontEncoding1.put('\u0112', (char) 150); // capital E with macron
		altFontEncoding1.put('\u010D', (char) 151); // small c with caron
		altFontEncoding1.put('\u00E5', (char) 152); // small a with ring
		altFontEncoding1.put('\u0145', (char) 153); // capital N with comma accent
		altFontEncoding1.put('\u013A', (char) 154); // small l with acute
		altFontEncoding1.put('\u00E0', (char) 155); // small a with grave
		altFontEncoding1.put('\u0162', (char) 156); // capital T with comma accent
		altFontEncoding1.put('\u0106', (char) 157); // capital C with acute
		altFontEncoding1.put('\u00E3', (char) 158); // small a with tilde
		altFontEncoding1.put('\u0116', (char) 159); // capital E with dot accent
		altFontEncoding1.put('\u0161', (char) 160); // small s with caron
		// The code jumps from 160 to 176, which is why the differences string restarts with "176"
		// before /scedilla.
		altFontEncoding1.put('\u015F', (char) 176); // small s with cedilla
		altFontEncoding1.put('\u00ED', (char) 181); // small i with acute
		altFontEncoding1.put('\u25CA', (char) 190); // lozenge
		altFontEncoding1.put('\u0158', (char) 192); // capital R with caron
		altFontEncoding1.put('\u0122', (char) 201); // capital G with comma accent
		altFontEncoding1.put('\u00FB', (char) 204); // small u with circumflex
		altFontEncoding1.put('\u00E2', (char) 209); // small a with circumflex
		altFontEncoding1.put('\u0100', (char) 210); // capital A with macron
		altFontEncoding1.put('\u0159', (char) 211); // small r with caron
		altFontEncoding1.put('\u00E7', (char) 212); // small c with cedilla
		altFontEncoding1.put('\u017B', (char) 213); // capital Z with dot accent
		altFontEncoding1.put('\u00DE', (char) 214); // capital thorn
		altFontEncoding1.put('\u014C', (char) 215); // capital O with macron
		altFontEncoding1.put('\u0154', (char) 216); // capital R with acute
		altFontEncoding1.put('\u015A', (char) 217); // capital S with acute
		altFontEncoding1.put('\u010F', (char) 218); // small d with caron
		altFontEncoding1.put('\u016A', (char) 219); // capital U with macron
		altFontEncoding1.put('\u016F', (char) 220); // small u with ring
		altFontEncoding1.put('\u00B3', (char) 221); // superscript 3
		altFontEncoding1.put('\u00D2', (char) 222); // capital O with grave
		altFontEncoding1.put('\u00C0', (char) 223); // capital A with grave
		altFontEncoding1.put('\u0102', (char) 224); // capital A with breve
		// Code 225 is skipped, so the differences string restarts at 226 to keep later names on
		// the right codes.
		altFontEncoding1.put('\u00D7', (char) 226); // multiplication symbol
		altFontEncoding1.put('\u00FA', (char) 228); // small u with acute
		altFontEncoding1.put('\u0164', (char) 229); // capital T with caron
		altFontEncoding1.put('\u2202', (char) 230); // partial differential operator
		altFontEncoding1.put('\u00FF', (char) 231); // small y with dieresis
		altFontEncoding1.put('\u0143', (char) 236); // capital N with acute
		altFontEncoding1.put('\u00EE', (char) 237); // small i with circumflex
		altFontEncoding1.put('\u00CA', (char) 238); // capital E with circumflex
		altFontEncoding1.put('\u00E4', (char) 239); // small a with dieresis
		altFontEncoding1.put('\u00EB', (char) 240); // small e with dieresis
		altFontEncoding1.put('\u0107', (char) 242); // small c with acute
		altFontEncoding1.put('\u0144', (char) 243); // small n with acute
		altFontEncoding1.put('\u016B', (char) 244); // small u with macron
		altFontEncoding1.put('\u0147', (char) 246); // capital N with caron
		altFontEncoding1.put('\u00CD', (char) 247); // capital I with acute
	}

	XST1AltFontEncoding1() {
		super();
	}

	@Override
	public String getPdfDifferencesListContent() {
		// This is the body of the /Differences array. For example, "127 /Idieresis /eacute" puts
		// Idieresis at code 127 and eacute at code 128.
		return altFontEnc1Diffs;
	}

	@Override
	public String getID() {
		// The ID separates this encoding from the other alternative encodings, so each one must
		// get a distinct value.
		return "1";
	}

	@Override
	public Map<Character, Character> getCharacterEncodingMap() {
		// This returns the shared static map rather than a copy, so any change to it affects every
		// user of this encoding.
		return altFontEncoding1;
	}

	// PDF /Differences entries: a start code followed by the glyph names for consecutive codes.
	private static final String altFontEnc1Diffs = "127 /Idieresis /eacute /abreve /uhungarumlaut /ecaron /Ydieresis /divide /Yacute "
			+ "/Acircumflex /aacute /Ucircumflex /yacute /scommaaccent /ecircumflex /Uring /Udieresis /aogonek "
			+ "/Uacute /uogonek /Edieresis /Dcroat /commaaccent /copyright /Emacron /ccaron /aring /Ncommaaccent "
			+ "/lacute /agrave /Tcommaaccent /Cacute /atilde /Edotaccent /scaron 176 /scedilla 181 /iacute 190 "
			+ "/lozenge 192 /Rcaron 201 /Gcommaaccent 204 /ucircumflex 209 /acircumflex /Amacron /rcaron /ccedilla "
			+ "/Zdotaccent /Thorn /Omacron /Racute /Sacute /dcaron /Umacron /uring /threesuperior /Ograve "
			+ "/Agrave /Abreve 226 /multiply 228 /uacute /Tcaron /partialdiff /ydieresis 236 /Nacute /icircumflex "
			+ "/Ecircumflex /adieresis /edieresis 242 /cacute /nacute /umacron 246 /Ncaron /Iacute";
}
