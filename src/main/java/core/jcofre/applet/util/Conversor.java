/*
 * Encodes bytes as standard Base64 text without line breaks.
 */
package core.jcofre.applet.util;

import java.util.Base64;

/**
 * Conversiones de datos
 */
public class Conversor {

	public static String bytesToBase64(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
