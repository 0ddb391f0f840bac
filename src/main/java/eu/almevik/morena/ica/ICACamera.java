/*
 * Wraps a native camera handle as a device whose transfer runs on its own thread. The constructor
 * initializes the native side. startTransfer calls the superclass first and then starts a thread
 * that runs the native transfer.
 */
package eu.almevik.morena.ica;

import eu.almevik.morena.Camera;
import eu.almevik.morena.MorenaException;
import eu.almevik.morena.TransferDoneListener;

/**
 * Image Capture Architecture Camera wrapper.
 * 
 */
public class ICACamera extends ICADevice implements Camera, Runnable {

    private native void _initialize(long handle);
    
    private native void _transfer(long handle) throws MorenaException;
    
    ICACamera(String name, long handle) {
        super(name, handle);
        _initialize(handle);
    }

    public void run() {
        try {
            _transfer(handle);
        } catch (MorenaException e) {
            // A failure is reported to the listener, not thrown, because it happens on the worker
            // thread after startTransfer has already returned.
            transferDoneListener.transferFailed(e.getErrorCode(), e.getMessage());
        } catch (Throwable e) {
            // Any other throwable is reported with error code -1 and its text.
            transferDoneListener.transferFailed(-1, e.toString());
        }
    }

    public void startTransfer(TransferDoneListener listener	) throws Exception {		
        super.startTransfer(listener);
        new Thread(this).start();
    }

}
