// Stand-in for the host program's component API: a page layout that objects are placed on.
package com.netobjects.nfc.api;

import java.util.ArrayList;
import java.util.List;

public class DLayout extends DBackground
{
	private final DSite site;
	private final List<DDrawJava> objects = new ArrayList<>();

	public DLayout(DSite site)
	{
		this.site = site;
	}

	public DSite getSite()
	{
		return site;
	}

	public void AddObject(DDrawJava applet)
	{
		objects.add(applet);
		applet.layout = this;
	}

	public List<DDrawJava> getObjects()
	{
		return objects;
	}
}
