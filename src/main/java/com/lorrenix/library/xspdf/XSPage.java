package com.lorrenix.library.xspdf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One page of the document: its columns, raw figures and the resources its content uses.
 */
class XSPage {
	/**
	 * Back-reference to the owning document, used for its standard columns, current colour and
	 * layer, and content listeners.
	 */
	final XSPDF xsPDF;
	final int pageID;
	XSPageSize pageSize;
	XSPageMargin pageMargin;
	Color backgroundColor;
	XSTransitionMode transitionMode;
	double presentationDuration;
	XSPageLabel pageLabel;
	/** Object ID of the page, set when the document is written. */
	int pdfObjectID;
	final List<XSColumn> columns = new ArrayList<XSColumn>();
	/**
	 * Null until the first text part or image arrives; setFirstColumn then picks column 0.
	 */
	XSColumn currentColumn;
	final List<XSRawFigure> rawFigures = new ArrayList<XSRawFigure>();
	/**
	 * Both sets keep first-use order and drop duplicates, so a font or transparency value used
	 * many times is recorded once.
	 */
	final Set<XSFontTypeAndEncodingInformation> usedFontTypesAndEncodings = new LinkedHashSet<XSFontTypeAndEncodingInformation>();
	final Set<Double> usedTransparencyValues = new LinkedHashSet<Double>();

	/**
	 * Standard columns are copied into new XSColumn objects bound to this page rather than shared
	 * between pages.
	 */
	XSPage(XSPDF xsPDF, int pageID, XSPageSize pageSize, XSPageMargin pageMargin, Color backgroundColor, XSTransitionMode transitionMode,
			double presentationDuration, XSPageLabel pageLabel) {
		this.xsPDF = xsPDF;
		this.pageID = pageID;
		this.pageSize = pageSize;
		this.pageMargin = pageMargin;
		this.backgroundColor = backgroundColor;
		this.transitionMode = transitionMode;
		this.presentationDuration = presentationDuration;
		this.pageLabel = pageLabel;
		// Columns given before the first page exist on every page.
		for (XSColumn c : xsPDF.standardColumns)
			columns.add(new XSColumn(this, c.x, c.y, c.width, c.height, c.name, c.margin, c.backgroundColor, c.layerID));
	}

	void addColumn(double x, double y, double width, double height, String name, double margin, Color bgColor, int layerID) {
		columns.add(new XSColumn(this, x, y, width, height, name, margin, bgColor, layerID));
	}

	/** Without columns, one column inside the page margin is made. */
	void setFirstColumn() {
		// E.g. a 595 by 842 page with 50 on every side gives a column at (50, 50) of 495 by 742.
		if (columns.isEmpty())
			addColumn(pageMargin.left, pageMargin.bottom, pageSize.width - pageMargin.getLeftRightSum(),
					pageSize.height - pageMargin.getTopBottomSum(), null, 0, xsPDF.currentColumnBackgroundColor, xsPDF.currentLayerID);
		// This also runs when columns already exist, so a second call goes back to column 0 and
		// notifies the listeners again.
		setColumn(columns.get(0));
	}

	/**
	 * The current column must be set and must not be the last one; otherwise get throws
	 * IndexOutOfBoundsException.
	 */
	void setNextColumn() {
		currentColumn.setColumnEnd();
		setColumn(columns.get(columns.indexOf(currentColumn) + 1));
	}

	private void setColumn(XSColumn column) {
		currentColumn = column;
		for (XSContentListener cl : xsPDF.contentListeners)
			cl.newColumn(xsPDF, pageID, column.name);
	}

	/**
	 * Puts the part into the current column, then the next ones, where the paragraph goes on; false
	 * when the page is full.
	 */
	boolean addTextPart(String part, XSFontUsage fontUsage, XSLink link) {
		if (currentColumn == null)
			setFirstColumn();
		// A refused part is offered unchanged to each following column in turn, and listeners hear
		// of every switch.
		while (!currentColumn.addTextPart(part, fontUsage, link)) {
			// On false the last column stays current.
			if (columns.indexOf(currentColumn) + 1 >= columns.size())
				return false;
			setColumn(columns.get(columns.indexOf(currentColumn) + 1));
		}
		return true;
	}

	void setImage(String imageID, double x, double y, double width, double height, int realPixelWidth, int realPixelHeight, double margin,
			XSLink link) {
		if (currentColumn == null)
			setFirstColumn();
		currentColumn.setImage(imageID, x, y, width, height, realPixelWidth, realPixelHeight, margin, link);
	}

	/** The raw content's y is measured from the top of the page. */
	void addRawObject(XSRaw raw, int layerID, double xPos, double yPos, double xScale, double yScale) {
		// The content is rendered now with y flipped: on an 842-high page, yPos 100 gives an
		// origin y of 742. Later edits to raw are not picked up.
		rawFigures.add(new XSRawFigure(raw.getContent(xPos, pageSize.height - yPos, xScale, yScale), layerID));
	}

	void addUsedTransparency(double transparency) {
		usedTransparencyValues.add(transparency);
	}

	boolean hasAnyContent() {
		for (XSColumn column : columns)
			if (column.hasAnyContent())
				return true;
		return !rawFigures.isEmpty();
	}

	/**
	 * A page that never got text or an image has no current column and nothing to end.
	 */
	void setPageEnd() {
		if (currentColumn != null)
			currentColumn.setColumnEnd();
	}

	void setPageSize(XSPageSize pageSize) {
		this.pageSize = pageSize;
	}

	void setPageMargin(XSPageMargin pageMargin) {
		this.pageMargin = pageMargin;
	}

	void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
}
