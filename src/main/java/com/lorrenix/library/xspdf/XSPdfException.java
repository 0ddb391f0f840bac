/*
 * Unchecked exception that this package throws for invalid arguments and unsupported states,
 * carrying only a message.
 */
package com.lorrenix.library.xspdf;

public class XSPdfException extends RuntimeException {
	private static final long serialVersionUID = 5586893459746042097L;

	public XSPdfException(String string) {
		super(string);
	}
}
