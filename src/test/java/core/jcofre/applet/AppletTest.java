/*
 * Tests the applet's scan settings, its scan loop and its PDF actions. Applet.init always fails on
 * the licence check, so each test reaches past it in one of two ways. One reads the applet's
 * private ScanProcessInfo by reflection; the other builds an info through the info helper. Either
 * way the test fills the info with TestScanner devices and runs PrivilegedScan,
 * PriviligedGetPDFDocumentB64 or PrivilegedCreatePDFDocument. Pages pile up in the info's image
 * list from one scan to the next, and a finished PDF empties that list and deletes the files.
 * Actions that open a JFileChooser run on a pool thread, and the chooser is answered on the event
 * thread.
 */
package core.jcofre.applet;

import static org.junit.jupiter.api.Assertions.*;

import core.jcofre.applet.actions.PrivilegedCreatePDFDocument;
import core.jcofre.applet.actions.PrivilegedScan;
import core.jcofre.applet.actions.PriviligedGetPDFDocumentB64;
import core.jcofre.applet.util.scan.PageSize;
import core.jcofre.applet.util.scan.ScanMode;
import core.jcofre.applet.util.scan.ScanProcessInfo;

import eu.almevik.morena.Scanner;
import eu.almevik.morena.TestScanner;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The applet behind the licence check: init stops there, so the scanners it would list are
 * test-side ones, and the scan loop and PDF actions are driven past it.
 */
class AppletTest {

	@Test
	void initStopsAtLicenceAndSettersReportErrors() {
		Applet applet = new Applet();
		// init is expected to throw. The whole cause chain is joined because the licence message
		// may be on a nested cause rather than on the top throwable.
		Throwable t = assertThrows(Throwable.class, applet::init);
		String messages = "";
		for (; t != null; t = t.getCause())
			messages += t + "\n";
		assertTrue(messages.contains("License file not found"), messages);
		// With error display off, scan and the setters store each failure as a string in
		// getLastError, which the rest of the test reads.
		applet.setShowErrors(false);
		assertEquals("", applet.getLastError());
		// The list is empty because init stopped before any scanner was found.
		assertEquals("[]", applet.listScanners());
		applet.scan();
		// The stored error is a literal with type, message and stack fields.
		assertTrue(applet.getLastError().startsWith("{type:'java.lang.RuntimeException';message:'No scanners detected.';stack:[name:'"), applet.getLastError());
		applet.resetError();
		// The lower-case "gray" and upper-case "LEGAL" are both accepted, so the names are matched
		// without regard to case.
		applet.setResolution(200);
		applet.setMode("gray");
		applet.setPageSize("LEGAL");
		assertEquals("", applet.getLastError());
		// 200 and 300 pass and 199 does not, so the resolution is checked against a set of values.
		applet.setResolution(199);
		assertTrue(applet.getLastError().contains("message:'Invalid resolution value 199."));
		applet.setPageSize("A0");
		assertTrue(applet.getLastError().contains("Must be one of this: A4, Letter, Legal."));
		// The apostrophe comes back as \' inside the single-quoted message field; in the Java
		// literal this is written as a double backslash.
		applet.setMode("it's");
		assertTrue(applet.getLastError().contains("message:'Invalid scanMode value it\\'s. Must be one of this: Color, Gray, BlackAndWhite.'"));
	}

