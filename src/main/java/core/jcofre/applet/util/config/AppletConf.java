package core.jcofre.applet.util.config;

/**
 * Configuracion del applet
 */
public class AppletConf {

	/* Errors are shown in a dialog as well as kept for getLastError */
	private boolean showErrors = true;

	/**
	 * Read by Applet.doError before every error dialog.
	 */
	public boolean isShowErrors() {
		return showErrors;
	}

	public void setShowErrors(boolean showErrors) {
		this.showErrors = showErrors;
	}
}
