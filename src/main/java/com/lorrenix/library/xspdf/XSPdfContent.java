package com.lorrenix.library.xspdf;

/**
 * Something written into the PDF document as a piece of text.
 */
public interface XSPdfContent {
	/**
	 * XSPageDestination uses the document to look up page object IDs.
	 */
	String getPdfContent(XSPDF xsPDF);
}
