/*
 * Supplies the name and per-character metrics for the font named Symbol by overriding two methods
 * of XST1StdFont. getFontName returns a fixed string. addCharMetrics fills two inherited maps
 * keyed by Unicode character: glyphWidths gets a width as a decimal fraction, and
 * standardEncodingCodeFromUnicodeCharacter gets a code between 32 and 254 in the font's own
 * encoding. Those codes are not Unicode values: Greek letters sit in the slots ASCII gives to
 * Latin letters, so alpha U+03B1 is given code 97, the ASCII code of 'a'. The class declares no
 * fields, so everything it produces lives in the two inherited maps.
 */
package com.lorrenix.library.xspdf;

/**
 * Declares no fields or constructors. Both overrides have no access modifier, so they are
 * package-private and can be reached only from com.lorrenix.library.xspdf or through the
 * superclass.
 */
class XST1StdFontSymbol extends XST1StdFont {

	/**
	 * Returns the same literal on every call, with no lookup or state, so every instance reports
	 * the same name.
	 */
	@Override
	String getFontName() {
		return "Symbol";
	}

	/**
	 * Each entry is two put calls on the same key: first the width into glyphWidths, then the code
	 * into standardEncodingCodeFromUnicodeCharacter as an int cast to char. Entries appear in
	 * rising code order from 32 to 254, which makes the gaps easy to see: codes 127 to 159 and
	 * code 240 get no character. Any Unicode character not listed here, including every Latin
	 * letter, gets no entry from this method.
	 */
	@Override
	void addCharMetrics() {
		glyphWidths.put(' ', 0.25);  					/* 0 */
		standardEncodingCodeFromUnicodeCharacter.put(' ', (char)32);
		glyphWidths.put('!', 0.333); 					/* 1 */
		standardEncodingCodeFromUnicodeCharacter.put('!', (char)33);
		// Code 34, which ASCII gives to the double quote, holds U+2200 instead, so the ASCII
		// double quote U+0022 has no key in either map. The same happens at 36, where U+2203
		// replaces the dollar sign, and at 39, where U+220B replaces the apostrophe.
		glyphWidths.put('\u2200', 0.713);				/* 2 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2200', (char)34);
		glyphWidths.put('#', 0.500); 					/* 3 */
		standardEncodingCodeFromUnicodeCharacter.put('#', (char)35);
		glyphWidths.put('\u2203', 0.549);				/* 4 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2203', (char)36);
		glyphWidths.put('%', 0.833); 					/* 5 */
		standardEncodingCodeFromUnicodeCharacter.put('%', (char)37);
		glyphWidths.put('&', 0.778); 					/* 6 */
		standardEncodingCodeFromUnicodeCharacter.put('&', (char)38);
		glyphWidths.put('\u220b', 0.439);				/* 7 */
		standardEncodingCodeFromUnicodeCharacter.put('\u220b', (char)39);
		glyphWidths.put('(', 0.333); 					/* 8 */
		standardEncodingCodeFromUnicodeCharacter.put('(', (char)40);
		glyphWidths.put(')', 0.333); 					/* 9 */
		standardEncodingCodeFromUnicodeCharacter.put(')', (char)41);
		// U+2217 takes code 42, the slot of the ASCII asterisk, so the asterisk itself has no key.
		glyphWidths.put('\u2217', 0.500);				/* 10 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2217', (char)42);
		glyphWidths.put('+', 0.549); 					/* 11 */
		standardEncodingCodeFromUnicodeCharacter.put('+', (char)43);
		glyphWidths.put(',', 0.250); 					/* 12 */
		standardEncodingCodeFromUnicodeCharacter.put(',', (char)44);
		// Code 45 is keyed by the minus sign U+2212, not the ASCII hyphen-minus U+002D, so text
		// that uses the ASCII hyphen finds no entry here. The other ASCII punctuation listed keeps
		// its own code; for example, '+' maps to 43.
		glyphWidths.put('\u2212', 0.549);				/* 13 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2212', (char)45);
		glyphWidths.put('.', 0.250); 					/* 14 */
		standardEncodingCodeFromUnicodeCharacter.put('.', (char)46);
		glyphWidths.put('/', 0.278); 					/* 15 */
		standardEncodingCodeFromUnicodeCharacter.put('/', (char)47);
		// Digits 0 to 9 keep their ASCII codes 48 to 57 and all share width 0.500, so the widths
		// of four digits sum to 4 * 0.5 = 2.0.
		glyphWidths.put('0', 0.500); 					/* 16 */
		standardEncodingCodeFromUnicodeCharacter.put('0', (char)48);
		glyphWidths.put('1', 0.500); 					/* 17 */
		standardEncodingCodeFromUnicodeCharacter.put('1', (char)49);
		glyphWidths.put('2', 0.500); 					/* 18 */
		standardEncodingCodeFromUnicodeCharacter.put('2', (char)50);
		glyphWidths.put('3', 0.500); 					/* 19 */
		standardEncodingCodeFromUnicodeCharacter.put('3', (char)51);
		glyphWidths.put('4', 0.500); 					/* 20 */
		standardEncodingCodeFromUnicodeCharacter.put('4', (char)52);
		glyphWidths.put('5', 0.500); 					/* 21 */
		standardEncodingCodeFromUnicodeCharacter.put('5', (char)53);
		glyphWidths.put('6', 0.500); 					/* 22 */
		standardEncodingCodeFromUnicodeCharacter.put('6', (char)54);
		glyphWidths.put('7', 0.500); 					/* 23 */
		standardEncodingCodeFromUnicodeCharacter.put('7', (char)55);
		glyphWidths.put('8', 0.500); 					/* 24 */
		standardEncodingCodeFromUnicodeCharacter.put('8', (char)56);
		glyphWidths.put('9', 0.500); 					/* 25 */
		standardEncodingCodeFromUnicodeCharacter.put('9', (char)57);
		glyphWidths.put(':', 0.278);					/* 26 */
		standardEncodingCodeFromUnicodeCharacter.put(':', (char)58);
		glyphWidths.put(';', 0.278);					/* 27 */
		standardEncodingCodeFromUnicodeCharacter.put(';', (char)59);
		glyphWidths.put('<', 0.549); 					/* 28 */
		standardEncodingCodeFromUnicodeCharacter.put('<', (char)60);
		glyphWidths.put('=', 0.549); 					/* 29 */
		standardEncodingCodeFromUnicodeCharacter.put('=', (char)61);
		glyphWidths.put('>', 0.549); 					/* 30 */
		standardEncodingCodeFromUnicodeCharacter.put('>', (char)62);
		glyphWidths.put('?', 0.444); 					/* 31 */
		standardEncodingCodeFromUnicodeCharacter.put('?', (char)63);
		// From code 64 on, the slots ASCII gives to '@' and the capital letters hold other
		// characters. U+2245 takes 64, and Greek capitals start at 65 with Alpha U+0391, so no
		// Latin letter from A to Z is a key anywhere in this method.
		glyphWidths.put('\u2245', 0.549);				/* 32 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2245', (char)64);
		glyphWidths.put('\u0391', 0.722);				/* 33 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0391', (char)65);
		glyphWidths.put('\u0392', 0.667);				/* 34 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0392', (char)66);
		glyphWidths.put('\u03a7', 0.722);				/* 35 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a7', (char)67);
		// Capital Delta at code 68 is keyed by U+2206, not the Greek letter U+0394, so only U+2206
		// finds this width and code.
		glyphWidths.put('\u2206', 0.612);				/* 36 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2206', (char)68);
		glyphWidths.put('\u0395', 0.611);				/* 37 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0395', (char)69);
		glyphWidths.put('\u03a6', 0.763);				/* 38 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a6', (char)70);
		glyphWidths.put('\u0393', 0.603);				/* 39 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0393', (char)71);
		glyphWidths.put('\u0397', 0.722);				/* 40 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0397', (char)72);
		glyphWidths.put('\u0399', 0.333);				/* 41 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0399', (char)73);
		// U+03D1 at 74 and U+03D5 at 106 are the symbol forms of theta and phi. The plain letters
		// U+03B8 and U+03C6 get their own codes, 113 and 102.
		glyphWidths.put('\u03d1', 0.631);				/* 42 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03d1',(char)74);
		glyphWidths.put('\u039a', 0.722);				/* 43 */
		standardEncodingCodeFromUnicodeCharacter.put('\u039a', (char)75);
		glyphWidths.put('\u039b', 0.686);				/* 44 */
		standardEncodingCodeFromUnicodeCharacter.put('\u039b', (char)76);
		glyphWidths.put('\u039c', 0.889);				/* 45 */
		standardEncodingCodeFromUnicodeCharacter.put('\u039c', (char)77);
		glyphWidths.put('\u039d', 0.722);				/* 46 */
		standardEncodingCodeFromUnicodeCharacter.put('\u039d', (char)78);
		glyphWidths.put('\u039f', 0.722);				/* 47 */
		standardEncodingCodeFromUnicodeCharacter.put('\u039f', (char)79);
		glyphWidths.put('\u03a0', 0.768);				/* 48 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a0', (char)80);
		glyphWidths.put('\u0398', 0.741);				/* 49 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0398', (char)81);
		glyphWidths.put('\u03a1', 0.556);				/* 50 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a1', (char)82);
		glyphWidths.put('\u03a3', 0.592);				/* 51 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a3', (char)83);
		glyphWidths.put('\u03a4', 0.611);				/* 52 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a4', (char)84);
		glyphWidths.put('\u03a5', 0.690);				/* 53 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a5', (char)85);
		// Final sigma U+03C2 sits among the capitals at code 86, not next to sigma U+03C3, which
		// is at 115.
		glyphWidths.put('\u03c2', 0.439);				/* 54 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c2', (char)86);
		// Capital Omega at 87 is keyed by U+2126, not U+03A9, so, as with Delta above, only that
		// one code point has an entry.
		glyphWidths.put('\u2126', 0.768);				/* 55 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2126', (char)87);
		glyphWidths.put('\u039e', 0.645);				/* 56 */
		standardEncodingCodeFromUnicodeCharacter.put('\u039e', (char)88);
		glyphWidths.put('\u03a8', 0.795);				/* 57 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03a8', (char)89);
		glyphWidths.put('\u0396', 0.611);				/* 58 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0396', (char)90);
		// Square brackets keep codes 91 and 93. Code 92, the ASCII backslash slot, holds U+2234,
		// so the backslash itself has no key.
		glyphWidths.put('[', 0.333);					/* 59 */
		standardEncodingCodeFromUnicodeCharacter.put('[', (char)91);
		glyphWidths.put('\u2234', 0.863);				/* 60 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2234', (char)92);
		glyphWidths.put(']', 0.333);					/* 61 */
		standardEncodingCodeFromUnicodeCharacter.put(']', (char)93);
		glyphWidths.put('\u22a5', 0.658);				/* 62 */
		standardEncodingCodeFromUnicodeCharacter.put('\u22a5', (char)94);
		glyphWidths.put('_', 0.500);					/* 63 */
		standardEncodingCodeFromUnicodeCharacter.put('_', (char)95);
		// U+F8E5 lies in the Unicode Private Use Area, which has no fixed meaning, so this key
		// matches only text that uses that exact code point. It takes code 96, the slot of the
		// ASCII grave accent.
		glyphWidths.put('\uf8e5', 0.500); 				/* 64 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8e5', (char)96);
		// Lowercase Greek fills codes 97 to 122, where ASCII has a to z. Alpha U+03B1 gets 97 just
		// as Alpha U+0391 got 65: a difference of 32 in the code, and for these two letters also
		// in the Unicode value.
		glyphWidths.put('\u03b1', 0.631);				/* 65 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b1', (char)97);
		glyphWidths.put('\u03b2', 0.549);				/* 66 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b2', (char)98);
		glyphWidths.put('\u03c7', 0.549);				/* 67 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c7', (char)99);
		glyphWidths.put('\u03b4', 0.494);				/* 68 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b4', (char)100);
		glyphWidths.put('\u03b5', 0.439);				/* 69 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b5', (char)101);
		glyphWidths.put('\u03c6', 0.521);				/* 70 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c6', (char)102);
		glyphWidths.put('\u03b3', 0.411);				/* 71 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b3', (char)103);
		glyphWidths.put('\u03b7', 0.603);				/* 72 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b7', (char)104);
		glyphWidths.put('\u03b9', 0.329);				/* 73 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b9', (char)105);
		glyphWidths.put('\u03d5', 0.603);				/* 74 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03d5', (char)106);
		glyphWidths.put('\u03ba', 0.549);				/* 75 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03ba', (char)107);
		glyphWidths.put('\u03bb', 0.549);				/* 76 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03bb', (char)108);
		// Mu at 109 is keyed by the micro sign U+00B5, not Greek U+03BC, so text that uses U+03BC
		// has no key.
		glyphWidths.put('\u00b5', 0.576);				/* 77 */
		standardEncodingCodeFromUnicodeCharacter.put('\u00b5', (char)109);
		glyphWidths.put('\u03bd', 0.521);				/* 78 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03bd', (char)110);
		glyphWidths.put('\u03bf', 0.549);				/* 79 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03bf', (char)111);
		glyphWidths.put('\u03c0', 0.549);				/* 80 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c0', (char)112);
		glyphWidths.put('\u03b8', 0.521);				/* 81 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b8', (char)113);
		glyphWidths.put('\u03c1', 0.549);				/* 82 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c1', (char)114);
		glyphWidths.put('\u03c3', 0.603);				/* 83 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c3', (char)115);
		glyphWidths.put('\u03c4', 0.439);				/* 84 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c4', (char)116);
		glyphWidths.put('\u03c5', 0.576);				/* 85 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c5', (char)117);
		glyphWidths.put('\u03d6', 0.713);				/* 86 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03d6', (char)118);
		glyphWidths.put('\u03c9', 0.686);				/* 87 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c9', (char)119);
		glyphWidths.put('\u03be', 0.493);				/* 88 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03be', (char)120);
		glyphWidths.put('\u03c8', 0.686);				/* 89 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03c8', (char)121);
		glyphWidths.put('\u03b6', 0.494);				/* 90 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03b6', (char)122);
		// Braces and the vertical bar keep their ASCII codes 123 to 125. The bar's 0.200 is the
		// narrowest width in the block from 32 to 126.
		glyphWidths.put('{', 0.480);					/* 91 */
		standardEncodingCodeFromUnicodeCharacter.put('{', (char)123);
		glyphWidths.put('|', 0.200);					/* 92 */
		standardEncodingCodeFromUnicodeCharacter.put('|', (char)124);
		glyphWidths.put('}', 0.480);					/* 93 */
		standardEncodingCodeFromUnicodeCharacter.put('}', (char)125);
		// Code 126 closes the lower block. No entry is written for 127 to 159, so the next put
		// jumps straight to 160.
		glyphWidths.put('\u223c', 0.549);				/* 94 */
		standardEncodingCodeFromUnicodeCharacter.put('\u223c', (char)126);
		glyphWidths.put('\u20ac', 0.750);				/* 160 */
		standardEncodingCodeFromUnicodeCharacter.put('\u20ac', (char)160);
		glyphWidths.put('\u03d2', 0.620);				/* 161 */
		standardEncodingCodeFromUnicodeCharacter.put('\u03d2', (char)161);
		glyphWidths.put('\u2032', 0.247);				/* 162 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2032', (char)162);
		glyphWidths.put('\u2264', 0.549);				/* 163 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2264', (char)163);
		// U+2044 has width 0.167, the smallest in this method. The largest is 1.042, shared by
		// U+2194 at 171 and U+21D4 at 219.
		glyphWidths.put('\u2044', 0.167);				/* 164 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2044', (char)164);
		glyphWidths.put('\u221e', 0.713);				/* 165 */
		standardEncodingCodeFromUnicodeCharacter.put('\u221e', (char)165);
		glyphWidths.put('\u0192', 0.500);				/* 166 */
		standardEncodingCodeFromUnicodeCharacter.put('\u0192', (char)166);
		glyphWidths.put('\u2663', 0.753);				/* 167 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2663', (char)167);
		glyphWidths.put('\u2666', 0.753);				/* 168 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2666', (char)168);
		glyphWidths.put('\u2665', 0.753);				/* 169 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2665', (char)169);
		glyphWidths.put('\u2660', 0.753);				/* 170 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2660', (char)170);
		glyphWidths.put('\u2194', 1.042);				/* 171 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2194', (char)171);
		glyphWidths.put('\u2190', 0.987);				/* 172 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2190', (char)172);
		glyphWidths.put('\u2191', 0.603);				/* 173 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2191', (char)173);
		glyphWidths.put('\u2192', 0.987);				/* 174 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2192', (char)174);
		glyphWidths.put('\u2193', 0.603);				/* 175 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2193', (char)175);
		// A character's Latin-1 value does not predict its code here. U+00B0 and U+00B1 keep 176
		// and 177, but U+00D7 (215) goes to 180, U+00F7 (247) to 184 and U+00AC (172) to 216.
		glyphWidths.put('\u00b0', 0.400);				/* 176 */
		standardEncodingCodeFromUnicodeCharacter.put('\u00b0', (char)176);
		glyphWidths.put('\u00b1', 0.549);				/* 177 */
		standardEncodingCodeFromUnicodeCharacter.put('\u00b1', (char)177);
		glyphWidths.put('\u2033', 0.411);				/* 178 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2033', (char)178);
		glyphWidths.put('\u2265', 0.549);				/* 179 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2265', (char)179);
		glyphWidths.put('\u00d7', 0.549);				/* 180 */
		standardEncodingCodeFromUnicodeCharacter.put('\u00d7', (char)180);
		glyphWidths.put('\u221d', 0.713);				/* 181 */
		standardEncodingCodeFromUnicodeCharacter.put('\u221d', (char)181);
		glyphWidths.put('\u2202', 0.494);				/* 182 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2202', (char)182);
		glyphWidths.put('\u2022', 0.460);				/* 183 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2022', (char)183);
		glyphWidths.put('\u00f7', 0.549);				/* 184 */
		standardEncodingCodeFromUnicodeCharacter.put('\u00f7', (char)184);
		glyphWidths.put('\u2260', 0.549);				/* 185 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2260', (char)185);
		glyphWidths.put('\u2261', 0.549);				/* 186 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2261', (char)186);
		glyphWidths.put('\u2248', 0.549);				/* 187 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2248', (char)187);
		glyphWidths.put('\u2026', 1.000);				/* 188 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2026', (char)188);
		glyphWidths.put('\uf8e6', 0.603);				/* 189 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8e6', (char)189);
		glyphWidths.put('\uf8e7', 1.000);				/* 190 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8e7', (char)190);
		glyphWidths.put('\u21b5', 0.658);				/* 191 */
		standardEncodingCodeFromUnicodeCharacter.put('\u21b5', (char)191);
		glyphWidths.put('\u2135', 0.823);				/* 192 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2135', (char)192);
		glyphWidths.put('\u2111', 0.686);				/* 193 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2111', (char)193);
		glyphWidths.put('\u211c', 0.795);				/* 194 */
		standardEncodingCodeFromUnicodeCharacter.put('\u211c', (char)194);
		glyphWidths.put('\u2118', 0.987);				/* 195 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2118', (char)195);
		glyphWidths.put('\u2297', 0.768);				/* 196 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2297', (char)196);
		glyphWidths.put('\u2295', 0.768);				/* 197 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2295', (char)197);
		glyphWidths.put('\u2205', 0.823);				/* 198 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2205', (char)198);
		glyphWidths.put('\u2229', 0.768);				/* 199 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2229', (char)199);
		glyphWidths.put('\u222a', 0.768);				/* 200 */
		standardEncodingCodeFromUnicodeCharacter.put('\u222a', (char)200);
		glyphWidths.put('\u2283', 0.713);				/* 201 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2283', (char)201);
		glyphWidths.put('\u2287', 0.713);				/* 202 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2287', (char)202);
		glyphWidths.put('\u2284', 0.713);				/* 203 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2284', (char)203);
		glyphWidths.put('\u2282', 0.713);				/* 204 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2282', (char)204);
		glyphWidths.put('\u2286', 0.713);				/* 205 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2286', (char)205);
		glyphWidths.put('\u2208', 0.713);				/* 206 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2208', (char)206);
		glyphWidths.put('\u2209', 0.713);				/* 207 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2209', (char)207);
		glyphWidths.put('\u2220', 0.768);				/* 208 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2220', (char)208);
		glyphWidths.put('\u2207', 0.713);				/* 209 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2207', (char)209);
		// Three Private Use Area keys take codes 210 to 212, and they are not in code point order:
		// U+F6DA gets 210 before U+F6D9 gets 211. The codes therefore cannot be worked out from
		// the keys by subtraction.
		glyphWidths.put('\uf6da', 0.790);				/* 210 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf6da', (char)210);
		glyphWidths.put('\uf6d9', 0.790);				/* 211 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf6d9', (char)211);
		glyphWidths.put('\uf6db', 0.890);				/* 212 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf6db', (char)212);
		glyphWidths.put('\u220f', 0.823);				/* 213 */
		standardEncodingCodeFromUnicodeCharacter.put('\u220f', (char)213);
		glyphWidths.put('\u221a', 0.549);				/* 214 */
		standardEncodingCodeFromUnicodeCharacter.put('\u221a', (char)214);
		glyphWidths.put('\u22c5', 0.250);				/* 215 */
		standardEncodingCodeFromUnicodeCharacter.put('\u22c5', (char)215);
		glyphWidths.put('\u00ac', 0.713);				/* 216 */
		standardEncodingCodeFromUnicodeCharacter.put('\u00ac', (char)216);
		glyphWidths.put('\u2227', 0.603);				/* 217 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2227', (char)217);
		glyphWidths.put('\u2228', 0.603);				/* 218 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2228', (char)218);
		glyphWidths.put('\u21d4', 1.042);				/* 219 */
		standardEncodingCodeFromUnicodeCharacter.put('\u21d4', (char)219);
		glyphWidths.put('\u21d0', 0.987);				/* 220 */
		standardEncodingCodeFromUnicodeCharacter.put('\u21d0', (char)220);
		glyphWidths.put('\u21d1', 0.603);				/* 221 */
		standardEncodingCodeFromUnicodeCharacter.put('\u21d1', (char)221);
		glyphWidths.put('\u21d2', 0.987);				/* 222 */
		standardEncodingCodeFromUnicodeCharacter.put('\u21d2', (char)222);
		glyphWidths.put('\u21d3', 0.603);				/* 223 */
		standardEncodingCodeFromUnicodeCharacter.put('\u21d3', (char)223);
		glyphWidths.put('\u25ca', 0.494);				/* 224 */
		standardEncodingCodeFromUnicodeCharacter.put('\u25ca', (char)224);
		// U+2329 here at 225 and U+232A at 241 form a pair with the same width, 0.329, yet their
		// codes are 16 apart, so neighbouring code points do not mean neighbouring codes.
		glyphWidths.put('\u2329', 0.329);				/* 225 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2329', (char)225);
		glyphWidths.put('\uf8e8', 0.790);				/* 226 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8e8', (char)226);
		glyphWidths.put('\uf8e9', 0.790);				/* 227 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8e9', (char)227);
		glyphWidths.put('\uf8ea', 0.786);				/* 228 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8ea', (char)228);
		glyphWidths.put('\u2211', 0.713);				/* 229 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2211', (char)229);
		// Codes 230 to 235 take six consecutive Private Use Area keys, U+F8EB to U+F8F0, each with
		// width 0.384. Inside this run the code rises by one as the key rises by one.
		glyphWidths.put('\uf8eb', 0.384);				/* 230 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8eb', (char)230);
		glyphWidths.put('\uf8ec', 0.384);				/* 231 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8ec', (char)231);
		glyphWidths.put('\uf8ed', 0.384);				/* 232 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8ed', (char)232);
		glyphWidths.put('\uf8ee', 0.384);				/* 233 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8ee', (char)233);
		glyphWidths.put('\uf8ef', 0.384);				/* 234 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8ef', (char)234);
		glyphWidths.put('\uf8f0', 0.384);				/* 235 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f0', (char)235);
		// Codes 236 to 239 continue the run with U+F8F1 to U+F8F4 at width 0.494.
		glyphWidths.put('\uf8f1', 0.494);				/* 236 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f1', (char)236);
		glyphWidths.put('\uf8f2', 0.494);				/* 237 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f2', (char)237);
		glyphWidths.put('\uf8f3', 0.494);				/* 238 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f3', (char)238);
		glyphWidths.put('\uf8f4', 0.494);				/* 239 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f4', (char)239);
		// Code 240 gets no entry: the sequence jumps from 239 to 241 here, so no character maps to
		// 240.
		glyphWidths.put('\u232a', 0.329);				/* 241 */
		standardEncodingCodeFromUnicodeCharacter.put('\u232a', (char)241);
		glyphWidths.put('\u222b', 0.274);				/* 242 */
		standardEncodingCodeFromUnicodeCharacter.put('\u222b', (char)242);
		// Codes 243 to 245 share width 0.686, and the middle key of that trio, U+F8F5, is again a
		// Private Use Area code point between two ordinary ones.
		glyphWidths.put('\u2320', 0.686);				/* 243 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2320', (char)243);
		glyphWidths.put('\uf8f5', 0.686);				/* 244 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f5', (char)244);
		glyphWidths.put('\u2321', 0.686);				/* 245 */
		standardEncodingCodeFromUnicodeCharacter.put('\u2321', (char)245);
		// Codes 246 to 251 take U+F8F6 to U+F8FB, one key per code in rising order, all at width
		// 0.384, the same as the run at 230 to 235.
		glyphWidths.put('\uf8f6', 0.384);				/* 246 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f6', (char)246);
		glyphWidths.put('\uf8f7', 0.384);				/* 247 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f7', (char)247);
		glyphWidths.put('\uf8f8', 0.384);				/* 248 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f8', (char)248);
		glyphWidths.put('\uf8f9', 0.384);				/* 249 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8f9', (char)249);
		glyphWidths.put('\uf8fa', 0.384);				/* 250 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8fa', (char)250);
		glyphWidths.put('\uf8fb', 0.384);				/* 251 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8fb', (char)251);
		// Codes 252 to 254 take U+F8FC to U+F8FE at width 0.494. 254 is the highest code written
		// in this method, so every code stays below 255 and fits in one unsigned byte.
		glyphWidths.put('\uf8fc', 0.494);				/* 252 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8fc', (char)252);
		glyphWidths.put('\uf8fd', 0.494);				/* 253 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8fd', (char)253);
		glyphWidths.put('\uf8fe', 0.494);				/* 254 */
		standardEncodingCodeFromUnicodeCharacter.put('\uf8fe', (char)254);
		// U+F8FF gets width 0.790, the same as the Private Use Area keys at codes 210 and 211 and
		// at 226 and 227.
		glyphWidths.put('\uf8ff', 0.790);
	}
}
