/*
 * A device tracked by the WIA manager, keyed by its UID, with an availability flag that the
 * manager clears and sets again while polling. It holds items whose property constraints
 * displayProperties prints one line each. Transfer events are adapted before reaching the base
 * class: a finished file can be renamed to carry a suffix, and progress is forwarded only to a
 * TransferListener.
 */
package eu.almevik.morena.wia;

import eu.almevik.morena.DeviceBase;
import eu.almevik.morena.TransferListener;

import java.io.File;
import java.util.List;
import java.util.Vector;

public class WIADevice extends DeviceBase implements WIAConstants
{
	String UID;
	boolean available;
	protected List<WIAItem> items;

	/**
	 * With a suffix, the file is renamed before being reported, e.g. "scan" with "bmp" becomes
	 * "scan.bmp".
	 */
	protected void fireTransferDone(String filename, String suffix)
	{
		File g = new File(filename);
		if (suffix != null)
		{
			File f = new File(filename);
			g = new File(filename + "." + suffix);
			f.renameTo(g);
		}
		super.fireTransferDone(g.getAbsolutePath());
	}

	@Override
	protected void fireTransferFailed(int errorCode, String message)
	{
		super.fireTransferFailed(errorCode, message);
	}

	/**
	 * Only the percentage reaches the listener; the transfer type and elapsed time are dropped.
	 */
	protected void fireTransferProgress(int transferType, int percent, long elapsedTime)
	{
		if (transferDoneListener instanceof TransferListener)
			((TransferListener) transferDoneListener).transferProgress(percent);
	}

	WIADevice(String description, String UID)
	{
		super(description, 0L);
		this.UID = UID;
		items = new Vector<WIAItem>();
	}

	public void displayProperties()
	{
		System.out.println("Device " + description);

		for (WIAItem item : items)
		{
			System.out.println(" --- " + item.toString());
			for (Integer i : item.getPropertyIds())
			{
				SupportedPropertyValues v = item.getProperty(i);
				System.out.println(" " + v.print());
			}
		}
	}

	/**
	 * Exceptions are swallowed, so a failing device cannot stop the release loops in close or
	 * remove.
	 */
	void release()
	{
		try
		{
			if (handle != 0)
				_release(handle);
		}
		catch (Exception e)
		{
		}
	}

	private native void _release(long handle) throws Exception;

}
