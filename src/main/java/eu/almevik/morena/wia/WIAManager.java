/*
 * Singleton that starts the native WIA layer lazily in available() and keeps the current device
 * list. listDevices reconciles that list with the native device tree: it clears every device's
 * availability flag and calls _poll, and add marks a known UID available again or creates and
 * announces a new device. Devices still unavailable afterwards are removed, released and announced
 * as disconnected. When polling is enabled, a daemon thread repeats listDevices every three
 * seconds. close releases all devices and the native layer and resets the state so the next call
 * reinitializes.
 */
package eu.almevik.morena.wia;

import eu.almevik.morena.Configuration;
import eu.almevik.morena.Device;
import eu.almevik.morena.Manager;

import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

public class WIAManager extends Manager implements Runnable
{
	private long handle = 0;
	private boolean isInitialized = false;
	private List<Device> devices;
	/**
	 * Static and loaded from Configuration on each initialization; the static mode checks read the
	 * last loaded value.
	 */
	private static int mode = 0;
	public static final WIAManager INSTANCE = new WIAManager();
	private Thread poll = null;

	private native long _initialize(int useUI, boolean enableCallbacks) throws Exception;

	private native void _release() throws Exception;

	private synchronized native void _poll();

	/**
	 * wait releases the monitor for up to three seconds between polls; an interrupt from close
	 * throws out of the loop and ends the thread.
	 */
	public synchronized void run()
	{
		debug("Poll thread started");
		try
		{
			for (;;)
			{
				this.wait(3000);
				listDevices();
			}
		}
		catch (Exception e)
		{
			debug("Poll thread finished: " + e.toString());
			return;
		}
	}

	/**
	 * A known UID only has its flag set, so no duplicate device or connected event appears. Bit 0
	 * of type, together with the description, decides between scanner and camera.
	 */
	private void add(String UID, int type, String description)
	{
		for (Device d : devices)
		{
			if (((WIADevice) d).UID.equals(UID))
			{
				((WIADevice) d).available = true;
				return;
			}
		}
		WIADevice d;

		if (Configuration.isScanner(description, (type & 1) != 0))
			d = new WIAScanner(description, UID);
		else
			d = new WIACamera(description, UID);

		devices.add(d);
		fireDeviceConnected(d);
		debug("Adding device " + UID + " \"" + description + "\" Type=" + Integer.toHexString(type));
	}

	private void remove(String UID, String description)
	{
		for (Device d : devices)
		{
			if (((WIADevice) d).UID.equals(UID))
			{
				// Returning right after the removal keeps the fail-fast iterator from being
				// advanced over a changed list.
				devices.remove(d);
				debug("Removing device " + UID + " \"" + description);
				((WIADevice) d).release();
				fireDeviceDisconnected(d);
				return;
			}
		}
	}

	private WIAManager()
	{
		super();
		devices = new Vector<Device>();
	}

	public synchronized void close()
	{
		// Devices are released before the native layer they belong to; any exception leaves the
		// remaining steps undone.
		if (isInitialized)
		{
			try
			{
				for (Device d : devices)
				{
					((WIADevice) d).release();
				}
				devices.clear();
				_release();
				isInitialized = false;
				// The poll thread ends at its next wait; the next available() starts a new one.
				if (poll != null)
					poll.interrupt();
				poll = null;
			}
			catch (Exception e)
			{
			}
		}
		debug("WIA" + wiaver + " closed.");
	}

	public synchronized List<Device> listDevices()
	{
		if (!available())
			return null;

		// Without polling, or native UI under WIA 1, the list is returned unchanged.
		if (isPollEnabled() || (wiaver == 1 && isNativeUIEnabled()))
		{
			for (Device d : devices)
			{
				((WIADevice) d).available = false;
			}
			_poll();
			// Unavailable devices are gathered first because remove changes the list being
			// iterated.
			List<WIADevice> unavailable = new Vector<WIADevice>();
			for (Device d : devices)
			{
				if (!((WIADevice) d).available)
					unavailable.add((WIADevice) d);
			}
			for (WIADevice d : unavailable)
				remove(d.UID, d.toString());
		}

		return devices;
	}

	/**
	 * Initialization is tried only once: isInitialized is set in finally, so a failure leaves
	 * handle 0 and later calls return false until close resets the flag. Whether the log level is
	 * ALL is passed as the second native argument.
	 */
	public boolean available()
	{
		if (!isInitialized)
		{
			try
			{
				mode = Configuration.getMode();
				debug("Initializing WIA" + wiaver + " ...");
				handle = _initialize(mode, Configuration.getLogLevel().equals(Level.ALL));
				if (isPollEnabled())
				{
					poll = new Thread(this, "WIA device tree scanner");
					poll.setDaemon(true);
					poll.start();
				}
			}
			catch (Throwable t)
			{
			}
			finally
			{
				isInitialized = true;
			}
		}
		return handle != 0;
	}

	public String toString()
	{
		return "WIA";
	}

	public static int getVersion()
	{
		return wiaver;
	}

	public static boolean isNativeUIEnabled()
	{
		// bit 0 of the configured mode
		return (mode & Configuration.MODE_NATIVE_UI) > 0;
	}

	public static boolean isPollEnabled()
	{
		// bit 1 of the configured mode, only for WIA 1
		return (wiaver == 1 && ((mode & Configuration.MODE_WIA1_POLL_ENABLED) > 0));
	}

}
