/*
 * Serializes an XSPDF document to a PDF byte stream. It writes a header, the catalog, the page
 * tree, and for each page its content stream, resources and annotations, then the xref table and
 * trailer. Object numbers come from objectCount. Every object goes through createObject, which
 * records its byte offset from the running byte counter so the xref table can point at it. Font
 * encodings, transparency states and images are written once per document and reused by page
 * resources through lookup maps.
 */
package com.lorrenix.library.xspdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;


class XSCreator
{
	/**
	 * Bytes written so far. xref offsets come from this, so every byte must pass through
	 * writeToStream or writeNewLine.
	 */
	private int currentOffsetInStream = 0;
	/**
	 * The last object number handed out; the xref table and trailer /Size are built from it.
	 */
	int objectCount = 0;
	/**
	 * Offset of each object indexed by object number; index 0 stays unused for the free xref
	 * entry.
	 */
	private List<Integer> objectOffsets = new ArrayList<Integer> ();
	private final OutputStream out;
	private final XSPDF xsPDF;
	private final XSCreator4PageContent xsCreator4PageContent = new XSCreator4PageContent ();

	/**
	 * Encoding ID → indirect reference such as "7 0 R".
	 */
	private	Map<String, String>		fontEncodingObjectLinks	  = new HashMap<String, String> ();
	/**
	 * Alpha value → reference of its ExtGState object.
	 */
	private Map<Double, String>		transparencyObjectLinks	  = new HashMap<Double, String> ();


	XSCreator (final OutputStream out, final XSPDF xsPDF)
	{
		super ();
		this.out = out;
		this.xsPDF = xsPDF;
	}




	/**
	 * The catalog and page-tree objects take numbers 1 and 2 first, because the catalog refers to
	 * the page tree and each page refers back to it as /Parent. The check for an empty page list
	 * runs only after the whole file has been written.
	 */
	void create () 
	throws IOException
	{
		checkDestination ();

		// Image object IDs belong to one output; a second createPdf writes the images anew.
		xsPDF.imageObjectIDs.clear ();

		if (xsPDF.currentPage != null)
			xsPDF.currentPage.setPageEnd ();


		writeLineToStream ("%PDF-" + xsPDF.pdfVersion);


		final int catalogObjectID = ++objectCount;
		final int pagesObjectID = ++objectCount;

		createCatalogObject (catalogObjectID, pagesObjectID);


		createPages (createPagesObject (pagesObjectID), pagesObjectID);


		createXref (catalogObjectID);

		if (xsPDF.pages.isEmpty ())
			throw new XSPdfException ("Created PDF stream has no content!");
	}

	/**
	 * Fails before anything is written if a named link has no destination recorded.
	 */
	private void checkDestination ()
	{
		final Map<XSLink, XSDestination> destinations = xsPDF.destinations;
		final Set<XSLink> links 		= destinations.keySet ();
		for (final XSLink link : links)
		{
			if (link.destinationName == null)
				continue;
			if (destinations.get (link) == null)
				throw new XSPdfException ("Destination <" + link + "> not set for link!");
		}
	}



	private void createCatalogObject (final int catalogObjectID, final int pagesObjectID)
	throws IOException
	{


		final String typePart = "/Type/Catalog";
		final String pagesPart = "/Pages " + pagesObjectID + " 0 R";

		final String pageModePart = "/PageMode/" + xsPDF.pageMode.name;
		final String pageLabelString = getPageLabelString (xsPDF.pages);


		final String catalog = "<<" + typePart
		+ pagesPart
		+ pageModePart
		+ pageLabelString
		+ ">>"; 

		createObject (catalogObjectID, catalog);
	}

