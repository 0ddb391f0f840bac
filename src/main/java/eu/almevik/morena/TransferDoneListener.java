package eu.almevik.morena;

import java.io.File;

/**
 * This interface provides two events <code>transferDone</code> and
 * <code>transferFailed</code> that should inform the programmer's code that
 * Acquire/transfer is finished or fails. Appropriate actions should be done on
 * event.
 */
public interface TransferDoneListener {

	/**
	 * Callback method called in transfer if image/file is ready.
	 * 
	 * @param file
	 *            the file
	 */
	public void transferDone(File file);

	/**
	 * Callback method called if transfer fails for some reason or if there are
	 * no documents in feeder.
	 * 
	 * @param rc
	 *            error code
	 * @param reason
	 *            the reason
	 */
	public void transferFailed(int rc, String reason);

}