	@Test
	void appletScansFromFlatbedWithItsSettings() throws Exception {
		Applet applet = new Applet();
		assertThrows(Throwable.class, applet::init);
		applet.setShowErrors(false);
		// the scanners init would have listed
		Field f = Applet.class.getDeclaredField("info");
		f.setAccessible(true);
		ScanProcessInfo info = (ScanProcessInfo) f.get(applet);
		// A feeder unit of -1 gives this scanner no feeder, so a transfer sends only its first
		// colour, red.
		TestScanner flatbed = new TestScanner("Flatbed", -1, false, 0, Color.RED, Color.BLUE);
		info.setScanners(new ArrayList<Scanner>(List.of(new TestScanner("Other", -1, false, 0), flatbed)));
		assertEquals("[\"Other\",\"Flatbed\"]", applet.listScanners());
		// Only indices 0 and 1 exist, so index 2 is stored as an error.
		applet.selectScanner(2);
		assertTrue(applet.getLastError().contains("Invalid selectedIndex"));
		applet.selectScanner(1);
		applet.setDuplexEnabled(true);
		assertTrue(applet.getLastError().contains("Duplex mode not supported."));
		applet.resetError();
		applet.setResolution(300);
		applet.setMode("Gray");
		applet.setPageSize("Letter");
		applet.scan();
		assertEquals("", applet.getLastError());
		assertEquals(1, info.getImages().size());
		// Unit 0 is TestScanner's flatbed unit.
		assertEquals(0, flatbed.transferUnit);
		assertEquals(300, flatbed.getResolution());
		assertEquals(Scanner.GRAY_8, flatbed.getMode());
		// The frame is in pixels: Letter at 300 dpi is 8.5 × 300 = 2550 wide and 11 × 300 = 3300
		// high, measured from the top-left corner.
		assertArrayEquals(new int[] { 0, 0, 2550, 3300 }, flatbed.frame);
		assertFalse(flatbed.isDuplexEnabled());
		// a cancelled save keeps the page and its file for the next try
		File page = info.getImages().get(0);
		// createPDFDocument blocks while its modal chooser is open, so it runs off the test
		// thread. findShowing waits for the modal loop before the cancel is sent.
		CompletableFuture<String> saved = CompletableFuture.supplyAsync(applet::createPDFDocument);
		JFileChooser chooser = TestScanner.findShowing(JFileChooser.class);
		SwingUtilities.invokeAndWait(chooser::cancelSelection);
		// A cancelled save returns null.
		assertNull(saved.get(20, TimeUnit.SECONDS));
		assertEquals(List.of(page), info.getImages());
		assertTrue(page.exists());
		// The base64 call uses up the page that the cancelled save kept.
		assertNotNull(applet.getPDFDocumentB64());
		assertEquals(List.of(), info.getImages());
	}

	@Test
	void feederScansUntilEmptyAndFailuresAreThrown() throws Exception {
		// Feeder unit 1 holds three pages, and duplex is supported.
		ScanProcessInfo info = info(new TestScanner("Feeder", 1, true, 0, Color.RED, Color.GREEN, Color.BLUE));
		info.setDuplexEnabled(true);
		// run is called on the test thread and returns once the scanner reports an empty feeder
		// with code 0.
		new PrivilegedScan(info).run();
		assertEquals(3, info.getImages().size());
		assertTrue(info.getSession().isEmptyFeeder());
		// Duplex set on the info reaches the selected scanner.
		assertTrue(info.getSelectedScanner().isDuplexEnabled());
		// the session is kept: the next scan adds its pages
		new PrivilegedScan(info).run();
		// Three pages from each of the two scans make 6.
		assertEquals(6, info.getImages().size());

		ScanProcessInfo jam = info(new TestScanner("Jam", 1, false, 2, Color.RED));
		// After its one page, the scanner reports code 2. run throws this as a RuntimeException,
		// keeps the page it already received and does not mark the feeder as empty.
		RuntimeException e = assertThrows(RuntimeException.class, new PrivilegedScan(jam)::run);
		assertTrue(e.getMessage().contains("Transfer failed (2): Paper jam"), e.getMessage());
		assertFalse(jam.getSession().isEmptyFeeder());
		assertEquals(1, jam.getImages().size());
	}

