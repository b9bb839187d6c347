// Stand-in for the host program's component API: the inspector that lists a component's properties.
package com.netobjects.nfc.api;

public interface IDInspector
{
	/** A component calls this when the list of its properties has changed. */
	void OnPropertyChanged(int property);
}
