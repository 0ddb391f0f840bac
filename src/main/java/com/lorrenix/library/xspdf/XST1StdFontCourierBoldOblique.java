/*
 * Supplies the fixed metrics of the standard Type 1 font Courier-BoldOblique: its name, its
 * ascender and descender as fractions of the font size, and two character tables. addCharMetrics
 * fills the widthsmap glyphWidths and the map standardEncodingCodeFromUnicodeCharacter, both
 * inherited from XST1StdFont, from Unicode characters to single-byte StandardEncoding codes. Both
 * maps stay empty until addCharMetrics runs, and this class never calls it itself. Each character
 * is given a width of 0.6, so measurements treat the font as monospaced. A character can have a
 * width and no code, but every character given a code here also has a width.
 */
package com.lorrenix.library.xspdf;

/**
 * {@link XST1StdFont} implementation of the standard Type 1 font
 * "Courier-BoldOblique".
 * <p>
 * Characters are added in ascending ASCII order as far as possible.
 */
class XST1StdFontCourierBoldOblique extends XST1StdFont {

    /**
     * Getter for "FontName"
     *
     * @return "Courier-BoldOblique"
     */
    @Override
    String getFontName() {
        // The method returns a constant, so every instance reports the same name. The spelling,
        // including the hyphen and capitals, is the exact standard Type 1 name, and a different
        // spelling would no longer name this standard font.
        return "Courier-BoldOblique";
    }

    /**
     * Ascender height relative to the font size
     *
     * @return 0.629
     */
    @Override
    double getAscender() {
        // The value is a fraction of the font size. At 12 pt the ascender is 0.629 × 12 = 7.548
        // above the baseline.
        return 0.629;
    }

    /**
     * Descender depth relative to the font size
     *
     * @return -0.157
     */
    @Override
    double getDescender() {
        // The value is negative because the descender lies below the baseline. At 12 pt it is
        // -0.157 × 12 = -1.884, so the distance from descender to ascender is (0.629 + 0.157) × 12
        // = 9.432.
        return -0.157;
    }

