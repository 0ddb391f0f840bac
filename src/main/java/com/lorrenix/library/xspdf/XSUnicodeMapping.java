/*
 * Builds two maps between glyph names and characters once, at class load, from the name/code pairs
 * in XSUnicode.unicodes and then XSUnicodeZapfDingbats.zapfDingbatsCodes. The getters look keys up
 * in these maps and return null for unknown ones.
 */
package com.lorrenix.library.xspdf;

import java.util.HashMap;
import java.util.Map;

public class XSUnicodeMapping implements XSUnicode, XSUnicodeZapfDingbats {
	private final static Map<Character, String> mapCode2Name;
	private final static Map<String, Character> mapName2Code;
	static {
		mapCode2Name = new HashMap<Character, String>();
		mapName2Code = new HashMap<String, Character>();
		// The arrays alternate a name and a code string, and the code is that string's first char.
		// An odd length makes index + 1 overrun the array during class initialisation.
		for (int index = 0; index < XSUnicode.unicodes.length; index += 2) {
			String name = XSUnicode.unicodes[index];
			char code = XSUnicode.unicodes[index + 1].charAt(0);
			mapCode2Name.put(code, name);
			mapName2Code.put(name, code);
		}
		for (int index = 0; index < XSUnicodeZapfDingbats.zapfDingbatsCodes.length; index += 2) {
			String name = XSUnicodeZapfDingbats.zapfDingbatsCodes[index];
			char code = XSUnicodeZapfDingbats.zapfDingbatsCodes[index + 1].charAt(0);
			if (mapCode2Name.get(code) == null) { // hold XSUnicode mapping if zapfDingbatsCodes data are inconsistent
				mapCode2Name.put(code, name);
			}
			// Name lookups always take the ZapfDingbats pair, so a name present in both arrays
			// maps to its ZapfDingbats code, while code lookups keep the first name stored.
			mapName2Code.put(name, code);
		}
	}

	public static String getNameFromCode(char code) {
		return mapCode2Name.get(code);
	}

	public static Character getCodeFromName(String name) {
		return mapName2Code.get(name);
	}
}
