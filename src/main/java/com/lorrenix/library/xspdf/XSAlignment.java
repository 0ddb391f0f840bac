package com.lorrenix.library.xspdf;

/**
 * Alignment of text lines in a column.
 */
public enum XSAlignment {
	/**
	 * Under Justification, XSColumn marks a paragraph's last line to be left-aligned.
	 */
	LeftAligned, RightAligned, Centered, Justification
}
