/*
 * Checks three parts of the scanner library directly. Manager.getInstance fails on the licence
 * check. Configuration's device-type patterns decide which device names count as scanners. The
 * setup dialog that setupDevice opens stores its options on the scanner, runs previews with them
 * and returns true only on OK. setupDevice blocks until its modal dialog closes, so it runs on a
 * pool thread. Components are found with TestScanner.findShowing and all, and every change to
 * Swing is made through invokeAndWait.
 */
package eu.almevik.morena;

import static org.junit.jupiter.api.Assertions.*;

import eu.almevik.morena.ui.PreviewPane;
import eu.almevik.morena.ui.ScannerOptionPane;
import eu.almevik.morena.ui.ScannerUIDialog;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The scanner library's parts that do not pass through Manager, and that Manager's licence check stands. */
class MorenaTest {

	@Test
	void licenceCheckStands() {
		Throwable t = assertThrows(Throwable.class, Manager::getInstance);
		String messages = "";
		// Walks the cause chain, because the licence message may be on a nested cause.
		for (; t != null; t = t.getCause())
			messages += t + "\n";
		assertTrue(messages.contains("License file not found"), messages);
	}

	@Test
	void deviceTypePatternsDecideIsScanner() {
		// The device names are examples only; no device is needed.
		assertTrue(Configuration.isScanner("RICOH Aficio MP 1850 (WIA)", true));
		// Configuration is used through static calls, so this pattern can stay in effect for later
		// tests in the same JVM.
		Configuration.addDeviceType("RICOH Aficio.*", false);
		assertFalse(Configuration.isScanner("RICOH Aficio MP 1850 (WIA)", true));
		// A name that the added pattern does not match still comes back true.
		assertTrue(Configuration.isScanner("Canon LiDE (WIA)", true));
		assertFalse(Configuration.isScanner("x RICOH Aficio", false));
	}

	@Test
	void setupDialogSavesOptionsAndPreviewScansWithThem() throws Exception {
		TestScanner s = new TestScanner("Scanner", 1, true, 0, Color.BLACK);
		// setupDevice(null) blocks until the dialog is closed, and its boolean result is read
		// later through the future.
		CompletableFuture<Boolean> ok = CompletableFuture.supplyAsync(() -> s.setupDevice(null));
		ScannerUIDialog dialog = TestScanner.findShowing(ScannerUIDialog.class);
		ScannerOptionPane options = TestScanner.findShowing(ScannerOptionPane.class);
		List<JComboBox> boxes = TestScanner.all(options, JComboBox.class);
		SwingUtilities.invokeAndWait(() -> {
			boxes.get(0).setSelectedItem(300);
			boxes.get(1).setSelectedItem("Gray 8 bit");
			boxes.get(2).setSelectedItem(ScannerOptionPane.PAPER_SOURCE.FEEDER);
			TestScanner.all(options, JCheckBox.class).get(0).setSelected(true);
			button(dialog, "Preview").doClick();
		});
		// the preview scans with the options saved, and shows the page it gets
		JPanel canvas = TestScanner.all(dialog, JPanel.class).stream().filter(p -> p.getClass().getName().endsWith("PreviewCanvas"))
				.findFirst().get();
		// An off-screen image that the canvas paints into. The preview transfer runs on
		// TestScanner's own thread, so the pixel is polled up to 100 times 50 ms, which is 5 s.
		BufferedImage shown = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 100 && shown.getRGB(20, 20) != Color.BLACK.getRGB(); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> canvas.paint(shown.getGraphics()));
		}
		assertEquals(Color.BLACK.getRGB(), shown.getRGB(20, 20));
		// the top left corner dragged in, then the bottom right one out past the canvas: the frame stays on it
		SwingUtilities.invokeAndWait(() -> {
			// The first drag moves the top-left corner 100 pixels in each direction. The second
			// drag pulls the bottom-right corner past the canvas. The expected frame is (100, 100,
			// 199, 299), which puts its far corner at 299, 399.
			drag(canvas, 2, 2, 102, 102);
			drag(canvas, 295, 395, 340, 440);
		});
		// getFrameBorder is private, so it is called by reflection.
		Method frame = PreviewPane.class.getDeclaredMethod("getFrameBorder");
		frame.setAccessible(true);
		assertEquals(new Rectangle(100, 100, 199, 299), frame.invoke(TestScanner.all(dialog, PreviewPane.class).get(0)));
		// A single preview transfer was made, at 300 dpi on unit 1, so the preview used the
		// options chosen before saving.
		assertEquals(1, s.transfers);
		assertEquals(300, s.transferResolution);
		assertEquals(1, s.transferUnit);
		SwingUtilities.invokeAndWait(() -> button(dialog, "OK").doClick());
		// OK makes setupDevice return true and disposes of the dialog.
		assertTrue(ok.get(10, TimeUnit.SECONDS));
		assertFalse(dialog.isDisplayable());
		assertEquals(300, s.getResolution());
		assertEquals(Scanner.GRAY_8, s.getMode());
		assertEquals(1, s.getFunctionalUnit());
		assertTrue(s.isDuplexEnabled());

		// Cancel answers false, even after a preview wrote the options
		CompletableFuture<Boolean> cancel = CompletableFuture.supplyAsync(() -> s.setupDevice(null));
		ScannerUIDialog second = TestScanner.findShowing(ScannerUIDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			// Preview and Cancel are clicked in the same event-thread task.
			button(second, "Preview").doClick();
			button(second, "Cancel").doClick();
		});
		assertFalse(cancel.get(10, TimeUnit.SECONDS));
	}

	/**
	 * Sends a press, one drag and a release straight to the canvas. It must be called on the event
	 * thread.
	 */
	static void drag(JPanel canvas, int x0, int y0, int x1, int y1) {
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x0, y0, 1, false, MouseEvent.BUTTON1));
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, x1, y1, 0, false, MouseEvent.NOBUTTON));
		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x1, y1, 1, false, MouseEvent.BUTTON1));
	}

	static AbstractButton button(Container c, String text) {
		// Returns the first button with exactly this text, and throws NoSuchElementException if
		// there is none.
		return TestScanner.all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}
}
