package eu.almevik.morena;

import eu.almevik.morena.ui.ScannerUIDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Configuration class provides several configuration methods. A programmer
 * can enable/disable Windows native UI mode, activating the mode in which
 * device properties are set in native UI of whether to use WIA 1.0 polling.
 */
public class Configuration {

    /**
     * Device-name patterns mapped to whether that device is a scanner. Stays null until the first
     * addDeviceType call, so isScanner has to handle the null case.
     */
    private static Map<String, Boolean> deviceTypes = null;

    /**
     * If Mode is set to activate the native device selection UI and setting of
     * device properties
     */
    public static final int MODE_NATIVE_UI = 1;

    /**
     * Determines whether to use WIA 1.0 polling to find out if new device is
     * connected
     */
    public static final int MODE_WIA1_POLL_ENABLED = 2;

    /**
     * Bit set of MODE_ flags, tested with a bitwise AND, so several modes can be combined, e.g. 1
     * | 2 = 3 turns on both native UI and WIA 1.0 polling.
     */
    private static int mode = 0;

    /**
     * Interval in milliseconds between checks for connected devices; the default of 5000 is five
     * seconds.
     */
    private static long pollTime = 5000;

    private static Level logLevel = Level.INFO;

    /**
     * Class whose static createDeviceUI(Object, Device) method DeviceBase.setupDevice finds by
     * reflection. If set to null, the setup dialog is skipped.
     */
    private static Class<? extends DeviceUIDialog> scannerUIClazz = ScannerUIDialog.class;

    private static boolean checkWriteable = true;

    /**
     * Add the device type by a key (device name expression, for example in java
     * syntax: "RICOH Aficio MP 1850 (WIA)")
     *
     * @param deviceName
     *            Name of the device (wildcard)
     * @param isScanner
     *            specify that the device is scanner
     */
    public static void addDeviceType(String deviceName, boolean isScanner) {
        // The map is created lazily on the first registration.
        if (deviceTypes == null) {
            deviceTypes = new HashMap<String, Boolean>();
        }

        // Keys are regular expressions, not plain names. Registering the same pattern again
        // replaces its earlier value.
        deviceTypes.put(deviceName, isScanner);
    }

    /**
     * Find whether the device is scanner
     *
     * @param deviceName
     *            Device name
     * @param defaultValue
     *            default result if device name not found in mapping
     * @return true if the device is a scanner
     */
    public static boolean isScanner(String deviceName, boolean defaultValue) {
        if (deviceTypes != null) {
            for (String deviceNameMask : deviceTypes.keySet()) {
                // The whole device name has to match the pattern, as with String.matches. HashMap
                // order is not fixed, so when several patterns match, which one decides is
                // unpredictable.
                if (deviceName.matches(deviceNameMask)) {
                    // Returns the value of the first pattern that matches; any further patterns
                    // are not checked.
                    return deviceTypes.get(deviceNameMask);
                }
            }
        }
        return defaultValue;
    }

    /**
     * Gets the configuration modes.
     *
     * @return the mode
     */
    public static int getMode() {
        return mode;
    }

    /**
     * Sets the configuration modes.
     *
     * @param mode
     *            the new mode
     *
     * @see #MODE_NATIVE_UI
     * @see #MODE_WIA1_POLL_ENABLED
     */
    public static void setMode(int mode) {
        Configuration.mode = mode;
    }

    /**
     * Gets the polling time if enabled; time period to check connected devices
     * in milliseconds
     *
     * @return time poll time
     */
    public static long getPollTime() {
        return pollTime;
    }

    /**
     * Set polling time; time period to check connected devices in millis.
     *
     * @param pollTime
     *            milliseconds between polls
     */
    public static void setPollTime(long pollTime) {
        Configuration.pollTime = pollTime;
    }

    /**
     * Set the log level
     *
     * @param logLevel
     *            log level to set
     */
    public static void setLogLevel(Level logLevel) {
        Configuration.logLevel = logLevel;
        // Keeps the "morena" logger that Manager sets up in step with the stored level. The stored
        // level alone only affects loggers created after this call.
        Logger.getLogger("morena").setLevel(logLevel);
    }

    /**
     * Get the log level
     * */
    public static Level getLogLevel() {
        return Configuration.logLevel;
    }

    /**
     * Get device options UI class
     *
     * @return the scanner UI dialog class
     */
    public static Class<? extends DeviceUIDialog> getScannerUIClass() {
        return scannerUIClazz;
    }

    /**
     * Set another scanner options UI class
     *
     * @param scannerUIClazz
     *            class to use for scanner options UI
     */
    public static void setScannerUIClass(Class<? extends DeviceUIDialog> scannerUIClazz) {
        Configuration.scannerUIClazz = scannerUIClazz;
    }

    /**
     * Returns whether the destination path needs to be checked for writeable
     * state. Writeable state is checked by default
     *
     * @return boolean
     */
    public static boolean checkWriteable() {
        return checkWriteable;
    }

    /**
     * Sets true/false if the destination path needs to be checked for writeable
     * state. Writeable state is checked by default.
     *
     * @param checkWriteable
     *            the new check writeable
     */
    public static void setCheckWriteable(boolean checkWriteable) {
        Configuration.checkWriteable = checkWriteable;
    }

}
