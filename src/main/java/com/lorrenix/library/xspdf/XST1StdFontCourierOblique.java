/*
 * Supplies Courier-Oblique font metrics to the XST1StdFont base class: a font name, an ascender, a
 * descender and a per-character table. The three getters return constants and read no state.
 * addCharMetrics writes into two maps it inherits rather than declares. Each character gets a
 * width in glyphWidths, and characters that have a standard-encoding byte also get that code in
 * standardEncodingCodeFromUnicodeCharacter. The table holds data only until addCharMetrics has
 * run, and every width in it is 0.600, which makes the font monospaced.
 */
package com.lorrenix.library.xspdf;

/**
 * Metrics for The PDF standard font, Courier-Oblique.
 */
class XST1StdFontCourierOblique extends XST1StdFont {
    /**
     * Returns the name as a fixed string. PDF standard fonts are identified by name, so the exact
     * spelling, case and hyphen matter. A name that differs even in case would no longer match the
     * standard font.
     */
    @Override
    String getFontName() {
        return "Courier-Oblique";
    }

    /**
     * Returns the height above the baseline as a constant, on the same scale as the 0.600 glyph
     * widths below. With the descender it spans 0.629 + 0.157 = 0.786 of that scale.
     */
    @Override
    double getAscender() {
        return 0.629;
    }

    /**
     * The value is negative because it lies below the baseline. Code that wants a distance must
     * negate it, and the full span is ascender minus descender: 0.629 − (−0.157) = 0.786. Adding
     * it to a baseline coordinate gives a point 0.157 below that baseline.
     */
    @Override
    double getDescender() {
        return -0.157;
    }

