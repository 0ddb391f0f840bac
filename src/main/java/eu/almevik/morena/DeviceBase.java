package eu.almevik.morena;

import java.io.File;

/**
 * The DeviceBase.
 */
public class DeviceBase implements Device {

	/**
	 * Images are kept in a fixed subfolder of the JVM temp directory that all DeviceBase instances
	 * share.
	 */
	protected static final String IMAGE_DIR = new File(TMP_DIR,
			"morena_images").getAbsolutePath();

	protected static String FILE_NAME = "morena_img";

	static {
		// create temporary directory for images if it doesn't exist
		new File(IMAGE_DIR).mkdirs();
	}

	/** The handle that points to image on native side. */
	protected long handle;

	/** The description. */
	protected String description;

	/** The transfer done listener. */
	protected TransferDoneListener transferDoneListener;

	/**
	 * Starts at 0. Changed by setFunctionalUnit and by every startTransfer call that passes a
	 * unit.
	 */
	protected int functionalUnit;

	/**
	 * Instantiates a new device.
	 * 
	 * @param description
	 *            the description
	 * @param handle
	 *            the handle
	 */
	protected DeviceBase(String description, long handle) {
		this.description = description;
		this.handle = handle;
		this.functionalUnit = 0;
	}

	/**
	 * Fires transfer done event.
	 * 
	 * @param imagePath
	 *            the image path
	 */
	protected void fireTransferDone(String imagePath) {
		try {
			File file = new File(imagePath);
			Manager.debug("* file transfered -> " + imagePath);
			transferDoneListener.transferDone(file);
			// Set only after the listener returns, so the listener can still read, move or copy
			// the file. Files left in place are removed when the JVM exits.
			file.deleteOnExit();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fires transfer failed event.
	 * 
	 * @param rc
	 *            error code
	 * @param reason
	 *            the reason
	 */
	protected void fireTransferFailed(int rc, String reason) {
		try {
			// An rc of 0 is logged as an empty feeder rather than a failure.
			Manager.debug(rc == 0 ? "* feeder empty"
					: ("* transfer failed - " + reason));
			transferDoneListener.transferFailed(rc, reason);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the setup of device: create dialog for device properties in case
	 * that device is scanner.
	 * 
	 * @param parent
	 *            the parent
	 * @return true, if confirmed and setup completed
	 */
	public boolean setupDevice(Object parent) {
		// In native UI mode the device driver shows its own settings, so the Java dialog is
		// skipped and setup counts as confirmed.
		if ((Configuration.getMode() & Configuration.MODE_NATIVE_UI) > 0)
			return true;
		DeviceUIDialog cdia = null;
		try {
			Class<? extends DeviceUIDialog> scannerDialogClazz = Configuration
					.getScannerUIClass();
			if (scannerDialogClazz != null) {
				// Calls the static factory reflectively, so any UI class with that signature can
				// be plugged in through Configuration.
				cdia = (DeviceUIDialog) scannerDialogClazz.getMethod(
						"createDeviceUI", new Class[] { Object.class,
								Device.class }).invoke(null,
						new Object[] { parent, this });
			}
		} catch (Throwable e) {
			StringBuilder sb = new StringBuilder(1024);
			StackTraceElement[] st = e.getStackTrace();
			for (StackTraceElement ste : st) {
				sb.append(ste.toString()).append("\n\t\t");
			}
			Manager.error("ERROR: Device dialog cannot be created : \n" + e
					+ "\n\t\t" + sb);
		}
		if (cdia != null) {
			boolean rv = cdia.display();
			// The dialog is disposed whatever the user picked.
			cdia.dispose();
			return rv;
		}
		return true;
	}

	/**
	 * Start image transfer from image-source objects. This method starts
	 * asynchronously, it does not block calling thread
	 * 
	 * @param transferDoneListener
	 *            callback object that gives an event when image is acquired
	 *            from scanner
	 * @throws Exception
	 *             the exception
	 */
	public void startTransfer(TransferDoneListener transferDoneListener)
			throws Exception {
		startTransfer(transferDoneListener, functionalUnit);
	}

	/**
	 * Restarts a previous image transfer. If previous call of startTransfer()
	 * wasn't done, then throws exception
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public void startTransfer() throws Exception {
		// A restart reuses the listener and functional unit kept from the last startTransfer call.
		if (transferDoneListener == null)
			throw new Exception(
					"No previous call of startTransfer(): parameters not available");
		startTransfer(transferDoneListener, functionalUnit);
	}

	/**
	 * Start image transfer from image-source objects. This method starts
	 * asynchronously, it does not block calling thread
	 * 
	 * @param transferDoneListener
	 *            callback object that gives an event when image is acquired
	 *            from scanner
	 * @param functionalUnit
	 *            the functional unit to use
	 * @throws Exception
	 *             the exception
	 */
	public void startTransfer(TransferDoneListener transferDoneListener,
			int functionalUnit) throws Exception {
		// Only stores the parameters for later restarts; subclasses carry out the actual transfer.
		this.transferDoneListener = transferDoneListener;
		this.functionalUnit = functionalUnit;
	}

	/**
	 * @return the functionalUnit
	 */
	public int getFunctionalUnit() {
		return functionalUnit;
	}

	/**
	 * @param functionalUnit
	 *            the functionalUnit to set
	 */
	public void setFunctionalUnit(int functionalUnit) {
		this.functionalUnit = functionalUnit;
	}

	/**
	 * Returns the String representation of this Device.
	 * 
	 * @return the string
	 */
	public String toString() {
		return description;
	}

}
