package com.lorrenix.library.xspdf;

public enum XSTransitionStyle {
	Split("Split"), Blinds("Blinds"), Box("Box"), Wipe("Wipe"), Dissolve("Dissolve"), Glitter("Glitter"), Replace("R"), Fly("Fly"), Push("Push"), Cover("Cover"), Uncover(
			"Uncover"), Fade("Fade");

	final String string;

	/**
	 * The stored value is the full "/S/name" entry; Replace writes the short name "R".
	 */
	XSTransitionStyle(String string) {
		this.string = "/S/" + string;
	}
}
