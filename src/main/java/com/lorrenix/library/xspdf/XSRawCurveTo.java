/*
 * Records a cubic Bézier segment given by two control points and an end point. It renders as the
 * PDF c operator, with each point shifted by the parent origin and scaled, and y subtracted.
 */
package com.lorrenix.library.xspdf;

class XSRawCurveTo implements XSRawContent {
	private double x1, y1, x2, y2, x3, y3;

	XSRawCurveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	/**
	 * With origin (10, 800) and scale 1, the point (5, 20) is written as "15.0 780.0".
	 */
	public String getRawContent(double parentOriginX, double parentOriginY, double parentScaleX, double parentScaleY) {
		return " " + (parentOriginX + x1 * parentScaleX) + " " + (parentOriginY - y1 * parentScaleY) + " " + (parentOriginX + x2 * parentScaleX) + " "
				+ (parentOriginY - y2 * parentScaleY) + " " + (parentOriginX + x3 * parentScaleX) + " " + (parentOriginY - y3 * parentScaleY) + " c";
	}
}
