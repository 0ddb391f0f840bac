package core.jcofre.applet.util.scan;

import eu.almevik.morena.Scanner;
import eu.almevik.morena.TransferDoneListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sesion de digitalizacion: recibe las paginas del scanner, que las entrega en otro hilo.
 */
public class ScanSession implements TransferDoneListener {

	/* Pages (File) and failures (Exception) in the order the scanner sent them */
	private BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

	/**
	 * True only for a non-negative unit equal to the scanner's feeder unit. It decides whether
	 * getImageFile reports the scan as over after each page.
	 */
	private boolean feeder;

	private boolean emptyFeeder;

	/* Starts the selected scanner's transfer on the given functional unit */
	public void startSession(ScanProcessInfo info, int unit) throws Exception {
		Scanner scanner = info.getSelectedScanner();
		// Drops pages or failures left over from an earlier session, so the first take here waits
		// for this session's own events.
		events.clear();
		emptyFeeder = false;
		// A negative unit never counts as the feeder, even when getFeederFunctionalUnit also
		// returns a negative value.
		feeder = unit >= 0 && unit == scanner.getFeederFunctionalUnit();
		scanner.startTransfer(this, unit);
	}

	/**
	 * Waits for the next page and adds its file to images.
	 * 
	 * @return true when scanning is over: after the one page from the flatbed; the feeder goes on
	 *         until it reports empty, which is thrown with isEmptyFeeder() true
	 */
	public boolean getImageFile(List<File> images) throws Exception {
		// Blocks until the scanner's thread queues a page or a failure.
		Object event = events.take();
		if (event instanceof Exception)
			throw (Exception) event;
		images.add((File) event);
		return !feeder;
	}

	public boolean isEmptyFeeder() {
		return emptyFeeder;
	}

	public void transferDone(File file) {
		events.add(file);
	}

	/* rc 0: no (more) sheets in the feeder */
	public void transferFailed(int rc, String reason) {
		// The flag is set before the exception is queued, so a caller that catches the thrown
		// exception already sees isEmptyFeeder() true.
		if (rc == 0)
			emptyFeeder = true;
		events.add(new Exception("Transfer failed (" + rc + "): " + reason));
	}
}
