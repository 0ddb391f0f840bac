package com.lorrenix.library.xspdf;

/**
 * Chooses whether text is formatted automatically or left as it is.
 */
public enum XSTextFormattingMode {
	///
	/// Format text automatically.
	///
	AutoFormat,

	///
	/// Do not format text.
	///
	NoFormatting,
}
