package com.lorrenix.library.xspdf;

/**
 * An image placed in a column; x and y are its lower left corner in the column.
 */
class XSImage {
	final String imageID;
	final double x, y, width, height;
	/**
	 * This is the pixel size of the source image, kept separate from the placed width and height.
	 */
	final int realPixelWidth, realPixelHeight;
	/**
	 * Margin of the backdrop drawn behind the image.
	 */
	final double margin;
	final XSLink link;

	XSImage(String imageID, double x, double y, double width, double height, int realPixelWidth, int realPixelHeight, double margin, XSLink link) {
		this.imageID = imageID;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.realPixelWidth = realPixelWidth;
		this.realPixelHeight = realPixelHeight;
		this.margin = margin;
		this.link = link;
	}
}
