/*
 * Records a curve given only the first control point and the end point. It renders as the PDF y
 * operator, with both points mapped by the parent origin and scale, and y subtracted.
 */
package com.lorrenix.library.xspdf;

class XSRawCurveToNoX2Y2 implements XSRawContent {
	private double x1, y1, x3, y3;

	XSRawCurveToNoX2Y2(double x1, double y1, double x3, double y3) {
		this.x1 = x1;
		this.y1 = y1;
		this.x3 = x3;
		this.y3 = y3;
	}

	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return " " + (parentOriginX + x1 * parentScaleX) + " " + (parentOriginY - y1 * parentScaleY) + " " + (parentOriginX + x3 * parentScaleX) + " "
				+ (parentOriginY - y3 * parentScaleY) + " y";
	}
}
