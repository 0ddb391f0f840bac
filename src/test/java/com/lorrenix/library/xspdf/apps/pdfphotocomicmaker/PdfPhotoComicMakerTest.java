/*
 * Runs the photo comic program's window on a real display and drives it as a user would: folders
 * are picked in the tree, thumbnails are awaited, photos are shown, and mouse events are
 * dispatched straight to the image panel on the Swing event thread. Modal dialogs are answered by
 * polling the open windows from the test thread, which is why calls that open one go through
 * invokeLater instead of invokeAndWait. Results are read back from the .comic properties file and
 * the PDF the program writes next to each photo. The last tests drive a SpeechBalloonMarker and
 * the panel directly, checking balloon geometry and the loading of good and bad .comic files.
 */
package com.lorrenix.library.xspdf.apps.pdfphotocomicmaker;

import static java.awt.event.MouseEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program's three jobs through the window GUI builds (needs a display: xvfb-run), then the rules they rest on. */
class PdfPhotoComicMakerTest {
	/**
	 * A fresh folder per test, so saved .comic and .pdf files never carry over between tests.
	 */
	@TempDir
	File dir;
	/**
	 * Set by start and disposed after each test, so windows from one test never match the lookups
	 * of the next.
	 */
	JFrame frame;

	@AfterEach
	void close() throws Exception {
		if (frame != null)
			SwingUtilities.invokeAndWait(frame::dispose);
	}

