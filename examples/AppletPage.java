import core.jcofre.applet.Applet;

/**
 * Does the part of the page and the browser's Java plug-in for the scanning applet: creates it,
 * calls init and start, then calls its public methods as the page's scripts would and prints
 * what they return and getLastError(). Needs a display (on a server: xvfb-run -a).
 * Run (after mvn package): java -cp target/classes examples/AppletPage.java
 */
public class AppletPage {
	static Applet applet;

	public static void main(String[] args) {
		applet = new Applet();
		try {
			// A failure in init is printed and the run goes on, so the later calls still show what
			// they return or the error they leave.
			applet.init();
		} catch (Throwable e) {
			System.out.println("init: " + e);
		}
		applet.start();
		applet.setShowErrors(false);
		print("version()", applet.version());
		print("listScanners()", applet.listScanners());
		applet.selectScanner(0);
		print("selectScanner(0)", null);
		applet.setResolution(100);
		print("setResolution(100)", null);
		applet.setResolution(300);
		print("setResolution(300)", null);
		applet.setMode("Sepia");
		print("setMode(\"Sepia\")", null);
		applet.setMode("Gray");
		print("setMode(\"Gray\")", null);
		applet.setPageSize("A0");
		print("setPageSize(\"A0\")", null);
		applet.setPageSize("Letter");
		print("setPageSize(\"Letter\")", null);
		applet.scan();
		print("scan()", null);
		print("getPDFDocumentB64()", applet.getPDFDocumentB64());
		print("createPDFDocument()", applet.createPDFDocument());
		applet.stop();
		applet.destroy();
		// System.exit ends the run even if the applet left threads running.
		System.exit(0);
	}

	// what the script gets back, and the error the call left (its message; the stack follows it)
	static void print(String call, String result) {
		String error = applet.getLastError();
		// Only the message before ";stack:[" is kept, e.g. "x;stack:[a]}" prints as
		// x;stack:[...]}. When the marker is absent or at index 0, the whole error is quoted.
		int stack = error.indexOf(";stack:[");
		System.out.println(call + (result != null ? " -> " + result : "") + "    getLastError(): "
				+ (stack > 0 ? error.substring(0, stack) + ";stack:[...]}" : "\"" + error + "\""));
		// Cleared after each call, so every printed error belongs to its own call.
		applet.resetError();
	}
}
