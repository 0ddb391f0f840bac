package com.lorrenix.library.xspdf;

/**
 * Style of a font family. Ordinary clears the others.
 */
public enum XSFontParameter {
	/**
	 * Bold and Italic can be combined. Ordinary is never stored; it only clears the others in
	 * setFontParameters.
	 */
	Ordinary, Bold, Italic
}
