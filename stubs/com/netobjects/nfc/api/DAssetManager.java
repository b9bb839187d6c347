// Stand-in for the host program's component API: the asset store that keeps a site's files and links.
package com.netobjects.nfc.api;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * IDs count from 1; 0 means no asset. An asset is kept while it has uses: AddAsset and AddLink
 * give it one, CopyAsset adds one and RemoveAsset drops one. Unknown IDs answer empty text.
 */
public class DAssetManager
{
	private static class Asset
	{
		final String path;
		final String target;
		int uses = 1;

		Asset(String path, String target)
		{
			this.path = path;
			this.target = target;
		}
	}

	private final Map<Integer, Asset> assets = new HashMap<>();
	private int lastID = 0;

	public int AddAsset(String path, String type, String owner)
	{
		assets.put(++lastID, new Asset(path, ""));
		return lastID;
	}

	/** What the host's link picker does for a property of type Link: a page and its target frame. */
	public int AddLink(String page, String target)
	{
		assets.put(++lastID, new Asset(page, target));
		return lastID;
	}

	/** The file name without its extension. */
	public String GetAssetName(int id)
	{
		String location = GetAssetRelativeLocation(id, 0, 1);
		int dot = location.lastIndexOf('.');
		return dot > 0 ? location.substring(0, dot) : location;
	}

	/** The file name, as it lies beside the published page. */
	public String GetAssetRelativeLocation(int id, int siteNumber, int n)
	{
		Asset asset = assets.get(id);
		return asset == null ? "" : new File(asset.path).getName();
	}

	public String GetTargetFromLink(int id)
	{
		Asset asset = assets.get(id);
		return asset == null ? "" : asset.target;
	}

	public void CopyAsset(int id)
	{
		Asset asset = assets.get(id);
		if (asset != null)
			asset.uses++;
	}

	public void RemoveAsset(int id)
	{
		Asset asset = assets.get(id);
		if (asset != null && --asset.uses == 0)
			assets.remove(id);
	}

	/** How many uses hold the asset; 0 once it is forgotten. */
	public int GetUseCount(int id)
	{
		Asset asset = assets.get(id);
		return asset == null ? 0 : asset.uses;
	}
}
