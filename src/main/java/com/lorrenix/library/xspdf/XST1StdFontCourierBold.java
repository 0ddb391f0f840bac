/*
 * Supplies the built-in metrics of the standard Type 1 font Courier-Bold: its PostScript name, its
 * vertical extents, and a per-character table of advance widths. It also fills a second table that
 * maps Unicode characters to single-byte codes in the font's standard encoding. The three getters
 * return constants, and addCharMetrics only writes into the two tables inherited from XST1StdFont,
 * so the base class decides when they are filled and how they are read. Every glyph gets the same
 * width, 0.6, which makes the font monospaced. A run of n characters therefore measures 0.6 × n;
 * for example, 20 characters give 12.0 on the same scale as the ascender and descender.
 */
package com.lorrenix.library.xspdf;

/**
 * Holds no state of its own. Everything it adds lands in the inherited glyphWidths and
 * standardEncodingCodeFromUnicodeCharacter tables, so two instances differ only in what the base
 * class does with them.
 */
class XST1StdFontCourierBold extends XST1StdFont {
    /**
     * The name is the only text identifying which standard font these metrics describe. It is a
     * fixed literal returned unchanged on every call, so editing it changes the name reported for
     * every use of this class.
     */
    @Override
    String getFontName() {
        return "Courier-Bold";
    }
    /**
     * Height above the baseline on the same scale as the widths, where a glyph is 0.6 wide. If the
     * caller multiplies all metrics by a 10-point size, this becomes 6.29.
     */
    @Override
    double getAscender() {
        return 0.629;
    }
    /**
     * Negative because it lies below the baseline. The full vertical extent is 0.629 − (−0.157) =
     * 0.786, so with a factor of 10 the span from the lowest descender to the top of the ascender
     * is 7.86.
     */
    @Override
    double getDescender() {
        return -0.157;
    }

