package com.lorrenix.library.xspdf;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * XS Pdf Java Library class. Creates pages to print text.
 * 
 * Use it in this way:
 *  XSPDF.getInstance().createPdf(outputStream).
 * 
 * Or see the static variants.
 */
public final class XSPDF {
	/** PDF version of the document. */
	String pdfVersion = "1.5";
	/** The pages of this document. */
	List<XSPage> pages = new ArrayList<XSPage>();
	/** Actual page for output. */
	XSPage currentPage = null;
	/** Actual page size. */
	private XSPageSize currentPageSize = XS.DIN_A4;
	
	// === Font management: ======================================
	/** Helvetica font set. */
	private static final XSFontType[] HelveticaFonts = new XSFontType[] {XSFontType.Helvetica, XSFontType.HelveticaBold, XSFontType.HelveticaOblique, XSFontType.HelveticaBoldOblique};
	/** Courier font set */
	private static final XSFontType[] CourierFonts = new XSFontType[] {XSFontType.Courier, XSFontType.CourierBold, XSFontType.CourierOblique, XSFontType.CourierBoldOblique};
	/** Times font set */
	private static final XSFontType[] TimesFonts = new XSFontType[] {XSFontType.Times, XSFontType.TimesBold, XSFontType.TimesItalic, XSFontType.TimesBoldItalic};
	/** The currently used font. */
	private XSFontType currentFontType = XS.TIMES;
	/** All given font parameters for the current font. */
    private Set<XSFontParameter> currentFontParms = new HashSet<XSFontParameter>();
    /** Font size of actual font. */
    private double currentFontSize = 12; // Points
	/** The used alignment for text on page. */
	private XSAlignment currentAlignment = XS.JUSTIFICATION;

	// === Miscellaneous: =========================================
	/** Line leading of text. */
	XSLineLeading currentLineLeading = new XSLineLeading(currentFontSize/2);
	/** Mode to encode binary data. */
	XSContentEncoding contentEncoding = XSContentEncoding.DeflateEncoding;
	/** Fill color of text. */
	private Color currentTextFillColor = Color.BLACK;
	/** Stroke color of text. */
	private Color currentTextStrokeColor = Color.BLACK;
	/** Page listeners for calling. */
	Set<XSContentListener> contentListeners = new HashSet<XSContentListener>();
	/** Number of spaces to indent new paragraphs. */
	double currentTextParagraphIndentationSpaces = 2;
	/** The last text part. This makes things easy. */
	String lastTextPart = "\n";
	/** Reference to last text line. */
	XSTextLine lastTextLine = null;
	/** Store info if last line should be right aligned if justify mode is switched on. */
	boolean lastLineRightAligned = false;
	/** Mode for rendering text. */
	private XSTextRenderingMode currentTextRenderMode = XSTextRenderingMode.Fill;
    /** Mode for formatting text. */
	private XSTextFormattingMode currentFormattingMode = XSTextFormattingMode.AutoFormat;
    /** Image store: Key is a hash name, value is the byte data of the image. */
    Map<String, byte[]> images = new HashMap<String, byte[]>();
    /** Image object store: Key is an image hash name, value is the XObject number of the image. */
    Map<String, Integer> imageObjectIDs = new HashMap<String, Integer>();
    /** Column store for standard columns, used, when the first page was not created, yet. */
    List<XSColumn> standardColumns = new ArrayList<XSColumn>();
	/** Actual page margin. */
	private XSPageMargin currentPageMargin = new XSPageMargin(XSStatics.convertToUserUnits(20, XS.MM));
    // == Settings for coping with user coordinates: ==============================
    /** Size of one user unit in points. */
    double currentUnitFactor = 1.0;
    // == Use mechanism for convenient output: ====================================
    private final XSUse xsUse;
    /** Mode of this PDF document as XSPDF defines. */
    XSPageMode pageMode = XSPageMode.ShowDocumentOnly;
    /** Background color of actual page. */
    private Color currentPageBackgroundColor = Color.WHITE;
    /** Background color of actual column. */
    Color currentColumnBackgroundColor = null;
    /** ID of actual layer. */
    int currentLayerID = 0;
    /** Amount of seconds a page is shown in presentation mode (FullScreen). */
    double presentationDurationPerPage = 0;
    /** Transition mode used in full screen=presentation mode. */
    XSTransitionMode currentTransitionMode = XS.DEFAULT_TRANSITION_MODE;
    /** Label for page numbers or to make up individual page numbers. */
    private XSPageLabel currentPageLabel = null;
    /** Controls if actual printed text will be printed into a link area. */
    private XSLink currentLink;
    /** Count of text parts and images still to be linked; 0 means no limit. */
    private int currentLinkCount;
    /** Links and their destinations. A destination may be filled in later. */
    Map<XSLink, XSDestination> destinations = new HashMap<XSLink, XSDestination>();
    /** Width for link borders. */
    private double currentLinkBorderSize;
    /** Key: Layer ID. Value: Transparency. */
    Map<Integer, Double> mapLayer2Transparency = new HashMap<Integer, Double>();
    /** Compression quality for used image. From 0 to 1.0 */
    private float currentImageCompressionQuality = 0.75f;

	/**
	 * Only way to easily create a new XSPDF instance.
	 * @return XSPdf instance as the only way to get started.
	 */
	public static XSPDF getInstance() {
		return new XSPDF();
	}
	
	/** Standard constructor. */
	public XSPDF() {
		xsUse = new XSUse(this);
	}


	/** Deletes everything for a new start. */
	public XSPDF deleteAllPages() {
		pages.clear();
		currentPage = null;
		return this;
	}

	/** Closes the last page and creates new empty page. */
	public XSPDF newPage() {
        if (currentPage != null)
    		currentPage.setPageEnd();

        // A fresh page behaves as if a line break came just before it.
        lastTextPart = "\n";
        
    	/* Create a new page. */
    	newPageInternal();
		return this;
	}

	/**
	 * Page needs to be created - independent from linefeed.
	 */
	void newPageInternal() {
		currentPage = new XSPage(this, pages.size() + 1, currentPageSize, currentPageMargin, currentPageBackgroundColor, currentTransitionMode, presentationDurationPerPage, currentPageLabel);
		// A stored page label applies to one page only, so it is consumed here.
		currentPageLabel = null; // Used, if not null!
		pages.add(currentPage);
		// Listeners receive the 1-based number of the page just added.
		for (XSContentListener cl : contentListeners)
			cl.newPage(this, pages.size());
	}

