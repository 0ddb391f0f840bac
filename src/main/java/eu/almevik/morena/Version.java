package eu.almevik.morena;

import java.io.File;

/**
 * Morena is JAVA library for simplifying scanner transfers on all platforms.
 */
public interface Version {

	/** The major version. */
	public final static String VERSION_MAJOR = "7";

	/** The minor version. */
	public final static String VERSION_MINOR = "1";

	/** The version build number. */
	public final static String VERSION_BUILD = "27";

	/** The version of the product. */
	public final static String VERSION = VERSION_MAJOR + "." + VERSION_MINOR
			+ " build " + VERSION_BUILD;

	/** The build date - dd/mm/yyyy */
	public final static String BUILD_DATE = "14/09/2015";

	/** The build time - hh:mm:ss */
	public final static String BUILD_TIME = "15:01:39";

	/**
	 * Base folder for the native library's temp directory and the morena_images folder. It is read
	 * from the JVM property once, when this interface is initialised.
	 */
	public final static File TMP_DIR = new File(System.getProperty("java.io.tmpdir"));

}