    /**
     * Fills the two inherited maps in place; it only adds entries, clears nothing and returns
     * nothing. The body has two parts. First come pairs of puts that give a character both a width
     * and a standard-encoding code. After the last pair come single puts that give a width only.
     * Every width is 0.600, so a run of n covered characters measures 0.600 × n: for example, 10
     * characters give 6.0 on this scale. That holds for any mix of letters, digits and symbols.
     */
    @Override
    void addCharMetrics() {
        // Each character in this first block is written twice: once here with its width and once
        // on the next line with its code. Removing only one of the two lines leaves a character
        // with a width but no code, or with a code but no width. Keep the pair together when
        // editing.
        glyphWidths.put((char) 0x0020, 0.600);
        // Keys are Unicode characters and values are single-byte codes stored as char. The highest
        // code written anywhere in this method is 251, so every value fits in one byte. For most
        // printable ASCII characters from 0x0020 to 0x007e, the code equals the character value,
        // so the space 0x0020 maps to 32.
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0020, (char) 32);
        glyphWidths.put((char) 0x0021, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0021, (char) 33);
        glyphWidths.put((char) 0x0022, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0022, (char) 34);
        glyphWidths.put((char) 0x0023, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0023, (char) 35);
        glyphWidths.put((char) 0x0024, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0024, (char) 36);
        glyphWidths.put((char) 0x0025, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0025, (char) 37);
        glyphWidths.put((char) 0x0026, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0026, (char) 38);
        // The identity pattern breaks here. 0x2019 takes code 39, and the ASCII apostrophe 0x0027
        // does not; the apostrophe is mapped to 169 further down. This follows the PostScript
        // StandardEncoding, where slot 39 holds the right single quotation mark. Changing this
        // line to put 0x0027 at 39 would alter the byte written for both characters.
        glyphWidths.put((char) 0x2019, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2019, (char) 39);
        // After the 39 exception, the identity pattern resumes: 0x0028 maps to 40, and each
        // following ASCII character maps to its own value, up to 0x005f at 95.
        glyphWidths.put((char) 0x0028, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0028, (char) 40);
        glyphWidths.put((char) 0x0029, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0029, (char) 41);
        glyphWidths.put((char) 0x002a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x002a, (char) 42);
        glyphWidths.put((char) 0x002b, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x002b, (char) 43);
        glyphWidths.put((char) 0x002c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x002c, (char) 44);
        glyphWidths.put((char) 0x002d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x002d, (char) 45);
        glyphWidths.put((char) 0x002e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x002e, (char) 46);
        glyphWidths.put((char) 0x002f, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x002f, (char) 47);
        // The digits 0x0030 to 0x0039 map to codes 48 to 57. For example, 0x0035 becomes 53, the
        // same value it has as a Unicode character.
        glyphWidths.put((char) 0x0030, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0030, (char) 48);
        glyphWidths.put((char) 0x0031, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0031, (char) 49);
        glyphWidths.put((char) 0x0032, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0032, (char) 50);
        glyphWidths.put((char) 0x0033, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0033, (char) 51);
        glyphWidths.put((char) 0x0034, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0034, (char) 52);
        glyphWidths.put((char) 0x0035, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0035, (char) 53);
        glyphWidths.put((char) 0x0036, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0036, (char) 54);
        glyphWidths.put((char) 0x0037, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0037, (char) 55);
        glyphWidths.put((char) 0x0038, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0038, (char) 56);
        glyphWidths.put((char) 0x0039, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0039, (char) 57);
        glyphWidths.put((char) 0x003a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x003a, (char) 58);
        glyphWidths.put((char) 0x003b, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x003b, (char) 59);
        glyphWidths.put((char) 0x003c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x003c, (char) 60);
        glyphWidths.put((char) 0x003d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x003d, (char) 61);
        glyphWidths.put((char) 0x003e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x003e, (char) 62);
        glyphWidths.put((char) 0x003f, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x003f, (char) 63);
        glyphWidths.put((char) 0x0040, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0040, (char) 64);
        // The capital letters 0x0041 to 0x005a map to 65 to 90, each to its own value. The letter
        // 0x004d is 77 either way.
        glyphWidths.put((char) 0x0041, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0041, (char) 65);
        glyphWidths.put((char) 0x0042, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0042, (char) 66);
        glyphWidths.put((char) 0x0043, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0043, (char) 67);
        glyphWidths.put((char) 0x0044, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0044, (char) 68);
        glyphWidths.put((char) 0x0045, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0045, (char) 69);
        glyphWidths.put((char) 0x0046, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0046, (char) 70);
        glyphWidths.put((char) 0x0047, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0047, (char) 71);
        glyphWidths.put((char) 0x0048, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0048, (char) 72);
        glyphWidths.put((char) 0x0049, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0049, (char) 73);
        glyphWidths.put((char) 0x004a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x004a, (char) 74);
        glyphWidths.put((char) 0x004b, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x004b, (char) 75);
        glyphWidths.put((char) 0x004c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x004c, (char) 76);
        glyphWidths.put((char) 0x004d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x004d, (char) 77);
        glyphWidths.put((char) 0x004e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x004e, (char) 78);
        glyphWidths.put((char) 0x004f, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x004f, (char) 79);
        glyphWidths.put((char) 0x0050, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0050, (char) 80);
        glyphWidths.put((char) 0x0051, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0051, (char) 81);
        glyphWidths.put((char) 0x0052, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0052, (char) 82);
        glyphWidths.put((char) 0x0053, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0053, (char) 83);
        glyphWidths.put((char) 0x0054, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0054, (char) 84);
        glyphWidths.put((char) 0x0055, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0055, (char) 85);
        glyphWidths.put((char) 0x0056, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0056, (char) 86);
        glyphWidths.put((char) 0x0057, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0057, (char) 87);
        glyphWidths.put((char) 0x0058, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0058, (char) 88);
        glyphWidths.put((char) 0x0059, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0059, (char) 89);
        glyphWidths.put((char) 0x005a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x005a, (char) 90);
        // The brackets, backslash, circumflex and underscore from 0x005b to 0x005f keep identity
        // codes 91 to 95. The next pair, at slot 96, breaks the pattern again.
        glyphWidths.put((char) 0x005b, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x005b, (char) 91);
        glyphWidths.put((char) 0x005c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x005c, (char) 92);
        glyphWidths.put((char) 0x005d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x005d, (char) 93);
        glyphWidths.put((char) 0x005e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x005e, (char) 94);
        glyphWidths.put((char) 0x005f, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x005f, (char) 95);
        // This is the second exception in the ASCII range. 0x2018 takes code 96, and the grave
        // accent 0x0060 is mapped to 193 further down, matching StandardEncoding's slot 96. Code
        // 96 therefore does not round-trip back to 0x0060.
        glyphWidths.put((char) 0x2018, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2018, (char) 96);
        // The lowercase letters 0x0061 to 0x007a map to 97 to 122 by identity. For example, 0x0061
        // maps to 97.
        glyphWidths.put((char) 0x0061, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0061, (char) 97);
        glyphWidths.put((char) 0x0062, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0062, (char) 98);
        glyphWidths.put((char) 0x0063, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0063, (char) 99);
        glyphWidths.put((char) 0x0064, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0064, (char) 100);
        glyphWidths.put((char) 0x0065, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0065, (char) 101);
        glyphWidths.put((char) 0x0066, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0066, (char) 102);
        glyphWidths.put((char) 0x0067, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0067, (char) 103);
        glyphWidths.put((char) 0x0068, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0068, (char) 104);
        glyphWidths.put((char) 0x0069, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0069, (char) 105);
        glyphWidths.put((char) 0x006a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x006a, (char) 106);
        glyphWidths.put((char) 0x006b, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x006b, (char) 107);
        glyphWidths.put((char) 0x006c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x006c, (char) 108);
        glyphWidths.put((char) 0x006d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x006d, (char) 109);
        glyphWidths.put((char) 0x006e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x006e, (char) 110);
        glyphWidths.put((char) 0x006f, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x006f, (char) 111);
        glyphWidths.put((char) 0x0070, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0070, (char) 112);
        glyphWidths.put((char) 0x0071, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0071, (char) 113);
        glyphWidths.put((char) 0x0072, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0072, (char) 114);
        glyphWidths.put((char) 0x0073, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0073, (char) 115);
        glyphWidths.put((char) 0x0074, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0074, (char) 116);
        glyphWidths.put((char) 0x0075, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0075, (char) 117);
        glyphWidths.put((char) 0x0076, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0076, (char) 118);
        glyphWidths.put((char) 0x0077, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0077, (char) 119);
        glyphWidths.put((char) 0x0078, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0078, (char) 120);
        glyphWidths.put((char) 0x0079, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0079, (char) 121);
        glyphWidths.put((char) 0x007a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x007a, (char) 122);
        glyphWidths.put((char) 0x007b, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x007b, (char) 123);
        glyphWidths.put((char) 0x007c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x007c, (char) 124);
        glyphWidths.put((char) 0x007d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x007d, (char) 125);
        // This is the last ASCII entry, 0x007e at 126. The next code written is 161, so codes 127
        // to 160 are not given to any character in this method.
        glyphWidths.put((char) 0x007e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x007e, (char) 126);
        // From here on, the codes no longer follow the character values in general. Some entries
        // still match, such as 0x00a1 at 161, 0x00a2 at 162 and 0x00a3 at 163. Others do not, so
        // each pair has to be read on its own line.
        glyphWidths.put((char) 0x00a1, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a1, (char) 161);
        glyphWidths.put((char) 0x00a2, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a2, (char) 162);
        glyphWidths.put((char) 0x00a3, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a3, (char) 163);
        // 0x2044 takes code 164, while 0x00a4, whose value is 164, is mapped to 168 a few lines
        // down. Even inside the 0xa0 to 0xff range, equal numbers do not mean equal codes.
        glyphWidths.put((char) 0x2044, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2044, (char) 164);
        glyphWidths.put((char) 0x00a5, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a5, (char) 165);
        // A character above 0xff can still have a one-byte code here: 0x0192 is mapped to 166.
        glyphWidths.put((char) 0x0192, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0192, (char) 166);
        glyphWidths.put((char) 0x00a7, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a7, (char) 167);
        // 0x00a4 goes to 168, not to its own value 164, which 0x2044 took above.
        glyphWidths.put((char) 0x00a4, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a4, (char) 168);
        // The ASCII apostrophe receives code 169 here because code 39 was given to 0x2019. Looking
        // up 0x0027 therefore yields 169, not 39.
        glyphWidths.put((char) 0x0027, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0027, (char) 169);
        // Code 170 goes to 0x201c. The following entries fill 171 to 175 with guillemets, single
        // guillemets and two ligature characters above 0xfb00.
        glyphWidths.put((char) 0x201c, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x201c, (char) 170);
        glyphWidths.put((char) 0x00ab, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00ab, (char) 171);
        glyphWidths.put((char) 0x2039, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2039, (char) 172);
        glyphWidths.put((char) 0x203a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x203a, (char) 173);
        glyphWidths.put((char) 0xfb01, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0xfb01, (char) 174);
        glyphWidths.put((char) 0xfb02, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0xfb02, (char) 175);
        // Code 176 is skipped: 175 is followed by 177, so no character in this method maps to 176.
        glyphWidths.put((char) 0x2013, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2013, (char) 177);
        glyphWidths.put((char) 0x2020, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2020, (char) 178);
        glyphWidths.put((char) 0x2021, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2021, (char) 179);
        // Code 181 is skipped: 0x00b7 takes 180 and 0x00b6 takes 182, so neither of them has its
        // own value.
        glyphWidths.put((char) 0x00b7, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00b7, (char) 180);
        // 0x00b6 is mapped to 182, and the remaining entries up to 189 are quotation marks,
        // ellipsis and per-mille signs, none of which take their own value.
        glyphWidths.put((char) 0x00b6, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00b6, (char) 182);
        glyphWidths.put((char) 0x2022, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2022, (char) 183);
        glyphWidths.put((char) 0x201a, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x201a, (char) 184);
        glyphWidths.put((char) 0x201e, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x201e, (char) 185);
        glyphWidths.put((char) 0x201d, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x201d, (char) 186);
        glyphWidths.put((char) 0x00bb, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00bb, (char) 187);
        glyphWidths.put((char) 0x2026, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2026, (char) 188);
        glyphWidths.put((char) 0x2030, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2030, (char) 189);
        // Code 190 is skipped: 189 is followed by 191, which goes to 0x00bf.
        glyphWidths.put((char) 0x00bf, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00bf, (char) 191);
        // Code 192 is skipped, and the grave accent 0x0060 lands at 193. Codes 193 to 208 hold
        // accents and diacritic marks taken from several Unicode blocks.
        glyphWidths.put((char) 0x0060, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0060, (char) 193);
        // 0x00b4 takes 194, and then 0x02c6 and 0x02dc take 195 and 196. Both of these characters
        // are far above one byte as Unicode values.
        glyphWidths.put((char) 0x00b4, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00b4, (char) 194);
        glyphWidths.put((char) 0x02c6, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02c6, (char) 195);
        glyphWidths.put((char) 0x02dc, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02dc, (char) 196);
        glyphWidths.put((char) 0x00af, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00af, (char) 197);
        glyphWidths.put((char) 0x02d8, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02d8, (char) 198);
        glyphWidths.put((char) 0x02d9, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02d9, (char) 199);
        // 0x00a8 takes 200. Code 201 is skipped, and the next entry is at 202.
        glyphWidths.put((char) 0x00a8, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00a8, (char) 200);
        // 0x02da takes 202 and 0x00b8 takes 203. Code 204 is skipped before 0x02dd at 205.
        glyphWidths.put((char) 0x02da, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02da, (char) 202);
        glyphWidths.put((char) 0x00b8, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00b8, (char) 203);
        glyphWidths.put((char) 0x02dd, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02dd, (char) 205);
        glyphWidths.put((char) 0x02db, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02db, (char) 206);
        glyphWidths.put((char) 0x02c7, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x02c7, (char) 207);
        // 0x2014 at 208 ends this run of consecutive codes. Codes 209 to 224 are not written by
        // this method.
        glyphWidths.put((char) 0x2014, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x2014, (char) 208);
        // 0x00c6 takes 225. The codes from here on are sparse: 226 and 228 to 231 are skipped
        // around the next entries.
        glyphWidths.put((char) 0x00c6, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00c6, (char) 225);
        glyphWidths.put((char) 0x00aa, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00aa, (char) 227);
        // 0x0141 takes 232, followed by 233, 234 and 235. The entry after those jumps to 241, so
        // 236 to 240 are skipped.
        glyphWidths.put((char) 0x0141, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0141, (char) 232);
        glyphWidths.put((char) 0x00d8, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00d8, (char) 233);
        glyphWidths.put((char) 0x0152, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0152, (char) 234);
        glyphWidths.put((char) 0x00ba, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00ba, (char) 235);
        glyphWidths.put((char) 0x00e6, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00e6, (char) 241);
        // 0x0131 takes 245. Codes 242 to 244 before it and 246 to 247 after it are skipped.
        glyphWidths.put((char) 0x0131, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0131, (char) 245);
        glyphWidths.put((char) 0x0142, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0142, (char) 248);
        glyphWidths.put((char) 0x00f8, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00f8, (char) 249);
        glyphWidths.put((char) 0x0153, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x0153, (char) 250);
        // This is the last paired entry and the highest code in the method, 251. Codes 252 to 255
        // are not written.
        glyphWidths.put((char) 0x00df, 0.600);
        standardEncodingCodeFromUnicodeCharacter.put((char) 0x00df, (char) 251);
        // From here to the end, each character gets only a width. None of them has an entry in
        // standardEncodingCodeFromUnicodeCharacter, so a code lookup for a character in this block
        // finds no value. Every width is still 0.600, so text measurement treats these characters
        // exactly like the encoded ones.
        glyphWidths.put((char) 0x00cf, 0.600);
        glyphWidths.put((char) 0x00e9, 0.600);
        glyphWidths.put((char) 0x0103, 0.600);
        glyphWidths.put((char) 0x0171, 0.600);
        glyphWidths.put((char) 0x011b, 0.600);
        glyphWidths.put((char) 0x0178, 0.600);
        glyphWidths.put((char) 0x00f7, 0.600);
        glyphWidths.put((char) 0x00dd, 0.600);
        glyphWidths.put((char) 0x00c2, 0.600);
        glyphWidths.put((char) 0x00e1, 0.600);
        glyphWidths.put((char) 0x00db, 0.600);
        glyphWidths.put((char) 0x00fd, 0.600);
        glyphWidths.put((char) 0x0219, 0.600);
        glyphWidths.put((char) 0x00ea, 0.600);
        glyphWidths.put((char) 0x016e, 0.600);
        glyphWidths.put((char) 0x00dc, 0.600);
        glyphWidths.put((char) 0x0105, 0.600);
        glyphWidths.put((char) 0x00da, 0.600);
        glyphWidths.put((char) 0x0173, 0.600);
        glyphWidths.put((char) 0x00cb, 0.600);
        glyphWidths.put((char) 0x0110, 0.600);
        // 0xf6c3 lies in the Unicode Private Use Area (0xE000 to 0xF8FF), so Unicode gives it no
        // standard meaning. It still gets the same 0.600 width as every other character.
        glyphWidths.put((char) 0xf6c3, 0.600);
        glyphWidths.put((char) 0x00a9, 0.600);
        glyphWidths.put((char) 0x0112, 0.600);
        glyphWidths.put((char) 0x010d, 0.600);
        glyphWidths.put((char) 0x00e5, 0.600);
        glyphWidths.put((char) 0x0145, 0.600);
        glyphWidths.put((char) 0x013a, 0.600);
        glyphWidths.put((char) 0x00e0, 0.600);
        glyphWidths.put((char) 0x0162, 0.600);
        glyphWidths.put((char) 0x0106, 0.600);
        glyphWidths.put((char) 0x00e3, 0.600);
        glyphWidths.put((char) 0x0116, 0.600);
        glyphWidths.put((char) 0x0161, 0.600);
        glyphWidths.put((char) 0x015f, 0.600);
        glyphWidths.put((char) 0x00ed, 0.600);
        // The width-only block is not sorted by code point. Letters, symbols and math signs are
        // interleaved, so to check whether a character is covered, search the whole block rather
        // than assume a contiguous range.
        glyphWidths.put((char) 0x25ca, 0.600);
        glyphWidths.put((char) 0x0158, 0.600);
        glyphWidths.put((char) 0x0122, 0.600);
        glyphWidths.put((char) 0x00fb, 0.600);
        glyphWidths.put((char) 0x00e2, 0.600);
        glyphWidths.put((char) 0x0100, 0.600);
        glyphWidths.put((char) 0x0159, 0.600);
        glyphWidths.put((char) 0x00e7, 0.600);
        glyphWidths.put((char) 0x017b, 0.600);
        glyphWidths.put((char) 0x00de, 0.600);
        glyphWidths.put((char) 0x014c, 0.600);
        glyphWidths.put((char) 0x0154, 0.600);
        glyphWidths.put((char) 0x015a, 0.600);
        glyphWidths.put((char) 0x010f, 0.600);
        glyphWidths.put((char) 0x016a, 0.600);
        glyphWidths.put((char) 0x016f, 0.600);
        // Superscript digits such as 0x00b3, and later 0x00b2 and 0x00b9, appear only in this
        // width-only block. They are measured at 0.600 but are given no standard-encoding code.
        glyphWidths.put((char) 0x00b3, 0.600);
        glyphWidths.put((char) 0x00d2, 0.600);
        glyphWidths.put((char) 0x00c0, 0.600);
        glyphWidths.put((char) 0x0102, 0.600);
        glyphWidths.put((char) 0x00d7, 0.600);
        glyphWidths.put((char) 0x00fa, 0.600);
        glyphWidths.put((char) 0x0164, 0.600);
        // Several math symbols from the 0x2200 block are listed here and further down, among them
        // 0x2211, 0x2206, 0x221a, 0x2212, 0x2260, 0x2264 and 0x2265. All of them are width-only
        // entries.
        glyphWidths.put((char) 0x2202, 0.600);
        glyphWidths.put((char) 0x00ff, 0.600);
        glyphWidths.put((char) 0x0143, 0.600);
        glyphWidths.put((char) 0x00ee, 0.600);
        glyphWidths.put((char) 0x00ca, 0.600);
        glyphWidths.put((char) 0x00e4, 0.600);
        glyphWidths.put((char) 0x00eb, 0.600);
        glyphWidths.put((char) 0x0107, 0.600);
        glyphWidths.put((char) 0x0144, 0.600);
        glyphWidths.put((char) 0x016b, 0.600);
        glyphWidths.put((char) 0x0147, 0.600);
        glyphWidths.put((char) 0x00cd, 0.600);
        glyphWidths.put((char) 0x00b1, 0.600);
        glyphWidths.put((char) 0x00a6, 0.600);
        glyphWidths.put((char) 0x00ae, 0.600);
        glyphWidths.put((char) 0x011e, 0.600);
        glyphWidths.put((char) 0x0130, 0.600);
        // Because every width in this method is 0.600, reordering these puts, or repeating one of
        // them, leaves every stored width the same.
        glyphWidths.put((char) 0x2211, 0.600);
        glyphWidths.put((char) 0x00c8, 0.600);
        glyphWidths.put((char) 0x0155, 0.600);
        glyphWidths.put((char) 0x014d, 0.600);
        glyphWidths.put((char) 0x0179, 0.600);
        glyphWidths.put((char) 0x017d, 0.600);
        glyphWidths.put((char) 0x2265, 0.600);
        glyphWidths.put((char) 0x00d0, 0.600);
        glyphWidths.put((char) 0x00c7, 0.600);
        glyphWidths.put((char) 0x013c, 0.600);
        glyphWidths.put((char) 0x0165, 0.600);
        glyphWidths.put((char) 0x0119, 0.600);
        glyphWidths.put((char) 0x0172, 0.600);
        glyphWidths.put((char) 0x00c1, 0.600);
        glyphWidths.put((char) 0x00c4, 0.600);
        glyphWidths.put((char) 0x00e8, 0.600);
        glyphWidths.put((char) 0x017a, 0.600);
        glyphWidths.put((char) 0x012f, 0.600);
        glyphWidths.put((char) 0x00d3, 0.600);
        glyphWidths.put((char) 0x00f3, 0.600);
        glyphWidths.put((char) 0x0101, 0.600);
        glyphWidths.put((char) 0x015b, 0.600);
        glyphWidths.put((char) 0x00ef, 0.600);
        glyphWidths.put((char) 0x00d4, 0.600);
        glyphWidths.put((char) 0x00d9, 0.600);
        glyphWidths.put((char) 0x2206, 0.600);
        glyphWidths.put((char) 0x00fe, 0.600);
        glyphWidths.put((char) 0x00b2, 0.600);
        glyphWidths.put((char) 0x00d6, 0.600);
        glyphWidths.put((char) 0x00b5, 0.600);
        glyphWidths.put((char) 0x00ec, 0.600);
        glyphWidths.put((char) 0x0151, 0.600);
        glyphWidths.put((char) 0x0118, 0.600);
        glyphWidths.put((char) 0x0111, 0.600);
        glyphWidths.put((char) 0x00be, 0.600);
        glyphWidths.put((char) 0x015e, 0.600);
        glyphWidths.put((char) 0x013e, 0.600);
        glyphWidths.put((char) 0x0136, 0.600);
        glyphWidths.put((char) 0x0139, 0.600);
        // 0x2122 is another character above one byte that gets a width here but, unlike 0x0192
        // above, no code.
        glyphWidths.put((char) 0x2122, 0.600);
        glyphWidths.put((char) 0x0117, 0.600);
        glyphWidths.put((char) 0x00cc, 0.600);
        glyphWidths.put((char) 0x012a, 0.600);
        glyphWidths.put((char) 0x013d, 0.600);
        glyphWidths.put((char) 0x00bd, 0.600);
        glyphWidths.put((char) 0x2264, 0.600);
        glyphWidths.put((char) 0x00f4, 0.600);
        glyphWidths.put((char) 0x00f1, 0.600);
        glyphWidths.put((char) 0x0170, 0.600);
        glyphWidths.put((char) 0x00c9, 0.600);
        glyphWidths.put((char) 0x0113, 0.600);
        glyphWidths.put((char) 0x011f, 0.600);
        glyphWidths.put((char) 0x00bc, 0.600);
        glyphWidths.put((char) 0x0160, 0.600);
        glyphWidths.put((char) 0x0218, 0.600);
        glyphWidths.put((char) 0x0150, 0.600);
        glyphWidths.put((char) 0x00b0, 0.600);
        glyphWidths.put((char) 0x00f2, 0.600);
        glyphWidths.put((char) 0x010c, 0.600);
        glyphWidths.put((char) 0x00f9, 0.600);
        // Fractions and accented capitals continue the same pattern of one put per character. Each
        // added character needs only this single line, because characters in this block carry no
        // code.
        glyphWidths.put((char) 0x221a, 0.600);
        glyphWidths.put((char) 0x010e, 0.600);
        glyphWidths.put((char) 0x0157, 0.600);
        glyphWidths.put((char) 0x00d1, 0.600);
        glyphWidths.put((char) 0x00f5, 0.600);
        glyphWidths.put((char) 0x0156, 0.600);
        glyphWidths.put((char) 0x013b, 0.600);
        glyphWidths.put((char) 0x00c3, 0.600);
        glyphWidths.put((char) 0x0104, 0.600);
        glyphWidths.put((char) 0x00c5, 0.600);
        glyphWidths.put((char) 0x00d5, 0.600);
        glyphWidths.put((char) 0x017c, 0.600);
        glyphWidths.put((char) 0x011a, 0.600);
        glyphWidths.put((char) 0x012e, 0.600);
        glyphWidths.put((char) 0x0137, 0.600);
        // 0x2212 is a width-only entry distinct from the ASCII hyphen 0x002d, which got code 45 in
        // the first block. The two are measured alike but encoded differently.
        glyphWidths.put((char) 0x2212, 0.600);
        glyphWidths.put((char) 0x00ce, 0.600);
        glyphWidths.put((char) 0x0148, 0.600);
        glyphWidths.put((char) 0x0163, 0.600);
        glyphWidths.put((char) 0x00ac, 0.600);
        glyphWidths.put((char) 0x00f6, 0.600);
        glyphWidths.put((char) 0x00fc, 0.600);
        glyphWidths.put((char) 0x2260, 0.600);
        glyphWidths.put((char) 0x0123, 0.600);
        glyphWidths.put((char) 0x00f0, 0.600);
        glyphWidths.put((char) 0x017e, 0.600);
        glyphWidths.put((char) 0x0146, 0.600);
        glyphWidths.put((char) 0x00b9, 0.600);
        glyphWidths.put((char) 0x012b, 0.600);
        // This is the last entry, 0x20ac. A new width-only character goes as one put in this
        // block. A character that also needs a standard-encoding code belongs in the first block
        // as a pair, with its code distinct from the codes already written. To keep measurement
        // uniform, its width should stay at 0.600.
        glyphWidths.put((char) 0x20ac, 0.600);
    }
}
