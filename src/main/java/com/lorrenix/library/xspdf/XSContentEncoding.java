package com.lorrenix.library.xspdf;

/**
 * Encoding of the page content streams.
 */
public enum XSContentEncoding {
	/**
	 * Applies to page content streams only; image streams are always written with DCTDecode.
	 */
	NoEncoding, DeflateEncoding
}