    /**
     * The suppression only silences an IDE duplicate-code inspection for this long run of similar
     * statements; it has no effect at run time.
     */
    @SuppressWarnings("Duplicates")
    @Override
    void addCharMetrics() {
        // Entries come in pairs for the same key: first the advance width, then the single-byte
        // code that stands for the character. In the printable ASCII range the code is usually the
        // character itself, so the space U+0020 gets code 0x20 and width 0.6.
        glyphWidths.put(' ',0.6);
        standardEncodingCodeFromUnicodeCharacter.put(' ',' ');
        glyphWidths.put('!',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('!','!');
        // The backslash escape is only Java syntax for the double quote character; the key and the
        // code are both 0x22.
        glyphWidths.put('\"',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\"','\"');
        glyphWidths.put('#',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('#','#');
        glyphWidths.put('$',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('$','$');
        glyphWidths.put('%',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('%','%');
        glyphWidths.put('&',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('&','&');
        // The key is U+2019, the right single quotation mark, and it takes code 0x27, the position
        // of the ASCII apostrophe. The ASCII apostrophe itself is sent as 0xA9 further down, so
        // the two values cannot be swapped without changing what typographic and straight quotes
        // produce.
        glyphWidths.put('\u2019',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2019','\'');
        glyphWidths.put('(',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('(','(');
        glyphWidths.put(')',0.6);
        standardEncodingCodeFromUnicodeCharacter.put(')',')');
        glyphWidths.put('*',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('*','*');
        glyphWidths.put('+',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('+','+');
        glyphWidths.put(',',0.6);
        standardEncodingCodeFromUnicodeCharacter.put(',',',');
        glyphWidths.put('-',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('-','-');
        glyphWidths.put('.',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('.','.');
        glyphWidths.put('/',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('/','/');
        glyphWidths.put('0',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('0','0');
        glyphWidths.put('1',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('1','1');
        glyphWidths.put('2',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('2','2');
        glyphWidths.put('3',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('3','3');
        glyphWidths.put('4',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('4','4');
        glyphWidths.put('5',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('5','5');
        glyphWidths.put('6',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('6','6');
        glyphWidths.put('7',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('7','7');
        glyphWidths.put('8',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('8','8');
        glyphWidths.put('9',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('9','9');
        glyphWidths.put(':',0.6);
        standardEncodingCodeFromUnicodeCharacter.put(':',':');
        glyphWidths.put(';',0.6);
        standardEncodingCodeFromUnicodeCharacter.put(';',';');
        glyphWidths.put('<',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('<','<');
        glyphWidths.put('=',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('=','=');
        glyphWidths.put('>',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('>','>');
        glyphWidths.put('?',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('?','?');
        glyphWidths.put('@',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('@','@');
        glyphWidths.put('A',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('A','A');
        glyphWidths.put('B',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('B','B');
        glyphWidths.put('C',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('C','C');
        glyphWidths.put('D',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('D','D');
        glyphWidths.put('E',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('E','E');
        glyphWidths.put('F',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('F','F');
        glyphWidths.put('G',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('G','G');
        glyphWidths.put('H',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('H','H');
        glyphWidths.put('I',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('I','I');
        glyphWidths.put('J',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('J','J');
        glyphWidths.put('K',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('K','K');
        glyphWidths.put('L',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('L','L');
        glyphWidths.put('M',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('M','M');
        glyphWidths.put('N',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('N','N');
        glyphWidths.put('O',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('O','O');
        glyphWidths.put('P',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('P','P');
        glyphWidths.put('Q',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('Q','Q');
        glyphWidths.put('R',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('R','R');
        glyphWidths.put('S',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('S','S');
        glyphWidths.put('T',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('T','T');
        glyphWidths.put('U',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('U','U');
        glyphWidths.put('V',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('V','V');
        glyphWidths.put('W',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('W','W');
        glyphWidths.put('X',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('X','X');
        glyphWidths.put('Y',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('Y','Y');
        glyphWidths.put('Z',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('Z','Z');
        glyphWidths.put('[',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('[','[');
        // The doubled backslash is Java escaping for a single backslash, which maps to itself at
        // 0x5C.
        glyphWidths.put('\\',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\\','\\');
        glyphWidths.put(']',0.6);
        standardEncodingCodeFromUnicodeCharacter.put(']',']');
        glyphWidths.put('^',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('^','^');
        glyphWidths.put('_',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('_','_');
        // The left single quotation mark U+2018 takes 0x60, the ASCII grave position. The plain
        // grave accent '`' is therefore moved to 0xC1 in the accent group below.
        glyphWidths.put('\u2018',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2018','`');
        glyphWidths.put('a',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('a','a');
        glyphWidths.put('b',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('b','b');
        glyphWidths.put('c',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('c','c');
        glyphWidths.put('d',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('d','d');
        glyphWidths.put('e',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('e','e');
        glyphWidths.put('f',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('f','f');
        glyphWidths.put('g',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('g','g');
        glyphWidths.put('h',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('h','h');
        glyphWidths.put('i',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('i','i');
        glyphWidths.put('j',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('j','j');
        glyphWidths.put('k',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('k','k');
        glyphWidths.put('l',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('l','l');
        glyphWidths.put('m',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('m','m');
        glyphWidths.put('n',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('n','n');
        glyphWidths.put('o',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('o','o');
        glyphWidths.put('p',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('p','p');
        glyphWidths.put('q',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('q','q');
        glyphWidths.put('r',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('r','r');
        glyphWidths.put('s',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('s','s');
        glyphWidths.put('t',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('t','t');
        glyphWidths.put('u',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('u','u');
        glyphWidths.put('v',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('v','v');
        glyphWidths.put('w',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('w','w');
        glyphWidths.put('x',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('x','x');
        glyphWidths.put('y',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('y','y');
        glyphWidths.put('z',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('z','z');
        glyphWidths.put('{',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('{','{');
        glyphWidths.put('|',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('|','|');
        glyphWidths.put('}',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('}','}');
        // The tilde at 0x7E is the last identity entry in the ASCII range. No key is given a code
        // from 0x7F through 0xA0, so those codes never come out of this table.
        glyphWidths.put('~',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('~','~');
        // Codes from 0xA1 upward start here. Some Latin-1 characters keep their own value, such as
        // U+00A1 to 0xA1, U+00A2 to 0xA2 and U+00A3 to 0xA3. Others are moved, so a key and its
        // code in this range cannot be assumed equal.
        glyphWidths.put('\u00a1',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a1','\u00a1');
        glyphWidths.put('\u00a2',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a2','\u00a2');
        glyphWidths.put('\u00a3',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a3','\u00a3');
        // The fraction slash U+2044 takes 0xA4. The currency sign U+00A4 is moved to 0xA8 two
        // entries later, and U+0192 takes 0xA6.
        glyphWidths.put('\u2044',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2044','\u00a4');
        glyphWidths.put('\u00a5',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a5','\u00a5');
        glyphWidths.put('\u0192',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0192','\u00a6');
        glyphWidths.put('\u00a7',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a7','\u00a7');
        glyphWidths.put('\u00a4',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a4','\u00a8');
        glyphWidths.put('\'',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\'','\u00a9');
        glyphWidths.put('\u201c',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201c','\u00aa');
        glyphWidths.put('\u00ab',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00ab','\u00ab');
        glyphWidths.put('\u2039',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2039','\u00ac');
        glyphWidths.put('\u203a',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u203a','\u00ad');
        // The fi and fl ligature characters U+FB01 and U+FB02 take 0xAE and 0xAF. Code 0xB0 is
        // then skipped, and the en dash starts the next run at 0xB1.
        glyphWidths.put('\ufb01',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\ufb01','\u00ae');
        glyphWidths.put('\ufb02',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\ufb02','\u00af');
        glyphWidths.put('\u2013',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2013','\u00b1');
        glyphWidths.put('\u2020',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2020','\u00b2');
        glyphWidths.put('\u2021',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2021','\u00b3');
        // The middle dot U+00B7 is sent as 0xB4, while the bullet U+2022 takes 0xB7. Code 0xB5 is
        // skipped, and the pilcrow U+00B6 keeps 0xB6.
        glyphWidths.put('\u00b7',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b7','\u00b4');
        glyphWidths.put('\u00b6',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b6','\u00b6');
        glyphWidths.put('\u2022',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2022','\u00b7');
        glyphWidths.put('\u201a',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201a','\u00b8');
        glyphWidths.put('\u201e',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201e','\u00b9');
        glyphWidths.put('\u201d',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u201d','\u00ba');
        glyphWidths.put('\u00bb',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00bb','\u00bb');
        glyphWidths.put('\u2026',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2026','\u00bc');
        glyphWidths.put('\u2030',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2030','\u00bd');
        // The inverted question mark keeps 0xBF, after 0xBE is skipped, and closes the run of
        // punctuation codes.
        glyphWidths.put('\u00bf',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00bf','\u00bf');
        // The spacing accents occupy 0xC1 through 0xCF, starting with the grave accent. Codes 0xC9
        // and 0xCC are not assigned, which is why the code jumps from 0xC8 to 0xCA and from 0xCB
        // to 0xCD.
        glyphWidths.put('`',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('`','\u00c1');
        glyphWidths.put('\u00b4',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b4','\u00c2');
        glyphWidths.put('\u02c6',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02c6','\u00c3');
        glyphWidths.put('\u02dc',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02dc','\u00c4');
        glyphWidths.put('\u00af',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00af','\u00c5');
        glyphWidths.put('\u02d8',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02d8','\u00c6');
        glyphWidths.put('\u02d9',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02d9','\u00c7');
        glyphWidths.put('\u00a8',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00a8','\u00c8');
        glyphWidths.put('\u02da',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02da','\u00ca');
        glyphWidths.put('\u00b8',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00b8','\u00cb');
        glyphWidths.put('\u02dd',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02dd','\u00cd');
        glyphWidths.put('\u02db',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02db','\u00ce');
        glyphWidths.put('\u02c7',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u02c7','\u00cf');
        // The em dash at 0xD0 is the last code before a gap. Nothing is mapped to 0xD1 through
        // 0xE0, and the letters that follow resume at 0xE1.
        glyphWidths.put('\u2014',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u2014','\u00d0');
        // Each remaining encoded character is a letter or an ordinal indicator with its own slot,
        // for example Æ to 0xE1, Ł to 0xE8 and Ø to 0xE9. The keys are the Unicode letters, not
        // the Latin-1 characters at those codes.
        glyphWidths.put('\u00c6',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00c6','\u00e1');
        glyphWidths.put('\u00aa',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00aa','\u00e3');
        glyphWidths.put('\u0141',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0141','\u00e8');
        glyphWidths.put('\u00d8',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00d8','\u00e9');
        glyphWidths.put('\u0152',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0152','\u00ea');
        glyphWidths.put('\u00ba',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00ba','\u00eb');
        glyphWidths.put('\u00e6',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00e6','\u00f1');
        glyphWidths.put('\u0131',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0131','\u00f5');
        glyphWidths.put('\u0142',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0142','\u00f8');
        glyphWidths.put('\u00f8',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00f8','\u00f9');
        glyphWidths.put('\u0153',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u0153','\u00fa');
        // The German sharp s takes 0xFB, the highest code assigned here. Codes 0xFC to 0xFF are
        // left unmapped.
        glyphWidths.put('\u00df',0.6);
        standardEncodingCodeFromUnicodeCharacter.put('\u00df','\u00fb');
        // From here on, characters receive only a width. For example, é (U+00E9) measures 0.6 but
        // has no entry in standardEncodingCodeFromUnicodeCharacter, so whatever the base class
        // does for characters missing from that table applies to it and to every other key in this
        // block.
        glyphWidths.put('\u00cf',0.6);
        glyphWidths.put('\u00e9',0.6);
        glyphWidths.put('\u0103',0.6);
        glyphWidths.put('\u0171',0.6);
        glyphWidths.put('\u011b',0.6);
        glyphWidths.put('\u0178',0.6);
        glyphWidths.put('\u00f7',0.6);
        glyphWidths.put('\u00dd',0.6);
        glyphWidths.put('\u00c2',0.6);
        glyphWidths.put('\u00e1',0.6);
        glyphWidths.put('\u00db',0.6);
        glyphWidths.put('\u00fd',0.6);
        // U+0219 and, later, U+0218 (s and S with comma below) sit in the same unordered block as
        // Latin-1 and Latin Extended-A letters. Each put is independent, so the order of these
        // lines has no effect.
        glyphWidths.put('\u0219',0.6);
        glyphWidths.put('\u00ea',0.6);
        glyphWidths.put('\u016e',0.6);
        glyphWidths.put('\u00dc',0.6);
        glyphWidths.put('\u0105',0.6);
        glyphWidths.put('\u00da',0.6);
        glyphWidths.put('\u0173',0.6);
        glyphWidths.put('\u00cb',0.6);
        glyphWidths.put('\u0110',0.6);
        glyphWidths.put('\uf6c3',0.6);
        glyphWidths.put('\u00a9',0.6);
        glyphWidths.put('\u0112',0.6);
        glyphWidths.put('\u010d',0.6);
        glyphWidths.put('\u00e5',0.6);
        glyphWidths.put('\u0145',0.6);
        glyphWidths.put('\u013a',0.6);
        glyphWidths.put('\u00e0',0.6);
        glyphWidths.put('\u0162',0.6);
        glyphWidths.put('\u0106',0.6);
        glyphWidths.put('\u00e3',0.6);
        glyphWidths.put('\u0116',0.6);
        glyphWidths.put('\u0161',0.6);
        glyphWidths.put('\u015f',0.6);
        glyphWidths.put('\u00ed',0.6);
        // Mathematical and symbol characters such as the lozenge, the partial differential, the
        // n-ary summation, the comparison signs and the square root are listed alongside the
        // accented letters. They also have the fixed width of 0.6 and no encoding code.
        glyphWidths.put('\u25ca',0.6);
        glyphWidths.put('\u0158',0.6);
        glyphWidths.put('\u0122',0.6);
        glyphWidths.put('\u00fb',0.6);
        glyphWidths.put('\u00e2',0.6);
        glyphWidths.put('\u0100',0.6);
        glyphWidths.put('\u0159',0.6);
        glyphWidths.put('\u00e7',0.6);
        glyphWidths.put('\u017b',0.6);
        glyphWidths.put('\u00de',0.6);
        glyphWidths.put('\u014c',0.6);
        glyphWidths.put('\u0154',0.6);
        glyphWidths.put('\u015a',0.6);
        glyphWidths.put('\u010f',0.6);
        glyphWidths.put('\u016a',0.6);
        glyphWidths.put('\u016f',0.6);
        glyphWidths.put('\u00b3',0.6);
        glyphWidths.put('\u00d2',0.6);
        glyphWidths.put('\u00c0',0.6);
        glyphWidths.put('\u0102',0.6);
        glyphWidths.put('\u00d7',0.6);
        glyphWidths.put('\u00fa',0.6);
        glyphWidths.put('\u0164',0.6);
        // Because every width here is the same, a measured string containing ∂ and plain ASCII
        // letters adds up uniformly. For example, "a∂b" gives 3 × 0.6 = 1.8.
        glyphWidths.put('\u2202',0.6);
        glyphWidths.put('\u00ff',0.6);
        glyphWidths.put('\u0143',0.6);
        glyphWidths.put('\u00ee',0.6);
        glyphWidths.put('\u00ca',0.6);
        glyphWidths.put('\u00e4',0.6);
        glyphWidths.put('\u00eb',0.6);
        glyphWidths.put('\u0107',0.6);
        glyphWidths.put('\u0144',0.6);
        glyphWidths.put('\u016b',0.6);
        glyphWidths.put('\u0147',0.6);
        glyphWidths.put('\u00cd',0.6);
        glyphWidths.put('\u00b1',0.6);
        glyphWidths.put('\u00a6',0.6);
        glyphWidths.put('\u00ae',0.6);
        glyphWidths.put('\u011e',0.6);
        glyphWidths.put('\u0130',0.6);
        glyphWidths.put('\u2211',0.6);
        glyphWidths.put('\u00c8',0.6);
        glyphWidths.put('\u0155',0.6);
        glyphWidths.put('\u014d',0.6);
        glyphWidths.put('\u0179',0.6);
        glyphWidths.put('\u017d',0.6);
        glyphWidths.put('\u2265',0.6);
        glyphWidths.put('\u00d0',0.6);
        glyphWidths.put('\u00c7',0.6);
        glyphWidths.put('\u013c',0.6);
        glyphWidths.put('\u0165',0.6);
        glyphWidths.put('\u0119',0.6);
        glyphWidths.put('\u0172',0.6);
        glyphWidths.put('\u00c1',0.6);
        glyphWidths.put('\u00c4',0.6);
        glyphWidths.put('\u00e8',0.6);
        glyphWidths.put('\u017a',0.6);
        glyphWidths.put('\u012f',0.6);
        glyphWidths.put('\u00d3',0.6);
        glyphWidths.put('\u00f3',0.6);
        glyphWidths.put('\u0101',0.6);
        glyphWidths.put('\u015b',0.6);
        glyphWidths.put('\u00ef',0.6);
        glyphWidths.put('\u00d4',0.6);
        glyphWidths.put('\u00d9',0.6);
        glyphWidths.put('\u2206',0.6);
        glyphWidths.put('\u00fe',0.6);
        glyphWidths.put('\u00b2',0.6);
        glyphWidths.put('\u00d6',0.6);
        glyphWidths.put('\u00b5',0.6);
        glyphWidths.put('\u00ec',0.6);
        glyphWidths.put('\u0151',0.6);
        glyphWidths.put('\u0118',0.6);
        glyphWidths.put('\u0111',0.6);
        glyphWidths.put('\u00be',0.6);
        glyphWidths.put('\u015e',0.6);
        glyphWidths.put('\u013e',0.6);
        glyphWidths.put('\u0136',0.6);
        glyphWidths.put('\u0139',0.6);
        // The trademark sign U+2122 is measurable at 0.6, but like the rest of this block it gets
        // no encoding code.
        glyphWidths.put('\u2122',0.6);
        glyphWidths.put('\u0117',0.6);
        glyphWidths.put('\u00cc',0.6);
        glyphWidths.put('\u012a',0.6);
        glyphWidths.put('\u013d',0.6);
        glyphWidths.put('\u00bd',0.6);
        glyphWidths.put('\u2264',0.6);
        glyphWidths.put('\u00f4',0.6);
        glyphWidths.put('\u00f1',0.6);
        glyphWidths.put('\u0170',0.6);
        glyphWidths.put('\u00c9',0.6);
        glyphWidths.put('\u0113',0.6);
        glyphWidths.put('\u011f',0.6);
        glyphWidths.put('\u00bc',0.6);
        glyphWidths.put('\u0160',0.6);
        glyphWidths.put('\u0218',0.6);
        glyphWidths.put('\u0150',0.6);
        glyphWidths.put('\u00b0',0.6);
        glyphWidths.put('\u00f2',0.6);
        glyphWidths.put('\u010c',0.6);
        glyphWidths.put('\u00f9',0.6);
        glyphWidths.put('\u221a',0.6);
        glyphWidths.put('\u010e',0.6);
        glyphWidths.put('\u0157',0.6);
        glyphWidths.put('\u00d1',0.6);
        glyphWidths.put('\u00f5',0.6);
        glyphWidths.put('\u0156',0.6);
        glyphWidths.put('\u013b',0.6);
        glyphWidths.put('\u00c3',0.6);
        glyphWidths.put('\u0104',0.6);
        glyphWidths.put('\u00c5',0.6);
        glyphWidths.put('\u00d5',0.6);
        glyphWidths.put('\u017c',0.6);
        glyphWidths.put('\u011a',0.6);
        glyphWidths.put('\u012e',0.6);
        glyphWidths.put('\u0137',0.6);
        // The minus sign U+2212 is a separate key from the ASCII hyphen-minus mapped earlier. Both
        // measure 0.6, but only the hyphen has a code.
        glyphWidths.put('\u2212',0.6);
        glyphWidths.put('\u00ce',0.6);
        glyphWidths.put('\u0148',0.6);
        glyphWidths.put('\u0163',0.6);
        glyphWidths.put('\u00ac',0.6);
        glyphWidths.put('\u00f6',0.6);
        glyphWidths.put('\u00fc',0.6);
        glyphWidths.put('\u2260',0.6);
        glyphWidths.put('\u0123',0.6);
        glyphWidths.put('\u00f0',0.6);
        glyphWidths.put('\u017e',0.6);
        glyphWidths.put('\u0146',0.6);
        glyphWidths.put('\u00b9',0.6);
        glyphWidths.put('\u012b',0.6);
        // The euro sign is the final entry. Adding another character means one glyphWidths line
        // with 0.6 and, if it must also be encodable, a matching
        // standardEncodingCodeFromUnicodeCharacter line with a code that no other key uses.
        glyphWidths.put('\u20ac',0.6);
    }
}