	/** 
	 * From here, everything is written to the PDF document.
	 * @param absoluteFilePath where to write file.
	 * @return self
	 * @throws IOException when error in file handling occurred.
	 */
	public XSPDF createPdf(String absoluteFilePath) throws IOException {
		createPdf(new File(absoluteFilePath));
		return this;
	}

	/**
	 * From here, everything is written to the PDF document.
	 * @param pdfFile where to write file.
	 * @return self
	 * @throws IOException when error in file handling occurred.
	 */
	public XSPDF createPdf(File pdfFile) throws IOException {
		BufferedOutputStream fos = null;
		try {
			File canFile = pdfFile.getCanonicalFile();
			// Create directory if not yet exists:
			File parentFile = canFile.getParentFile();
			if (parentFile != null) {
				if (!parentFile.exists()) {
					pdfFile.getParentFile().mkdirs();
				}
			}
			fos = new BufferedOutputStream(new FileOutputStream(pdfFile));
			createPdf(fos);
		}
		finally {
			if (fos != null)
				fos.close();
		}
		return this;
	}

	/**
	 * Use this method to write the PDF document to the output stream.
	 * Please use a BufferedOutputStream.
	 * Attention: You should write a binary file, as binary data can be written!
	 * @param outputStreamNoBuffer is used to write to file.
	 * @return self
	 * @throws IOException when writing fails.
	 */
	public XSPDF createPdf(OutputStream outputStreamNoBuffer) throws IOException {
		// Pages are only collected until this point. The creator writes all of them in one run.
		new XSCreator(outputStreamNoBuffer, this).create();
		return this;
	}

	/**
	 * Same as print(""+character);
	 * @param character is put into string for printing.
	 * @return self
	 */
	public XSPDF print(char character) {
		return print(""+character);
	}
	
	/**
	 * Print a text at the current position with the currently used font and style.
	 * @param text to write.
	 * @return self
	 */
	public XSPDF print(String text) {
		/* Adjust text: ================================================== */
		text = cleanUpText(text);
		List<String> parts = splitTextIntoParts(text);
		/* Print every word: ============================================= */
		XSLink actualLink = getDestinationForLink();
		for (String part : parts) {
			/* Get actual used font: -------------------------------------- */
	    	XSFontUsage fontUsage = getCurrentFontUsage();
			// Printing without an explicit newPage() creates the first page lazily, using the
			// current size, margin and label.
			if (currentPage == null) // No page size/margin set? No new page?
				newPageInternal();
			/* Print next text: ------------------------------------------- */
			if (currentPage.addTextPart(part, fontUsage, actualLink)) {
				lastTextPart = part;
				continue;
			}

			/* Try next page: --------------------------------------------- */
			fontUsage = getCurrentFontUsage(); // Font size may have changed just for the next page!
			newPageInternal();

			/* Next try on next page: ------------------------------------- */
    		fontUsage = getCurrentFontUsage(); // for new page mattering...
			if (currentPage.addTextPart(part, fontUsage, actualLink)) {
				lastTextPart = part;
				continue;
			}
			/* Something is strange! We give up! */
			throw new XSPdfException("Can't print text on page: <" + part + ">");
		}
		return this;
	}

	/** 
	 * Ask for next text or graphics. Remember last destination, if link exists.
	 * The set destination count is decreased - if actual destination was not null.
	 * @return the current XSDestination or null when no destination is set.
	 */
	private XSLink getDestinationForLink() {
		XSLink theDestination = currentLink;
		
		/* Use counter, if link destination not null: -------------- */
		if (this.currentLinkCount > 0) {
			this.currentLinkCount--;
			if (this.currentLinkCount == 0)
				this.currentLink = null;
		}
		
		/* Check if destination key exists in hash map: ------------ */
		if (theDestination != null)
			if (destinations.get(theDestination) == null)
				destinations.put(theDestination, null); // Fill later by PDF document. This is no error!
		return theDestination;
	}

	/**
	 * Calculate font parameter usage from actual text parameters.
	 * @return new font usage information.
	 * @throws XSPdfException in case of unknown font type.
	 */
	XSFontUsage getCurrentFontUsage() {
		// Bold adds 1 and Italic adds 2, so the subtype indexes the four-entry font sets in the
		// order plain, bold, oblique/italic, bold-oblique/bold-italic. For example, Bold plus
		// Italic gives 3, which picks HelveticaBoldOblique for Helvetica.
		int subtype = 0;
		subtype |= (currentFontParms.contains(XSFontParameter.Bold) ? 1 : 0);
		subtype |= (currentFontParms.contains(XSFontParameter.Italic) ? 2 : 0);
		XSFontType fontType = null;
    	switch (currentFontType) {
			case Helvetica:
				fontType = HelveticaFonts[subtype];
				break;
			case Courier:
				fontType = CourierFonts[subtype];
				break;
			case Times:
				fontType = TimesFonts[subtype];
				break;
			// Symbol and ZapfDingbats have no style variants, so Bold and Italic are ignored for
			// them.
			case Symbol:
				fontType = XS.SYMBOL;
				break;
			case ZapfDingbats:
				fontType = XS.ZAPFDINGBATS;
				break;
			default:
				throw new XSPdfException("Illegal font usage <" + currentFontType.fontName + ">!");
    	} // Switch
    	
    	return new XSFontUsage(fontType, currentFontSize, currentAlignment, currentTextFillColor, currentTextStrokeColor, currentTextRenderMode, currentFormattingMode);
	}

	/**
	 * Remove unwanted line breakers
	 * @param text basis string
	 * @return corrected output text
	 */
	private String cleanUpText(String text) {
		/* Depending on formatting mode: */
		switch (currentFormattingMode) {
			case AutoFormat:
				text = trimSpaces(text);
				text = replaceDoubleSpaces(text);
				break;
			default:
				break;
		}

		// Replace all unwanted line breakers with "\n":
		text = replaceUnwantedLineBreakers(text);
		return text;
	}

