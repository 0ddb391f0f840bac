/*
 * Loads the platform's native scanning library and the license data when the class is first
 * initialised, then acts as the shared base for the platform-specific managers. The static
 * initialisers run in order: the logger is set up first so loading can trace its progress, then
 * the library is copied from the classpath into a temporary directory and loaded, then the license
 * text and signature are read. getInstance and selectDevice consult the WIA and ICA singletons.
 * Device-list listeners live in one static Vector, so a listener added through any manager
 * instance gets events fired by any instance.
 */
package eu.almevik.morena;

import eu.almevik.morena.ica.ICAManager;
import eu.almevik.morena.wia.WIAManager;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * The Morena Manager can list scanning devices.
 */
public abstract class Manager implements Version {

	protected static String arch;

	protected static String os;

	protected static String verOS;

	/**
	 * Stays 0 unless a Windows library is chosen; it is then set to 1 or 2, matching which Windows
	 * library variant was selected.
	 */
	protected static int wiaver = 0;

	protected static String vendor;

	protected static String userHome;

	private static Logger logger = null;

	protected static byte[] licenseText;

	protected static byte[] licenseSignature;

	/**
	 * Static, so every Manager subclass shares one list; Vector's add and remove are synchronized.
	 */
	private static Vector<DeviceListChangeListener> deviceListChangeListeners;

	static {
		logger = Logger.getLogger("morena");
		// With parent handlers off, records do not also reach the root console handler, so each
		// message is printed once, through LogHandler.
		logger.setUseParentHandlers(false);
		logger.addHandler(new LogHandler());
		// Uses the level Configuration holds at this moment; a later Configuration.setLogLevel
		// changes this same named logger.
		logger.setLevel(Configuration.getLogLevel());
	}

	static {
		arch = System.getProperty("os.arch").toLowerCase();
		os = System.getProperty("os.name").toLowerCase();
		verOS = System.getProperty("os.version").toLowerCase();
		// Defaults to "2"; setting the system property wia.version to "1" forces the first Windows
		// library variant even on newer OS versions.
		String sver = System.getProperty("wia.version", "2");
		vendor = System.getProperty("java.vm.vendor").toLowerCase();
		userHome = System.getProperty("user.home");

		String libname = null;
		File libfile = null;

		// load library
		try {
			if (os.indexOf("windows") >= 0) {
				if (arch.indexOf("64") >= 0) {
					// Example: os.version "6.1" with no wia.version property takes the second
					// branch and sets wiaver to 2, while "5.1" or wia.version=1 takes the first
					// and sets it to 1. Any other prefix only prints a message and leaves libname
					// null.
					if (verOS.startsWith("5") || sver.equals("1")) {
						libname = System.mapLibraryName("morena64W1_27");
						wiaver = 1;
					} else if (verOS.startsWith("6")
							|| verOS.startsWith("10")) {
						libname = System.mapLibraryName("morena64W2_27");
						wiaver = 2;
					} else {
						System.err
								.println("OS version " + verOS
										+ " is not supported!");
					}
				} else { // 32
					if (verOS.startsWith("5") || sver.equals("1")) {
						libname = System.mapLibraryName("morena32W1_27");
						wiaver = 1;
					} else if (verOS.startsWith("6")
							|| verOS.startsWith("10")) {
						libname = System.mapLibraryName("morena32W2_27");
						wiaver = 2;
					} else {
						System.err
								.println("OS version " + verOS
										+ " is not supported!");
					}
				}
			} else { // mac os or linux assumed
				libname = System.mapLibraryName("morena_27");
				// On Mac, mapLibraryName yields a .dylib name; when the JVM vendor string contains
				// the checked name, the extension is replaced with .jnilib before extraction.
				if (os.indexOf("mac") >= 0 && vendor.indexOf("oracle") >= 0)
					libname = libname.substring(0, libname.lastIndexOf(".")) + ".jnilib";
			}
			// Each class load extracts into a new, uniquely named directory under the temp dir.
			// Both the directory and the file are marked for deletion on exit, and because exit
			// deletions run in reverse order, the file goes first.
			File libdir = Files.createTempDirectory(TMP_DIR.toPath(), "morena").toFile();
			libdir.deleteOnExit();
			libfile = new File(libdir, libname);
			libfile.deleteOnExit();
			installLibrary(libfile, libname);
			System.load(libfile.getAbsolutePath());
			trace(libfile.getAbsolutePath() + " loaded...");
		} catch (Exception e) {
			try {
				trace((libfile != null ? libfile.getAbsolutePath() : libname) + " loaded failed: " + e.getMessage());
				// Fallback: if the first attempt left no usable file, extract into a relative tmp
				// directory under the working directory, reusing a non-empty file already there.
				// If the file exists but loading failed, only the load is retried.
				if (libfile == null || !libfile.exists() || libfile.length() == 0) {
					libfile = new File("tmp", libname);
					if (!libfile.exists() || libfile.length() == 0) {
						installLibrary(libfile, libname);
					}
				}
				System.load(libfile.getAbsolutePath());
				trace(libfile.getAbsolutePath() + " 2. loaded...");
			} catch (Exception ex) {
				// A second failure is only reported; class initialisation continues without the
				// native library.
				System.err.println(libname + " not found...");
			}
		}
		
		// read license file
		try {
			// Resources are read from the classpath root. A missing resource leaves in null, and
			// the resulting exception becomes the Error below, so Manager cannot initialise
			// without both files.
			InputStream in = Version.class
					.getResourceAsStream("/javatwain.license.properties");
			ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
			byte[] buff = new byte[1024];
			int r;
			while ((r = in.read(buff)) > 0) {
				out.write(buff, 0, r);
			}
			in.close();
			out.flush();
			licenseText = out.toByteArray();

			in = Version.class
					.getResourceAsStream("/javatwain.license.signature");
			out = new ByteArrayOutputStream(1024);
			while ((r = in.read(buff)) > 0) {
				out.write(buff, 0, r);
			}
			in.close();
			out.flush();

			// The signature resource is MIME Base64, so line breaks in it are accepted when it is
			// decoded into raw bytes.
			licenseSignature = Base64.getMimeDecoder().decode(new String(
					out.toByteArray()));
		} catch (Exception e) {
			throw new Error("License file not found");
		}
		deviceListChangeListeners = new Vector<DeviceListChangeListener>();
	}

