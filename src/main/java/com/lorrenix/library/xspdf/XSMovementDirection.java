package com.lorrenix.library.xspdf;

/**
 * Direction in which a page transition moves, written as /Di in degrees.
 */
public enum XSMovementDirection implements XSPdfContent {
	/**
	 * Angles run counterclockwise, starting from left to right at 0. For example, bottom to top is
	 * 90 and top left to bottom right is 315.
	 */
	LeftToRight(""), BottomToTop("/Di 90"), RightToLeft("/Di 180"), TopLeftToBottomRight("/Di 315");

	private final String pdfContent;

	XSMovementDirection(String pdfContent) {
		// LeftToRight (0 degrees) is the PDF default for this key, so nothing is written.
		this.pdfContent = pdfContent;
	}

	@Override
	public String getPdfContent(XSPDF xsPDF) {
		return pdfContent;
	}
}