	/**
	 * Trim all spaces at beginning and end of string.
	 * @param text
	 * @return cleaned up string.
	 */
	private String trimSpaces(String text) {
		int len = text.length();
		int st = 0;
		int len2 = len - 1;
		
		char[] val = text.toCharArray();
		// Only the ' ' character is trimmed; tabs stay. An empty string gives st=0 and len2=-1, so
		// the result is "". An all-space string such as "   " gives substring(3, 3), which is "".
		while ((st < len) && (val[st] == ' '))
			st++;
		while ((st < len2) && (val[len2] == ' '))
			len2--;
		return text.substring(st, len2 + 1);
	}

	/**
	 * When two spaces occurs, remove one of them.
	 * @param text
	 * @return cleaned up string.
	 */
	private String replaceDoubleSpaces(String text) {
		int oldLen = text.length();
		// String.replace works on non-overlapping pairs, so one pass only halves a run of spaces.
		// The loop repeats until the length stops changing. For example, "a    b" becomes "a  b",
		// then "a b".
		for (;;) {
			text = text.replace("  ", " ");
			int newLen = text.length();
			if (newLen == oldLen)
				break;
			oldLen = newLen;
		}
		return text;
	}

	/**
	 * Some programs create line breaks like CR LF or CR.
	 * Replace them with simple "\n" character.
	 * @param text 
	 * @return cleaned up string.
	 */
	private String replaceUnwantedLineBreakers(String text) {
		// CR LF must be replaced before a lone CR. In the reverse order, "\r\n" would turn into
		// two line breaks.
		text = text.replace("\r\n", "\n"); // 2 -> 1
		text = text.replace("\r", "\n");   // 1 -> 1
		return text;
	}
	
	/**
	 * Build array list of single words. Of course also spaces and linefeeds
	 * get their own part.
	 * @param text to split.
	 * @return list of parts to print.
	 */
	private List<String> splitTextIntoParts(String text) {
		List<String> parts = new ArrayList<String>();
		char[] oc = text.toCharArray();
		int start = 0;
		int len = text.length();
		// Spaces become their own parts only in NoFormatting mode. Otherwise they only separate
		// words and are dropped. For example, "a b\nc" gives [a, b, \n, c] in the other modes.
		boolean wantsSpaces = (currentFormattingMode == XSTextFormattingMode.NoFormatting);
		for (int i = 0; i < len; i++) {
			char ch = oc[i];
			if ((ch == '\n') || (ch == ' ')) {
				addPart(parts, text.substring(start, i));
				// Add special chars as single string:
				if (ch == '\n')
					addPart(parts, "\n");
				else if ((ch == ' ') && wantsSpaces)
					addPart(parts, " ");
				start = i + 1;
			}
		}
		// This adds the text after the last separator. Empty pieces, such as the piece between two
		// adjacent separators, are never added.
		addPart(parts, text.substring(start, len));
		return parts;
	}

	/**
	 * Add part, if size > 0.
	 * @param parts list to add to.
	 * @param newPart string to add to list if length > 0
	 */
	private void addPart(List<String> parts, String newPart) {
		if (newPart.length() > 0)
			parts.add(newPart);
	}

	/**
	 * Set a new unity type to work with.
	 * The default unity type is a point.
	 * Standard DIN papers are pages in points [pt].
	 * @param unitType describes the physical type as being an offset in points.
	 * @return self
	 */
	public XSPDF setUnitType(XSUnitType unitType) {
		return setUnitType(unitType, 1.0);
	}

	/**
	 * Set a new unity type to work with.
	 * The default unity type is a point.
	 * Standard DIN papers are pages in points [pt].
	 * @param unitType describes the physical type as being an offset in the other unit.
	 * @param unitSize the size of the unit as is point sized.
	 * @return self
	 */
	public XSPDF setUnitType(XSUnitType unitType, double unitSize) {
		currentUnitFactor = XSStatics.convertToUserUnits(unitSize, unitType);
		return this;
	}

	/**
	 * Get size of a user unit in points [pt].
	 * @return size of user unit in points.
	 */
	public double getUnitSizeInUserUnits() {
		return currentUnitFactor;
	}

	/**
	 * Set the size of a page in current user units.
	 * Please keep in mind that one inch == 25.4 mm are 72 points and this is one user unit as the default unit.
	 * @param width of page.
	 * @param height of page.
	 * @return self
	 */
	public XSPDF setPageSize(double width, double height) {
		// Values are in user units and are stored in points. For example, with a factor of 2.0,
		// 100 x 200 becomes 200 x 400 points.
		width *= currentUnitFactor;
		height *= currentUnitFactor;
		
		return setPageSize(new XSPageSize(width, height));
	}

	/**
	 * Set the size of a page. A relative page margin is set as well.
	 * @param pageSize as wanted.
	 * @return self
	 */
	public XSPDF setPageSize(XSPageSize pageSize) {
		currentPageSize = pageSize;
		
		// ..., additionally a relative pageMargin is set as a standard pageMargin.
		double dxp = pageSize.width/10;
		double dyp = pageSize.height/10;
		currentPageMargin = new XSPageMargin(dyp, dyp, dxp, dxp, dxp/2, dyp/2);
		
		// An existing page takes the new size and margin at once. Later pages use the stored
		// values.
		if (currentPage != null) {
			currentPage.setPageSize(currentPageSize);
			currentPage.setPageMargin(currentPageMargin);
		}
		return this;
	}

	/**
	 * Returns the next page format to be produced - in points.
	 * @return size of page as one would think of.
	 */
	public XSDimension getPageSize() {
		return new XSDimension(currentPageSize.width, currentPageSize.height);
	}

	/**
	 * Use a list of parameters to output content.
	 * @param parms Strings, Longs, Doubles, and other objects.
	 * @return self
	 * @throws IOException when error in file handling occurred.
	 */
	public XSPDF use(Object... parms) throws IOException {
		xsUse.use(parms);
		return this;
	}