	/**
	 * If any page has a label, page 0 is given a default label when it has none, so the /Nums
	 * array starts at index 0. For example, labels on pages 0 and 3 give
	 * "/PageLabels<</Nums[0<<…>>3<<…>>]>>"; with no labels the result is "".
	 */
	private String getPageLabelString (final List<XSPage> pages)
	{
		String retVal = "";

		boolean anyCustomPageLabelsFound = false;
		for (final XSPage page : pages)
		{
			anyCustomPageLabelsFound = anyCustomPageLabelsFound || (page.pageLabel != null);
			if (anyCustomPageLabelsFound)
			{
				if (pages.get (0).pageLabel == null)
					pages.get (0).pageLabel = new XSPageLabel (null, null, 1);

				break;
			}
		}


		int pageCounter = -1;
		for (final XSPage page : pages)
		{
			pageCounter ++;

			if (page.pageLabel == null)
				continue;

			if (retVal.isEmpty ())
				retVal = "/PageLabels<</Nums[";

			final XSPageLabel pageLabel = page.pageLabel;

			retVal += pageCounter + "<<" + pageLabel.getPdfContent (xsPDF) + ">>";


		}

		if (!retVal.isEmpty ())
			retVal += "]>>";

		return retVal;
	}



	/**
	 * Page object numbers are assigned here, before any page is written, so annotations can refer
	 * to other pages. For example, with numbers 3 and 4 the result is "<</Type/Pages/Count
	 * 2/Kids[3 0 R 4 0 R]>>".
	 */
	private List<Integer> createPagesObject (final int pagesObjectID)
	throws IOException
	{

		final List<Integer> pageObjectIDs = new ArrayList<Integer> ();

		String pagesContent = "<</Type/Pages" + "/Count ";
		final int pageCount = xsPDF.pages.size ();
		pagesContent += pageCount;

		pagesContent += "/Kids[";

		for (int pageOffset = 0 ; pageOffset < pageCount ; ++pageOffset)
		{
			final int pageObjectID = ++objectCount;

			xsPDF.pages.get (pageOffset).pdfObjectID = pageObjectID;
			pageObjectIDs.add (pageObjectID);

			if (pageOffset > 0)
				pagesContent += " ";

			pagesContent += pageObjectID + " 0 R";
		}
		pagesContent += "]>>";
		createObject (pagesObjectID, pagesContent);

		return pageObjectIDs;
	}


	private void createPages (final List <Integer> pageObjectIDs, final int pagesObjectID) 
	throws IOException
	{
		final int size = pageObjectIDs.size ();

		for (int pageOffset = 0 ; pageOffset < size ; ++pageOffset)
			createPageObject (pageOffset + 1, pageObjectIDs.get (pageOffset), xsPDF.pages.get (pageOffset), pagesObjectID, pageObjectIDs);
	}
	

	private void createPageObject (
		final int pageID, 
		final Integer currentPageObjectID, 
		final XSPage currentPage, 
		final int pagesObjectID, 
		final List<Integer> pageObjectIDs)
	throws IOException
	{
		// The content stream's number is reserved before the page dictionary. Building the content
		// also collects the annotations that are written after it.
		final int pageContentObjectID = ++objectCount;
		final List<XSAnnotation> annotations = new ArrayList<XSAnnotation> ();
		createPageContentObject (pageID, pageContentObjectID, currentPage, annotations);



		final double pageWidth = currentPage.pageSize.width;
		final double pageHeight = currentPage.pageSize.height;

		final String parentPart =             "/Parent " + 		pagesObjectID 	+ " 0 R";

		final String mediaBoxPart =  	      "/MediaBox[0 0 " + 		pageWidth + 	" " +
																pageHeight 		+ "]";

		final String contentsPart =	      "/Contents " + 			pageContentObjectID + " 0 R";

		final String resourcesPart =  	    "/Resources" + getPageResources (currentPage, pageID);



		String transitionData = "";

		// /Dur is written only for a positive duration, and the transition entry only when the
		// mode differs from the default.
		if (currentPage.presentationDuration > 0)
			transitionData += "/Dur " + currentPage.presentationDuration;
		
		if (!currentPage.transitionMode.equals (XS.DEFAULT_TRANSITION_MODE))
			transitionData += currentPage.transitionMode.getPdfContent (xsPDF);

		final String annotationsPart = createAnnotationArray (annotations, pageObjectIDs);


		final String body =

				"<<" + "/Type/Page"
				+ parentPart
				+ mediaBoxPart
				+ contentsPart
				+ resourcesPart +
				transitionData	+
				annotationsPart 	+ " " + ">>";

		createObject (currentPageObjectID, body);
	}





