package com.lorrenix.library.xspdf;

/**
 * Width and height in points.
 */
public class XSDimension {
	/**
	 * Plain pair of values. Both fields are final, so an instance never changes after it is built.
	 */
	public final double width, height;

	public XSDimension(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