	/**
	 * Add an image to the document using the full left upper corner as reference point.
	 * @param image to add.
	 * @param xLeft X-position of image.
	 * @param yTop Y-position of the image.
	 * @param width in current units of image.
	 * @param height in current units of image.
	 * @param margin in current units: the margin of the backdrop drawn behind the image.
	 * @return self
	 */
	public XSPDF setImage(BufferedImage image, double xLeft, double yTop, double width, double height, double margin) {
		if (currentPage == null) // No page size/margin set? No new page?
			newPageInternal();

		// Only images with three components and 24 bits per pixel are accepted.
		if (!(image.getColorModel().getNumComponents() == 3 && image.getColorModel().getPixelSize() == 24))
			throw new XSPdfException("Please use 24 bits per pixel RGB image!");

		// Consider unit size:
		xLeft   *= currentUnitFactor;
		yTop    *= currentUnitFactor;
		width   *= currentUnitFactor;
		height  *= currentUnitFactor;
		margin *= currentUnitFactor;

	    ByteArrayOutputStream baosImage = new ByteArrayOutputStream();
		try {
		    ImageWriter jpgImageWriter = ImageIO.getImageWritersByFormatName("jpg").next();
		    ImageOutputStream imageOutputStream = ImageIO.createImageOutputStream(baosImage);
		    jpgImageWriter.setOutput(imageOutputStream);
		    IIOImage tmpIIOImage = new IIOImage(image, null, null);
		    ImageWriteParam tmpIWPrm = jpgImageWriter.getDefaultWriteParam();
		    // An explicit mode is needed for the quality value to take effect. 1.0 means best
		    // quality.
		    tmpIWPrm.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		    // 1.0 => best quality, least compression:
		    tmpIWPrm.setCompressionQuality(currentImageCompressionQuality);
		    jpgImageWriter.write(null, tmpIIOImage, tmpIWPrm);
		    jpgImageWriter.dispose();
		    imageOutputStream.close();
		}
		catch (IOException e) {
			throw new XSPdfException("Can't get jpeg stream from image! Coding error @setImage?!");
		}
		// The bytes are JPEG-encoded, and they are what storeImage compares for duplicates.
		final byte[] byteArray = baosImage.toByteArray();
		System.out.println("ba length: " + byteArray.length);
		int realWidth = image.getWidth();
		int realHeight = image.getHeight();
		String xobject = storeImage(byteArray, realWidth, realHeight);
		
		/* Set link destination: ---------------------------------------- */
		XSLink actualLink = getDestinationForLink();

		/* Set image in page: ------------------------------------------- */
		currentPage.setImage(xobject, xLeft, yTop, width, height, realWidth, realHeight, margin, actualLink);
		return this;
	}

	/**
	 * Store image data. Same images just exist once in the
	 * list of images and are used more than once in the document.
	 * @param imageData is used as image in the document.
	 * @param width of image in pixels
	 * @param height of image in pixels
	 * @return hash name of image.
	 */
	private String storeImage(byte[] imageData, int width, int height) {
		int len = imageData.length;
		String baseName = "" + len + "-" + width + "x" + height + "-";
		
		// Images with the same byte length and pixel size share a base name, and the suffix counts
		// up until a free slot or an identical stored image is found. For example, a 5120-byte,
		// 100x50 image is first tried as "5120-100x50-0", then "5120-100x50-1", and so on.
		for (int inc = 0; inc >= 0; inc++) {
			String hashName = baseName + inc;
			byte[] storedImage = images.get(hashName);
			if (storedImage == null) {
				images.put(hashName, imageData);
				return hashName;
			}
			boolean equals = true;
			// Both arrays have the same length here because the length is part of the name, so
			// only the bytes need comparing. A match returns the existing name, so the same image
			// data is stored once.
			for (int i = 0; i < len; i++)
				if (imageData[i] != storedImage[i]) {
					equals = false;
					break;
				}
			if (equals)
				return hashName;
		}
		throw new XSPdfException("Error in storeImage()!");
	}

	/**
	 * Set number of empty characters as indentation for new paragraphs. Default: 2
	 * @param textParagraphIndentationSpaces is the new indentation - default is 2.
	 * @return self
	 */
	public XSPDF setTextParagraphIndentationSpaces(int textParagraphIndentationSpaces) {
		this.currentTextParagraphIndentationSpaces = textParagraphIndentationSpaces;
		return this;
	}

	/**
	 * Get number of empty characters as indentation for new paragraphs. Default: 2
	 * @return current indentation - in spaces.
	 */
	public double getTextParagraphIndentationSpaces() {
		return currentTextParagraphIndentationSpaces;
	}

	/**
	 * Set the color for filling non-image text. Default is black.
	 * @param color the new color for text.
	 * @return self
	 */
	public XSPDF setTextFillColor(Color color) {
		currentTextFillColor = color;
		return this;
	}

	/**
	 * Get the color for filling non-image text. Default is black.
	 * @return color the current color for text.
	 */
	public Color getTextFillColor() {
		return currentTextFillColor;
	}

	/**
	 * Set the color for drawing/stroking non-image text. Default is black.
	 * @param color of stroke around text.
	 * @return self
	 */
	public XSPDF setTextStrokeColor(Color color) {
		currentTextStrokeColor = color;
		return this;
	}

	/**
	 * Get the color for stroking non-image text. Default is black.
	 * @return color the current stroke color around text.
	 */
	public Color getTextStrokeColor() {
		return currentTextStrokeColor;
	}

	/**
	 * Static, easy to use variant of XSPDF.getInstance().use(parms).createPdf(file);
	 * Example call: XSPdf.create(new File("c:/temp/CV.pdf"), "<fonts: times>", "Your very bad CV.");
	 * @param file where to write the document.
	 * @param parms Strings, Longs, Doubles, and other objects.
	 * @return the created instance.
	 * @throws IOException when error in file handling occurred.
	 */
	public static XSPDF create(File file, Object... parms) throws IOException {
		XSPDF p = getInstance();
		p.use(parms);
		p.createPdf(file);
		return p;
	}

	/**
	 * Static, easy to use variant of XSPDF.getInstance().use(parms).createPdf(absoluteFilePath);
	 * Example call: XSPdf.create("c:/temp/CV.pdf", "<fonts: times>", "Your very bad CV.");
	 * @param absoluteFilePath where to write the document.
	 * @param parms Strings, Longs, Doubles, and other objects.
	 * @throws IOException when error in file handling occurred.
	 */
	public static void create(String absoluteFilePath, Object... parms) throws IOException {
		XSPDF p = getInstance();
		p.use(parms);
		p.createPdf(absoluteFilePath);
	}

