package eu.almevik.morena;

/**
 * The Device would be abstraction of a scanning device, specifying some of its
 * operations. This version is intended for transferring images only.
 */
public interface Device extends Version {

	/**
	 * Starts the setup of device: create dialog for device properties in case
	 * that device is scanner.
	 * 
	 * @param parent
	 *            the parent Window object
	 * @return true, if confirmed and setup completed
	 */
	public boolean setupDevice(Object parent);

	/**
	 * Start image transfer from image-source objects. This method starts
	 * asynchronously, it does not block calling thread
	 * 
	 * @param transferDoneListener
	 *            callback object that gives an event when image is acquired
	 *            from scanner
	 */
	public void startTransfer(TransferDoneListener transferDoneListener) throws Exception;

	/**
	 * Restarts image transfer
	 */
	public void startTransfer() throws Exception;

	/**
	 * Returns the String representation of this device
	 */
	public String toString();

}
