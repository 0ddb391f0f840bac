package com.lorrenix.library.xspdf;

/**
 * How a viewer opens the document; name is the PDF value of /PageMode.
 */
public enum XSPageMode {
	/**
	 * In PDF, UseNone opens with neither the outline nor the thumbnail panel shown.
	 */
	ShowDocumentOnly("UseNone"), FullScreen("FullScreen");

	final String name;

	XSPageMode(String name) {
		this.name = name;
	}
}
