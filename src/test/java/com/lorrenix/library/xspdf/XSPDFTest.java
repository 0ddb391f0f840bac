/*
 * Drives the XSPDF builder end to end: each test sets fonts, text, images, columns, layers, links
 * or page settings, writes the document to a file or a byte buffer, and reads it back with pdfbox
 * to check extracted text, page resources, annotations and raw content-stream operators. The
 * static helpers turn the output into a pdfbox document, its text, a page's content stream as a
 * string, or the page's font names. Tests that search the stream for operator text such as BT, Tw
 * or rg first switch to NoEncoding, which writes the stream without filters. Misuse is expected to
 * surface as a thrown XSPdfException.
 */
package com.lorrenix.library.xspdf;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library's jobs through XSPDF, each read back with pdfbox. */
class XSPDFTest {
	/**
	 * JUnit gives each test a fresh temporary folder, so files written by one test never meet
	 * another's.
	 */
	@TempDir
	Path dir;

	/**
	 * Writes the whole document into memory and parses the bytes, so a test can check the output
	 * without touching the disk; each call produces a complete new output of the same builder.
	 */
	static PDDocument read(XSPDF pdf) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		pdf.createPdf(out);
		return Loader.loadPDF(out.toByteArray());
	}

	static String text(PDDocument doc) throws IOException {
		return new PDFTextStripper().getText(doc);
	}

	static String content(PDPage page) throws IOException {
		// ISO-8859-1 maps every byte to exactly one char, so operator text and numbers can be
		// found with plain String searches even when the stream holds other bytes.
		return new String(page.getContents().readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	/**
	 * A TreeSet keeps the names sorted, which makes failure messages readable; Set equality in the
	 * asserts ignores order either way.
	 */
	static Set<String> fontNames(PDPage page) throws IOException {
		Set<String> names = new TreeSet<>();
		PDResources res = page.getResources();
		for (COSName n : res.getFontNames())
			names.add(res.getFont(n).getName());
		return names;
	}

	/**
	 * Two calls with the same colour give equal pixels in distinct objects, which the image test
	 * relies on to show that storage goes by content and not by object identity.
	 */
	static BufferedImage image(Color color) {
		BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 40, 20);
		g.dispose();
		return image;
	}

	// Text in the five families with accents, written to a path in a new folder.
	@Test
	void textInAllFamiliesWithAccents() throws IOException {
		XSPDF pdf = XSPDF.getInstance();
		pdf.setFont(XSFontType.Helvetica, 14, XSFontParameter.Bold).print("Bold Helvetica\n");
		pdf.setFont(XSFontType.Times, 12, XSFontParameter.Italic).print("Café ąę naïve\n");
		pdf.setFont(XSFontType.Courier, 10, XSFontParameter.Bold, XSFontParameter.Italic).print("Courier (x) \\ y\n");
		pdf.setFont(XSFontType.Symbol, 12).print("\u03b1\u03b2\n");
		pdf.setFont(XSFontType.ZapfDingbats, 12).print("\u2701\n");
		// Neither new nor sub exists yet, so this also checks that createPdf with a path makes the
		// missing folders.
		File file = dir.resolve("new/sub/text.pdf").toFile();
		pdf.createPdf(file.getPath());
		try (PDDocument doc = Loader.loadPDF(file)) {
			String text = text(doc);
			assertTrue(text.contains("Bold Helvetica"), text);
			assertTrue(text.contains("Café ąę naïve"), text);
			assertTrue(text.contains("Courier (x) \\ y"), text);
			assertTrue(text.contains("\u03b1\u03b2"), text);
			// Bold plus Italic on Courier is expected to pick Courier-BoldOblique, and each of the
			// five families is expected to add exactly one font resource.
			assertEquals(Set.of("Helvetica-Bold", "Times-Italic", "Courier-BoldOblique", "Symbol", "ZapfDingbats"),
					fontNames(doc.getPage(0)));
		}
	}

	// Long text flows over lines, columns and pages; no encoding writes the stream as it is.
	@Test
	void textFlowsOverPagesWithoutEncoding() throws IOException {
		// 900 words in two columns overflow the first page, so text must pass from column one to
		// column two and then to a new page.
		XSPDF pdf = XSPDF.getInstance().setContentEncoding(XSContentEncoding.NoEncoding).addColumns(2, null);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 900; i++)
			sb.append("word").append(i).append(' ');
		pdf.print(sb.toString());
		try (PDDocument doc = read(pdf)) {
			assertTrue(doc.getNumberOfPages() >= 2);
			// With NoEncoding the page's content stream carries no Filter entry at all.
			assertNull(doc.getPage(0).getCOSObject().getCOSStream(COSName.CONTENTS).getFilters());
			String page = content(doc.getPage(0));
			// Each text line begins as "BT x y", so a block starting "BT 3" is a line whose x lies
			// in the right half of the page, that is, the second column.
			assertTrue(page.contains("BT 3"), "second column");
			// the paragraph goes on in the next column, so the full column's last line stays justified
			String lastOfFirst = page.substring(page.lastIndexOf("BT 56", page.indexOf("BT 3")), page.indexOf("BT 3"));
			// In PDF, Tw sets word spacing; a 0.0 value would mean the line was left unjustified,
			// which should only happen on a paragraph's own last line.
			assertFalse(lastOfFirst.contains(" 0.0 Tw"), lastOfFirst);
			String text = text(doc).replaceAll("\\s+", " ");
			assertTrue(text.contains("word0 word1 word2"), text);
			assertTrue(text.contains("word898 word899"), text);
		}
	}

	// Rules of line breaking and alignment: justified lines get word spacing, the paragraph's last
	// line does not; right alignment starts the line further right than left alignment.
	@Test
	void justificationAndAlignment() throws IOException {
		XSPDF pdf = XSPDF.getInstance().setContentEncoding(XSContentEncoding.NoEncoding);
		pdf.print("aaa bbb ccc ddd eee fff ggg hhh iii jjj kkk lll mmm nnn ooo ppp qqq rrr sss ttt uuu vvv www xxx yyy zzz aaa bbb ccc ddd eee fff\n");
		pdf.setAlignment(XSAlignment.RightAligned).setTextFillColor(Color.RED).print("right\n");
		pdf.setAlignment(XSAlignment.LeftAligned).setTextFillColor(Color.BLACK).print("left\n");
		try (PDDocument doc = read(pdf)) {
			List<String> blocks = new ArrayList<>();
			// The library ends content-stream lines with a carriage return, so splitting on it
			// yields one entry per text block.
			for (String s : content(doc.getPage(0)).split("\r"))
				if (s.startsWith("BT"))
					blocks.add(s);
			// Four blocks: the long paragraph wraps into two lines, then the right-aligned and the
			// left-aligned line.
			assertEquals(4, blocks.size(), blocks.toString());
			assertFalse(blocks.get(0).contains(" 0.0 Tw"), blocks.get(0));
			assertTrue(blocks.get(1).contains(" 0.0 Tw"), blocks.get(1));
			// The second token of "BT x y" is the line's x position, used to compare where right
			// and left alignment start.
			double right = Double.parseDouble(blocks.get(2).split(" ")[1]);
			double left = Double.parseDouble(blocks.get(3).split(" ")[1]);
			assertTrue(right > 400 && left < 100, right + " " + left);
			// Switching back to black must emit an explicit black fill, since the previous line
			// was red.
			assertTrue(blocks.get(3).contains(" 0.0 0.0 0.0 rg"), blocks.get(3));
		}
		// NoFormatting widens the spaces it keeps: double-spaced justified lines stay inside the margin
		XSPDF kept = XSPDF.getInstance().setTextFormattingMode(XSTextFormattingMode.NoFormatting);
		for (int i = 0; i < 40; i++)
			kept.print("word" + i + "  ");
		// A one-element array lets the anonymous stripper update the maximum from inside its
		// callback.
		float[] right = { 0 };
		try (PDDocument doc = read(kept)) {
			new PDFTextStripper() {
				@Override
				protected void processTextPosition(TextPosition t) {
					// Right edge of each glyph, so the maximum is where the rightmost glyph ends.
					right[0] = Math.max(right[0], t.getXDirAdj() + t.getWidthDirAdj());
				}
			}.getText(doc);
		}
		// 595.28 is the A4 width in points and 56.69 points is 20 mm, so the text must reach past
		// 500 yet end before the right margin.
		assertTrue(right[0] > 500 && right[0] < 595.28 - 56.69, "" + right[0]);
	}

	// Font and encoding choice: characters outside the standard encoding get an alternative
	// encoding with its own font resource; Bold and Italic pick the family member; the Symbol
	// apple uses the fourth encoding.
	@Test
	void fontAndEncodingChoice() throws IOException {
		XSPDF pdf = XSPDF.getInstance();
		// é lies outside the standard encoding, so it forces an alternative encoding for
		// Helvetica-Oblique.
		pdf.setFont(XSFontType.Helvetica, 12, XSFontParameter.Italic).print("plain é");
		pdf.setFontParameters(XSFontParameter.Ordinary, XSFontParameter.Bold).print("bold");
		// U+F8FF is the apple glyph of the Symbol font, which needs the encoding that places it at
		// code 255.
		pdf.setFont(XSFontType.Symbol, 12).print("\uf8ff");
		try (PDDocument doc = read(pdf)) {
			PDResources res = doc.getPage(0).getResources();
			Set<String> encoded = new TreeSet<>();
			for (COSName n : res.getFontNames()) {
				COSDictionary font = res.getFont(n).getCOSObject();
				// Only fonts with an encoding dictionary (one carrying a Differences array) are
				// collected, so the standard-encoded fonts drop out and just the alternative
				// encodings remain.
				if (font.getDictionaryObject(COSName.ENCODING) instanceof COSDictionary enc)
					encoded.add(font.getNameAsString(COSName.BASE_FONT) + ":" + enc.getDictionaryObject(COSName.DIFFERENCES));
			}
			assertEquals(2, encoded.size(), encoded.toString());
			// The alternative encoding for the accented character starts its Differences at code
			// 127.
			assertTrue(encoded.toString().contains("Helvetica-Oblique:COSArray{[COSInt{127}"), encoded.toString());
			assertTrue(encoded.toString().contains("Symbol:COSArray{[COSInt{255}, COSName{apple}]}"), encoded.toString());
			// Setting the parameters to Ordinary and Bold leaves the Italic behind and picks plain
			// Helvetica-Bold.
			assertTrue(fontNames(doc.getPage(0)).contains("Helvetica-Bold"));
			assertTrue(text(doc).contains("plain é bold"));
		}
		XSPDF noGlyph = XSPDF.getInstance();
		// The default font is Times-Roman, which has no glyph for this CJK character, so printing
		// it must fail and name that font.
		XSPdfException e = assertThrows(XSPdfException.class, () -> noGlyph.print("\u4e00"));
		assertTrue(e.getMessage().contains("not found in font Times-Roman"), e.getMessage());
	}

	// Images are stored once however often they are set; the quality must lie in [0, 1].
	@Test
	void imagesStoredOnce() throws IOException {
		XSPDF pdf = XSPDF.getInstance();
		// The two red images are separate objects with equal pixels; the page should still hold
		// one XObject for them plus one for green.
		pdf.setImage(image(Color.RED), 0, 0, 40, 20, 0);
		pdf.setImage(image(Color.RED), 100, 0, 40, 20, 0);
		pdf.setImage(image(Color.GREEN), 200, 0, 40, 20, 0);
		// The red image again, drawn at a different size on a new page, must reuse the same stored
		// object.
		pdf.newPage().setImage(image(Color.RED), 0, 0, 80, 40, 0);
		try (PDDocument doc = read(pdf)) {
			PDResources first = doc.getPage(0).getResources();
			assertEquals(2, ((java.util.Collection<?>) first.getXObjectNames()).size());
			COSName name = first.getXObjectNames().iterator().next();
			Set<Object> objects = new java.util.HashSet<>();
			for (PDPage page : doc.getPages())
				for (COSName n : page.getResources().getXObjectNames())
					objects.add(page.getResources().getXObject(n).getCOSObject());
			// Across both pages only two distinct image objects exist, one red and one green.
			assertEquals(2, objects.size());
			// The stored image keeps the source's 40-pixel width whatever size it is drawn at.
			assertEquals(40, ((org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject) first.getXObject(name)).getWidth());
		}
		// a second output of the same document writes its images again
		try (PDDocument again = read(pdf)) {
			for (PDPage page : again.getPages())
				for (COSName n : page.getResources().getXObjectNames())
					assertTrue(page.getResources().getXObject(n) instanceof org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject);
		}
		// Compression quality must lie in [0, 1]; 1.5 is rejected.
		assertThrows(XSPdfException.class, () -> pdf.setImageCompressionQuality(1.5f));
		// A greyscale image is refused; only RGB images are taken.
		assertThrows(XSPdfException.class, () -> pdf.setImage(new BufferedImage(4, 4, BufferedImage.TYPE_BYTE_GRAY), 0, 0, 4, 4, 0));
	}

	// Two columns with a background; the text of the second column starts right of the
	// middle; a line beside an image starts after the image.
	@Test
	void columnsAndFlowAroundImages() throws IOException {
		XSPDF pdf = XSPDF.getInstance().setContentEncoding(XSContentEncoding.NoEncoding);
		// The background colour is set before the columns are added, so each new column is filled
		// yellow.
		pdf.setColumnBackgroundColor(Color.YELLOW).addColumns(2, "c");
		List<String> columns = new ArrayList<>();
		pdf.addContentListener(new XSContentListenerAdapter() {
			@Override
			public void newColumn(XSPDF sender, int pageID, String columnName) {
				columns.add(pageID + ":" + columnName);
			}
		});
		// nextColumn from the not yet started page begins its first column; the 100-wide image
		// sits at the column's left.
		pdf.nextColumn().setImage(image(Color.RED), 0, 0, 100, 50, 0);
		pdf.print("beside");
		pdf.nextColumn().print("second");
		try (PDDocument doc = read(pdf)) {
			String content = content(doc.getPage(0));
			// Splitting on the yellow fill operator gives one more piece than it has occurrences,
			// so this counts two backgrounds, one per column.
			assertEquals(2, content.split(" 1.0 1.0 0.0 rg").length - 1, content);
			double beside = Double.parseDouble(content.split("BT ")[1].split(" ")[0]);
			double second = Double.parseDouble(content.split("BT ")[2].split(" ")[0]);
			// The text beside the image must start right of the image's 100-unit width yet stay
			// left of about half the A4 width.
			assertTrue(beside > 59.5 + 100 && beside < 297, content);
			assertTrue(second > 297, content);
		}
		// The listener hears each column as it starts; page 1 gets names c_1_1 and c_1_2.
		assertEquals(List.of("1:c_1_1", "1:c_1_2"), columns);
		// Moving on from the last column starts page 2, whose first column again gets the name
		// c_1_1.
		pdf.nextColumn();
		assertEquals("2:c_1_1", columns.get(2));
		// A column count of zero is rejected.
		assertThrows(XSPdfException.class, () -> pdf.addColumns(0, null));
	}

	// Vector drawing on layers with transparency, over a page background.
	@Test
	void rawFiguresOnTransparentLayers() throws IOException {
		XSPDF pdf = XSPDF.getInstance().setContentEncoding(XSContentEncoding.NoEncoding);
		pdf.setPageBackgroundColor(Color.BLUE);
		// The red rectangle goes to layer 2, which is then made half transparent.
		pdf.addRawObjectToLayer(new XSRaw().setNonStrokingColorRGB(1, 0, 0).rectangle(10, 20, 30, 40).fillPathUsingNonzeroWindingNumberRule(), 2);
		pdf.setLayerTransparency(2, 0.5);
		// The stroked line goes to layer 1, placed at 100, 100 and scaled by 2.
		pdf.addRawObjectToLayer(new XSRaw().moveTo(0, 0).lineTo(5, 5).strokePath(), 1, 100, 100, 2, 2);
		try (PDDocument doc = read(pdf)) {
			PDPage page = doc.getPage(0);
			String content = content(page);
			// The blue page background is a fill of a rectangle from the origin over the whole
			// page width.
			int bg = content.indexOf("0.0 0.0 1.0 rg 0 0 595.");
			// Layer coordinates count from the top, so y 100 lands at about 841.89 - 100 on an A4
			// page.
			int line = content.indexOf(" 100.0 741.88");
			int gs = content.indexOf("/Tr05 gs");
			// The rectangle at y 20 with height 40 has its bottom at 841.89 - 20 - 40 = 781.89.
			int rect = content.indexOf(" 10.0 781.") ;
			// Background first, then layer 1, then the transparency state, then layer 2, so lower
			// layers are drawn under higher ones and the alpha applies only to layer 2.
			assertTrue(bg >= 0 && bg < line && line < gs && gs < rect, content);
			COSName name = page.getResources().getExtGStateNames().iterator().next();
			assertEquals(0.5f, page.getResources().getExtGState(name).getNonStrokingAlphaConstant());
		}
		// Transparency outside [0, 1] is rejected.
		assertThrows(XSPdfException.class, () -> pdf.setLayerTransparency(1.5));
	}

	// A URL link, a link to a named destination on a later page, a line destination.
	@Test
	void linksAndDestinations() throws IOException {
		XSPDF pdf = XSPDF.getInstance();
		// A border size of 1 is set before the link so the link annotation gets a visible border.
		pdf.setLinkBorderSize(1).startLink(new URL("http://example.invalid/a")).print("web");
		pdf.stopLink().print("plain");
		// The link to destination "later" ends after "two words" because the 2 argument limits it
		// to two text parts, leaving "unlinked" plain.
		pdf.startLink("later", 2).print("two words").print("unlinked\n");
		// Links to destinations defined later are allowed; they are resolved when the document is
		// written.
		pdf.startLink("line").print("line");
		pdf.newPage().print("x\n").print("target");
		pdf.setPageDestination("later");
		pdf.setLineDestination("line");
		// A destination name can be set only once.
		assertThrows(XSPdfException.class, () -> pdf.setPageDestination("later"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		pdf.createPdf(out);
		// Each link dictionary is closed once.
		assertFalse(out.toString(StandardCharsets.ISO_8859_1).contains("]>>>>"));
		try (PDDocument doc = Loader.loadPDF(out.toByteArray())) {
			List<PDAnnotation> annotations = doc.getPage(0).getAnnotations();
			// Three links on page 0: web, later and line; "plain" and "unlinked" add none.
			assertEquals(3, annotations.size());
			PDAnnotationLink web = (PDAnnotationLink) annotations.get(0);
			assertEquals("http://example.invalid/a", ((PDActionURI) web.getAction()).getURI());
			PDAnnotationLink later = (PDAnnotationLink) annotations.get(1);
			PDPageXYZDestination dest = (PDPageXYZDestination) later.getDestination();
			assertEquals(doc.getPage(1).getCOSObject(), dest.getPage().getCOSObject());
			// The two-word link must be wider than twice the one-word web link.
			assertTrue(later.getRectangle().getWidth() > web.getRectangle().getWidth() * 2);
			PDPageXYZDestination line = (PDPageXYZDestination) ((PDAnnotationLink) annotations.get(2)).getDestination();
			assertEquals(doc.getPage(1).getCOSObject(), line.getPage().getCOSObject());
			// The line destination points at the line after "x" on page 2, so its top lies a
			// little below the top of the page.
			assertTrue(line.getTop() > 700 && line.getTop() < 780, "" + line.getTop());
		}
		XSPDF missing = XSPDF.getInstance();
		missing.startLink("nowhere").print("x");
		// A link to a destination that is never set makes output fail.
		assertThrows(XSPdfException.class, () -> read(missing));
	}

	// Page labels, full screen presentation mode and page transitions.
	@Test
	void labelsModesAndTransitions() throws IOException {
		XSPDF pdf = XSPDF.getInstance();
		// Presentation mode 3 sets full-screen mode and a 3-second display duration per page; the
		// wipe is moved bottom to top over 2 seconds.
		pdf.setPresentationMode(3).setTransitionStyleWipe(XSMovementDirection.BottomToTop, 2);
		pdf.setPageLabel(XSPageLabelStandardType.LowerRomanPageLabel, "P-", 1).print("one");
		pdf.newPage().print("two");
		// A new label range starts on page 3, decimal with no prefix and starting at 7.
		pdf.newPage().setPageLabel(XSPageLabelStandardType.DecimalArabicPageLabel, null, 7);
		pdf.setTransitionStyleDissolve(1).print("three");
		try (PDDocument doc = read(pdf)) {
			assertEquals("FullScreen", doc.getDocumentCatalog().getCOSObject().getNameAsString(COSName.PAGE_MODE));
			// Page 1 starts lower roman with prefix P-, page 2 continues it, page 3 switches to
			// the new range.
			assertArrayEquals(new String[] {"P-i", "P-ii", "7"}, doc.getDocumentCatalog().getPageLabels().getLabelsByPageIndices());
			COSDictionary first = doc.getPage(0).getCOSObject();
			COSDictionary trans = (COSDictionary) first.getDictionaryObject(COSName.getPDFName("Trans"));
			assertEquals("Wipe", trans.getNameAsString(COSName.S));
			// In PDF transitions a Di of 90 means bottom to top.
			assertEquals(90, trans.getInt(COSName.getPDFName("Di")));
			assertEquals(2f, trans.getFloat(COSName.D));
			// Dur is the page display time from the presentation mode.
			assertEquals(3f, first.getFloat(COSName.getPDFName("Dur")));
			COSDictionary third = (COSDictionary) doc.getPage(2).getCOSObject().getDictionaryObject(COSName.getPDFName("Trans"));
			// The dissolve set on page 3 applies to that page alone.
			assertEquals("Dissolve", third.getNameAsString(COSName.S));
		}
		// This Cover transition call is expected to be rejected.
		assertThrows(XSPdfException.class, () -> pdf.setTransitionStyleCover(XSMovementDirection.RightToLeft, 1));
	}

	// Content listeners hear of pages, columns, lines and parts in order.
	@Test
	void contentListeners() throws IOException {
		List<String> events = new ArrayList<>();
		XSPDF pdf = XSPDF.getInstance();
		pdf.addContentListener(new XSContentListener() {
			public void newPage(XSPDF s, int pageID) { events.add("page " + pageID); }
			public void newColumn(XSPDF s, int pageID, String name) { events.add("column " + pageID + " " + name); }
			public void newTextLine(XSPDF s, int pageID, String name, int line) { events.add("line " + pageID + " " + line); }
			public void newTextPart(XSPDF s, int pageID, String name, int line, String part) { events.add("part " + line + " " + part); }
		});
		pdf.print("a b\nc").newPage().print("d");
		// Events come in document order: page, then its column (unnamed here, so null), then each
		// line followed by its parts; the line number restarts on each page.
		assertEquals(List.of("page 1", "column 1 null", "line 1 1", "part 1 a", "part 1 b", "line 1 2", "part 2 c",
				"page 2", "column 2 null", "line 2 1", "part 1 d"), events);
		// newPage on a fresh builder, before any listener exists.
		XSPDF empty = XSPDF.getInstance().newPage();
		List<Integer> pages = new ArrayList<>();
		empty.addContentListener(new XSContentListenerAdapter() {
			@Override
			public void newPage(XSPDF s, int pageID) { pages.add(pageID); }
		});
		// A listener added afterwards is still told of page 1, exactly once.
		assertEquals(List.of(1), pages);
	}

	// The parameter list with units, page size, rotation, margins, colours and an image.
	@Test
	void useAndCreate() throws IOException {
		File file = dir.resolve("use.pdf").toFile();
		// One call takes the parameters in order: units, margins, page size, rotation, font, fill
		// and stroke colours, render mode, alignment, an image with x, y, width, height and layer,
		// text, a page break, a new render mode and more text.
		XSPDF pdf = XSPDF.create(file, XSUnitType.mm, new XSPageMargin(10), XS.DIN_A4, XSSpecials.Rotate,
				XSFontType.Helvetica, 20, XSFontParameter.Bold, Color.RED, Color.GREEN, XSTextRenderingMode.FillAndStroke,
				XSAlignment.Centered, image(Color.BLUE), 10, 20, 40, 20, 1, "Title\n", XSSpecials.NewPage, XSTextRenderingMode.Stroke, "second");
		// With millimetre units one unit is 72 / 25.4 points.
		assertEquals(72 / 25.4, pdf.getUnitSizeInUserUnits(), 1e-9);
		try (PDDocument doc = Loader.loadPDF(file)) {
			assertEquals(2, doc.getNumberOfPages());
			// Rotate swaps A4's sides, making the page 841.89 wide and 595.28 high.
			assertEquals(841.89, doc.getPage(0).getMediaBox().getWidth(), 0.01);
			assertEquals(595.28, doc.getPage(0).getMediaBox().getHeight(), 0.01);
			String content = content(doc.getPage(0));
			// FillAndStroke writes render mode 2, with red as fill and green as stroke colour.
			assertTrue(content.contains(" 2 Tr") && content.contains(" 1.0 0.0 0.0 rg") && content.contains(" 0.0 1.0 0.0 RG"), content);
			// The 20 mm font size becomes 20 * 72 / 25.4 = 56.69 points.
			assertTrue(content.contains("/HelveticaBold 56.69"), content);
			assertTrue(text(doc).contains("Title"));
			content = content(doc.getPage(1));
			// Stroke mode on page 2 writes render mode 1 and needs no fill colour.
			assertTrue(content.contains(" 1 Tr") && !content.contains("rg") && content.contains(" 0.0 1.0 0.0 RG"), content);
		}
		// the render mode is chosen by callers outside the package too
		assertTrue(java.lang.reflect.Modifier.isPublic(XSTextRenderingMode.class.getModifiers()));
		// An argument of a type the parameter list does not accept is reported with its class
		// name.
		XSPdfException unknown = assertThrows(XSPdfException.class, () -> XSPDF.getInstance().use("x", 5L));
		assertTrue(unknown.getMessage().contains("java.lang.Long"), unknown.getMessage());
		// An image followed by only three numbers lacks its height.
		XSPdfException missing = assertThrows(XSPdfException.class, () -> XSPDF.getInstance().use(image(Color.RED), 1, 2, 3));
		assertEquals("Missing height for image!", missing.getMessage());
		// DeleteAllPages throws away what came before it, so only "new" remains.
		try (PDDocument doc = read(XSPDF.getInstance().use("old", XSSpecials.DeleteAllPages, "new"))) {
			assertEquals("new", text(doc).trim());
		}
		XSPDF started = XSPDF.getInstance();
		started.use("text");
		// Once text has been written, margins can no longer be changed.
		assertThrows(XSPdfException.class, () -> started.use(XS.NO_MARGIN));
		// Likewise the page can no longer be rotated once text has started.
		assertThrows(XSPdfException.class, () -> started.rotatePage());
	}

	// Text clean-up: spaces are trimmed and collapsed, CR LF and CR become one line break, and
	// NoFormatting keeps the spaces as parts of their own.
	@Test
	void textCleanUp() {
		List<String> parts = new ArrayList<>();
		XSPDF pdf = XSPDF.getInstance();
		pdf.addContentListener(new XSContentListenerAdapter() {
			@Override
			public void newTextPart(XSPDF s, int pageID, String name, int column, String part) { parts.add(part); }
			@Override
			public void newTextLine(XSPDF s, int pageID, String name, int line) { parts.add("|"); }
		});
		// Leading and trailing spaces go, runs of spaces collapse to one separator, and CR LF and
		// lone CR each end one line.
		pdf.print("  a    b\r\nc\rd  ");
		pdf.print("\n").setTextFormattingMode(XSTextFormattingMode.NoFormatting).print("e  f");
		// In NoFormatting mode each kept space arrives as a part of its own, so "e  f" yields e,
		// two spaces and f.
		assertEquals(List.of("|", "a", "b", "|", "c", "|", "d", "|", "e", " ", " ", "f"), parts);
		// Returning to AutoFormat after NoFormatting is refused.
		assertThrows(XSPdfException.class, () -> pdf.setTextFormattingMode(XSTextFormattingMode.AutoFormat));
	}
}
