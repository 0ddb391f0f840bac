package eu.almevik.morena;

/**
 * The DeviceUIDialog is interface for customized dialog which could be shown
 * during device setup.
 */
public interface DeviceUIDialog {

	/**
	 * Displays the dialog.
	 * 
	 * @return true, if successful
	 */
	public boolean display();

	/**
	 * Disposes (the) dialog.
	 */
	public void dispose();

}
