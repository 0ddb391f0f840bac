/*
 * Shows modal Swing message boxes with no parent window, one for HTML text and one for an
 * exception.
 */
package core.jcofre.applet.ui;

import javax.swing.JOptionPane;

/**
 * Dialogos de mensajes
 */
public class MsgBox {

	/* text is HTML */
	public static void ShowMessage(String text, String title) {
		// The html tags make Swing render the text as HTML.
		JOptionPane.showMessageDialog(null, "<html>" + text + "</html>", title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void ShowException(Throwable e) {
		// String.valueOf turns a null message into the text "null".
		JOptionPane.showMessageDialog(null, String.valueOf(e.getMessage()), e.getClass().getSimpleName(),
				JOptionPane.ERROR_MESSAGE);
	}
}
