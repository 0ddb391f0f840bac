package eu.almevik.morena.ica;

import eu.almevik.morena.DeviceBase;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ICA Camera/Scanner abstraction.
 * 
 */
public class ICADevice extends DeviceBase {
    
    // scheduler to report transfer progress to listener
    protected Timer timer = null;
    protected TimerTask reporter = null;

    /**
     * Stops the progress timer task before the final notification, so no progress tick arrives
     * after the listener hears the transfer is done.
     */
    protected void fireTransferDone(String path) {
        if (reporter != null) {
            reporter.cancel();
            reporter = null;
        }
        // The native side may report a relative path; it is made absolute before it reaches the
        // listener.
        super.fireTransferDone(new File(path).getAbsolutePath()); 
    }

    /**
     * Cancels the progress task first, for the same reason as fireTransferDone.
     */
    protected void fireTransferFailed(int errorCode, String message) {
        if (reporter != null) {
            reporter.cancel();
            reporter = null;
        }
        super.fireTransferFailed(errorCode, message);
    }

    
    /**
     * Create a new ICA device
     * 
     * @param name device name
     * @param handle ICDevice pointer
     */
    ICADevice(String name, long handle) {
        super(name, handle);
    }


}