	/**
	 * Copies the named classpath resource to libfile in 10240-byte chunks. try-with-resources
	 * closes both streams even when copying fails, and exceptions propagate so the caller can fall
	 * back to the second path.
	 */
	private static void installLibrary(File libfile, String libname)
			throws Exception {
		try (InputStream in = Manager.class.getClassLoader().getResourceAsStream(
				libname);
				OutputStream out = new FileOutputStream(libfile)) {
			int r;
			byte[] buff = new byte[10240];
			while ((r = in.read(buff)) > 0) {
				out.write(buff, 0, r);
			}
		}
	}

	/**
	 * Returns the instance of Morena Manager.
	 * 
	 * @return the instance
	 */
	public static Manager getInstance() {
		// Only ICA or WIA instance can exist
		if (WIAManager.INSTANCE.available()) {
			// WIA is checked first, so it wins whenever both are available.
			return WIAManager.INSTANCE;
		} else if (ICAManager.INSTANCE.available()) {
			return ICAManager.INSTANCE;
		}
		throw new Error("No Morena7 Manager implementation available");
	}

	/**
	 * Prints only the record's message to standard error, dropping level, time and any attached
	 * Throwable, so error(message, e) prints no stack trace.
	 */
	private static class LogHandler extends Handler {
		@Override
		public void close() throws SecurityException {
		}

		@Override
		public void flush() {
			System.err.flush();
		}

		@Override
		public void publish(LogRecord record) {
			System.err.println(record.getMessage());
		}
	}

	// Prevent instantiate
	protected Manager() {
	}

	public static void info(String message) {
		logger.log(Level.INFO, message);
	}

	public static void warning(String message) {
		logger.log(Level.WARNING, message);
	}

	public static void error(String message) {
		logger.log(Level.SEVERE, message);
	}