    /**
     * Add the standard Type 1 character metrics to this font.
     */
    @Override
    void addCharMetrics() {
        // Each encoded character takes two puts, a width in glyphWidths and a code in
        // standardEncodingCodeFromUnicodeCharacter, keyed by the same Unicode char. Every width in
        // this method is 0.6. Five characters found in glyphWidths, such as "Hello", sum to 5 ×
        // 0.6 = 3.0 in the same units as these widths.
        glyphWidths.put(' ', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put(' ', (char) 32);
        glyphWidths.put('!', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('!', (char) 33);
        glyphWidths.put('"', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('"', (char) 34);
        glyphWidths.put('#', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('#', (char) 35);
        glyphWidths.put('$', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('$', (char) 36);
        glyphWidths.put('%', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('%', (char) 37);
        glyphWidths.put('&', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('&', (char) 38);
        // Code 39 is given to U+2019, the right single quotation mark, and not to the ASCII
        // apostrophe, following the StandardEncoding layout. The apostrophe itself gets code 169
        // further down. If this key were changed to '\'', the later put at 169 would replace the
        // code for that key, and U+2019 would have neither width nor code.
        glyphWidths.put('\u2019', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2019', (char) 39);
        glyphWidths.put('(', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('(', (char) 40);
        glyphWidths.put(')', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put(')', (char) 41);
        glyphWidths.put('*', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('*', (char) 42);
        glyphWidths.put('+', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('+', (char) 43);
        glyphWidths.put(',', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put(',', (char) 44);
        glyphWidths.put('-', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('-', (char) 45);
        glyphWidths.put('.', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('.', (char) 46);
        glyphWidths.put('/', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('/', (char) 47);
        // For digits the code equals the char value, so '0' maps to 48 and '9' to 57. This
        // identity holds for the ASCII run from 32 to 126, except at codes 39 and 96.
        glyphWidths.put('0', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('0', (char) 48);
        glyphWidths.put('1', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('1', (char) 49);
        glyphWidths.put('2', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('2', (char) 50);
        glyphWidths.put('3', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('3', (char) 51);
        glyphWidths.put('4', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('4', (char) 52);
        glyphWidths.put('5', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('5', (char) 53);
        glyphWidths.put('6', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('6', (char) 54);
        glyphWidths.put('7', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('7', (char) 55);
        glyphWidths.put('8', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('8', (char) 56);
        glyphWidths.put('9', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('9', (char) 57);
        glyphWidths.put(':', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put(':', (char) 58);
        glyphWidths.put(';', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put(';', (char) 59);
        glyphWidths.put('<', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('<', (char) 60);
        glyphWidths.put('=', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('=', (char) 61);
        glyphWidths.put('>', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('>', (char) 62);
        glyphWidths.put('?', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('?', (char) 63);
        glyphWidths.put('@', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('@', (char) 64);
        // Capitals follow the same identity, with 'A' at 65 and 'Z' at 90. A lookup for any of
        // these letters gives back the same number as its Java char value.
        glyphWidths.put('A', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('A', (char) 65);
        glyphWidths.put('B', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('B', (char) 66);
        glyphWidths.put('C', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('C', (char) 67);
        glyphWidths.put('D', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('D', (char) 68);
        glyphWidths.put('E', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('E', (char) 69);
        glyphWidths.put('F', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('F', (char) 70);
        glyphWidths.put('G', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('G', (char) 71);
        glyphWidths.put('H', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('H', (char) 72);
        glyphWidths.put('I', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('I', (char) 73);
        glyphWidths.put('J', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('J', (char) 74);
        glyphWidths.put('K', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('K', (char) 75);
        glyphWidths.put('L', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('L', (char) 76);
        glyphWidths.put('M', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('M', (char) 77);
        glyphWidths.put('N', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('N', (char) 78);
        glyphWidths.put('O', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('O', (char) 79);
        glyphWidths.put('P', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('P', (char) 80);
        glyphWidths.put('Q', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('Q', (char) 81);
        glyphWidths.put('R', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('R', (char) 82);
        glyphWidths.put('S', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('S', (char) 83);
        glyphWidths.put('T', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('T', (char) 84);
        glyphWidths.put('U', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('U', (char) 85);
        glyphWidths.put('V', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('V', (char) 86);
        glyphWidths.put('W', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('W', (char) 87);
        glyphWidths.put('X', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('X', (char) 88);
        glyphWidths.put('Y', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('Y', (char) 89);
        glyphWidths.put('Z', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('Z', (char) 90);
        glyphWidths.put('[', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('[', (char) 91);
        // The Java literal '\\' is a single backslash character, which maps to code 92 like its
        // ASCII value.
        glyphWidths.put('\\', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\\', (char) 92);
        glyphWidths.put(']', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put(']', (char) 93);
        glyphWidths.put('^', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('^', (char) 94);
        glyphWidths.put('_', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('_', (char) 95);
        // Code 96 goes to U+2018, the left single quotation mark, and not to the grave accent. The
        // grave '`' is mapped to 193 with the other accents, so the ASCII value and the code
        // differ for both characters.
        glyphWidths.put('\u2018', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2018', (char) 96);
        // Lowercase letters keep the identity, with 'a' at 97 and 'z' at 122. A string of plain
        // lowercase letters therefore gets codes equal to its char values.
        glyphWidths.put('a', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('a', (char) 97);
        glyphWidths.put('b', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('b', (char) 98);
        glyphWidths.put('c', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('c', (char) 99);
        glyphWidths.put('d', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('d', (char) 100);
        glyphWidths.put('e', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('e', (char) 101);
        glyphWidths.put('f', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('f', (char) 102);
        glyphWidths.put('g', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('g', (char) 103);
        glyphWidths.put('h', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('h', (char) 104);
        glyphWidths.put('i', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('i', (char) 105);
        glyphWidths.put('j', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('j', (char) 106);
        glyphWidths.put('k', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('k', (char) 107);
        glyphWidths.put('l', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('l', (char) 108);
        glyphWidths.put('m', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('m', (char) 109);
        glyphWidths.put('n', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('n', (char) 110);
        glyphWidths.put('o', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('o', (char) 111);
        glyphWidths.put('p', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('p', (char) 112);
        glyphWidths.put('q', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('q', (char) 113);
        glyphWidths.put('r', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('r', (char) 114);
        glyphWidths.put('s', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('s', (char) 115);
        glyphWidths.put('t', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('t', (char) 116);
        glyphWidths.put('u', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('u', (char) 117);
        glyphWidths.put('v', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('v', (char) 118);
        glyphWidths.put('w', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('w', (char) 119);
        glyphWidths.put('x', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('x', (char) 120);
        glyphWidths.put('y', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('y', (char) 121);
        glyphWidths.put('z', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('z', (char) 122);
        glyphWidths.put('{', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('{', (char) 123);
        glyphWidths.put('|', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('|', (char) 124);
        glyphWidths.put('}', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('}', (char) 125);
        // '~' at 126 closes the ASCII run. No character in this method receives a code from 127 to
        // 160, and the next code given is 161.
        glyphWidths.put('~', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('~', (char) 126);
        // From here the keys are non-ASCII, and the code is no longer derived from the Unicode
        // value. 161 to 163 happen to match U+00A1 to U+00A3, but U+2044 gets 164 and U+0192 gets
        // 166, so each pair must be read as written.
        glyphWidths.put('\u00a1', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a1', (char) 161);
        glyphWidths.put('\u00a2', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a2', (char) 162);
        glyphWidths.put('\u00a3', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a3', (char) 163);
        // U+2044, the fraction slash, takes code 164, even though its Unicode value is far above
        // one byte. This is why U+00A4 cannot use its own value as a code and is placed at 168
        // instead.
        glyphWidths.put('\u2044', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2044', (char) 164);
        glyphWidths.put('\u00a5', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a5', (char) 165);
        // U+0192 takes code 166. U+00A6, whose Unicode value is 166, appears only in the
        // width-only block below and has no code at all.
        glyphWidths.put('\u0192', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0192', (char) 166);
        glyphWidths.put('\u00a7', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a7', (char) 167);
        // U+00A4 lands at 168, four above its Unicode value of 164. This shows the codes cannot be
        // found by adding or subtracting a fixed offset.
        glyphWidths.put('\u00a4', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a4', (char) 168);
        // The ASCII apostrophe, value 39, is stored under code 169, which complements the choice
        // of U+2019 for code 39. U+00A9, whose Unicode value is 169, is not given this code and
        // stays width-only below.
        glyphWidths.put('\'', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\'', (char) 169);
        glyphWidths.put('\u201c', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201c', (char) 170);
        glyphWidths.put('\u00ab', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00ab', (char) 171);
        glyphWidths.put('\u2039', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2039', (char) 172);
        glyphWidths.put('\u203a', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u203a', (char) 173);
        // The ligature characters U+FB01 and U+FB02 each get a single code, 174 and 175. A text
        // that spells "fi" as two letters instead gets 102 and 105 and measures 1.2, not 0.6.
        glyphWidths.put('\ufb01', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\ufb01', (char) 174);
        glyphWidths.put('\ufb02', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\ufb02', (char) 175);
        // 176 is skipped, and the code range has further gaps. No character is given 176, 181,
        // 190, 192, 201, 204, 209 to 224, 226, 228 to 231, 236 to 240, 242 to 244, 246, 247 or 252
        // to 255.
        glyphWidths.put('\u2013', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2013', (char) 177);
        glyphWidths.put('\u2020', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2020', (char) 178);
        glyphWidths.put('\u2021', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2021', (char) 179);
        // U+00B7, the middle dot, sits at 180, and 181 is left empty before the pilcrow at 182.
        glyphWidths.put('\u00b7', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b7', (char) 180);
        glyphWidths.put('\u00b6', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b6', (char) 182);
        glyphWidths.put('\u2022', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2022', (char) 183);
        glyphWidths.put('\u201a', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201a', (char) 184);
        glyphWidths.put('\u201e', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201e', (char) 185);
        glyphWidths.put('\u201d', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201d', (char) 186);
        glyphWidths.put('\u00bb', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00bb', (char) 187);
        glyphWidths.put('\u2026', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2026', (char) 188);
        glyphWidths.put('\u2030', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2030', (char) 189);
        // U+00BF, the inverted question mark, takes 191. The accent group that follows starts at
        // 193, leaving 192 unused.
        glyphWidths.put('\u00bf', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00bf', (char) 191);
        // The grave accent '`' is mapped to 193, not to its ASCII value 96. This starts the run of
        // spacing accents from 193 to 208.
        glyphWidths.put('`', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('`', (char) 193);
        glyphWidths.put('\u00b4', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b4', (char) 194);
        glyphWidths.put('\u02c6', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02c6', (char) 195);
        glyphWidths.put('\u02dc', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02dc', (char) 196);
        glyphWidths.put('\u00af', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00af', (char) 197);
        glyphWidths.put('\u02d8', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02d8', (char) 198);
        glyphWidths.put('\u02d9', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02d9', (char) 199);
        glyphWidths.put('\u00a8', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a8', (char) 200);
        // 201 is skipped between the dieresis at 200 and the ring at 202, and 204 is skipped after
        // the cedilla at 203.
        glyphWidths.put('\u02da', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02da', (char) 202);
        glyphWidths.put('\u00b8', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b8', (char) 203);
        glyphWidths.put('\u02dd', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02dd', (char) 205);
        glyphWidths.put('\u02db', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02db', (char) 206);
        glyphWidths.put('\u02c7', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02c7', (char) 207);
        // U+2014, the em dash, at 208 ends the accent run. The next code used is 225, so nothing
        // takes 209 to 224.
        glyphWidths.put('\u2014', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2014', (char) 208);
        // Codes from 225 on are sparse. They hold only capital AE at 225, the feminine ordinal at
        // 227, and a few letters from 232 to 235.
        glyphWidths.put('\u00c6', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00c6', (char) 225);
        glyphWidths.put('\u00aa', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00aa', (char) 227);
        glyphWidths.put('\u0141', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0141', (char) 232);
        glyphWidths.put('\u00d8', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00d8', (char) 233);
        glyphWidths.put('\u0152', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0152', (char) 234);
        glyphWidths.put('\u00ba', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00ba', (char) 235);
        glyphWidths.put('\u00e6', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00e6', (char) 241);
        // U+0131, the dotless i, takes 245. 242 to 244 and 246 to 247 have no character.
        glyphWidths.put('\u0131', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0131', (char) 245);
        glyphWidths.put('\u0142', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0142', (char) 248);
        glyphWidths.put('\u00f8', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00f8', (char) 249);
        glyphWidths.put('\u0153', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0153', (char) 250);
        // U+00DF at 251 is the highest code given, so every code in this method lies between 32
        // and 251 and fits in one byte.
        glyphWidths.put('\u00df', 0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00df', (char) 251);
        /* Additional glyphs without a standard encoding code */
        glyphWidths.put('\u00cf', 0.6);
        // From here characters receive only a width, with no entry in
        // standardEncodingCodeFromUnicodeCharacter. U+00E9 can be measured at 0.6, but a lookup of
        // its code finds nothing, unlike the encoded characters above.
        glyphWidths.put('\u00e9', 0.6);
        glyphWidths.put('\u0103', 0.6);
        glyphWidths.put('\u0171', 0.6);
        glyphWidths.put('\u011b', 0.6);
        glyphWidths.put('\u0178', 0.6);
        glyphWidths.put('\u00f7', 0.6);
        glyphWidths.put('\u00dd', 0.6);
        glyphWidths.put('\u00c2', 0.6);
        glyphWidths.put('\u00e1', 0.6);
        glyphWidths.put('\u00db', 0.6);
        glyphWidths.put('\u00fd', 0.6);
        // U+0219, with a comma below, and U+015F, with a cedilla, are separate keys, and each gets
        // its own width entry. Text using either form measures 0.6 per character.
        glyphWidths.put('\u0219', 0.6);
        glyphWidths.put('\u00ea', 0.6);
        glyphWidths.put('\u016e', 0.6);
        glyphWidths.put('\u00dc', 0.6);
        glyphWidths.put('\u0105', 0.6);
        glyphWidths.put('\u00da', 0.6);
        glyphWidths.put('\u0173', 0.6);
        glyphWidths.put('\u00cb', 0.6);
        glyphWidths.put('\u0110', 0.6);
        glyphWidths.put('\uf6c3', 0.6);
        // U+00A9 has Unicode value 169 but no code here, because code 169 belongs to the ASCII
        // apostrophe. Its value must not be used as its code.
        glyphWidths.put('\u00a9', 0.6);
        glyphWidths.put('\u0112', 0.6);
        glyphWidths.put('\u010d', 0.6);
        glyphWidths.put('\u00e5', 0.6);
        glyphWidths.put('\u0145', 0.6);
        glyphWidths.put('\u013a', 0.6);
        glyphWidths.put('\u00e0', 0.6);
        glyphWidths.put('\u0162', 0.6);
        glyphWidths.put('\u0106', 0.6);
        glyphWidths.put('\u00e3', 0.6);
        glyphWidths.put('\u0116', 0.6);
        glyphWidths.put('\u0161', 0.6);
        glyphWidths.put('\u015f', 0.6);
        glyphWidths.put('\u00ed', 0.6);
        // Width-only entries follow no order, so to check whether a character is present, search
        // the whole block rather than a range.
        glyphWidths.put('\u25ca', 0.6);
        glyphWidths.put('\u0158', 0.6);
        glyphWidths.put('\u0122', 0.6);
        glyphWidths.put('\u00fb', 0.6);
        glyphWidths.put('\u00e2', 0.6);
        glyphWidths.put('\u0100', 0.6);
        glyphWidths.put('\u0159', 0.6);
        glyphWidths.put('\u00e7', 0.6);
        glyphWidths.put('\u017b', 0.6);
        glyphWidths.put('\u00de', 0.6);
        glyphWidths.put('\u014c', 0.6);
        glyphWidths.put('\u0154', 0.6);
        glyphWidths.put('\u015a', 0.6);
        glyphWidths.put('\u010f', 0.6);
        glyphWidths.put('\u016a', 0.6);
        glyphWidths.put('\u016f', 0.6);
        // U+00B3, the superscript three, has width 0.6 like every other glyph. Its Unicode value
        // of 179 matches code 179, which belongs to U+2021, so the two must not be confused.
        glyphWidths.put('\u00b3', 0.6);
        glyphWidths.put('\u00d2', 0.6);
        glyphWidths.put('\u00c0', 0.6);
        glyphWidths.put('\u0102', 0.6);
        glyphWidths.put('\u00d7', 0.6);
        glyphWidths.put('\u00fa', 0.6);
        glyphWidths.put('\u0164', 0.6);
        glyphWidths.put('\u2202', 0.6);
        glyphWidths.put('\u00ff', 0.6);
        glyphWidths.put('\u0143', 0.6);
        glyphWidths.put('\u00ee', 0.6);
        glyphWidths.put('\u00ca', 0.6);
        glyphWidths.put('\u00e4', 0.6);
        glyphWidths.put('\u00eb', 0.6);
        glyphWidths.put('\u0107', 0.6);
        glyphWidths.put('\u0144', 0.6);
        glyphWidths.put('\u016b', 0.6);
        glyphWidths.put('\u0147', 0.6);
        glyphWidths.put('\u00cd', 0.6);
        glyphWidths.put('\u00b1', 0.6);
        // U+00A6 is width-only, and its Unicode value 166 is the code already given to U+0192
        // above.
        glyphWidths.put('\u00a6', 0.6);
        glyphWidths.put('\u00ae', 0.6);
        glyphWidths.put('\u011e', 0.6);
        glyphWidths.put('\u0130', 0.6);
        glyphWidths.put('\u2211', 0.6);
        glyphWidths.put('\u00c8', 0.6);
        glyphWidths.put('\u0155', 0.6);
        glyphWidths.put('\u014d', 0.6);
        glyphWidths.put('\u0179', 0.6);
        glyphWidths.put('\u017d', 0.6);
        glyphWidths.put('\u2265', 0.6);
        glyphWidths.put('\u00d0', 0.6);
        glyphWidths.put('\u00c7', 0.6);
        glyphWidths.put('\u013c', 0.6);
        glyphWidths.put('\u0165', 0.6);
        glyphWidths.put('\u0119', 0.6);
        glyphWidths.put('\u0172', 0.6);
        glyphWidths.put('\u00c1', 0.6);
        glyphWidths.put('\u00c4', 0.6);
        glyphWidths.put('\u00e8', 0.6);
        glyphWidths.put('\u017a', 0.6);
        glyphWidths.put('\u012f', 0.6);
        glyphWidths.put('\u00d3', 0.6);
        glyphWidths.put('\u00f3', 0.6);
        glyphWidths.put('\u0101', 0.6);
        glyphWidths.put('\u015b', 0.6);
        glyphWidths.put('\u00ef', 0.6);
        glyphWidths.put('\u00d4', 0.6);
        glyphWidths.put('\u00d9', 0.6);
        glyphWidths.put('\u2206', 0.6);
        glyphWidths.put('\u00fe', 0.6);
        glyphWidths.put('\u00b2', 0.6);
        glyphWidths.put('\u00d6', 0.6);
        glyphWidths.put('\u00b5', 0.6);
        glyphWidths.put('\u00ec', 0.6);
        glyphWidths.put('\u0151', 0.6);
        glyphWidths.put('\u0118', 0.6);
        glyphWidths.put('\u0111', 0.6);
        glyphWidths.put('\u00be', 0.6);
        glyphWidths.put('\u015e', 0.6);
        glyphWidths.put('\u013e', 0.6);
        glyphWidths.put('\u0136', 0.6);
        glyphWidths.put('\u0139', 0.6);
        // U+2122 gets a width but no code. Measuring a string with it still adds 0.6 per
        // occurrence.
        glyphWidths.put('\u2122', 0.6);
        glyphWidths.put('\u0117', 0.6);
        glyphWidths.put('\u00cc', 0.6);
        glyphWidths.put('\u012a', 0.6);
        glyphWidths.put('\u013d', 0.6);
        glyphWidths.put('\u00bd', 0.6);
        glyphWidths.put('\u2264', 0.6);
        glyphWidths.put('\u00f4', 0.6);
        glyphWidths.put('\u00f1', 0.6);
        glyphWidths.put('\u0170', 0.6);
        glyphWidths.put('\u00c9', 0.6);
        glyphWidths.put('\u0113', 0.6);
        glyphWidths.put('\u011f', 0.6);
        glyphWidths.put('\u00bc', 0.6);
        glyphWidths.put('\u0160', 0.6);
        glyphWidths.put('\u0218', 0.6);
        glyphWidths.put('\u0150', 0.6);
        // U+00B0, value 176, is width-only, and code 176 is also unused in the encoded part. A
        // value that matches an empty code still gets no entry.
        glyphWidths.put('\u00b0', 0.6);
        glyphWidths.put('\u00f2', 0.6);
        glyphWidths.put('\u010c', 0.6);
        glyphWidths.put('\u00f9', 0.6);
        glyphWidths.put('\u221a', 0.6);
        glyphWidths.put('\u010e', 0.6);
        glyphWidths.put('\u0157', 0.6);
        glyphWidths.put('\u00d1', 0.6);
        glyphWidths.put('\u00f5', 0.6);
        glyphWidths.put('\u0156', 0.6);
        glyphWidths.put('\u013b', 0.6);
        glyphWidths.put('\u00c3', 0.6);
        glyphWidths.put('\u0104', 0.6);
        glyphWidths.put('\u00c5', 0.6);
        glyphWidths.put('\u00d5', 0.6);
        glyphWidths.put('\u017c', 0.6);
        glyphWidths.put('\u011a', 0.6);
        glyphWidths.put('\u012e', 0.6);
        glyphWidths.put('\u0137', 0.6);
        // U+2212, the minus sign, is width-only, while the ASCII hyphen-minus '-' has code 45.
        // Both measure 0.6, but only '-' has a code.
        glyphWidths.put('\u2212', 0.6);
        glyphWidths.put('\u00ce', 0.6);
        glyphWidths.put('\u0148', 0.6);
        glyphWidths.put('\u0163', 0.6);
        glyphWidths.put('\u00ac', 0.6);
        glyphWidths.put('\u00f6', 0.6);
        glyphWidths.put('\u00fc', 0.6);
        glyphWidths.put('\u2260', 0.6);
        glyphWidths.put('\u0123', 0.6);
        glyphWidths.put('\u00f0', 0.6);
        glyphWidths.put('\u017e', 0.6);
        glyphWidths.put('\u0146', 0.6);
        glyphWidths.put('\u00b9', 0.6);
        glyphWidths.put('\u012b', 0.6);
        // U+20AC closes the width table. A new character added after it also needs a put into
        // standardEncodingCodeFromUnicodeCharacter if it should have a code, since a width alone
        // gives no code.
        glyphWidths.put('\u20ac', 0.6);
    }

}
