package eu.almevik.morena;

/**
 * Exception carrying an error code and the location where it occurred.
 */
public class MorenaException extends Exception {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -764562898010857852L;

	/** The error code. */
	private int errorCode = 0;

	/** The location. */
	private String location = null;

	/**
	 * Instantiates a new Morena exception.
	 * 
	 * @param errorCode
	 *            the error code
	 * @param message
	 *            the message
	 * @param method
	 *            the method
	 * @param line
	 *            the line
	 */
	public MorenaException(int errorCode, String message, String method,
			int line) {
		// The location is appended to the message. For example, method "open" and line 42 give the
		// message "msg (open [42])".
		super(message + " (" + method + " [" + line + "])");
		this.errorCode = errorCode;
		// Holds the same text as the suffix in the message, for callers that need the location on
		// its own.
		location = method + " [" + line + "]";
	}

	/**
	 * Gets the error code.
	 * 
	 * @return the error code
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Gets the location.
	 * 
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

}
