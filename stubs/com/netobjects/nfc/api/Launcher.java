// Stand-in for the host program: a launcher that installs, drops, edits, lists and publishes one component.
package com.netobjects.nfc.api;

/**
 * Does the host's part, in the host's order. Each argument "Name=value" is applied as the
 * inspector does: a Link value is a page, optionally followed by a space and a target frame, and
 * is registered as a link asset; a Set value is the choice's index.
 */
public class Launcher implements IDInspector
{
	private final ComponentApp component;
	private CStringArray names = new CStringArray();
	private CStringArray types = new CStringArray();

	private Launcher(ComponentApp component)
	{
		this.component = component;
	}

	/** Lists the properties again. */
	public void OnPropertyChanged(int property)
	{
		names = new CStringArray();
		types = new CStringArray();
		component.onInspect(names, types);
	}

	/** The index of the listed property whose name, leading indent aside, is the one given, or -1. */
	private int find(String name)
	{
		for (int i = 0; i < names.GetSize(); i++)
			if (names.GetAt(i).trim().equals(name.trim()))
				return i;
		return -1;
	}

	public static void main(String[] args) throws Exception
	{
		ComponentApp component = (ComponentApp) Class.forName("MeldaZo.MeldaZo_2").getDeclaredConstructor().newInstance();
		DAssetManager assets = new DAssetManager();
		System.out.println("Installed: " + component.onInstall(assets, DDrawJava.folderOf(component.getClass())));

		DLayout layout = new DLayout(new DSite(new DStyle(new DFont("Arial", 10, true, false), 0, 0x000000, 0xFF0000)));
		component.onDrop(layout, new DRect(20, 30, 20, 30), 1);

		Launcher inspector = new Launcher(component);
		inspector.OnPropertyChanged(-1);
		for (String arg : args)
		{
			int equals = arg.indexOf('=');
			String name = arg.substring(0, equals);
			String value = arg.substring(equals + 1);
			String type = "";
			int index = inspector.find(name);
			if (index >= 0)
			{
				name = inspector.names.GetAt(index);
				type = inspector.types.GetAt(index);
			}
			if (type.equals("Link"))
			{
				String[] link = (value + " ").split(" ", 2);
				value = Integer.toString(assets.AddLink(link[0], link[1].trim()));
			}
			// The component does not read the property type, so none is passed.
			component.PropertyListener(name, value, 2, 0, inspector);
			// A new count changes the list, which the host then shows again.
			if (type.equals("Collection"))
				inspector.OnPropertyChanged(-1);
		}

		System.out.println("Inspector:");
		for (int i = 0; i < inspector.names.GetSize(); i++)
			System.out.println("  " + inspector.names.GetAt(i).trim() + " (" + inspector.types.GetAt(i) + ") = "
				+ component.PropertyListener(inspector.names.GetAt(i), "", 1, 0, inspector));

		component.onPublish(assets, 1);
		DDrawJava applet = layout.getObjects().get(0);
		DRect rect = applet.getObjectRect();
		System.out.println("Applet: " + applet.getAppletFileName());
		System.out.println("  at " + rect.getLeft() + "," + rect.getTop() + " size " + (rect.getRight() - rect.getLeft()) + " x " + (rect.getBottom() - rect.getTop()));
		for (String[] param : applet.getParams())
			System.out.println("  " + param[0] + "=" + param[2]);
	}
}