	/**
	 * Static, easy to use variant of XSPDF.getInstance().use(parms).createPdf(outputStream);
	 * @param outputStreamNoBuffer where to write the document.
	 * @param parms Strings, Longs, Doubles, and other objects.
	 * @throws IOException when error in file handling occurred.
	 */
	public static void create(OutputStream outputStreamNoBuffer, Object... parms) throws IOException {
		XSPDF p = getInstance();
		p.use(parms);
		p.createPdf(outputStreamNoBuffer);
	}

	/**
	 * Set the new font family for text printing.
	 * Clears the current font parameters.
	 * @param f new font type.
	 * @return self
	 */
	public XSPDF setFontFamily(XSFontType f) {
		if (f == null)
			throw new XSPdfException("Can't set null font type!");
		
		currentFontType = f;
		// Changing the family drops Bold and Italic, so style parameters must be set again
		// afterwards.
		currentFontParms.clear();
		return this;
	}

	/**
	 * Set the new font size for text printing.
	 * @param fontSize as double value size in user units.
	 * @return self
	 */
	public XSPDF setFontSize(double fontSize) {
		// The font size is kept in points. Leading defaults to half the size. The size is divided
		// by the factor here because setLineLeading multiplies by it again. For example, with
		// factor 2 and size 10, 20 pt gives an argument of 5, which becomes 10 pt.
		currentFontSize = fontSize * currentUnitFactor;
		setLineLeading(currentFontSize/2/currentUnitFactor);
		return this;
	}

	/**
	 * Set the new font parameters for text printing.
	 * The order of the font parameters does not matter.
	 * @param parameters to modify the used font.
	 * @return self
	 */
	public XSPDF setFontParameters(XSFontParameter... parameters) {
		if (parameters != null && parameters.length > 0)
			for (XSFontParameter parameter : parameters)
				switch (parameter) {
					case Ordinary:
						// Ordinary clears every parameter set before it, including those given
						// earlier in the same call. Later parameters are added again.
						currentFontParms.clear();
						break;
					default:
						currentFontParms.add(parameter);
				}

		return this;
	}

	/**
	 * Set font type, font size and font parameter in one step.
	 * @param fontType as wanted
	 * @param fontSize as given
	 * @param fontParms as needed.
	 * @return self
	 */
	public XSPDF setFont(XSFontType fontType, double fontSize, XSFontParameter... fontParms) {
		setFontFamily(fontType);
		setFontSize(fontSize);
		setFontParameters(fontParms);
		return this;
	}

	/**
	 * Set font type and font parameters, keeping the current font size.
	 * @param fontType as wanted
	 * @param fontParms as needed.
	 * @return self
	 */
	public XSPDF setFont(XSFontType fontType, XSFontParameter... fontParms) {
		setFontFamily(fontType);
		setFontParameters(fontParms);
		return this;
	}
	
	/**
	 * Set the content encoding for streams.
	 * null resets to DeflateEncoding.
	 * @param contentEncoding mode as wanted for streams.
	 * @return self
	 */
	public XSPDF setContentEncoding(XSContentEncoding contentEncoding) {
		if (contentEncoding == null)
			this.contentEncoding = XSContentEncoding.DeflateEncoding;
		else
			this.contentEncoding = contentEncoding;
		return this;
	}

	/**
	 * Get content encoding.
	 * @return the contentEncoding mode previously set.
	 */
	public XSContentEncoding getContentEncoding() {
		return contentEncoding;
	}

	/**
	 * Set line leading of text.
	 * @param lineLeading in user units.
	 * @return self
	 */
	public XSPDF setLineLeading(double lineLeading) {
		currentLineLeading = new XSLineLeading(lineLeading * currentUnitFactor);
		return this;
	}

	/**
	 * Set line leading of text as percentage value of current font size.
	 * @param textLeadingPercentage as percent of current font size.
	 * @return self
	 */
	public XSPDF setLineLeadingInPercent(double textLeadingPercentage) {
		// This is a percentage of the font size already in points, so no unit factor is applied.
		// For example, 12 pt at 150 gives 18 pt.
		currentLineLeading = new XSLineLeading(currentFontSize * textLeadingPercentage / 100);
		return this;
	}

	/**
	 * Add a page listener. This class is called for every page start.
	 * Attention: If a current page exists without any content yet,
	 * the given listener's newPage(...) is called once through the adding.
	 * @param listener asking for page changes.
	 * @return self
	 */
	public XSPDF addContentListener(XSContentListener listener) {
		contentListeners.add(listener);
		
		// A page that is still empty counts as just started, so the new listener gets its newPage
		// call at once.
		if (currentPage != null && !currentPage.hasAnyContent())
			listener.newPage(this, pages.size());
		return this;
	}

	/**
	 * Set the mode for rendering.
	 * You can fill text, stroke text, use first fill text, then stroke it, inverse text, etc.
	 * @param txtMode is the mode the engine should use.
	 * @return self
	 */
	public XSPDF setTextRenderMode(XSTextRenderingMode txtMode) {
		if (txtMode == null)
			txtMode = XS.TEXT_FILL;
		
		currentTextRenderMode = txtMode;
		return this;
	}

	/**
	 * Gain the actual mode for rendering.
	 * @return the mode the engine should is using.
	 */
	public XSTextRenderingMode getTextRenderMode() {
		return currentTextRenderMode;
	}

    public XSPDF setTextFormattingMode(XSTextFormattingMode formattingMode) {
    	if (formattingMode == null)
    		formattingMode = XSTextFormattingMode.AutoFormat;
    	
    	// The mode may only change while the current line is empty, so one line never mixes modes.
    	if (currentPage != null
    			&& currentPage.currentColumn != null
    			&& currentPage.currentColumn.currentTextLine != null
    			&& currentPage.currentColumn.currentTextLine.hasContent())
    		throw new XSPdfException("Formatting mode can only be changed for new text lines!");

    	currentFormattingMode = formattingMode;
    	return this;
	}

    public XSTextFormattingMode getTextFormattingMode() {
    	return currentFormattingMode;
	}

