/*
 * Keeps a single shared registry of devices that the native layer fills and empties through the
 * private add and remove callbacks. add picks a scanner or camera wrapper and notifies listeners.
 * remove drops the first device whose name matches and notifies listeners. available() starts
 * native discovery once and then reports the stored result.
 */
package eu.almevik.morena.ica;

import eu.almevik.morena.Configuration;
import eu.almevik.morena.Device;
import eu.almevik.morena.Manager;

import java.util.List;
import java.util.Vector;

/**
 * ICA Device Discovery Manager, a singleton
 * 
 */
public class ICAManager extends Manager implements ICAConstants {

    public final static ICAManager INSTANCE = new ICAManager();
    
    private native void _initialize();
    private native void _close();

    private boolean isInitialized = false;
    private boolean isAvailable = false;

    /** List of registered devices */
    private List<Device> devices = new Vector<Device>();

    /** called from JNI environment */
    @SuppressWarnings("unused")
    private void add(String name, long handle, int deviceType) {
        ICADevice device;
        // The flag passed in is the scanner bit of deviceType, so a device type of 3 passes true,
        // but Configuration makes the final decision.
        if (Configuration.isScanner(name, (deviceType & ICDeviceTypeScanner) != 0)) {
            device = new ICAScanner(name, handle);
        } else {
            device = new ICACamera(name, handle);
        }
        devices.add(device);
        fireDeviceConnected(device);
        Manager.debug("Adding device 0x" + Long.toHexString(handle) + " " + name);
    }
    
    /** called for devices disconnected from JNI environment */
    @SuppressWarnings("unused")
    private void remove(String name, long handle) {
        // Devices are matched by their toString text, not by handle. The break after removal is
        // needed because continuing a for-each loop over a Vector after changing it throws
        // ConcurrentModificationException.
        for (Device device : devices) {
            if (name.equals(device.toString())) {
                devices.remove(device);
                fireDeviceDisconnected(device);
                Manager.debug("Removing device 0x" + Long.toHexString(handle) + " " + name);
                break;
            }
        }
    }

    /** private constructor for singleton pattern */
    private ICAManager() {
    }
    
    public List<Device> listDevices() {
        // This is the live list, so callers see later add and remove calls.
        return devices;
    } 

    public boolean available() {
        if (!isInitialized) {
            try {
                _initialize();
                isAvailable = true;
                // wait requires holding this object's monitor. It returns after at most one
                // second, or sooner if notified.
                synchronized(this) { wait(1000); } // wait for device enum
            } catch (Throwable t) {
            } finally {
                // The finally block sets the flag even when _initialize throws, so a failed start
                // is never retried and available() keeps returning false.
                isInitialized = true;
            }
        }
        return isAvailable;
    }

    public void close() {
    }

    public String toString() {
        return "ICA";
    }
    
}
