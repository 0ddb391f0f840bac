package com.lorrenix.library.xspdf;

/**
 * Operator text that does not depend on position; the parent transform is ignored.
 */
class XSRawStaticOrder implements XSRawContent {
	String string;

	/**
	 * 
	 * @param string
	 *            starting with a SPACE character, ending with 1, 2 or 3 instruction characters
	 */
	XSRawStaticOrder(String string) {
		this.string = string;
	}

	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return string;
	}
}
