// Stand-in for the host program's component API: the background that a layout and a site style share.
package com.netobjects.nfc.api;

abstract class DBackground
{
	private int backgroundStyle = 0;
	private int backgroundColor = 0;
	private String backgroundImage = "";

	/** Style 0 is no background, 1 the colour, 2 the image file. */
	public void setBackground(int style, int color, String image)
	{
		backgroundStyle = style;
		backgroundColor = color;
		backgroundImage = image;
	}

	public int getBackgroundStyle()
	{
		return backgroundStyle;
	}

	public int getBackgroundColor()
	{
		return backgroundColor;
	}

	public String getBackgroundImage()
	{
		return backgroundImage;
	}
}
