package com.lorrenix.library.xspdf;

/**
 * Chooses whether paragraphs start with a space as indentation.
 */
public enum XSTextParagraphIndentation {
	///
	/// Do not use indentation for paragraphs.
	///
	NoIndentation,

	///
	/// Use indentation with a space character for paragraphs.
	///
	IndentationSpace,
}