	/**
	 * Add page columns to Page, control with: XSPage.setNextColumn() (or: setFirstColumn()).
	 * The columns are defined considering the pageMargin defined before for a page.
	 * An already created page will be considered for adding the columns.
	 * If no page exists, the columns get stored for the next page.
	 * @param columnCount is the count of equal sized columns.
	 * @param columnNamePrefix used as prefix for every column name. Format: namePrefix_1_1, namePrefix_1_2, etc.
	 *        When null, the columns get no name.
	 * @return self
	 */
	public XSPDF addColumns(int columnCount, String columnNamePrefix) {
		return addColumns(columnCount, 1, columnNamePrefix);
	}
	
	/**
	 * Add page columns to Page, control with: XSPage.setNextColumn() (or: setFirstColumn()).
	 * The columns are defined considering the pageMargin defined before for a page.
	 * An already created page will be considered for adding the columns.
	 * If no page exists, the columns get stored for the next page.
	 * @param columnCountX is the count of equal sized columns.
	 * @param columnCountY is the count of equal sized column lines.
	 * @param columnNamePrefix used as prefix for every column name. Format: namePrefix_row_column.
	 *        When null, the columns get no name.
	 * @return self
	 */
	public XSPDF addColumns(int columnCountX, int columnCountY, String columnNamePrefix) {
		if (columnCountX < 1)
			throw new XSPdfException("Column count has to be >= 1!");
		if (columnCountY < 1)
			throw new XSPdfException("Column row count has to be >= 1!");

		// An existing page's own size and margin take priority over the stored defaults.
		XSPageSize theSize = (currentPage == null ? currentPageSize : currentPage.pageSize);
		XSPageMargin theMargin = (currentPage == null ? currentPageMargin : currentPage.pageMargin);
		
		// Margins plus the gaps between columns are subtracted, and the rest is split equally. For
		// example, width 595, margins 59.5 each, gap 29.75 and 2 columns give (595 - 148.75) / 2 =
		// 223.125 per column.
		double columnsWidth =  theMargin.left + theMargin.right  + (columnCountX - 1) * theMargin.columnGapX;
		double columnsHeight = theMargin.top  + theMargin.bottom + (columnCountY - 1) * theMargin.columnGapY;
		double width  =  (theSize.width  - columnsWidth)  / columnCountX;
		double height =  (theSize.height - columnsHeight) / columnCountY;
		if (width <= 0 || height <= 0)
			throw new XSPdfException("Page too small or pageMargin/gaps too large or too many columns on page!");

		// The paragraph separation is 40% of the smallest of the four margins.
		double cpGap = Math.min(Math.min(theMargin.left, theMargin.right), Math.min(theMargin.top, theMargin.bottom)) * 0.4;

		double startY = theMargin.top;
		for (int rowNr = 1; rowNr <= columnCountY; rowNr++) {
			double startX = theMargin.left;
			for (int colNr = 1; colNr <= columnCountX; colNr++) {
				String columnName = (columnNamePrefix == null ? null : columnNamePrefix + "_" + rowNr + "_" + colNr);
				addColumn(startX, startY, width, height, columnName, cpGap);
				// Add distance as defined:
				startX += theMargin.columnGapX + width;
			}
			// Add distance as defined:
			startY += theMargin.columnGapY + height;
		}
		return this;
	}
	
	/**
	 * Add column to Page, control with: setNextColumn() (or: setFirstColumn()).
	 * An already created page will be considered for adding the columns.
	 * If no page exists, the columns get stored for the next page.
	 * Please keep in mind that the (x,y) coordinate definition is the upper LEFT column corner!
	 * Negative width or height spans the column to the left or upwards.
	 * @param x Left X-coordinate inside the page.
	 * @param y Upper Y-coordinate inside the page.
	 * @param width Line width is simply the width defined.
	 * @param height Line height should fit...
	 * @param columnName used as unique name for column identification.
	 * @param cpSize column paragraph separation.
	 * @return self
	 */
	public XSPDF addColumn(double x, double y, double width, double height, String columnName, double cpSize) {
		// A negative extent is mirrored, so x and y always end up as the left and top edges. For
		// example, x=100 and width=-30 becomes x=70 and width=30.
		if (width < 0) {
			width = -width;
			x -= width;
		}
		
		if (height < 0) {
			height = -height;
			y -= height;
		}

		/* Transform from user units: ------------------------------- */
		x *= currentUnitFactor;
		y *= currentUnitFactor;
		width *= currentUnitFactor;
		height *= currentUnitFactor;

		/* Correct Y for top left being the origin: ----------------- */
		if (currentPage == null) {
			// The caller gives a top-left y, but PDF y grows upward from the bottom. For example,
			// page height 842, y=100 and height 200 give a bottom y of 542.
			y = currentPageSize.height - y - height;
			// No page exists yet, so the column is kept in standardColumns for the first page.
			standardColumns.add(new XSColumn(null, x, y, width, height, columnName, cpSize, currentColumnBackgroundColor, currentLayerID));
		}
		else {
			y = currentPage.pageSize.height - y - height;
			currentPage.addColumn(x, y, width, height, columnName, cpSize, currentColumnBackgroundColor, currentLayerID);
		}
		return this;
	}

	public XSPDF setPageMargin(XSPageMargin pageMargin) {
		currentPageMargin = pageMargin;
		if (currentPage != null)
			currentPage.setPageMargin(currentPageMargin);
		return this;
	}

	public XSPDF setPageMargin(double pageMargin) {
		setPageMargin(new XSPageMargin(pageMargin * currentUnitFactor));
		return this;
	}

	public XSPageMargin getPageMargin() {
		return currentPageMargin;
	}

	public XSPDF setAlignment(XSAlignment alignment) {
		if (alignment == null)
			throw new XSPdfException("Can't work without alignment!");
		currentAlignment = alignment;
		return this;
	}

	public XSAlignment getAlignment() {
		return currentAlignment;
	}

	public XSPDF rotatePage() {
		// Only the stored size used for new pages is rotated. This is allowed only before the
		// current page has content.
		if (currentPage == null || !currentPage.hasAnyContent()) {
			currentPageSize = currentPageSize.rotate();
			return this;
		}
		throw new XSPdfException("Can't rotate page after adding content!");
	}

	/**
	 * Memorise that last line should be right aligned. 
	 * @param b true if the last justified line should be right aligned.
	 */
	public XSPDF setLastJustifiedLineRightAligned(boolean b) {
		lastLineRightAligned = b;
		return this;
	}

