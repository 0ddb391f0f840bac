/*
 * Supplies the name and per-glyph data for one built-in font by filling two tables inherited from
 * XST1StdFont. One maps a Unicode character to its glyph width, and the other maps the same
 * character to the one-byte code the font's encoding gives that glyph. getFontName returns a fixed
 * string, and addCharMetrics does all the filling, one row per glyph. Each row puts the same key
 * into both tables, so after it runs this class has added the same 202 keys to each table and no
 * entry for any other character.
 */
package com.lorrenix.library.xspdf;

/**
 * Package-private and declares no fields or constructor of its own, so glyphWidths and
 * standardEncodingCodeFromUnicodeCharacter come from XST1StdFont and every value this class writes
 * lands in those inherited tables.
 */
class XST1StdFontZapfDingbats extends XST1StdFont {
    /**
     * The annotation makes the compiler check that XST1StdFont declares a matching getFontName, so
     * renaming either side fails the build instead of quietly adding an unrelated method.
     */
    @Override
    String getFontName() {
        // Returns the same literal on every call, whatever state the tables are in and whether or
        // not addCharMetrics has run.
        return "ZapfDingbats";
    }

    /**
     * Nothing else in this class adds entries, so the tables hold data from this class only after
     * this method has run. No key or code repeats in the rows below, so their order does not
     * affect the result. For the keys added here, a key in one table always has a partner in the
     * other. Example: (char) 10004 gets width 0.846 and code 52.
     */
    @Override
    void addCharMetrics() {
        // Width of each glyph and its code in the font's built-in encoding, keyed by Unicode character.
        glyphWidths.put((char) 32, 0.278);          standardEncodingCodeFromUnicodeCharacter.put((char) 32, (char) 32);
        // Codes 33 through 126 are filled without a gap over the next 94 rows. For most of them
        // the key is the code plus 9952, so 33 + 9952 = 9985 here. Rows that break this rule are
        // noted where they occur, and the space row above is the only one whose key equals its
        // code.
        glyphWidths.put((char) 9985, 0.974);        standardEncodingCodeFromUnicodeCharacter.put((char) 9985, (char) 33);
        glyphWidths.put((char) 9986, 0.961);        standardEncodingCodeFromUnicodeCharacter.put((char) 9986, (char) 34);
        glyphWidths.put((char) 9987, 0.974);        standardEncodingCodeFromUnicodeCharacter.put((char) 9987, (char) 35);
        glyphWidths.put((char) 9988, 0.98);         standardEncodingCodeFromUnicodeCharacter.put((char) 9988, (char) 36);
        // Breaks the plus-9952 rule. 37 + 9952 would be 9989, which appears nowhere as a key, so a
        // lookup of (char) 9989 gets no entry from this class, while 9742 receives code 37.
        glyphWidths.put((char) 9742, 0.719);        standardEncodingCodeFromUnicodeCharacter.put((char) 9742, (char) 37);
        // Back on the rule: 38 + 9952 = 9990, and rows continue to key 9993 for code 41.
        glyphWidths.put((char) 9990, 0.789);        standardEncodingCodeFromUnicodeCharacter.put((char) 9990, (char) 38);
        glyphWidths.put((char) 9991, 0.79);         standardEncodingCodeFromUnicodeCharacter.put((char) 9991, (char) 39);
        glyphWidths.put((char) 9992, 0.791);        standardEncodingCodeFromUnicodeCharacter.put((char) 9992, (char) 40);
        glyphWidths.put((char) 9993, 0.69);         standardEncodingCodeFromUnicodeCharacter.put((char) 9993, (char) 41);
        // This row and the next give codes 42 and 43 to keys 9755 and 9758. The rule would have
        // given 9994 and 9995, and neither is a key anywhere in the table.
        glyphWidths.put((char) 9755, 0.96);         standardEncodingCodeFromUnicodeCharacter.put((char) 9755, (char) 42);
        glyphWidths.put((char) 9758, 0.939);        standardEncodingCodeFromUnicodeCharacter.put((char) 9758, (char) 43);
        // The rule resumes at 44 + 9952 = 9996 and holds through code 71.
        glyphWidths.put((char) 9996, 0.549);        standardEncodingCodeFromUnicodeCharacter.put((char) 9996, (char) 44);
        glyphWidths.put((char) 9997, 0.855);        standardEncodingCodeFromUnicodeCharacter.put((char) 9997, (char) 45);
        glyphWidths.put((char) 9998, 0.911);        standardEncodingCodeFromUnicodeCharacter.put((char) 9998, (char) 46);
        glyphWidths.put((char) 9999, 0.933);        standardEncodingCodeFromUnicodeCharacter.put((char) 9999, (char) 47);
        // Codes 48 to 71 come from keys 10000 to 10023 in an unbroken run of 24 rows, each
        // satisfying the plus-9952 rule.
        glyphWidths.put((char) 10000, 0.911);       standardEncodingCodeFromUnicodeCharacter.put((char) 10000, (char) 48);
        glyphWidths.put((char) 10001, 0.945);       standardEncodingCodeFromUnicodeCharacter.put((char)  10001, (char) 49);
        glyphWidths.put((char) 10002, 0.974);       standardEncodingCodeFromUnicodeCharacter.put((char)  10002, (char) 50);
        // Worked lookup: (char) 10003 yields width 0.755 and code 51, since 10003 - 9952 = 51.
        glyphWidths.put((char) 10003, 0.755);       standardEncodingCodeFromUnicodeCharacter.put((char)  10003, (char) 51);
        glyphWidths.put((char) 10004, 0.846);       standardEncodingCodeFromUnicodeCharacter.put((char)  10004, (char) 52);
        glyphWidths.put((char) 10005, 0.762);       standardEncodingCodeFromUnicodeCharacter.put((char)  10005, (char) 53);
        glyphWidths.put((char) 10006, 0.761);       standardEncodingCodeFromUnicodeCharacter.put((char)  10006, (char) 54);
        glyphWidths.put((char) 10007, 0.571);       standardEncodingCodeFromUnicodeCharacter.put((char)  10007, (char) 55);
        glyphWidths.put((char) 10008, 0.677);       standardEncodingCodeFromUnicodeCharacter.put((char)  10008, (char) 56);
        glyphWidths.put((char) 10009, 0.763);       standardEncodingCodeFromUnicodeCharacter.put((char)  10009, (char) 57);
        glyphWidths.put((char) 10010, 0.76);        standardEncodingCodeFromUnicodeCharacter.put((char)  10010, (char) 58);
        glyphWidths.put((char) 10011, 0.759);       standardEncodingCodeFromUnicodeCharacter.put((char)  10011, (char) 59);
        glyphWidths.put((char) 10012, 0.754);       standardEncodingCodeFromUnicodeCharacter.put((char)  10012, (char) 60);
        glyphWidths.put((char) 10013, 0.494);       standardEncodingCodeFromUnicodeCharacter.put((char)  10013, (char) 61);
        glyphWidths.put((char) 10014, 0.552);       standardEncodingCodeFromUnicodeCharacter.put((char)  10014, (char) 62);
        glyphWidths.put((char) 10015, 0.537);       standardEncodingCodeFromUnicodeCharacter.put((char)  10015, (char) 63);
        glyphWidths.put((char) 10016, 0.577);       standardEncodingCodeFromUnicodeCharacter.put((char)  10016, (char) 64);
        glyphWidths.put((char) 10017, 0.692);       standardEncodingCodeFromUnicodeCharacter.put((char)  10017, (char) 65);
        glyphWidths.put((char) 10018, 0.786);       standardEncodingCodeFromUnicodeCharacter.put((char)  10018, (char) 66);
        glyphWidths.put((char) 10019, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10019, (char) 67);
        glyphWidths.put((char) 10020, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10020, (char) 68);
        glyphWidths.put((char) 10021, 0.79);        standardEncodingCodeFromUnicodeCharacter.put((char)  10021, (char) 69);
        glyphWidths.put((char) 10022, 0.793);       standardEncodingCodeFromUnicodeCharacter.put((char)  10022, (char) 70);
        glyphWidths.put((char) 10023, 0.794);       standardEncodingCodeFromUnicodeCharacter.put((char)  10023, (char) 71);
        // Key 9733 takes code 72 in place of 10024, the key the rule would give, which is absent
        // from the table.
        glyphWidths.put((char) 9733, 0.816);        standardEncodingCodeFromUnicodeCharacter.put((char)  9733, (char) 72);
        glyphWidths.put((char) 10025, 0.823);       standardEncodingCodeFromUnicodeCharacter.put((char)  10025, (char) 73);
        glyphWidths.put((char) 10026, 0.789);       standardEncodingCodeFromUnicodeCharacter.put((char)  10026, (char) 74);
        glyphWidths.put((char) 10027, 0.841);       standardEncodingCodeFromUnicodeCharacter.put((char)  10027, (char) 75);
        glyphWidths.put((char) 10028, 0.823);       standardEncodingCodeFromUnicodeCharacter.put((char)  10028, (char) 76);
        glyphWidths.put((char) 10029, 0.833);       standardEncodingCodeFromUnicodeCharacter.put((char)  10029, (char) 77);
        glyphWidths.put((char) 10030, 0.816);       standardEncodingCodeFromUnicodeCharacter.put((char)  10030, (char) 78);
        glyphWidths.put((char) 10031, 0.831);       standardEncodingCodeFromUnicodeCharacter.put((char)  10031, (char) 79);
        glyphWidths.put((char) 10032, 0.923);       standardEncodingCodeFromUnicodeCharacter.put((char)  10032, (char) 80);
        glyphWidths.put((char) 10033, 0.744);       standardEncodingCodeFromUnicodeCharacter.put((char)  10033, (char) 81);
        glyphWidths.put((char) 10034, 0.723);       standardEncodingCodeFromUnicodeCharacter.put((char)  10034, (char) 82);
        glyphWidths.put((char) 10035, 0.749);       standardEncodingCodeFromUnicodeCharacter.put((char)  10035, (char) 83);
        glyphWidths.put((char) 10036, 0.79);        standardEncodingCodeFromUnicodeCharacter.put((char)  10036, (char) 84);
        glyphWidths.put((char) 10037, 0.792);       standardEncodingCodeFromUnicodeCharacter.put((char)  10037, (char) 85);
        glyphWidths.put((char) 10038, 0.695);       standardEncodingCodeFromUnicodeCharacter.put((char)  10038, (char) 86);
        glyphWidths.put((char) 10039, 0.776);       standardEncodingCodeFromUnicodeCharacter.put((char)  10039, (char) 87);
        glyphWidths.put((char) 10040, 0.768);       standardEncodingCodeFromUnicodeCharacter.put((char)  10040, (char) 88);
        glyphWidths.put((char) 10041, 0.792);       standardEncodingCodeFromUnicodeCharacter.put((char)  10041, (char) 89);
        glyphWidths.put((char) 10042, 0.759);       standardEncodingCodeFromUnicodeCharacter.put((char)  10042, (char) 90);
        glyphWidths.put((char) 10043, 0.707);       standardEncodingCodeFromUnicodeCharacter.put((char)  10043, (char) 91);
        glyphWidths.put((char) 10044, 0.708);       standardEncodingCodeFromUnicodeCharacter.put((char)  10044, (char) 92);
        glyphWidths.put((char) 10045, 0.682);       standardEncodingCodeFromUnicodeCharacter.put((char)  10045, (char) 93);
        glyphWidths.put((char) 10046, 0.701);       standardEncodingCodeFromUnicodeCharacter.put((char)  10046, (char) 94);
        glyphWidths.put((char) 10047, 0.826);       standardEncodingCodeFromUnicodeCharacter.put((char)  10047, (char) 95);
        glyphWidths.put((char) 10048, 0.815);       standardEncodingCodeFromUnicodeCharacter.put((char)  10048, (char) 96);
        glyphWidths.put((char) 10049, 0.789);       standardEncodingCodeFromUnicodeCharacter.put((char)  10049, (char) 97);
        glyphWidths.put((char) 10050, 0.789);       standardEncodingCodeFromUnicodeCharacter.put((char)  10050, (char) 98);
        glyphWidths.put((char) 10051, 0.707);       standardEncodingCodeFromUnicodeCharacter.put((char)  10051, (char) 99);
        glyphWidths.put((char) 10052, 0.687);       standardEncodingCodeFromUnicodeCharacter.put((char)  10052, (char) 100);
        glyphWidths.put((char) 10053, 0.696);       standardEncodingCodeFromUnicodeCharacter.put((char)  10053, (char) 101);
        glyphWidths.put((char) 10054, 0.689);       standardEncodingCodeFromUnicodeCharacter.put((char)  10054, (char) 102);
        glyphWidths.put((char) 10055, 0.786);       standardEncodingCodeFromUnicodeCharacter.put((char)  10055, (char) 103);
        glyphWidths.put((char) 10056, 0.787);       standardEncodingCodeFromUnicodeCharacter.put((char)  10056, (char) 104);
        glyphWidths.put((char) 10057, 0.713);       standardEncodingCodeFromUnicodeCharacter.put((char)  10057, (char) 105);
        glyphWidths.put((char) 10058, 0.791);       standardEncodingCodeFromUnicodeCharacter.put((char)  10058, (char) 106);
        glyphWidths.put((char) 10059, 0.785);       standardEncodingCodeFromUnicodeCharacter.put((char)  10059, (char) 107);
        // Key 9679 takes code 108. The rule would give 10060, which is not a key, so the keys of
        // this run skip from 10059 to 10061.
        glyphWidths.put((char) 9679, 0.791);        standardEncodingCodeFromUnicodeCharacter.put((char)  9679, (char) 108);
        glyphWidths.put((char) 10061, 0.873);       standardEncodingCodeFromUnicodeCharacter.put((char)  10061, (char) 109);
        // Same kind of substitution for code 110: key 9632 replaces 10062, which is absent.
        glyphWidths.put((char) 9632, 0.761);        standardEncodingCodeFromUnicodeCharacter.put((char)  9632, (char) 110);
        glyphWidths.put((char) 10063, 0.762);       standardEncodingCodeFromUnicodeCharacter.put((char)  10063, (char) 111);
        glyphWidths.put((char) 10064, 0.762);       standardEncodingCodeFromUnicodeCharacter.put((char)  10064, (char) 112);
        glyphWidths.put((char) 10065, 0.759);       standardEncodingCodeFromUnicodeCharacter.put((char)  10065, (char) 113);
        glyphWidths.put((char) 10066, 0.759);       standardEncodingCodeFromUnicodeCharacter.put((char)  10066, (char) 114);
        // Codes 115 to 117 go to keys 9650, 9660 and 9670 instead of 10067 to 10069, none of which
        // is a key. The first two also share width 0.892.
        glyphWidths.put((char) 9650, 0.892);        standardEncodingCodeFromUnicodeCharacter.put((char)  9650, (char) 115);
        glyphWidths.put((char) 9660, 0.892);        standardEncodingCodeFromUnicodeCharacter.put((char)  9660, (char) 116);
        glyphWidths.put((char) 9670, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9670, (char) 117);
        glyphWidths.put((char) 10070, 0.784);       standardEncodingCodeFromUnicodeCharacter.put((char)  10070, (char) 118);
        // Code 119 goes to key 9687 in place of the absent 10071.
        glyphWidths.put((char) 9687, 0.438);        standardEncodingCodeFromUnicodeCharacter.put((char)  9687, (char) 119);
        // 0.138 is the smallest width in the table, under half the 0.278 given to the space at
        // code 32.
        glyphWidths.put((char) 10072, 0.138);       standardEncodingCodeFromUnicodeCharacter.put((char)  10072, (char) 120);
        glyphWidths.put((char) 10073, 0.277);       standardEncodingCodeFromUnicodeCharacter.put((char)  10073, (char) 121);
        glyphWidths.put((char) 10074, 0.415);       standardEncodingCodeFromUnicodeCharacter.put((char)  10074, (char) 122);
        glyphWidths.put((char) 10075, 0.392);       standardEncodingCodeFromUnicodeCharacter.put((char)  10075, (char) 123);
        glyphWidths.put((char) 10076, 0.392);       standardEncodingCodeFromUnicodeCharacter.put((char)  10076, (char) 124);
        glyphWidths.put((char) 10077, 0.668);       standardEncodingCodeFromUnicodeCharacter.put((char)  10077, (char) 125);
        // Last row of the first run: code 126 from 10078 - 9952. Code 127 gets no entry, and keys
        // 10079 and 10080 are absent.
        glyphWidths.put((char) 10078, 0.668);       standardEncodingCodeFromUnicodeCharacter.put((char)  10078, (char) 126);
        // A second run covers codes 128 to 141, with key equal to code plus 9960: 128 + 9960 =
        // 10088. These keys are larger than the keys 10081 to 10087 used for codes 161 to 167
        // below, so key order and code order disagree between the runs. Widths here come in seven
        // equal pairs, one pair for each two consecutive codes.
        glyphWidths.put((char) 10088, 0.39);        standardEncodingCodeFromUnicodeCharacter.put((char)  10088, (char) 128);
        glyphWidths.put((char) 10089, 0.39);        standardEncodingCodeFromUnicodeCharacter.put((char)  10089, (char) 129);
        glyphWidths.put((char) 10090, 0.317);       standardEncodingCodeFromUnicodeCharacter.put((char)  10090, (char) 130);
        glyphWidths.put((char) 10091, 0.317);       standardEncodingCodeFromUnicodeCharacter.put((char)  10091, (char) 131);
        glyphWidths.put((char) 10092, 0.276);       standardEncodingCodeFromUnicodeCharacter.put((char)  10092, (char) 132);
        glyphWidths.put((char) 10093, 0.276);       standardEncodingCodeFromUnicodeCharacter.put((char)  10093, (char) 133);
        glyphWidths.put((char) 10094, 0.509);       standardEncodingCodeFromUnicodeCharacter.put((char)  10094, (char) 134);
        glyphWidths.put((char) 10095, 0.509);       standardEncodingCodeFromUnicodeCharacter.put((char)  10095, (char) 135);
        // One of those pairs: codes 136 and 137 both get width 0.41.
        glyphWidths.put((char) 10096, 0.41);        standardEncodingCodeFromUnicodeCharacter.put((char)  10096, (char) 136);
        glyphWidths.put((char) 10097, 0.41);        standardEncodingCodeFromUnicodeCharacter.put((char)  10097, (char) 137);
        glyphWidths.put((char) 10098, 0.234);       standardEncodingCodeFromUnicodeCharacter.put((char)  10098, (char) 138);
        glyphWidths.put((char) 10099, 0.234);       standardEncodingCodeFromUnicodeCharacter.put((char)  10099, (char) 139);
        glyphWidths.put((char) 10100, 0.334);       standardEncodingCodeFromUnicodeCharacter.put((char)  10100, (char) 140);
        // Code 141 ends the second run. Codes 142 through 160 get no entry from this class.
        glyphWidths.put((char) 10101, 0.334);       standardEncodingCodeFromUnicodeCharacter.put((char)  10101, (char) 141);
        // The third run starts at code 161, with key equal to code plus 9920: 161 + 9920 = 10081.
        // That rule holds for most codes up to 254, with exceptions noted where they occur.
        glyphWidths.put((char) 10081, 0.732);       standardEncodingCodeFromUnicodeCharacter.put((char)  10081, (char) 161);
        glyphWidths.put((char) 10082, 0.544);       standardEncodingCodeFromUnicodeCharacter.put((char)  10082, (char) 162);
        glyphWidths.put((char) 10083, 0.544);       standardEncodingCodeFromUnicodeCharacter.put((char)  10083, (char) 163);
        glyphWidths.put((char) 10084, 0.91);        standardEncodingCodeFromUnicodeCharacter.put((char)  10084, (char) 164);
        glyphWidths.put((char) 10085, 0.667);       standardEncodingCodeFromUnicodeCharacter.put((char)  10085, (char) 165);
        glyphWidths.put((char) 10086, 0.76);        standardEncodingCodeFromUnicodeCharacter.put((char)  10086, (char) 166);
        glyphWidths.put((char) 10087, 0.76);        standardEncodingCodeFromUnicodeCharacter.put((char)  10087, (char) 167);
        // Codes 168 to 171 take keys 9827, 9830, 9829 and 9824, which are not in ascending order.
        // The plus-9920 rule would give 10088 to 10091, and those keys already hold codes 128 to
        // 131 above.
        glyphWidths.put((char) 9827, 0.776);        standardEncodingCodeFromUnicodeCharacter.put((char)  9827, (char) 168);
        glyphWidths.put((char) 9830, 0.595);        standardEncodingCodeFromUnicodeCharacter.put((char)  9830, (char) 169);
        glyphWidths.put((char) 9829, 0.694);        standardEncodingCodeFromUnicodeCharacter.put((char)  9829, (char) 170);
        glyphWidths.put((char) 9824, 0.626);        standardEncodingCodeFromUnicodeCharacter.put((char)  9824, (char) 171);
        // Codes 172 to 181 come from keys 9312 to 9321, with key equal to code plus 9140 (172 +
        // 9140 = 9312). The plus-9920 rule would give 10092 to 10101, which already hold codes 132
        // to 141. Every row from here through code 211 has width 0.788, so forty consecutive codes
        // share one width.
        glyphWidths.put((char) 9312, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9312, (char) 172);
        glyphWidths.put((char) 9313, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9313, (char) 173);
        glyphWidths.put((char) 9314, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9314, (char) 174);
        glyphWidths.put((char) 9315, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9315, (char) 175);
        glyphWidths.put((char) 9316, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9316, (char) 176);
        glyphWidths.put((char) 9317, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9317, (char) 177);
        glyphWidths.put((char) 9318, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9318, (char) 178);
        glyphWidths.put((char) 9319, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9319, (char) 179);
        glyphWidths.put((char) 9320, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9320, (char) 180);
        glyphWidths.put((char) 9321, 0.788);        standardEncodingCodeFromUnicodeCharacter.put((char)  9321, (char) 181);
        // The plus-9920 rule resumes: 182 + 9920 = 10102, continuing without a gap through key
        // 10131 for code 211.
        glyphWidths.put((char) 10102, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10102, (char) 182);
        glyphWidths.put((char) 10103, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10103, (char) 183);
        glyphWidths.put((char) 10104, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10104, (char) 184);
        glyphWidths.put((char) 10105, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10105, (char) 185);
        glyphWidths.put((char) 10106, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10106, (char) 186);
        glyphWidths.put((char) 10107, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10107, (char) 187);
        glyphWidths.put((char) 10108, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10108, (char) 188);
        glyphWidths.put((char) 10109, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10109, (char) 189);
        glyphWidths.put((char) 10110, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10110, (char) 190);
        glyphWidths.put((char) 10111, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10111, (char) 191);
        glyphWidths.put((char) 10112, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10112, (char) 192);
        glyphWidths.put((char) 10113, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10113, (char) 193);
        glyphWidths.put((char) 10114, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10114, (char) 194);
        glyphWidths.put((char) 10115, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10115, (char) 195);
        glyphWidths.put((char) 10116, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10116, (char) 196);
        glyphWidths.put((char) 10117, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10117, (char) 197);
        glyphWidths.put((char) 10118, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10118, (char) 198);
        glyphWidths.put((char) 10119, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10119, (char) 199);
        glyphWidths.put((char) 10120, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10120, (char) 200);
        glyphWidths.put((char) 10121, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10121, (char) 201);
        glyphWidths.put((char) 10122, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10122, (char) 202);
        glyphWidths.put((char) 10123, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10123, (char) 203);
        glyphWidths.put((char) 10124, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10124, (char) 204);
        glyphWidths.put((char) 10125, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10125, (char) 205);
        glyphWidths.put((char) 10126, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10126, (char) 206);
        glyphWidths.put((char) 10127, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10127, (char) 207);
        glyphWidths.put((char) 10128, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10128, (char) 208);
        glyphWidths.put((char) 10129, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10129, (char) 209);
        glyphWidths.put((char) 10130, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10130, (char) 210);
        glyphWidths.put((char) 10131, 0.788);       standardEncodingCodeFromUnicodeCharacter.put((char)  10131, (char) 211);
        // Code 212 follows the rule (10132 - 9920), and its width of 0.894 ends the run of 0.788.
        glyphWidths.put((char) 10132, 0.894);       standardEncodingCodeFromUnicodeCharacter.put((char)  10132, (char) 212);
        // Codes 213 to 215 take keys 8594, 8596 and 8597 rather than 10133 to 10135, which are not
        // keys. Key 8595 is skipped between them, so it gets no entry.
        glyphWidths.put((char) 8594, 0.838);        standardEncodingCodeFromUnicodeCharacter.put((char)  8594, (char) 213);
        // 1.016 is the widest glyph in the table and the only width above 1.
        glyphWidths.put((char) 8596, 1.016);        standardEncodingCodeFromUnicodeCharacter.put((char)  8596, (char) 214);
        glyphWidths.put((char) 8597, 0.458);        standardEncodingCodeFromUnicodeCharacter.put((char)  8597, (char) 215);
        // The rule resumes at 216 + 9920 = 10136 and holds through code 239.
        glyphWidths.put((char) 10136, 0.748);       standardEncodingCodeFromUnicodeCharacter.put((char)  10136, (char) 216);
        glyphWidths.put((char) 10137, 0.924);       standardEncodingCodeFromUnicodeCharacter.put((char)  10137, (char) 217);
        glyphWidths.put((char) 10138, 0.748);       standardEncodingCodeFromUnicodeCharacter.put((char)  10138, (char) 218);
        glyphWidths.put((char) 10139, 0.918);       standardEncodingCodeFromUnicodeCharacter.put((char)  10139, (char) 219);
        glyphWidths.put((char) 10140, 0.927);       standardEncodingCodeFromUnicodeCharacter.put((char)  10140, (char) 220);
        glyphWidths.put((char) 10141, 0.928);       standardEncodingCodeFromUnicodeCharacter.put((char)  10141, (char) 221);
        glyphWidths.put((char) 10142, 0.928);       standardEncodingCodeFromUnicodeCharacter.put((char)  10142, (char) 222);
        glyphWidths.put((char) 10143, 0.834);       standardEncodingCodeFromUnicodeCharacter.put((char)  10143, (char) 223);
        glyphWidths.put((char) 10144, 0.873);       standardEncodingCodeFromUnicodeCharacter.put((char)  10144, (char) 224);
        glyphWidths.put((char) 10145, 0.828);       standardEncodingCodeFromUnicodeCharacter.put((char)  10145, (char) 225);
        glyphWidths.put((char) 10146, 0.924);       standardEncodingCodeFromUnicodeCharacter.put((char)  10146, (char) 226);
        glyphWidths.put((char) 10147, 0.924);       standardEncodingCodeFromUnicodeCharacter.put((char)  10147, (char) 227);
        glyphWidths.put((char) 10148, 0.917);       standardEncodingCodeFromUnicodeCharacter.put((char)  10148, (char) 228);
        glyphWidths.put((char) 10149, 0.93);        standardEncodingCodeFromUnicodeCharacter.put((char)  10149, (char) 229);
        glyphWidths.put((char) 10150, 0.931);       standardEncodingCodeFromUnicodeCharacter.put((char)  10150, (char) 230);
        glyphWidths.put((char) 10151, 0.463);       standardEncodingCodeFromUnicodeCharacter.put((char)  10151, (char) 231);
        glyphWidths.put((char) 10152, 0.883);       standardEncodingCodeFromUnicodeCharacter.put((char)  10152, (char) 232);
        glyphWidths.put((char) 10153, 0.836);       standardEncodingCodeFromUnicodeCharacter.put((char)  10153, (char) 233);
        glyphWidths.put((char) 10154, 0.836);       standardEncodingCodeFromUnicodeCharacter.put((char)  10154, (char) 234);
        glyphWidths.put((char) 10155, 0.867);       standardEncodingCodeFromUnicodeCharacter.put((char)  10155, (char) 235);
        glyphWidths.put((char) 10156, 0.867);       standardEncodingCodeFromUnicodeCharacter.put((char)  10156, (char) 236);
        glyphWidths.put((char) 10157, 0.696);       standardEncodingCodeFromUnicodeCharacter.put((char)  10157, (char) 237);
        glyphWidths.put((char) 10158, 0.696);       standardEncodingCodeFromUnicodeCharacter.put((char)  10158, (char) 238);
        // Code 239 comes from key 10159. The next row jumps to 241, so code 240 and key 10160 get
        // no entry.
        glyphWidths.put((char) 10159, 0.874);       standardEncodingCodeFromUnicodeCharacter.put((char)  10159, (char) 239);
        // The rule resumes: 241 + 9920 = 10161, unbroken through code 254.
        glyphWidths.put((char) 10161, 0.874);       standardEncodingCodeFromUnicodeCharacter.put((char)  10161, (char) 241);
        glyphWidths.put((char) 10162, 0.76);        standardEncodingCodeFromUnicodeCharacter.put((char)  10162, (char) 242);
        glyphWidths.put((char) 10163, 0.946);       standardEncodingCodeFromUnicodeCharacter.put((char)  10163, (char) 243);
        glyphWidths.put((char) 10164, 0.771);       standardEncodingCodeFromUnicodeCharacter.put((char)  10164, (char) 244);
        glyphWidths.put((char) 10165, 0.865);       standardEncodingCodeFromUnicodeCharacter.put((char)  10165, (char) 245);
        glyphWidths.put((char) 10166, 0.771);       standardEncodingCodeFromUnicodeCharacter.put((char)  10166, (char) 246);
        glyphWidths.put((char) 10167, 0.888);       standardEncodingCodeFromUnicodeCharacter.put((char)  10167, (char) 247);
        glyphWidths.put((char) 10168, 0.967);       standardEncodingCodeFromUnicodeCharacter.put((char)  10168, (char) 248);
        glyphWidths.put((char) 10169, 0.888);       standardEncodingCodeFromUnicodeCharacter.put((char)  10169, (char) 249);
        glyphWidths.put((char) 10170, 0.831);       standardEncodingCodeFromUnicodeCharacter.put((char)  10170, (char) 250);
        glyphWidths.put((char) 10171, 0.873);       standardEncodingCodeFromUnicodeCharacter.put((char)  10171, (char) 251);
        glyphWidths.put((char) 10172, 0.927);       standardEncodingCodeFromUnicodeCharacter.put((char)  10172, (char) 252);
        glyphWidths.put((char) 10173, 0.97);        standardEncodingCodeFromUnicodeCharacter.put((char)  10173, (char) 253);
        // Last row. Code 254 is the highest assigned and 255 gets no entry, so every code fits in
        // one unsigned byte. The highest key, 10174, is far below 65535, so no (char) cast in this
        // table loses any part of its value.
        glyphWidths.put((char) 10174, 0.918);       standardEncodingCodeFromUnicodeCharacter.put((char)  10174, (char) 254);
    }
}
