package eu.almevik.morena;

import java.util.List;

/**
 * The Scanner interface would be abstraction for source operations.
 */
public interface Scanner extends Device {

	/** The Constant RGB_8 - 8bit RGB */
	public static final int RGB_8 = 8;

	/** The Constant GRAY_8 - 8bit grayscale */
	public static final int GRAY_8 = -RGB_8;

	/** The Constant RGB_16 - 16bit RGB */
	public static final int RGB_16 = 16;

	/** The Constant GRAY_16 - 16bit grayscale */
	public static final int GRAY_16 = -RGB_16;

	/** The Constant BLACK_AND_WHITE - 1bit black and white */
	public static final int BLACK_AND_WHITE = -1;

	/** The Constant DUPLEX - 0 (duplex scanning is not available) */
	public static final int DUPLEX_NOT_AVAIL = 0;

	/** The Constant DUPLEX - 1 (duplex scanning is available) */
	public static final int DUPLEX_AVAIL = 1;

	/** The Constant DUPLEX - 2 (duplex scanning is available - front side only)
	 */
	public static final int DUPLEX_AVAIL_FRONT_ONLY = 2;

	/** The Constant DUPLEX - 3 (duplex scanning is available - back side only)
	 */
	public static final int DUPLEX_AVAIL_BACK_ONLY = 3;

	/**
	 * Gets the mode. Mode can be RGB_8, RGB_16, GRAY_8, GRAY_16 or
	 * BLACK_AND_WHITE
	 *
	 * @return mode
	 */
	public int getMode();

	/**
	 * Sets the mode. Mode can be RGB_8, RGB_16, GRAY_8, GRAY_16 or
	 * BLACK_AND_WHITE.
	 *
	 * @param mode the mode to set.
	 */
	public void setMode(int mode);

	/**
	 * Gets the list of supported modes.
	 *
	 * @return list of supported modes
	 */
	public List<Integer> getSupportedModes();

	/**
	 * Gets the resolution in DPI.
	 *
	 * @return the resolution.
	 */
	public int getResolution();

	/**
	 * Sets the resolution in DPI.
	 *
	 * @param resolution the resolution to set.
	 */
	public void setResolution(int resolution);

	/**
	 * Gets the list of supported resolutions.
	 *
	 * @return the supported resolutions.
	 */
	public List<Integer> getSupportedResolutions();

	/**
	 * Sets frame.
	 *
	 * @param left the left
	 * @param top the top
	 * @param right the right
	 * @param bottom the bottom
	 */
	public void setFrame(int left, int top, int right, int bottom);

	/**
	 * Start transfer. Starts image transfer from image-source objects. This
	 * method starts asynchronously, it does not block calling thread
	 *
	 * @param transferDoneListener
	 *            callback object that gives an event when image is acquired
	 *            from scanner
	 * @param functionalUnit functional unit in scanner
	 * @throws Exception
	 *             the exception
	 */
	public void startTransfer(TransferDoneListener transferDoneListener,
			int functionalUnit) throws Exception;

	/**
	 * Cancel transfer. Cancel currently running transfer.
	 */
	public void cancelTransfer();

	/**
	 * Get current functional unit.
	 *
	 * @return current functional unit
	 *
	 * @see #setFunctionalUnit(int)
	 */
	public int getFunctionalUnit();

	/**
	 * Set current functional unit.
	 *
	 * @param functionalUnit current functional unit
	 */
	public void setFunctionalUnit(int functionalUnit);

	/**
	 * Get flatbed functional unit.
	 *
	 * @return flatbed functional unit
	 */
	public int getFlatbedFunctionalUnit();

	/**
	 * Get feeder functional unit.
	 *
	 * @return feeder functional unit
	 */
	public int getFeederFunctionalUnit();

	/**
	 * Returns whether duplex scanning is supported.
	 *
	 * @return true if is duplex scanning supported
	 */
	public boolean isDuplexSupported();

	/**
	 * Return state of duplex scanning.
	 *
	 * @return true if duplexing is enabled
	 */
	public boolean isDuplexEnabled();

	/**
	 * Enable duplexing if driver can handle the call. Call before
	 * startTransfer to process duplex scanning.
	 *
	 * @param enable
	 *            the enable
	 */
	public void setDuplexEnabled(boolean enable);
}