	/**
	 * Check if last line should be right aligned. 
	 * @return true if the last justified line should be right aligned.
	 */
	public boolean getLastJustifiedLineRightAligned() {
		return lastLineRightAligned;
	}

	/**
	 * Set the mode for this PDF document.
	 * @param pageMode mode for showing the document.
	 */
	public XSPDF setPageMode(XSPageMode pageMode) {
		this.pageMode = pageMode;
		return this;
	}

	/**
	 * Get the current page mode for this PDF document.
	 * @return pageMode
	 */
	public XSPageMode getPageMode() {
		return pageMode;
	}

	/**
	 * Set background color of actual page.
	 * The color is also used for new pages.
	 * @param bgColor
	 */
	public XSPDF setPageBackgroundColor(Color bgColor) {
		currentPageBackgroundColor = bgColor;
		if (currentPage != null)
			currentPage.setBackgroundColor(currentPageBackgroundColor);
		return this;
	}

	/**
	 * Get current page background color.
	 * @return bgColor
	 */
	public Color getPageBackgroundColor() {
		return currentPageBackgroundColor;
	}

	/**
	 * Set background color of actual column.
	 * The color is also used for new columns.
	 * @param bgColor
	 */
	public XSPDF setColumnBackgroundColor(Color bgColor) {
		currentColumnBackgroundColor = bgColor;
		if (currentPage != null && currentPage.currentColumn != null)
			currentPage.currentColumn.setBackgroundColor(currentColumnBackgroundColor);
		return this;
	}

	/**
	 * Get column background color.
	 * @return bgColor
	 */
	public Color getColumnBackgroundColor() {
		return currentColumnBackgroundColor;
	}

	/**
	 * Set ID of layer. All defined images, content and paths
	 * belong to this ID. A setLayerID() makes the new elements belong to
	 * this active ID.
	 * @param layID gives identification information. 0 is default.
	 */
	public XSPDF setLayerID(int layID) {
		currentLayerID = layID;
		return this;
	}

	/**
	 * Get ID of layer. All defined images, content and paths
	 * belong to this ID.
	 * @return curLayID
	 */
	public int getLayerID() {
		return currentLayerID;
	}

	/**
	 * Set percent value for transparency on all layers with given ID.
	 * Use <value>0.0</value> to not see the content. (invisible)
	 * Use <value>1.0</value> to see this content.        (visible)
	 * All valued between these visible and invisible values
	 * lead to transparency of the layer content.
	 * @param transVal gives transparency value for current layer.
	 * @throws XSPdfException if value is outside [0.0 .. 1.0]
	 */
	public XSPDF setLayerTransparency(double transVal) {
		return setLayerTransparency(currentLayerID, transVal);
	}

	/**
	 * Set percent value for transparency on all layers with given ID.
	 * Use <value>0.0</value> to not see the content. (invisible)
	 * Use <value>1.0</value> to see this content.        (visible)
	 * All valued between these visible and invisible values
	 * lead to transparency of the layer content.
	 * @param layID gives identification information. 0 is default.
	 * @param transVal gives transparency value for current layer.
	 * @throws XSPdfException if value is outside [0.0 .. 1.0]
	 */
	public XSPDF setLayerTransparency(int layID, double transVal) {
		// The bounds are inclusive: 0.0 is invisible and 1.0 is fully visible.
		if (transVal < 0.0 || transVal > 1.0)
			throw new XSPdfException("Transparency value must be in[0.0 .. 1.0] but is " + transVal + "!");
		mapLayer2Transparency.put(layID, transVal);
		return this;
	}

	public double getLayerTransparency(int layID) {
		Double ret = mapLayer2Transparency.get(layID);
		// A layer with no transparency entry is fully visible.
		return (ret == null ? 1.0 : ret);
	}

	/**
	 * Use next column on page.
	 * Changes page, when no more columns are available.
	 * Use XSPdf.addColumns() next, to define columns on page.
	 * @return self
	 */
	public XSPDF nextColumn() {
		if (currentPage == null)
			newPageInternal();

		if (currentPage.currentColumn == null)
			currentPage.setFirstColumn();
		else {
			// When the last column is in use, a new page is opened and the call repeats to select
			// that page's first column.
			int idxCurrentColumn = currentPage.columns.indexOf(currentPage.currentColumn);
			if (idxCurrentColumn + 1 < currentPage.columns.size())
				currentPage.setNextColumn();
			else {
				newPageInternal();
				// recursion...:
				nextColumn();
			}
		}
		
		return this;
	}

	/**
	 * Gain actual used font size - in points.
	 * @return size of used font size.
	 */
	public double getFontSize() {
		return currentFontSize;
	}

	public XSPDF setPresentationMode(double durationPerPage) {
		setPageMode(XSPageMode.FullScreen);
		return setDurationPerPage(durationPerPage);
	}

	public XSPDF setDurationPerPage(double sec) {
		if (sec < 0)
			throw new XSPdfException("Duration for presentation mode must be greater or equal to zero!");
		presentationDurationPerPage = sec;
		// The duration applies to the current page and to all later pages.
		if (currentPage != null)
			currentPage.presentationDuration = presentationDurationPerPage;
		return this;
	}

	/**
	 * Private method. Better use setTransitionStyle*()
	 * null means XS.DEFAULT_TRANSITION_MODE.
	 * @param transMode 
	 */
	private XSPDF setTransitionMode(XSTransitionMode transMode) {
		if (transMode == null)
			transMode = XS.DEFAULT_TRANSITION_MODE;
		currentTransitionMode = transMode;
		// The transition applies to the current page and to all later pages.
		if (currentPage != null)
			currentPage.transitionMode = currentTransitionMode;
		return this;
	}

