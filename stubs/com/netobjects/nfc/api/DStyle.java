// Stand-in for the host program's component API: the site style that buttons take their look from.
package com.netobjects.nfc.api;

public class DStyle extends DBackground
{
	private final DFont buttonFont;
	private final int buttonTextAlign;
	private final int buttonFontColor;
	private final int buttonDownFontColor;
	private String buttonUpImage = null;
	private String buttonDownImage = null;
	private DSize buttonSize = null;

	public DStyle(DFont buttonFont, int buttonTextAlign, int buttonFontColor, int buttonDownFontColor)
	{
		this.buttonFont = buttonFont;
		this.buttonTextAlign = buttonTextAlign;
		this.buttonFontColor = buttonFontColor;
		this.buttonDownFontColor = buttonDownFontColor;
	}

	/** Null or empty means no image. */
	public void setButtonImages(String up, String down)
	{
		buttonUpImage = up;
		buttonDownImage = down;
	}

	/** Null means the style sets no button size. */
	public void setButtonSize(DSize size)
	{
		buttonSize = size;
	}

	public DFont getButtonFont()
	{
		return buttonFont;
	}

	public int getButtonTextAlign()
	{
		return buttonTextAlign;
	}

	public int getButtonFontColor()
	{
		return buttonFontColor;
	}

	public int getButtonDownFontColor()
	{
		return buttonDownFontColor;
	}

	public String getButtonUpImage()
	{
		return buttonUpImage;
	}

	public String getButtonDownImage()
	{
		return buttonDownImage;
	}

	public DSize getButtonSize()
	{
		return buttonSize;
	}
}
