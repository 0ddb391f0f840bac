package com.lorrenix.library.xspdf;

/**
 * Space between two text lines in points.
 */
class XSLineLeading {
	/**
	 * Stored in points. XSPDF applies the unit factor before it builds one.
	 */
	final double value;

	XSLineLeading(double value) {
		this.value = value;
	}
}
