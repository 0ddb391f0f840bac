package com.lorrenix.library.xspdf;

/**
 * Told when content starts a new page, column, text line or text part.
 */
public interface XSContentListener {
	void newPage(XSPDF sender, int pageID);

	/**
	 * textLineID is the column's line count after the new line is added, from 1.
	 */
	void newTextLine(XSPDF sender, int pageID, String columnName, int textLineID);

	void newColumn(XSPDF sender, int pageID, String columnName);

	void newTextPart(XSPDF sender, int pageID, String columnName, int textLineID, String textPart);
}
