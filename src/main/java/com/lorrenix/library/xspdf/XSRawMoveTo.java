/*
 * Records the start of a new subpath at a point, rendered as the m operator after origin shift,
 * scaling and y subtraction.
 */
package com.lorrenix.library.xspdf;

class XSRawMoveTo implements XSRawContent {
	private double xx, yy;

	XSRawMoveTo(double x, double y) {
		xx = x;
		yy = y;
	}

	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return " " + (parentOriginX + xx * parentScaleX) + " " + (parentOriginY - yy * parentScaleY) + " m";
	}
}
