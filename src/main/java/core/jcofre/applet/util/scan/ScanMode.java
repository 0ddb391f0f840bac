package core.jcofre.applet.util.scan;

import eu.almevik.morena.Scanner;

/**
 * Scan modes and their Scanner constants
 */
public enum ScanMode {

	/**
	 * Unknown carries 0 and only marks a name that failed to parse.
	 */
	Unknown(0), Color(Scanner.RGB_8), Gray(Scanner.GRAY_8), BlackAndWhite(Scanner.BLACK_AND_WHITE);

	private int mode;

	private ScanMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	/* Unknown when the name is none of the valid ones; case is ignored */
	public static ScanMode fromName(String name) {
		for (ScanMode scanMode : values())
			if (scanMode != Unknown && scanMode.name().equalsIgnoreCase(name))
				return scanMode;
		return Unknown;
	}

	/**
	 * Comma-separated names without Unknown, for example "Color, Gray, BlackAndWhite".
	 */
	public static String getValidNames() {
		String result = "";
		for (ScanMode scanMode : values())
			if (scanMode != Unknown)
				result += (result.isEmpty() ? "" : ", ") + scanMode.name();
		return result;
	}
}
