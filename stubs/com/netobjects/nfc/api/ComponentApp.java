// Stand-in for the host program's component API: the base class through which the host drives a component.
package com.netobjects.nfc.api;

/**
 * The host installs a component, drops it on a layout, lists and edits its properties in the
 * inspector, publishes, copies and removes it, each through one of these.
 */
public abstract class ComponentApp
{
	public abstract String onInstall(DAssetManager assetManager, String componentPathName);

	public abstract void onDrop(DLayout layout, DRect droppedRect, int dropType);

	public abstract void onInspect(CStringArray propertyNames, CStringArray propertyTypes);

	public abstract String PropertyListener(String propertyName, String propertyValue, int changeType, int propertyType, IDInspector inspector);

	public abstract void onPublish(DAssetManager assetManager, int siteNumber);

	public abstract void onCopy();

	protected abstract void onFinalize();
}
