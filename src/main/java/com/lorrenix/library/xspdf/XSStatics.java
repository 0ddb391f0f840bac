/*
 * Package helpers: conversion to user units at 72 per inch, concatenation of byte arrays, and
 * escaping of the delimiters of PDF literal strings.
 */
package com.lorrenix.library.xspdf;

class XSStatics {
	/**
	 * Same conversion with the arguments in the other order; it only delegates.
	 */
	static double convertToUserUnits(XSUnitType unitType, double value) {
		return XSStatics.convertToUserUnits(value, unitType);
	}

	static double convertToUserUnits(double value, XSUnitType unitType) {
		switch (unitType) {
		case mm:
			// An inch is 25.4 mm, so 210 mm gives 210*72/25.4 ≈ 595.28 user units.
			return (value * 72.0) / 25.4;
		case inch:
			return value * 72.0;
		case userUnits:
		default:
			return value;
		}
	}

	/**
	 * Sums the lengths to size the result once, then copies each array in argument order. A null
	 * array throws NullPointerException.
	 */
	static byte[] concat(byte[]... arrays) {
		int completeLength = 0;
		for (byte[] array : arrays) {
			completeLength += array.length;
		}

		byte[] concatenated = new byte[completeLength];

		int currentPosition = 0;
		for (byte[] array : arrays) {
			int arrayLength = array.length;
			System.arraycopy(array, 0, concatenated, currentPosition, arrayLength);
			currentPosition += arrayLength;
		}
		return concatenated;
	}

	public static String escapeStandardStringCharacters(String string) {
		// Backslashes are replaced first so that the ones added before parentheses are not doubled
		// again: "a(b" becomes "a\(b".
		return string.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
	}
}
