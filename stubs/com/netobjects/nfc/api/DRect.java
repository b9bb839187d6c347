// Stand-in for the host program's component API: a rectangle on a page layout.
package com.netobjects.nfc.api;

public class DRect
{
	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	public DRect(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getRight()
	{
		return right;
	}

	public int getBottom()
	{
		return bottom;
	}
}
