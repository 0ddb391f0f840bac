package com.lorrenix.library.xspdf;

///
/// Defines how text will be rendered.
///
public enum XSTextRenderingMode {

	///
	/// Fill the glyphs.
	///
	Fill,

	///
	/// Stroke the outlines of the glyphs.
	///
	Stroke,

	///
	/// Fill and stroke the glyphs.
	///
	FillAndStroke,

	///
	/// Do not show the glyphs.
	///
	Invisible;
}
