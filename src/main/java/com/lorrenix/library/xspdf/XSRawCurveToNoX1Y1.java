/*
 * Records a curve given only the second control point and the end point. It renders as the PDF v
 * operator, with both points mapped by the parent origin and scale, and y subtracted.
 */
package com.lorrenix.library.xspdf;

class XSRawCurveToNoX1Y1 implements XSRawContent {
	private double x2, y2, x3, y3;

	XSRawCurveToNoX1Y1(double x2, double y2, double x3, double y3) {
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return " " + (parentOriginX + x2 * parentScaleX) + " " + (parentOriginY - y2 * parentScaleY) + " " + (parentOriginX + x3 * parentScaleX) + " "
				+ (parentOriginY - y3 * parentScaleY) + " v";
	}
}