	/**
	 * Draws an orange picture with a blue oval and writes it as PNG or JPEG according to the
	 * name's extension.
	 */
	static File photo(File folder, String name, int w, int h) throws IOException {
		folder.mkdirs();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.BLUE);
		g.fillOval(w / 4, h / 4, w / 2, h / 2);
		g.dispose();
		File file = new File(folder, name);
		ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
		return file;
	}

	/**
	 * Depth-first search that returns the first component of the type, the container itself
	 * included, or null if none.
	 */
	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Polls every 50 ms for at most 200 rounds, about 10 seconds, then fails with the given
	 * message if the condition still does not hold.
	 */
	static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean(), what);
	}

	/** Answers the next message or input dialog (typing input, if any) with OK; null if none shows within ms. */
	static String answer(String input, long ms) throws Exception {
		// Polls every 50 ms until the deadline; the dialog is found from the test thread while the
		// event thread is blocked in the modal loop.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50))
			for (Window w : Window.getWindows()) {
				// Only a showing dialog counts, so a closed dialog still in the window list is
				// skipped.
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
				if (pane != null) {
					SwingUtilities.invokeAndWait(() -> {
						if (input != null)
							find(pane, JTextField.class).setText(input);
						// The first button in the pane is the OK button of message and input
						// dialogs.
						find(pane, JButton.class).doClick();
					});
					// String.valueOf also covers a message that is not a String.
					return String.valueOf(pane.getMessage());
				}
			}
		return null;
	}

	ImagePanel start() throws Exception {
		// The GUI is built on the event thread; its frame is then picked out by title among all
		// frames.
		SwingUtilities.invokeAndWait(GUI::new);
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().startsWith("PDF Photo Comic Maker"))
				frame = (JFrame) f;
		return find(frame, ImagePanel.class);
	}

	/** Selects each folder from the file system root down to folder, as a user clicks through the tree. */
	void choose(File folder) throws Exception {
		List<File> chain = new ArrayList<>();
		// Walks up the parents and inserts at the front, so the chain runs from the root down to
		// the folder.
		for (File f = folder.getCanonicalFile(); f != null; f = f.getParentFile())
			chain.add(0, f);
		JTree tree = find(frame, JTree.class);
		// A one-element array lets the lambda move the path one level down on each step.
		TreePath[] path = { new TreePath(tree.getModel().getRoot()) };
		for (File f : chain) {
			if (f.equals(folder.getCanonicalFile()))
				Thread.sleep(200); // lets the loaders of the folders above start, as between a user's clicks
			SwingUtilities.invokeAndWait(() -> {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path[0].getLastPathComponent();
				// If no child matches, the path stays put and the same node is selected again.
				for (int i = 0; i < node.getChildCount(); i++)
					if (f.equals(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()))
						path[0] = path[0].pathByAddingChild(node.getChildAt(i));
				tree.setSelectionPath(path[0]);
			});
		}
	}

	/** Waits for the thumbnail loader to finish and returns the names on the thumbnails. */
	List<String> thumbnails(int expected) throws Exception {
		JList<?> list = find(frame, JList.class);
		waitFor(() -> list.getModel().getSize() >= expected, "thumbnails listed");
		// The empty block waits until the loader releases the lock it holds while listing, so the
		// list is complete.
		synchronized (GUI.class) { // held by the loader while it lists
		}
		// An empty task waits for every event queued before it, including the loader's list
		// updates.
		SwingUtilities.invokeAndWait(() -> { });
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			names.add(((JButton) list.getModel().getElementAt(i)).getText());
		return names;
	}

	void show(ImagePanel panel, String name) throws Exception {
		JList<?> list = find(frame, JList.class);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < list.getModel().getSize(); i++)
				if (((JButton) list.getModel().getElementAt(i)).getText().equals(name))
					list.setSelectedIndex(i);
			// Paints at once on the event thread, so the panel has drawn the chosen photo before
			// the test reads its size or image.
			panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight());
		});
	}

	/** The size the panel draws the photo at (the markers' unit). */
	static double[] view(ImagePanel panel) {
		// The photo is fitted keeping its aspect ratio: a 400x300 photo in an 800x500 panel scales
		// by min(2, 1.67) to about 667x500.
		double scale = Math.min(panel.getWidth() / (double) panel.image.getWidth(),
				panel.getHeight() / (double) panel.image.getHeight());
		return new double[] { panel.image.getWidth() * scale, panel.image.getHeight() * scale };
	}

	static void send(ImagePanel panel, int id, double x, double y, int button, int count) {
		// No modifiers and no popup trigger; the coordinates are cut to whole pixels.
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, (int) x, (int) y, count, false,
				button));
	}

	static Runnable click(ImagePanel panel, double x, double y, int button, int count) {
		return () -> {
			send(panel, MOUSE_MOVED, x, y, NOBUTTON, 0);
			send(panel, MOUSE_PRESSED, x, y, button, count);
			send(panel, MOUSE_RELEASED, x, y, button, count);
			// The move first gives the panel the pointer position, as a real pointer would before
			// pressing.
			send(panel, MOUSE_CLICKED, x, y, button, count);
		};
	}

	/** A drag with no paint between its steps, as when the release comes before the repaint. */
	static Runnable drag(ImagePanel panel, double x0, double y0, double x1, double y1) {
		// All steps run in one event-thread task, so no repaint can come between them.
		return () -> {
			send(panel, MOUSE_MOVED, x0, y0, NOBUTTON, 0);
			send(panel, MOUSE_PRESSED, x0, y0, BUTTON1, 1);
			send(panel, MOUSE_DRAGGED, (x0 + x1) / 2, (y0 + y1) / 2, NOBUTTON, 0);
			send(panel, MOUSE_DRAGGED, x1, y1, NOBUTTON, 0);
			send(panel, MOUSE_RELEASED, x1, y1, BUTTON1, 1);
		};
	}

	static Properties read(File file) throws IOException {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			props.load(in);
		}
		return props;
	}

	static double num(Properties props, String key) {
		return Double.parseDouble(props.getProperty(key));
	}

	@Test
	void choosingAFolderListsItsJpgPhotosAsThumbnailsAndChoosingOneShowsIt() throws Exception {
		File photos = new File(dir, "photos"), other = new File(dir, "other");
		photo(photos, "beach.jpg", 320, 240);
		photo(photos, "TOWER.JPG", 120, 200);
		photo(photos, "plan.png", 50, 50);
		Files.writeString(new File(photos, "notes.txt").toPath(), "no photo");
		Files.writeString(new File(photos, "broken.jpg").toPath(), "no photo either");
		new File(photos, "sub").mkdir();
		photo(other, "only.jpg", 60, 40);
		ImagePanel panel = start();
		List<Throwable> uncaught = new ArrayList<>();
		// Catches exceptions thrown on the loader's threads, which would otherwise pass unseen.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));

		choose(photos);
		List<String> names = thumbnails(2);
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertEquals(List.of(), uncaught);
		assertEquals(2, names.size(), names.toString());
		assertTrue(names.containsAll(List.of("beach.jpg", "TOWER.JPG")), names.toString());
		JList<?> list = find(frame, JList.class);
		BufferedImage thumb = (BufferedImage) ((ImageIcon) ((JButton) list.getModel()
				.getElementAt(names.indexOf("beach.jpg"))).getIcon()).getImage();
		// 320x240 becomes 128x96, centred in the 128x128 thumbnail
		assertEquals(128, thumb.getWidth());
		assertEquals(128, thumb.getHeight());
		// A 320x240 photo becomes 128x96, centred in rows 16 to 111, so row 5 is transparent and
		// row 108 is opaque.
		assertEquals(0, thumb.getRGB(64, 5) >>> 24);
		assertEquals(255, thumb.getRGB(64, 108) >>> 24);

		show(panel, "beach.jpg");
		// The panel holds the photo at full size, not the thumbnail.
		assertEquals(320, panel.image.getWidth());
		assertEquals(new File(photos, "beach.jpg").getCanonicalFile(), panel.imageFile.getCanonicalFile());

		// another folder, then back to the first, which now has its subfolder in the tree
		choose(other);
		assertEquals(List.of("only.jpg"), thumbnails(1));
		choose(photos);
		assertEquals(2, thumbnails(2).size());
	}

	@Test
	void balloonsMadeWithTheMouseAreSavedAndComeBackWhenThePhotoIsChosenAgain() throws Exception {
		File photos = new File(dir, "photos");
		File first = photo(photos, "first.jpg", 400, 300);
		photo(photos, "second.jpg", 300, 400);
		ImagePanel panel = start();
		choose(photos);
		thumbnails(2);
		show(panel, "first.jpg");
		double[] v = view(panel);
		// Clicks at 0.3 of the view, so the new 0.2x0.1 balloon starts at x 0.2 and y 0.25.
		double cx = v[0] * 0.3, cy = v[1] * 0.3;

		SwingUtilities.invokeAndWait(click(panel, cx, cy, BUTTON1, 1)); // a new balloon centred on the click
		// Dragging by 100 and 50 pixels moves the balloon by that share of the view.
		SwingUtilities.invokeAndWait(drag(panel, cx, cy, cx + 100, cy + 50)); // moved
		SwingUtilities.invokeAndWait(click(panel, cx + 100, cy + 50, BUTTON1, 2)); // a peak
		// invokeLater, because the right click opens a modal input dialog that would block
		// invokeAndWait until answer closes it.
		SwingUtilities.invokeLater(click(panel, cx + 100, cy + 50, BUTTON3, 1)); // its text
		// The typed backslash-n sequence is expected to become a real line break in the saved
		// text.
		assertEquals("Please type text for speech balloon:", answer("Hello\\nworld", 10000));
		SwingUtilities.invokeAndWait(() -> { });

		Properties saved = read(new File(first.getPath() + ".comic"));
		assertEquals("1", saved.getProperty("markerCount"));
		assertEquals("SpeechBalloonMarker", saved.getProperty("0-type"));
		assertEquals("Hello\nworld", saved.getProperty("0-text"));
		// The tolerance of 2 pixels covers the cut of the coordinates to whole pixels.
		assertEquals(0.2 + 100 / v[0], num(saved, "0-x"), 2 / v[0]);
		assertEquals(0.25 + 50 / v[1], num(saved, "0-y"), 2 / v[1]);
		// Moving keeps the size: width and height stay 0.2 and 0.1.
		assertEquals(0.2, num(saved, "0-width"), 1e-9);
		assertEquals(0.1, num(saved, "0-height"), 1e-9);
		assertEquals("1", saved.getProperty("0-peakCount"));

		// Switching to another photo clears the markers; returning loads them from the .comic file
		// again.
		show(panel, "second.jpg");
		assertTrue(panel.markers.isEmpty());
		show(panel, "first.jpg");
		assertEquals(1, panel.markers.size());
		Properties loaded = new Properties();
		loaded.setProperty("markerCount", "1");
		panel.markers.get(0).storeMarker(loaded, "0");
		// Storing the reloaded marker must reproduce the saved properties exactly.
		assertEquals(saved, loaded);
	}

	@Test
	void theMenuBesideTheBalloonsWritesThePdfWithPhotoBalloonTextAndTransparency() throws Exception {
		File photos = new File(dir, "photos");
		File photo = photo(photos, "party.jpg", 320, 240);
		// a greyscale photo: the PDF takes RGB images only
		BufferedImage grey = new BufferedImage(320, 240, BufferedImage.TYPE_BYTE_GRAY);
		// Redraws the photo into a greyscale image and overwrites the file, so the program must
		// convert it to RGB before making the PDF.
		grey.createGraphics().drawImage(ImageIO.read(photo), 0, 0, null);
		ImageIO.write(grey, "jpg", photo);
		ImagePanel panel = start();
		choose(photos);
		thumbnails(1);
		show(panel, "party.jpg");
		double[] v = view(panel);
		SwingUtilities.invokeAndWait(click(panel, v[0] * 0.5, v[1] * 0.5, BUTTON1, 1));
		SwingUtilities.invokeLater(click(panel, v[0] * 0.5, v[1] * 0.5, BUTTON3, 1));
		answer("Cheers", 10000);

		// A right click at 3, 3 misses the balloon and opens the panel's popup menu.
		SwingUtilities.invokeAndWait(click(panel, 3, 3, BUTTON3, 1));
		ImagePanel.ImagePopupMenu menu = null;
		for (Window w : Window.getWindows())
			if (menu == null && w.isShowing())
				menu = find(w, ImagePanel.ImagePopupMenu.class);
		assertNotNull(menu, "popup menu beside the balloons");
		JMenuItem item = (JMenuItem) menu.getComponent(0);
		assertEquals("Create and show as PDF document", item.getText());
		SwingUtilities.invokeLater(item::doClick);
		// Desktop.open has no viewer here: the program's own dialog reports it (none if a viewer opens)
		answer(null, 5000);
		SwingUtilities.invokeAndWait(() -> { });

		try (PDDocument pdf = Loader.loadPDF(new File(photo.getPath() + ".pdf"))) {
			assertEquals(1, pdf.getNumberOfPages());
			PDPage page = pdf.getPage(0);
			// The page takes the photo's pixel size, 320x240.
			assertEquals(320, page.getMediaBox().getWidth(), 0.01);
			assertEquals(240, page.getMediaBox().getHeight(), 0.01);
			PDResources res = page.getResources();
			List<String> images = new ArrayList<>(), fonts = new ArrayList<>();
			for (COSName n : res.getXObjectNames()) {
				PDImageXObject image = (PDImageXObject) res.getXObject(n);
				images.add(image.getWidth() + "x" + image.getHeight());
			}
			assertEquals(List.of("320x240"), images);
			assertTrue(new PDFTextStripper().getText(pdf).contains("Cheers"));
			for (COSName n : res.getFontNames())
				fonts.add(res.getFont(n).getName());
			assertEquals(List.of("Times-Roman"), fonts);
			boolean seventy = false;
			for (COSName n : res.getExtGStateNames())
				seventy |= Float.valueOf(0.7f).equals(res.getExtGState(n).getNonStrokingAlphaConstant());
			assertTrue(seventy, "70 % transparency state");
		}
	}

	/** Geometry as fractions of a 1000x500 view: the new balloon is 0.2 x 0.1 centred on the click. */
	@Test
	void dragsMoveEdgesCornersTheWholeBalloonOrAPeak() {
		// The 0.2x0.1 balloon centred on 500, 250 in a 1000x500 view spans x 400 to 600 and y 225
		// to 275, that is x 0.4 and y 0.45.
		SpeechBalloonMarker m = new SpeechBalloonMarker(500, 250, new BufferedImage(100, 50, 1), 1000, 500);
		double[][] steps = { // press x, y, release x, y, then x, y, width, height expected
				{ 400, 250, 350, 250, 0.35, 0.45, 0.25, 0.1 }, // left edge: the right edge stays
				{ 600, 275, 700, 300, 0.35, 0.45, 0.35, 0.15 }, // bottom right corner
				{ 525, 262, 575, 312, 0.4, 0.55, 0.35, 0.15 }, // inside: the whole balloon moves
				{ 749, 300, 0, 300, 0.4, 0.55, 0.03, 0.15 }, // right edge past the left: two roundings wide
		};
		for (double[] s : steps) {
			assertTrue(m.containsPoint(s[0], s[1], 1000, 500));
			m.mouseDown((int) s[0], (int) s[1], 1000, 500);
			m.mouseDragged((int) s[2], (int) s[3]);
			m.mouseUp((int) s[2], (int) s[3], 1000, 500);
			Properties p = new Properties();
			m.storeMarker(p, "0");
			assertArrayEquals(new double[] { s[4], s[5], s[6], s[7] },
					new double[] { num(p, "0-x"), num(p, "0-y"), num(p, "0-width"), num(p, "0-height") }, 1e-9);
		}
		m.doubleClick(); // first peak 4 roundings below the bottom
		m.doubleClick(); // the next 3 roundings to the right
		Properties p = new Properties();
		m.storeMarker(p, "0");
		// The second peak lies at 0.49, 0.82, which is pixel 490, 410 in the view.
		assertEquals(0.49, num(p, "0-1-peak-x"), 1e-9);
		assertEquals(0.82, num(p, "0-1-peak-y"), 1e-9);
		assertTrue(m.containsPoint(490, 410, 1000, 500));
		// Pressing on the peak and releasing 10 pixels further right and down moves only it: 10 /
		// 1000 in x and 10 / 500 in y.
		m.mouseDown(490, 410, 1000, 500);
		m.mouseUp(500, 420, 1000, 500);
		p = new Properties();
		m.storeMarker(p, "0");
		assertEquals(0.50, num(p, "0-1-peak-x"), 1e-9);
		assertEquals(0.84, num(p, "0-1-peak-y"), 1e-9);
		// The first peak and the balloon itself stay where they were.
		assertEquals(0.4, num(p, "0-0-peak-x"), 1e-9);
		assertEquals(0.4, num(p, "0-x"), 1e-9);
	}

	@Test
	void aComicFileWithPeaksLoadsAsWritten() throws Exception {
		File photo = photo(dir, "p.jpg", 200, 100);
		// Two balloons, the first with two peaks and a text whose backslash-n the properties
		// format reads as a line break, the second with empty text and no peaks.
		String comic = "markerCount=2\n0-type=SpeechBalloonMarker\n0-text=Two\\nlines\n0-x=0.1\n0-y=0.2\n"
				+ "0-width=0.3\n0-height=0.15\n0-peakCount=2\n0-0-peak-x=0.12\n0-0-peak-y=0.5\n0-1-peak-x=0.2\n"
				+ "0-1-peak-y=0.55\n1-type=SpeechBalloonMarker\n1-text=\n1-x=0.6\n1-y=0.1\n1-width=0.2\n"
				+ "1-height=0.1\n1-peakCount=0\n";
		File file = new File(photo.getPath() + ".comic");
		Files.writeString(file.toPath(), comic);
		ImagePanel panel = new ImagePanel();
		panel.setCurrentImage(ImageIO.read(photo), photo);
		assertEquals(2, panel.markers.size());
		Properties again = new Properties();
		again.setProperty("markerCount", "2");
		panel.markers.get(0).storeMarker(again, "0");
		panel.markers.get(1).storeMarker(again, "1");
		// Loading then storing must give back exactly the properties read from the file.
		assertEquals(read(file), again);
	}

	@Test
	void aMarkerOfAnUnknownTypeOrWithABadEntryIsReportedAndTheOthersLoad() throws Exception {
		File photo = photo(dir, "p.jpg", 200, 100);
		// Of four markers, one has an unknown type and one a non-numeric x; the other two must
		// still load.
		Files.writeString(new File(photo.getPath() + ".comic").toPath(), "markerCount=4\n0-type=SpeechBalloonMarker\n"
				+ "0-text=kept\n0-peakCount=0\n1-type=ThoughtCloud\n1-peakCount=0\n2-type=SpeechBalloonMarker\n"
				+ "2-x=left\n2-peakCount=0\n3-type=SpeechBalloonMarker\n3-text=kept too\n3-peakCount=0\n");
		ImagePanel panel = new ImagePanel();
		BufferedImage image = ImageIO.read(photo);
		// invokeLater, because loading shows modal dialogs for the bad markers.
		SwingUtilities.invokeLater(() -> panel.setCurrentImage(image, photo));
		assertEquals("Couldn't load marker of type <ThoughtCloud>!", answer(null, 10000));
		// The bad entry is reported by its marker index, after the unknown type.
		assertEquals("Couldn't load marker 2!", answer(null, 10000));
		SwingUtilities.invokeAndWait(() -> { });
		// Only the two good markers remain, in file order.
		assertEquals(2, panel.markers.size());
		Properties p = new Properties();
		panel.markers.get(0).storeMarker(p, "0");
		panel.markers.get(1).storeMarker(p, "1");
		assertEquals("kept", p.getProperty("0-text"));
		assertEquals("kept too", p.getProperty("1-text"));
	}
}
