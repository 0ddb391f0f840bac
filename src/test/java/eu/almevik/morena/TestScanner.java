package eu.almevik.morena;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Test-side scanner standing in for the device: a transfer hands back, on its own thread, one PNG
 * page in the mode set (RGB, grey or one bit) per colour the test gave (flatbed: the first only),
 * then on the feeder reports empty (code 0) or, if failCode is set, that failure.
 */
public class TestScanner extends DeviceBase implements Scanner {

	public final Color[] pages;
	public final int feederUnit, failCode;
	public final boolean duplexSupported;
	public int mode = RGB_8, resolution = 100, transfers, transferUnit = -1, transferResolution;
	public int[] frame;
	public boolean duplex;

	public TestScanner(String name, int feederUnit, boolean duplexSupported, int failCode, Color... pages) {
		super(name, 0);
		this.feederUnit = feederUnit;
		this.duplexSupported = duplexSupported;
		this.failCode = failCode;
		this.pages = pages;
	}

	/**
	 * Pages come back on a new thread, so this returns before any page arrives. The count, unit
	 * and resolution are recorded at the start so tests can check what was asked for.
	 */
	public void startTransfer(TransferDoneListener listener, int unit) throws Exception {
		super.startTransfer(listener, unit);
		transfers++;
		transferUnit = unit;
		transferResolution = resolution;
		new Thread(() -> {
			try {
				// The flatbed (any unit but feederUnit) gives only the first colour. With no
				// colours given, pages[0] throws on the flatbed and ends in transferFailed(-1,
				// ...), while the feeder goes straight to "Feeder empty".
				for (Color c : unit == feederUnit ? pages : new Color[] { pages[0] }) {
					BufferedImage page = new BufferedImage(42, 60, mode == GRAY_8 ? BufferedImage.TYPE_BYTE_GRAY
							: mode == BLACK_AND_WHITE ? BufferedImage.TYPE_BYTE_BINARY : BufferedImage.TYPE_INT_RGB);
					Graphics2D g = page.createGraphics();
					g.setColor(c);
					g.fillRect(0, 0, 42, 60);
					g.dispose();
					File file = File.createTempFile("page", ".png");
					// The file must outlive this thread because the listener reads it later, so it
					// is deleted only when the JVM exits.
					file.deleteOnExit();
					ImageIO.write(page, "png", file);
					listener.transferDone(file);
				}
				// A set failCode wins over the empty-feeder report. A flatbed transfer with
				// failCode 0 ends after its one page with no failure call.
				if (failCode != 0)
					listener.transferFailed(failCode, "Paper jam");
				else if (unit == feederUnit)
					listener.transferFailed(0, "Feeder empty");
			} catch (Exception e) {
				listener.transferFailed(-1, e.toString());
			}
		}).start();
	}

	public int getMode() { return mode; }
	public void setMode(int mode) { this.mode = mode; }
	public List<Integer> getSupportedModes() { return Arrays.asList(RGB_8, GRAY_8, BLACK_AND_WHITE); }
	public int getResolution() { return resolution; }
	public void setResolution(int resolution) { this.resolution = resolution; }
	public List<Integer> getSupportedResolutions() { return Arrays.asList(100, 200, 300); }
	public void setFrame(int left, int top, int right, int bottom) { frame = new int[] { left, top, right, bottom }; }
	public void cancelTransfer() { }
	public int getFlatbedFunctionalUnit() { return 0; }
	public int getFeederFunctionalUnit() { return feederUnit; }
	public boolean isDuplexSupported() { return duplexSupported; }
	public boolean isDuplexEnabled() { return duplex; }
	public void setDuplexEnabled(boolean enable) { duplex = enable; }

	/**
	 * The first component of the type in a showing window (the dialogs the tests drive), waiting up to 10 s,
	 * and for a modal dialog until its loop runs: closed before that, it would leave its caller blocked.
	 */
	public static <T> T findShowing(Class<T> type) throws InterruptedException {
		// 200 tries 50 ms apart make the 10 s limit.
		for (int i = 0; i < 200; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w.isShowing() && !all(w, type).isEmpty() && (!(w instanceof Dialog) || !((Dialog) w).isModal() || inModalLoop()))
					return all(w, type).get(0);
		throw new AssertionError("no showing " + type.getSimpleName());
	}

	private static boolean inModalLoop() {
		// Any thread inside WaitDispatchSupport.enter counts, whichever modal dialog put it there.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement e : stack)
				if (e.getClassName().equals("java.awt.WaitDispatchSupport") && e.getMethodName().equals("enter"))
					return true;
		return false;
	}

	/** The components of the type in c and below it, in their order. */
	public static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(all(child, type));
		return found;
	}
}
