/*
 * One line of text inside a column. Parts are appended until the next one no longer fits maxWidth,
 * while the line tracks its largest ascender and deepest descender to give its height and
 * baseline. The first part may shift the start right by paragraph indentation. Each accepted part
 * is reported to the document's content listeners and stored with the document's current font
 * usage.
 */
package com.lorrenix.library.xspdf;

import java.util.ArrayList;
import java.util.List;

class XSTextLine {
	final XSColumn column;
	double xStartInColumn, yStartInColumn;
	double maxWidth, maxHeight;
	/**
	 * maxAscender stays at or above 0 and minDescender at or below 0; both restart from 0 while
	 * the line has no parts.
	 */
	private double maxAscender, minDescender;
	final List<XSTextPart> textParts = new ArrayList<XSTextPart>();
	/**
	 * Sum of the accepted part widths plus any spaces added in AutoFormat mode.
	 */
	private double currentWidth = 0;
	boolean leftAlignWhenJustification;

	public XSTextLine(XSColumn column, double xStart, double yStart, double maxWidth, double maxHeight, XSFontUsage fontUsage) {
		// Field initialisers have already run here, so textParts is empty and the
		// ascender/descender reset branch applies.
		enlargeAscenderAndDescender(fontUsage);
		this.column = column;
		this.xStartInColumn = xStart;
		this.yStartInColumn = yStart;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	double getHeight() {
		return maxAscender - minDescender;
	}

	/**
	 * Returns false when the part does not fit. Ascender and descender are enlarged before the fit
	 * check, so they also reflect a part that was rejected.
	 */
	boolean addTextPart(String textPart, XSFontUsage fontUsage, XSLink link) {
		if ((textPart == null) || (textPart.length() == 0) || textPart.equals("\n")) {
			throw new XSPdfException("Coding error @addTextPart()?");
		}

		enlargeAscenderAndDescender(fontUsage);

		double textPartWidth = fontUsage.getTextPartWidth(textPart);
		
		if (textParts.isEmpty()){
			setIndentationOnFirstLine(fontUsage);
			if (textPartWidth > maxWidth){
				return false;
			}
		} else {
			// The check reserves a space width in every formatting mode. Example: maxWidth 100,
			// currentWidth 80, spaceWidth 3 and a part of 18 gives 21 > 20, so the part is
			// rejected.
			if (textPartWidth + fontUsage.spaceWidth > maxWidth - currentWidth)
				return false;
			
			switch (fontUsage.formattingMode){
			case AutoFormat:
				// Only AutoFormat counts the separating space in the line width.
				currentWidth += fontUsage.spaceWidth;
				break;
			default:
				break;
			}
		}
		informContentListeners(textPart, textPartWidth);

		// The part is stored with the document's current font usage, not with the fontUsage
		// argument that was measured.
		XSFontUsage currentFontUsage = column.page.xsPDF.getCurrentFontUsage();
		textParts.add(new XSTextPart(textPart, currentFontUsage, textPartWidth, link));
		return true;
	}

	private void informContentListeners(String textPart, double partWidth) {
		// Width is added before listeners run; the page number is the current list size, the line
		// ID is counted as XSColumn counts it for newTextLine.
		currentWidth += partWidth;
		XSPDF xsPDF = column.page.xsPDF;
		int pageNo = xsPDF.pages.size();
		int textLineID = column.textLines.size();
		for (XSContentListener contentListener : xsPDF.contentListeners) {
			contentListener.newTextPart(xsPDF, pageNo, column.name, textLineID, textPart);
		}
	}

	/**
	 * Called while the line has no parts; it moves the start right and narrows the usable width by
	 * the same amount.
	 */
	private void setIndentationOnFirstLine(XSFontUsage fontUsage) {
		double currentIndentation = calculateCurrentLineIndentation(fontUsage);
		
		xStartInColumn += currentIndentation;
		maxWidth -= currentIndentation;
	}

	/**
	 * Only justified or left-aligned text after a "\n" part is indented. Example: spaceWidth 2.5
	 * with 4 indentation spaces gives 10.
	 */
	private double calculateCurrentLineIndentation(XSFontUsage fontUsage) {
		if ((fontUsage.alignment == XSAlignment.Justification) || (fontUsage.alignment == XSAlignment.LeftAligned)) {
			XSPDF xsPDF = column.page.xsPDF;
			if (xsPDF.lastTextPart.equals("\n")){
				return fontUsage.spaceWidth * xsPDF.currentTextParagraphIndentationSpaces;
			}
		}
		return 0;
	}

	private void enlargeAscenderAndDescender(XSFontUsage fontUsage) {
		if (textParts.isEmpty()){
			maxAscender = 0;
			minDescender = 0;
		}
		XST1StdFont fontClass = fontUsage.fontType.fontClass;
		double fontSize = fontUsage.fontSize;
		maxAscender = Math.max(maxAscender, fontClass.getAscender() * fontSize);
		minDescender = Math.min(minDescender, fontClass.getDescender() * fontSize);
		if (minDescender > 0){
			throw new XSPdfException("<minDescender> can't be larger than zero, can it?");
		}
	}

	/**
	 * Y grows upward within the column (the first line starts at its height), so the baseline lies
	 * the ascender height below the line top.
	 */
	double getBaselineYInColumn() {
		return yStartInColumn - maxAscender;
	}

	/**
	 * Width still free for parts; it shrinks as parts and AutoFormat spaces are added.
	 */
	double getRemainingSpace() {
		return maxWidth - currentWidth;
	}

	boolean hasContent() {
		return !textParts.isEmpty();
	}
}