	/**
	 * Each annotation receives its object number before its content is generated. With no
	 * annotations the result is "", so no /Annots key is written.
	 */
	private String createAnnotationArray (final List<XSAnnotation> annotations, final List<Integer> pageObjectIDs)
	throws IOException
	{
		if (annotations.isEmpty ())
			return "";

		String pdfAnnotationIDs = "/Annots [";

		for (final XSAnnotation pdfAnnotation : annotations)
		{
			final int linkObjectIDThis = ++objectCount;
			pdfAnnotationIDs += " " + linkObjectIDThis + " 0 R";


			pdfAnnotation.setPdfObjectID (linkObjectIDThis);

			final String content = pdfAnnotation.getPdfContent (xsPDF);

			createObject (linkObjectIDThis, content);

		}

		return pdfAnnotationIDs + " ]";
	}



	/**
	 * The /Font dictionary is always present, even when empty; /XObject appears only when the page
	 * has images.
	 */
	private String getPageResources (final XSPage currentPage, final int pageID)
	throws IOException
	{
		String resources = "<</Font<<" +
		getPageFonts (currentPage) +
		" >>";

		final String imageResources = getImageResources (currentPage, pageID);
		final String extGStateResources = getExtGStateResources (currentPage);
		if ((imageResources != null) && (imageResources.length () > 0))
			resources += "/XObject<<" + imageResources + ">>";
		resources += extGStateResources;

		resources += " >>";
		return resources;
	}



	/**
	 * One ExtGState per distinct alpha per document, setting fill (ca) and stroke (CA) alike. The
	 * name drops the decimal point, so 0.5 becomes "/Tr05".
	 */
	private String getExtGStateResources (final XSPage currentPage) 
	throws IOException
	{
		String content = "";
		for (final double alpha : currentPage.usedTransparencyValues) 
		{


			String objID4Page = transparencyObjectLinks.get (alpha);
			if (objID4Page == null)
			{
				int objID4DocPage = ++objectCount;
				objID4Page = objID4DocPage + " 0 R";
				transparencyObjectLinks.put (alpha, objID4Page);

				createObject (objID4DocPage, "<</Type/ExtGState" + "/BM/Normal" + "/ca " + alpha + "/CA " + alpha + ">>");
			}



			if (content.length () == 0)
				content = "/ExtGState<<";

			content += "/Tr"  + (""+alpha).replace (".", "")
			+ 			" " + objID4Page;

		}

		if (content.length () > 0)
			content += ">>";

		return content;
	}



	/**
	 * The set holds only this page's object numbers, so an image placed twice on a page is listed
	 * once.
	 */
	private String getImageResources (final XSPage currentPage, final int pageID)
	throws IOException
	{
		String imageResources = "";

		int imageIDForCurrentPage = 0;


		final Set<Integer> imageObjectIDs = new HashSet<Integer> (); 

		for (final XSColumn column : currentPage.columns)
		{
			for (final XSImage image : column.images)
			{
				final int objID = createImageStreamObject (image, imageIDForCurrentPage++, pageID, currentPage);

				if (imageObjectIDs.add (objID))
					imageResources += "/Im" + image.imageID + " " + objID + " 0 R";

			}
		}


		return imageResources.trim ();
	}

	/**
	 * Image numbers are shared across the whole document, so the bytes for an ID are written once.
	 * An object is written only when bytes are stored for that ID.
	 */
	private int createImageStreamObject (final XSImage image, final int imageIDForCurrentPage, final int pageID, final XSPage currentPage)
	throws IOException
	{
		final String imageID = image.imageID;
		Integer objectID = currentPage.xsPDF.imageObjectIDs.get (imageID);
		if (objectID == null)
		{
			objectID = ++objectCount;

			currentPage.xsPDF.imageObjectIDs.put (imageID, objectID);

			final byte [] bytes = currentPage.xsPDF.images.get (imageID);
			if (bytes != null)
				createInternalImageStreamObject (image, objectID, bytes);
		}

		return objectID;
	}



