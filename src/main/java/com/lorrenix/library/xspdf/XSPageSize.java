/*
 * Holds an immutable page size whose width and height must both be positive. rotate swaps the two
 * sides, and getPageSizeWithUnitType converts both sides from the given unit type to user units
 * before the same check runs.
 */
package com.lorrenix.library.xspdf;

public class XSPageSize {
	public final double width, height;

	public XSPageSize(double width, double height) {
		if ((width <= 0) || (height <= 0))
			throw new XSPdfException("Illegal page size!");
		this.width = width;
		this.height = height;
	}

	public XSPageSize rotate() {
		return new XSPageSize(height, width);
	}

	public static XSPageSize getPageSizeWithUnitType(double width, double height, XSUnitType unitType) {
		return new XSPageSize(XSStatics.convertToUserUnits(width, unitType), XSStatics.convertToUserUnits(height, unitType));
	}

	@Override
	public String toString() {
		return "PageSize[" + width + "x" + height + "]";
	}
}