	@Test
	void pdfB64HasOnePagePerImageInThePageSize() throws Exception {
		ScanProcessInfo info = info(new TestScanner("Feeder", 1, false, 0, Color.RED, Color.BLUE));
		new PrivilegedScan(info).run();
		// The list is copied because the action clears the info's own list, and the files are
		// checked afterwards.
		List<File> images = new ArrayList<File>(info.getImages());
		String b64 = new PriviligedGetPDFDocumentB64(info).run();
		try (PDDocument pdf = Loader.loadPDF(Base64.getDecoder().decode(b64))) {
			assertEquals(2, pdf.getNumberOfPages());
			PDRectangle box = pdf.getPage(0).getMediaBox();
			// No page size was set and the pages come out A4: 210 / 25.4 × 72 ≈ 595.3 points wide
			// and 297 / 25.4 × 72 ≈ 841.9 high.
			assertEquals(210 / 25.4 * 72, box.getWidth(), 0.5);
			assertEquals(297 / 25.4 * 72, box.getHeight(), 0.5);
			PDFRenderer r = new PDFRenderer(pdf);
			// the image fills the page (JPEG: nearly the colour drawn)
			Color corner = new Color(r.renderImage(0).getRGB(5, 5)), far = new Color(r.renderImage(1).getRGB(590, 836));
			assertTrue(corner.getRed() > 240 && corner.getBlue() < 15 && far.getBlue() > 240 && far.getRed() < 15, corner + " " + far);
		}
		// After the PDF is built, the page files are deleted and the session is dropped.
		assertFalse(images.get(0).exists() || images.get(1).exists());
		assertNull(info.getSession());
		// An info with no scanner and no pages makes the action throw.
		assertThrows(RuntimeException.class, new PriviligedGetPDFDocumentB64(new ScanProcessInfo())::run);
		// grey pages are drawn into RGB for the PDF
		ScanProcessInfo gray = info(new TestScanner("Feeder", 1, false, 0, Color.RED, Color.BLUE));
		// In grey mode TestScanner writes TYPE_BYTE_GRAY PNGs.
		gray.setScanMode(ScanMode.Gray);
		new PrivilegedScan(gray).run();
		try (PDDocument pdf = Loader.loadPDF(Base64.getDecoder().decode(new PriviligedGetPDFDocumentB64(gray).run()))) {
			assertEquals(2, pdf.getNumberOfPages());
		}
	}

	@Test
	void createPdfSavesWhereTheChooserSays(@TempDir File dir) throws Exception {
		ScanProcessInfo info = info(new TestScanner("Flatbed", -1, false, 0, Color.GREEN));
		// BlackAndWhite makes TestScanner write TYPE_BYTE_BINARY pages.
		info.setScanMode(ScanMode.BlackAndWhite); // one-bit pages
		new PrivilegedScan(info).run();
		File image = info.getImages().get(0);
		File out = new File(dir, "scan.pdf");
		// The action opens a modal chooser, so it runs on a pool thread.
		CompletableFuture<String> path = CompletableFuture.supplyAsync(new PrivilegedCreatePDFDocument(info)::run);
		JFileChooser chooser = TestScanner.findShowing(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(out);
			chooser.approveSelection();
		});
		// The action returns the absolute path of the file that was chosen.
		assertEquals(out.getAbsolutePath(), path.get(20, TimeUnit.SECONDS));
		try (PDDocument pdf = Loader.loadPDF(out)) {
			assertEquals(1, pdf.getNumberOfPages());
		}
		// After saving, the scanned page file is deleted.
		assertFalse(image.exists());
	}

	@Test
	void pageSizesAndScanModesFromNames() {
		// The names are matched without regard to case, and both the literal "Unknown" and null
		// map to Unknown.
		assertEquals(PageSize.Letter, PageSize.fromName("letter"));
		assertEquals(PageSize.Unknown, PageSize.fromName("Unknown"));
		assertEquals(PageSize.Unknown, PageSize.fromName(null));
		assertEquals(Scanner.BLACK_AND_WHITE, ScanMode.fromName("BLACKANDWHITE").getMode());
		assertEquals(Scanner.RGB_8, ScanMode.fromName("Color").getMode());
		// Only the exact mode names match, so "Colour" gives Unknown.
		assertEquals(ScanMode.Unknown, ScanMode.fromName("Colour"));
	}

	/**
	 * Returns an info with this one scanner listed and selected, which is all the privileged
	 * actions are given here.
	 */
	private static ScanProcessInfo info(TestScanner scanner) {
		ScanProcessInfo info = new ScanProcessInfo();
		info.setScanners(new ArrayList<Scanner>(List.of(scanner)));
		info.setSelectedScanner(scanner);
		return info;
	}
}
