package eu.almevik.morena.wia;

import eu.almevik.morena.Camera;
import eu.almevik.morena.Manager;
import eu.almevik.morena.MorenaException;
import eu.almevik.morena.TransferDoneListener;

/**
 * WIA camera: a device without scanner properties whose images are transferred on their own
 * thread.
 */
public class WIACamera extends WIADevice implements Camera, Runnable
{
	private native long _initialize(String id) throws Exception;

	private native void _transfer(long handle) throws MorenaException;

	WIACamera(String name, String id)
	{
		super(name, id);
		try
		{
			// On failure the error is only logged and handle keeps its earlier value.
			handle = _initialize(id);
		}
		catch (Exception e)
		{
			Manager.error("Error while initializing camera: " + name, e);
		}
		// Set even when initialization failed.
		available = true;
	}

	/**
	 * Runs on the thread started by startTransfer, so failures reach the caller only through the
	 * listener; errors without a code are reported as -1.
	 */
	public void run()
	{
		try
		{
			_transfer(handle);
		}
		catch (MorenaException e)
		{
			// The exception's own error code and message are passed on.
			transferDoneListener.transferFailed(e.getErrorCode(), e.getMessage());
		}
		catch (Throwable e)
		{
			transferDoneListener.transferFailed(-1, e.toString());
		}
	}

	@Override
	public void startTransfer(TransferDoneListener listener, int functionalUnit) throws Exception
	{
		// The listener is registered before the thread starts, because run reports failures
		// through it.
		super.startTransfer(listener, functionalUnit);
		// Each call starts a new thread and returns at once, so completion is known only through
		// the listener.
		new Thread(this).start();
	}

}
