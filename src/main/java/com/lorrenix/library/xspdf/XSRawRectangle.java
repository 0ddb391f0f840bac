/*
 * Records a rectangle whose y is its top edge in downward-growing coordinates, rendered as the re
 * operator.
 */
package com.lorrenix.library.xspdf;

class XSRawRectangle implements XSRawContent {
	private double xx, yy, width, height;

	XSRawRectangle(double x, double y, double width, double height) {
		xx = x;
		yy = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The corner written is the bottom one: origin y 800, y 10 and height 30 give 800 - 40 = 760.
	 * Width and height are scaled but never negated.
	 */
	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return " " + (parentOriginX + xx * parentScaleX) + " " + (parentOriginY - (yy + height) * parentScaleY) + " " + width * parentScaleX + " "
				+ height * parentScaleY + " re";
	}
}
