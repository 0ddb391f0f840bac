package eu.almevik.morena;

/**
 * This interface provides two events <code>deviceConnected</code> and
 * <code>deviceDisconnected</code> that should inform the programmer's code that
 * some device has been attached or detached. Appropriate actions should be done
 * on event.
 */
public interface DeviceListChangeListener {

	/**
	 * Deprecated list change callback.
	 */
	@Deprecated
	public void listChanged();

	/**
	 * Callback method called when a device is connected to the system.
	 * 
	 * @param device
	 *            the device
	 */
	public void deviceConnected(Device device);

	/**
	 * Callback method called when a device is disconnected from the system.
	 * 
	 * @param device
	 *            the device
	 */
	public void deviceDisconnected(Device device);

}
