/*
 * Records one straight segment to a point, rendered as the l operator after origin shift, scaling
 * and y subtraction.
 */
package com.lorrenix.library.xspdf;

class XSRawLineTo implements XSRawContent {
	private double xx, yy;

	XSRawLineTo(double x, double y) {
		xx = x;
		yy = y;
	}

	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return " " + (parentOriginX + xx * parentScaleX) + " " + (parentOriginY - yy * parentScaleY) + " l";
	}
}
