/*
 * Lays text out in one rectangular column of a page. Text lines run downward from the top, and
 * each new line is cut short or split around obstacles: the column's own images, plus columns of
 * the same layer added earlier to the page (with their images). y values are measured up from the
 * column bottom, and a line spans from yStartInColumn down by its height. addTextPart feeds parts
 * into currentTextLine and asks createNewTextLine for a new line whenever the current one refuses
 * a part. Each line that is placed is recorded in textLines, reported to the document's content
 * listeners and stored as the document's lastTextLine.
 */
package com.lorrenix.library.xspdf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class  XSColumn 
{
	final XSPage		page;
	final List<XSTextLine> 	textLines							= new ArrayList<XSTextLine> ();
	/**
	 * The line now receiving text. It is null until the first line exists, and
	 * getNewTextLineYStart reads null as "start at the column top".
	 */
	XSTextLine		currentTextLine;
	final List<XSImage> 	images								= new ArrayList<XSImage> ();
	final double 		x;
	final double 		y;
	final double 		width;
	final double 		height;
	final String 		name;
	/**
	 * Extra space around this column when it blocks text in columns added later.
	 */
	final double 		margin;
	      Color		backgroundColor;
	/**
	 * A column blocks text only in columns with the same layerID.
	 */
	final int		layerID;
	

	XSColumn (final XSPage page, final double x, final double y, final double width, final double height, final String name, final double margin, final Color backgroundColor, final int layerID)
	{
		super ();
		this.page	 	= page;
		this.x 			= x;
		this.y 			= y;
		this.width 		= width;
		this.height 		= height;
		this.name 		= name;
		this.margin 		= margin;
		this.backgroundColor 	= backgroundColor;
		this.layerID		= layerID;
	}



	/**
	 * Returns false once the column has no vertical room left for another line, so the caller must
	 * continue elsewhere. After a line is created, the font usage is read again from the document
	 * instead of using the passed one.
	 */
	boolean addTextPart (String textPart, XSFontUsage fontUsage, final XSLink link)
	{
		if (currentTextLine == null)
		{
			createNewTextLine (fontUsage);
			fontUsage = page.xsPDF.getCurrentFontUsage ();
		}

		// A lone newline does not add text. It sets the justification flag on the previous line
		// and starts a new line.
		if (textPart.equals ("\n"))
		{
			final XSTextLine lastTextLine = page.xsPDF.lastTextLine;
			if (lastTextLine != null)
			{
				lastTextLine.leftAlignWhenJustification = !page.xsPDF.lastLineRightAligned;
			}

			return createNewTextLine (fontUsage);
		}


		// Each refusal starts a new line and the part is offered again, so one part can move down
		// several lines until a line accepts it.
		while (!currentTextLine.addTextPart (textPart, fontUsage, link))
		{
			if (!createNewTextLine (fontUsage))
				return false;

			fontUsage = page.xsPDF.getCurrentFontUsage ();
		}

		return true;

	}


	/**
	 * The loop first tries the remaining width to the right of the current line on the same
	 * height, then a full-width line beneath it. A candidate whose pieces all have zero or
	 * negative width after shortening is dropped and the loop tries again, until the column runs
	 * out of height.
	 */
	private boolean createNewTextLine (final XSFontUsage fontUsage)
	{

		while (isEnoughRemainderSpaceInColumnForAnotherTextLine (fontUsage))
		{

			if (!createNewTextLineOnSameHeightAsLastLine (fontUsage) || !shortenCurrentTextLineWithImages (fontUsage))
				createNewTextLineBeneathLastLine (fontUsage);

			if (!shortenCurrentTextLineWithImages (fontUsage))
				continue;

			// The text line ID reported to listeners is the 1-based count of lines in this column.
			textLines.add (currentTextLine);
			final XSPDF pdf = page.xsPDF;
			final int pageID = page.pageID;
			final int textLineCount = textLines.size ();
			for (final XSContentListener contentListener : pdf.contentListeners)
				contentListener.newTextLine (pdf, pageID, name, textLineCount);

			pdf.lastTextLine = currentTextLine;

			return true;

		}

		return false;
	}



	/**
	 * Each obstacle rectangle is grown by its margin on all four sides. For example, an image at x
	 * 100, y 200, size 50×40 with margin 5 blocks x 95..155 and y 195..245. If the line was split,
	 * the first piece with positive width becomes currentTextLine.
	 */
	private boolean shortenCurrentTextLineWithImages (final XSFontUsage fontUsage)
	{



		final List<XSTextLine> 	result 			= new ArrayList<XSTextLine> ();

		result.add (currentTextLine);

		for (final XSImage referenceImage : images)
		{
			final double referenceLTRY = referenceImage.y 			 - referenceImage.margin;
			final double referenceRTRY = referenceLTRY + referenceImage.height	 + 2 * referenceImage.margin;
			final double	referenceLTRX = referenceImage.x 		 - referenceImage.margin;
			final double	referenceRTRX = referenceLTRX + referenceImage.width + 2 * referenceImage.margin;	

			shortenCurrentTextLineWithGivenCoordinates (fontUsage, result, referenceLTRX, referenceLTRY, referenceRTRX, referenceRTRY);
		}
	 
		final double myXStart = x;
		final double myYStart = y;
		// Columns added earlier on the same layer (and their images) block space as well.
		for (final XSColumn referenceColumn : page.columns)
		{
			// Only columns placed before this one in page.columns count, so a later column never
			// pushes text in an earlier one.
			if (referenceColumn == this)
				break;

			if (referenceColumn.layerID != layerID)
				continue;

			// These are offsets that translate the other column's position into this column's
			// coordinates.
			final double		referenceCLBX	= referenceColumn.x 			   - myXStart;		
			final double		referenceCLBY	= referenceColumn.y 			   - myYStart;
			final double		referenceCLTX	= referenceCLBX - referenceColumn.margin;
			final double		referenceCLTY	= referenceCLBY - referenceColumn.margin;
			final double		referenceCRBX	= referenceCLTX + referenceColumn.width  + 2 * referenceColumn.margin;	
			final double		referenceCRBY	= referenceCLTY + referenceColumn.height + 2 * referenceColumn.margin;

			shortenCurrentTextLineWithGivenCoordinates (fontUsage, result, referenceCLTX, referenceCLTY, referenceCRBX, referenceCRBY);
			
			for (final XSImage refImage : referenceColumn.images)
			{
				// The other column's image coordinates are relative to that column, so the column
				// offset is added to them.
				final double refImageLBX = refImage.x - refImage.margin + referenceCLBX;
				final double refImageLBY = refImage.y - refImage.margin + referenceCLBY;
				final double refImageLTX = refImageLBX; 
				final double refImageLTY = refImageLBY; 
				final double refImageRBX = refImageLTX + refImage.width + 2 * refImage.margin;	
				final double refImageRBY = refImageLTY + refImage.height + 2 * refImage.margin;

				shortenCurrentTextLineWithGivenCoordinates (fontUsage, result, refImageLTX, refImageLTY, refImageRBX, refImageRBY);
			}
			
		}



		for (final XSTextLine textLine : result)
		{
			if (textLine.maxWidth > 0)
			{
				currentTextLine = textLine;
				return true;
			}
		}
	 
		return false;
	}

	/**
	 * Cuts every line in result around one rectangle given as left x, bottom y, right x and top y.
	 * A piece appended during the loop is also checked in the same loop, because the size is read
	 * on each pass.
	 */
	private void shortenCurrentTextLineWithGivenCoordinates (final XSFontUsage fontUsage, final List<XSTextLine> result, final double referenceLTRX, final double referenceLTRY, final double referenceRTRX, final double referenceRTRY)
	{

		for (int resultIndex = 0 ; resultIndex < result.size () ; ++resultIndex)
		{
			final XSTextLine currentResult = result.get (resultIndex);

			double lTRX	= currentResult.xStartInColumn;
			final double lTRY	= currentResult.yStartInColumn;
			double rTRX	= lTRX + currentResult.maxWidth;
			final double rTRY	= lTRY - currentResult.getHeight ();


			// Only text lines vertically overlapping the reference area are affected.
			if ((referenceLTRY >= lTRY) || (referenceRTRY <= rTRY))
				continue;

			// The obstacle covers the line's left end, so the start moves to the obstacle's right
			// edge and the width shrinks by the same amount.
			if ((referenceLTRX <= lTRX) && (lTRX < referenceRTRX))
			{
				final double delta = referenceRTRX - lTRX;
				lTRX += delta;
				currentResult.xStartInColumn += delta;
				currentResult.maxWidth 		 -= delta;
			}
				
			// The obstacle covers the line's right end, so the width is trimmed back to the
			// obstacle's left edge. If both ends were covered, maxWidth drops to zero or below,
			// which marks the piece as unusable.
			if ((rTRX <= referenceRTRX) && (rTRX > referenceLTRX))
			{
				final double delta = rTRX - referenceLTRX;
				rTRX -= delta;
				currentResult.maxWidth 		 -= delta;
			}

			// The obstacle lies strictly inside the line, so the line is split. For example, a
			// line from 0 with width 300 and an obstacle from 100 to 150 leaves width 100 here,
			// and a new piece starts at 150 with width 150.
			if ((lTRX < referenceLTRX) && (referenceRTRX < rTRX))
			{
				result.add (new XSTextLine (currentResult.column, referenceRTRX, lTRY, rTRX - referenceRTRX, currentResult.maxHeight, fontUsage));
				currentResult.maxWidth = referenceLTRX - lTRX;
			}

		}
	}


	/**
	 * Continues on the same height from the right end of the current line to the column's right
	 * edge, keeping its y and maxHeight. It returns false when there is no line yet or no width is
	 * left.
	 */
	private boolean createNewTextLineOnSameHeightAsLastLine (final XSFontUsage fontUsage)
	{
		if (currentTextLine == null)
			return false;

		final double newTextLineXStart = currentTextLine.xStartInColumn + currentTextLine.maxWidth;
		final double newNextLineWidth  = width - newTextLineXStart;
	
		if (newNextLineWidth <= 0)
			return false;
	
		currentTextLine = new XSTextLine (this, newTextLineXStart, currentTextLine.yStartInColumn, newNextLineWidth, currentTextLine.maxHeight, fontUsage);
	
		return true;
	}


	private void createNewTextLineBeneathLastLine (final XSFontUsage fontUsage)
	{
		final double newTextLineXStart = 0;
		final double newTextLineYStart = getNewTextLineYStart ();


		// Full column width, with maxHeight set to the y start, which is the whole distance down
		// to the column bottom.
		currentTextLine = new XSTextLine (this, newTextLineXStart, newTextLineYStart, width, newTextLineYStart, fontUsage);
	}



	private boolean isEnoughRemainderSpaceInColumnForAnotherTextLine (final XSFontUsage fontUsage)
	{
		checkColumnHeightAgainstFontHeight (fontUsage);

		if (currentTextLine == null)
			return true;

		// There must be at least one font size of height between the next line's start and the
		// column bottom. For example, height 100, a line at 100 of height 12 and leading 2 give a
		// next start of 86, which is at least 12, so a line fits.
		if (getNewTextLineYStart () >= fontUsage.fontSize)
			return true;

		return false;
	}

	private void checkColumnHeightAgainstFontHeight (final XSFontUsage fontUsage)
	{
		if (height < fontUsage.fontSize)
			throw new XSPdfException ("Page not high enough for font size " + fontUsage.fontSize + "!");
	}


	private double getNewTextLineYStart ()
	{

		if (currentTextLine == null)
			return height;
		final double currentLineHeightInUserUnits = currentTextLine.getHeight ();

		// Next start = current start − current line height − document line leading.
		return currentTextLine.yStartInColumn - currentLineHeightInUserUnits - getCurrentLineLeadingInUserUnits ();
	}

	private double getCurrentLineLeadingInUserUnits ()
	{
		return page.xsPDF.currentLineLeading.value;
	}



	/**
	 * Only allowed before any text line exists, because lines are cut around images only when they
	 * are created.
	 */
	void setImage (final String imageID, final double x, final double y, final double width, final double height, final int realPixelWidth, final int realPixelHeight, final double margin, final XSLink link)
	{
		if (hasTextContent ())
			throw new XSPdfException ("Please set image on empty page only (empty means \"without any text\")!");

		// The caller's y counts from the column top to the image's top edge; the stored y is the
		// bottom edge counted from the column bottom. For example, column height 500, y 100 and
		// height 50 give 350.
		final double y2 = this.height - y - height;
		images.add (new XSImage (imageID, x, y2, width, height, realPixelWidth, realPixelHeight, margin, link));
	}






	boolean hasTextContent ()
	{
		return !textLines.isEmpty ();
	}

	private boolean hasImageContent ()
	{
		return !images.isEmpty ();
	}

	boolean hasAnyContent ()
	{
		return hasTextContent () || hasImageContent ();
	}



	/**
	 * Applies the document's last-line alignment setting to the column's final line, just as a
	 * newline does in addTextPart.
	 */
	void setColumnEnd ()
	{
		if (currentTextLine != null)
			currentTextLine.leftAlignWhenJustification = !page.xsPDF.lastLineRightAligned;
	}


	void setBackgroundColor (final Color backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}
}
