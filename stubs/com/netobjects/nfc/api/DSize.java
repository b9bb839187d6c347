// Stand-in for the host program's component API: a width and a height.
package com.netobjects.nfc.api;

public class DSize
{
	private final int width;
	private final int height;

	public DSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
