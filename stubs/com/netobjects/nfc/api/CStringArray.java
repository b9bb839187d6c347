// Stand-in for the host program's component API: the string list that onInspect fills.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class CStringArray
{
	private final List<String> strings = new ArrayList<>();

	/** Appends a string. */
	public void Set(String string)
	{
		strings.add(string);
	}

	public int GetSize()
	{
		return strings.size();
	}

	public String GetAt(int index)
	{
		return strings.get(index);
	}
}
