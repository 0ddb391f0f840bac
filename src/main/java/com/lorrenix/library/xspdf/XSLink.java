package com.lorrenix.library.xspdf;

import java.net.URL;
import java.util.Objects;

/**
 * A link to a named destination in the document or to a URL. Links are equal by name and URL
 * (compared as text, so no host is looked up), which makes them keys of XSPDF.destinations.
 */
class XSLink {
	final String destinationName;
	final URL url;
	/**
	 * The border size takes no part in equality, so links that differ only in border map to the
	 * same destination entry.
	 */
	final double borderSize;

	/**
	 * Each constructor sets exactly one of destinationName and url; the other stays null.
	 */
	XSLink(String destinationName, double borderSize) {
		this.destinationName = destinationName;
		this.url = null;
		this.borderSize = borderSize;
	}

	XSLink(URL url, double borderSize) {
		this.destinationName = null;
		this.url = url;
		this.borderSize = borderSize;
	}

	private String urlText() {
		return (url == null ? null : url.toExternalForm());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof XSLink))
			return false;
		XSLink other = (XSLink) obj;
		return Objects.equals(destinationName, other.destinationName) && Objects.equals(urlText(), other.urlText());
	}

	@Override
	public int hashCode() {
		return Objects.hash(destinationName, urlText());
	}

	@Override
	public String toString() {
		return (url == null ? destinationName : urlText());
	}
}
