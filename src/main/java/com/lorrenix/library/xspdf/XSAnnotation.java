package com.lorrenix.library.xspdf;

/**
 * An annotation of a page, written as an object of its own.
 */
abstract class XSAnnotation implements XSPdfContent {
	/**
	 * Zero until XSCreator sets it, just before writing the annotation's content.
	 */
	int pdfObjectID;

	void setPdfObjectID(int pdfObjectID) {
		this.pdfObjectID = pdfObjectID;
	}
}