	public static void error(String message, Throwable e) {
		logger.log(Level.SEVERE, message, e);
	}

	/**
	 * debug logs at FINE and trace at FINEST, so both stay hidden under the default INFO level
	 * until Configuration.setLogLevel lowers it.
	 */
	public static void debug(String message) {
		logger.log(Level.FINE, message);
	}

	public static void trace(String message) {
		logger.log(Level.FINEST, message);
	}

	/**
	 * Select a device from list. A dialog with list of found sources is shown
	 * to allow user to select one of them
	 * 
	 * @param parent
	 *            the parent
	 * @return the selected source object
	 */
	public Device selectDevice(Component parent) {
		// Collects devices from whichever of the WIA and ICA singletons is available, regardless
		// of which manager this is.
		List<Device> devices = new Vector<Device>();
		if (WIAManager.INSTANCE.available()) {
			devices.addAll(WIAManager.INSTANCE.listDevices());
		}
		if (ICAManager.INSTANCE.available()) {
			devices.addAll(ICAManager.INSTANCE.listDevices());
		}
		// select device
		Device[] ds = devices.toArray(new Device[devices.size()]);
		// When there are no devices, no dialog is shown. Otherwise the first device is
		// preselected, and null comes back if the user cancels.
		if (ds.length == 0)
			return null;
		return (Device) JOptionPane.showInputDialog(parent,
				"Select device", "Select device", JOptionPane.QUESTION_MESSAGE,
				null, ds, ds[0]);
	}

	/**
	 * Enumerates connected devices.
	 * 
	 * @return the list of devices
	 */
	public abstract List<Device> listDevices();

	/**
	 * Explicitly clean up memory and resources from manager
	 */
	public void close() {
		// to be overridden
	}

	/**
	 * Add a listener to monitor change in the device list.
	 * 
	 * @param deviceChangeListener
	 *            the device change listener
	 */
	public void addDeviceListChangeListener(
			DeviceListChangeListener deviceChangeListener) {
		deviceListChangeListeners.add(deviceChangeListener);
	}

	/**
	 * Remove a listener
	 * 
	 * @param deviceChangeListener
	 *            the device change listener
	 */
	public void removeDeviceListChangeListener(
			DeviceListChangeListener deviceChangeListener) {
		deviceListChangeListeners.remove(deviceChangeListener);
	}

	/**
	 * Per-instance guard: a connected or disconnected event fired while this manager is already
	 * notifying listeners, for example from inside a callback, is dropped.
	 */
	private boolean fireCalled = false;

	/**
	 * Fire a device connected event to call all listeners
	 * 
	 * @param device
	 *            the device
	 */
	protected void fireDeviceConnected(Device device) {
		if (!fireCalled) {
			fireCalled = true;
			try {
				// Listeners must not add or remove listeners inside the callback, because the
				// Vector iterator is fail-fast and would throw ConcurrentModificationException.
				Iterator<DeviceListChangeListener> i = deviceListChangeListeners
						.iterator();
				while (i.hasNext()) {
					DeviceListChangeListener l = i.next();
					l.deviceConnected(device);
				}
			} finally {
				// reset even when a listener throws, so later events are not dropped
				fireCalled = false;
			}
		}
	}

	/**
	 * Fire a device disconnected event to call all listeners
	 * 
	 * @param device
	 *            the device
	 */
	protected void fireDeviceDisconnected(Device device) {
		if (!fireCalled) {
			fireCalled = true;
			try {
				Iterator<DeviceListChangeListener> i = deviceListChangeListeners
						.iterator();
				while (i.hasNext()) {
					DeviceListChangeListener l = i.next();
					l.deviceDisconnected(device);
				}
			} finally {
				fireCalled = false;
			}
		}
	}

	/**
	 * Is ICA or WIA framework available.
	 * 
	 * @return true, if available
	 */
	public boolean available() {
		// Unlike getInstance, this never throws, so callers can check it first and avoid the
		// Error.
		return WIAManager.INSTANCE.available()
				|| ICAManager.INSTANCE.available();
	}

}
