package eu.almevik.morena.ica;

import eu.almevik.morena.Manager;
import eu.almevik.morena.MorenaException;
import eu.almevik.morena.Scanner;
import eu.almevik.morena.TransferDoneListener;
import eu.almevik.morena.TransferListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ICAScanner extends ICADevice implements Scanner {
    
    private native void _initialize(long handle);
    
    private native void _transfer(long handle, int kind) throws MorenaException;
    
    private native double _getProgress(long handle);
    
    private native void _cancelTransfer(long handle);

    /**
     * Stays 0 until the native side sets it; a value above 0 means the scanner is ready to
     * transfer.
     */
    private int initialized = 0;
    
    // bit depth
    private int bitDepth = 0;

    // list of bit depths in natural order
    private ArrayList<Integer> supportedBitDepths;
    
    // resolution 
    private int resolution = 0;

    // list of resolutions in natural order
    private ArrayList<Integer> supportedResolutions;
    
    // scanning frame
    private int x = -1;
    private int y = -1;
    private int width = -1;
    private int height = -1;
    
    // duplex support
    private int duplexSupported = 0; // simplify for boolean
    private int duplexEnabled = 0;
    
    // functional units
    private int flatbedFU = -1;
    private int feederFU = -1;
    

    ICAScanner(String name, long handle) {
        super(name, handle);
        _initialize(handle);
    }

    /**
     * Waits up to about 12 seconds in one-second steps for native initialization. An interrupt
     * ends the wait early. If the scanner is still not ready, the method only logs an error and
     * the listener is never called.
     */
    public void startTransfer(TransferDoneListener listener, int kind) throws Exception {
        int n = 10;
        while (this.initialized == 0 && n-- >= 0) { // wait for initialization to finish
            synchronized (this) {
                try {
                    Manager.info("Waiting for scanner initialization...");
                    wait(1000);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (this.initialized > 0) {
            super.startTransfer(listener, kind);
            if (listener instanceof TransferListener) {
                // start timer
                if (this.timer == null) {
                    // A daemon timer, so it never keeps the JVM alive. One timer is reused for
                    // every transfer.
                    this.timer = new Timer(true);
                }
                // Only one reporter runs at a time. Cancelling the old one also sends it a final
                // 100% progress.
                if (reporter != null) {
                    reporter.cancel();
                }
                this.reporter = new ProgressReporter();
                // delay for 100 milliseconds before task is to be executed. 
                // Repeat task every 100 milliseconds from that
                this.timer.scheduleAtFixedRate(this.reporter, 100, 100);
            }
            try {
                // The progress timer runs during the native transfer; the done or failed
                // notification cancels it.
                _transfer(handle, kind);
            } catch (MorenaException e) {
                fireTransferFailed(e.getErrorCode(), e.getMessage());
            } catch (Throwable e) {
                fireTransferFailed(-1, e.toString());
            }
        } else {
            Manager.error("Scanner is not initialized...");
        }
    }
    
    /**
     * Set the scan bit depth.
     * 
     * @param bitDepth bit depth
     */
    public void setMode(int bitDepth) {
        this.bitDepth = bitDepth;
    }
    
    /**
     * Get current scanner bit depth
     * 
     * @return scanner bit depth
     */
    public int getMode() {
        return this.bitDepth;
    }
    
    /** 
     * Add a supported bit depth
     * 
     * @param bitDepth
     */
    private void addBitDepth(int bitDepth) {
        if (this.supportedBitDepths == null)
            this.supportedBitDepths = new ArrayList<Integer>();
        this.supportedBitDepths.add(bitDepth);
        // For depths above 1 the negated depth is also listed. For example, adding 8 yields 8 and
        // -8, while adding 1 yields only 1.
        if (bitDepth > 1) {
            // for more than one bit, also add the negated value
            this.supportedBitDepths.add(-bitDepth);
        }
    }
    
    /**
     * Get a list of supported bit depths.
     * 
     * @return list of supported bit depths.
     */
    public List<Integer> getSupportedModes() {
        // Returns null until the native side has added at least one depth; callers get the live
        // list.
        return this.supportedBitDepths;
    }

    /**
     * Set the image resolution in dpi
     * 
     * @param resolution image resolution in dpi
     */
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
    
    /**
     * Get image resolution in dpi
     * 
     * @return image resolution in dpi
     */
    public int getResolution() {
        return resolution;
    }

    /** 
     * Add a supported image resolution in dpi
     * 
     * @param resolution image resolution in dpi
     */
    private void addResolution(int resolution) {
        if (this.supportedResolutions == null)
            this.supportedResolutions = new ArrayList<Integer>();
        this.supportedResolutions.add(resolution);
    }
    
    /**
     * Get a list of supported image resolutions in dpi
     * 
     * @return list of supported image resolutions in dpi
     */
    public List<Integer> getSupportedResolutions() {
        // Returns null if no resolution was ever added.
        return this.supportedResolutions;
    }
    
    /**
     * Specify the frame to use when scanning.
     * 
     * @param x x-offset
     * @param y y-offset
     * @param width width
     * @param height height
     */
    public void setFrame(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    public void cancelTransfer() {
        if (this.reporter != null) {
            this.reporter.cancel();
        }
        // The reporter is cancelled first, so the listener gets 100% before the native cancel
        // runs.
        _cancelTransfer(handle);
    }
    
    public int getFlatbedFunctionalUnit() {
        return flatbedFU;
    }

    public int getFeederFunctionalUnit() {
        return feederFU;
    }
    
    public boolean isDuplexSupported() {
        return this.duplexSupported != 0;
    }

    public boolean isDuplexEnabled() {
        return this.duplexEnabled != 0;
    }

    public void setDuplexEnabled(boolean on) {
        this.duplexEnabled = on ? 1 : 0;
    }
    
    /** 
     * Report transfer progress to listener 
     * 
     */
    private class ProgressReporter extends TimerTask {
        
        private int lastStatus = -1;
        
        public void run() {
            // Native progress is a double that is truncated to whole percent. The listener is
            // called only when that integer changes.
            int status = (int)_getProgress(ICAScanner.this.handle);
            if (status != lastStatus) {
                ((TransferListener)transferDoneListener).transferProgress(status);
                lastStatus = status;
            }
        }
        
        /**
         * Every cancel, whether from done, failure or user cancel, reports a final 100% to the
         * listener.
         */
        public boolean cancel() {
            TransferListener listener = (TransferListener)ICAScanner.this.transferDoneListener;
            lastStatus = 100;
            listener.transferProgress(100);
            return super.cancel();
        }
        
    }
    
}
