/*
 * Empty implementations of the four XSContentListener callbacks, so a listener can extend this
 * class and override only the events it needs.
 */
package com.lorrenix.library.xspdf;

public class XSContentListenerAdapter
	implements XSContentListener
{
	public void newPage (final XSPDF sender, final int pageID)
	{
	}

	public void newTextLine (final XSPDF sender, final int pageID, final String columnName, final int textLineID)
	{
	}

	public void newColumn (final XSPDF sender, final int pageID, final String columnName)
	{
	}

	public void newTextPart (final XSPDF sender, final int pageID, final String columnName, final int textLineID, final String textPart)
	{
	}
}
