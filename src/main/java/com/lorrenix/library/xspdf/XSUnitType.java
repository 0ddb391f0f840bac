package com.lorrenix.library.xspdf;

/**
 * Units for sizes and positions; user units are points.
 */
public enum XSUnitType {
	/**
	 * XSUse passes it on with the number after it as its factor, or with 1.0.
	 */
	mm, inch, userUnits
}
