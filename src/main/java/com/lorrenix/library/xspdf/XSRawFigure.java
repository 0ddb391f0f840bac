package com.lorrenix.library.xspdf;

/**
 * The content of an {@link XSRaw} placed on a page layer.
 */
class XSRawFigure {
	/**
	 * Finished operator text; later changes to the source XSRaw do not reach it.
	 */
	final String content;
	final int layerID;

	XSRawFigure(String content, int layerID) {
		this.content = content;
		this.layerID = layerID;
	}
}