	public XSPDF setTransitionStyleSplit(XSDirection direction, XSMotionDirection motion, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Split, direction, motion, null, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleBlinds(XSDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Blinds, direction, null, null, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleBox(XSMotionDirection motion, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Box, null, motion, null, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleWipe(XSMovementDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Wipe, null, null, direction, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleDissolve(double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Dissolve, null, null, null, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleGlitter(XSMovementDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Glitter, null, null, direction, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleFly(XSMotionDirection motion, XSMovementDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Fly, null, motion, direction, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStylePush(XSMovementDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Push, null, null, direction, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleCover(XSMovementDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Cover, null, null, direction, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleUncover(XSMovementDirection direction, double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Uncover, null, null, direction, durationSeconds));
		return this;
	}

	public XSPDF setTransitionStyleFade(double durationSeconds) {
		setTransitionMode(new XSTransitionMode(XSTransitionStyle.Fade, null, null, null, durationSeconds));
		return this;
	}

	/**
	 * Set a page label for the current page, or for the next page if none exists yet.
	 * @param ps use XSPageLabelStandardType = XSPageLabelStandardType.DecimalArabic or XSPageLabelStandardType.LowercaseRoman.
	 * @param prefix Label Prefix.
	 * @param startNumber Starting number.
	 */
	public XSPDF setPageLabel(XSPageLabelStandardType ps, String prefix, int startNumber) {
		XSPageLabel pageLabel = new XSPageLabel(ps, prefix, startNumber);
		// Without a page, the label waits for the next page created. Otherwise it replaces the
		// current page's label.
		if (currentPage == null)
			currentPageLabel = pageLabel; // Used, if not null!
		else
			currentPage.pageLabel = pageLabel;
		return this;
	}

	/**
	 * Set a page label consisting of a prefix only.
	 * @param prefix Label Prefix.
	 */
	public XSPDF setPageLabel(String prefix) {
		return setPageLabel(null, prefix, 0);
	}

	/**
     * Get the actual column's dimension for the coder.
     * @return dimension of the actual column or null if there is none.
     */
    public XSDimension getColumnSize() {
    	if (currentPage != null)
    		if (currentPage.currentColumn != null)
    			return new XSDimension(currentPage.currentColumn.width,
    					currentPage.currentColumn.height);
		return null;
	}

    /**
     * All text and images until stopLink() will be linked to given destination id.
     * @param destId takes the id of the destination to link to.
     * @param linkCount count of text and images to get this link.
     */
	public XSPDF startLink(String destId, int linkCount) {
		if (linkCount < 0)
			throw new XSPdfException("Link counter to destination <" + destId + "> must not be negative!");
		// The border size is read when the link starts, so later setLinkBorderSize calls do not
		// affect this link.
		currentLink = new XSLink(destId, currentLinkBorderSize);
		currentLinkCount = linkCount;
		
		return this;
	}

    /**
     * The next text part or image will be linked to given destination id.
     * @param destId takes the id of the destination to link to.
     */
	public XSPDF startLink(String destId) {
		startLink(destId, 1);
		return this;
	}

    /**
     * All text and images until stopLink() will be linked to given URL.
     * @param url address to be called
     * @param linkCount text and image parts to be linked
     */
	public XSPDF startLink(URL url, int linkCount) {
		if (linkCount < 0)
			throw new XSPdfException("Link counter to URL <" + url + "> must not be negative!");
		currentLink = new XSLink(url, currentLinkBorderSize);
		currentLinkCount = linkCount;
		
		return this;
	}

	
    /**
     * The next text part or image will be linked to given URL.
     * @param url address to be called
     */
	public XSPDF startLink(URL url) {
		startLink(url, 1);
		return this;
	}

	public XSPDF stopLink() {
		currentLink = null;
		currentLinkCount = 0;
		return this;
	}
	
	/** 
	 * Stores link destination for actual page. The "page destination" is the
	 * page, where printing will take place.
	 * Set id of destination, control doubled destination by a thrown error. 
	 * @param destId takes the id of the destination to link to.
	 */
	public XSPDF setPageDestination(String destId) {
		if (destinations.get(new XSLink(destId, -1)) != null)
			throw new XSPdfException("The destination name <" + destId + "> already exists!");

		/* Get actual page: ------------------------------------------- */
		int pageIndex = (pages.isEmpty() ? 0 : pages.size() - 1);
		destinations.put(new XSLink(destId, -1), new XSPageDestination(pageIndex));
		
		return this;
	}

	public XSPDF setLineDestination(String destId) {
		if (destinations.get(new XSLink(destId, -1)) != null)
			throw new XSPdfException("The destination name <" + destId + "> already exists!");

		/* Page is set? */
		if (currentPage == null || currentPage.currentColumn == null)
			return setPageDestination(destId);
		
		/* Get actual page: ------------------------------------------- */
		int pageIndex = (pages.isEmpty() ? 0 : pages.size() - 1);
		/* Get y position of last text line: -------------------------- */
		XSTextLine textLine = currentPage.currentColumn.currentTextLine;
		/* Get column's Y position in global matters: ----------------- */
		double y = currentPage.currentColumn.y;
		// The line's start offset within the column is added to the column's y. Without a current
		// text line, the column's y alone is used.
		if (textLine != null)
			y += textLine.yStartInColumn;

		destinations.put(new XSLink(destId, -1), new XSLineDestination(pageIndex, y));
		return this;
	}
	
	/** 
	 * Set link border size in user units. Defaults to 0.
	 * @param borderSize takes wanted border size.
	 */
	public XSPDF setLinkBorderSize(double borderSize) {
		if (borderSize < 0)
			throw new XSPdfException("Thickness of link borders must not be negative!");
		// The border size is converted from user units to points.
		currentLinkBorderSize = borderSize * currentUnitFactor;
		return this;
	}

	/**
	 * Add a raw object to the given layer of the current page.
	 * A new page is created if none exists yet.
	 */
	public XSPDF addRawObjectToLayer(XSRaw raw, int layerID) {
		return addRawObjectToLayer(raw, layerID, 0, 0, 1, 1);
	}

	/**
	 * Add a raw object to the given layer of the current page.
	 * A new page is created if none exists yet.
	 * The object is placed at the given position with the given scaling.
	 */
	public XSPDF addRawObjectToLayer(XSRaw raw, int layerID, double xPos, double yPos, double xScale, double yScale) {
		// Unlike print(), this goes through newPage(), which also resets the last text part.
		if (currentPage == null)
			newPage();
		
		currentPage.addRawObject(raw, layerID, xPos, yPos, xScale, yScale);
		return this;
	}

	/**
	 * Compression quality for images to use. From 0 to 1.0
	 */
	public void setImageCompressionQuality(float quality) {
		if (quality < 0.0 || quality > 1.0)
			throw new XSPdfException("Image compression quality must be between 0.0 and 1.0!");
		currentImageCompressionQuality = quality;
	}
}
