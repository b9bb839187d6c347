// Stand-in for the host program's component API: the site that a layout belongs to.
package com.netobjects.nfc.api;

public class DSite
{
	private final DStyle currentStyle;

	public DSite(DStyle currentStyle)
	{
		this.currentStyle = currentStyle;
	}

	public DStyle getCurrentStyle()
	{
		return currentStyle;
	}
}
