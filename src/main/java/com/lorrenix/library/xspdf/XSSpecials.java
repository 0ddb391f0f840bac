package com.lorrenix.library.xspdf;

/**
 * Actions without values for {@link XSPDF#use(Object...)}.
 */
public enum XSSpecials {
	/**
	 * XSUse reads no value after any of these; only a Rotate directly after a page size is taken
	 * by that size.
	 */
	Rotate, NewPage, DeleteAllPages, LastLineFullJustified, LastLineLeftAligned, SingleFullPageColumn
}