	/**
	 * The stored bytes are embedded unchanged as DCT data (8-bit DeviceRGB). /Length is their raw
	 * count, and the \r separators lie outside it.
	 */
	private void createInternalImageStreamObject (final XSImage image, final Integer objectID, final byte [] bytes)
	throws IOException
	{
		final String content = "<</Subtype/Image" + "/Length " + bytes.length
		+ "/Filter/DCTDecode" +
		"/BitsPerComponent 8" +

		"/ColorSpace/DeviceRGB" +
		"/Width " + image.realPixelWidth +
		"/Height " + image.realPixelHeight +
		"/Type/XObject>>\r" +
		"stream\r";

		createObject (objectID, XSStatics.concat (content.getBytes (StandardCharsets.ISO_8859_1), bytes, "\rendstream".getBytes (StandardCharsets.ISO_8859_1)));
	}


	/**
	 * Entries are joined with spaces; substring(1) removes the leading space added before the
	 * first one.
	 */
	private String getPageFonts (final XSPage page) 
	throws IOException
	{
		final Set<XSFontTypeAndEncodingInformation> pageFontTypesAndEncodings = page.usedFontTypesAndEncodings;

		if (pageFontTypesAndEncodings.isEmpty ())
			return "";

		String endContent = "";
		for (final XSFontTypeAndEncodingInformation fontTypeAndEncoding : pageFontTypesAndEncodings)
			endContent += " " + getFontDictionary (fontTypeAndEncoding);

		return endContent.substring (1);
	}


	/**
	 * The resource name is the logical font name followed by the encoding ID; for example, "F"
	 * with encoding "X1" gives "/FX1". Without an encoding, no /Encoding key is written.
	 */
	private String getFontDictionary (final XSFontTypeAndEncodingInformation fontTypeAndEncoding)
	throws IOException
	{
		final XSAlternativeFontEncoding fontEncoding = fontTypeAndEncoding.fontEncoding;
		final XSFontType fontType = fontTypeAndEncoding.fontType;

		String encodingIDPart = "";
		String encodingObjectLinkPart = "";
		if (fontEncoding != null)
		{
			encodingIDPart = fontEncoding.getID ();

			encodingObjectLinkPart = getEncodingObjectLink (fontEncoding);
		}

		final String resourceNamePart = "/" + fontType.logicalName + encodingIDPart;
		final String dictionaryPart = " <</Type/Font/Subtype/Type1" +
		"/BaseFont/" + fontType.fontName;

		return resourceNamePart + dictionaryPart + encodingObjectLinkPart + ">>";
	}


	/**
	 * Writes the /Differences encoding object the first time an ID is seen and reuses its
	 * reference afterwards.
	 */
	private String getEncodingObjectLink (final XSAlternativeFontEncoding fontEncoding)
	throws IOException
	{

		final String uniqueFontDefinitionID = fontEncoding.getID ();
		String objID4Page = fontEncodingObjectLinks.get (uniqueFontDefinitionID);

		if (objID4Page == null)
		{
			int objID4Document = ++objectCount;

			objID4Page = objID4Document + " 0 R";
			fontEncodingObjectLinks.put (uniqueFontDefinitionID, objID4Page);
			String objectContents = "<< /Type/Encoding" + "/Differences [" + fontEncoding.getPdfDifferencesListContent () + "] >>";
			createObject (objID4Document, objectContents);
		}

		return "/Encoding " + objID4Page;
	}


	private void createPageContentObject (
		final int pageID,
		final int contentObjectID,
		final XSPage currentPage,
		final List<XSAnnotation> annotations)
	throws IOException
	{
		final String contents = xsCreator4PageContent.getPageContentString (currentPage, this, annotations);

		switch (currentPage.xsPDF.contentEncoding)
		{
			case NoEncoding:
				generatePageContentWithoutEncoding (contentObjectID, contents);
				break;

			case DeflateEncoding:
				generatePageContentWithDeflateEncoding (contentObjectID, contents);
				break;
		}
	}


