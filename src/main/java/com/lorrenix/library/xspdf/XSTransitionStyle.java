/*
 * Each constant stores a PDF transition-style entry, "/S/" plus its name; Replace stores the short
 * name R, not its constant name.
 */
package com.lorrenix.library.xspdf;

/// Transition Effect Style used for Page Transitions
public enum XSTransitionStyle {
	Split("Split"),
	Blinds("Blinds"),
	Box("Box"),
	Wipe("Wipe"),
	Dissolve("Dissolve"),
	Glitter("Glitter"),
	Replace("R"),
	Fly("Fly"),
	Push("Push"),
	Cover("Cover"),
	Uncover("Uncover"),
	Fade("Fade");

	private XSTransitionStyle(String style) {
		this.string = "/S/" + style;
	}

	final String string;
}