	private void generatePageContentWithoutEncoding (final int objectID, final String contents) 
	throws IOException
	{
		// The length is measured in ISO-8859-1 bytes, one byte a character code, the same encoding
		// createObject writes with.
		final int contentedSize = contents.getBytes (StandardCharsets.ISO_8859_1).length;
		// The \r after "stream" and before "endstream" are outside the counted length.
		final String contentsObj = "<</Length " + contentedSize + ">>\r" + "stream" + "\r"
		+ contents + "\r" + "endstream";


		createObject (objectID, contentsObj);
	}


	private void generatePageContentWithDeflateEncoding (final int objectID, final String contents)
	throws IOException
	{
		final ByteArrayOutputStream bytesOut = new ByteArrayOutputStream ();
		final DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream (bytesOut);

		deflaterOutputStream.write (contents.getBytes (StandardCharsets.ISO_8859_1));
		// Closing finishes the deflate data, so toByteArray then returns the complete compressed
		// stream.
		deflaterOutputStream.close ();

		final byte [] commpressedContent = bytesOut.toByteArray ();

		final int compressedContentLength = commpressedContent.length;

		final String topContent = "<</Filter/FlateDecode" +
				"/Length " + compressedContentLength + ">>\r" + "stream" +
				"\r";
		createObject (objectID, XSStatics.concat (topContent.getBytes (StandardCharsets.ISO_8859_1), commpressedContent, "\rendstream".getBytes (StandardCharsets.ISO_8859_1)));
	}



	private void createObject (final int objectID, final String content)
	throws IOException
	{
		createObject (objectID, content.getBytes (StandardCharsets.ISO_8859_1));
	}

	/**
	 * The list is padded with zeros because numbers can be reserved before lower or higher numbers
	 * are written. The offset is recorded before the "N 0 obj" line, so xref points at the
	 * object's start.
	 */
	private void createObject (final int objectID, final byte [] bytes)
	throws IOException
	{

		while (objectOffsets.size () <= objectID)
			objectOffsets.add (0);

		objectOffsets.set (objectID, currentOffsetInStream);

		final String objectLine = objectID + " 0 obj";
		writeLineToStream (objectLine);

		writeToStream (bytes);

		writeNewLine ();

		writeLineToStream ("endobj");

	}

	private void createXref (final int documentObjectID) 
	throws IOException
	{

		final int xrefOffset = currentOffsetInStream;

		writeLineToStream ("xref");
		writeLineToStream ("0 " + (objectCount + 1));
		// Entry 0 heads the free list with generation 65535. Every entry, including this one, is
		// exactly 20 bytes, which is why \r\n is used here instead of the lone \r used elsewhere.
		writeToStream ("0000000000 65535 f\r\n");

		for (int i = 1; i <= objectCount; ++i) 
			writeToStream (tenDigits (objectOffsets.get (i)) + " " + "00000" + " n\r\n");

		writeLineToStream ("trailer");
		writeLineToStream ("<</Size " + (objectCount + 1)
		+ "/Root " + (documentObjectID) + " 0 R>>");
		writeLineToStream ("startxref");
		// startxref gives the byte offset of the "xref" keyword, captured before it was written.
		writeLineToStream ("" + (xrefOffset));
		writeLineToStream ("%%EOF");
	}


	/**
	 * Left-pads to ten digits; for example, 1234 becomes "0000001234". Any non-negative int fits.
	 */
	private String tenDigits (final int i) 
	{
		final String s = "0000000000" + i;
		return s.substring (s.length () - 10);
	}




	private void writeLineToStream (final String s)
	throws IOException
	{
		writeToStream (s);
		writeNewLine ();
	}


	private void writeToStream (final String s)
	throws IOException
	{
		writeToStream (s.getBytes (StandardCharsets.ISO_8859_1));
	}

	private void writeToStream (final byte [] bytes)
	throws IOException
	{
		out.write (bytes);
		currentOffsetInStream += bytes.length;
	}


	/**
	 * Lines end with a lone \r, which counts as one byte in the offset.
	 */
	private void writeNewLine ()
	throws IOException
	{
		out.write ('\r');
		currentOffsetInStream += 1;
	}
}
