// Stand-in for the host program's component API: a Java applet object on a page layout.
package com.netobjects.nfc.api;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DDrawJava
{
	/** Each parameter is its name, type and value, in the order added. */
	private final List<String[]> params = new ArrayList<>();
	private final List<String> additionalAppletFiles = new ArrayList<>();
	private String htmlBetween = "";
	private String appletFileName = "";
	private String imageFile = "";
	private String pictureText = "";
	private boolean usePictureText = false;
	private int style = 0;
	private int subStyle = 0;
	private int stretch = 0;
	private DRect objectRect = new DRect(0, 0, 0, 0);
	DLayout layout = null;

	/** The folder, ending in a separator, that holds the files of the component that asks. */
	public String getCodeBase()
	{
		return folderOf(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	static String folderOf(Class<?> component)
	{
		String classFile = component.getResource(component.getSimpleName() + ".class").getPath();
		return new File(URLDecoder.decode(classFile, StandardCharsets.UTF_8)).getParent() + File.separator;
	}

	public DLayout getLayout()
	{
		return layout;
	}

	public void ResetParams()
	{
		params.clear();
	}

	public void AddParam(String name, String type, String value)
	{
		params.add(new String[] {name, type, value});
	}

	public List<String[]> getParams()
	{
		return params;
	}

	/** The value of the named parameter, or null when there is none. */
	public String getParam(String name)
	{
		for (String[] param : params)
			if (param[0].equals(name))
				return param[2];
		return null;
	}

	public void setHTMLBetween(String html)
	{
		htmlBetween = html;
	}

	public void setAppletFileName(String fileName)
	{
		appletFileName = fileName;
	}

	public String getAppletFileName()
	{
		return appletFileName;
	}

	public void AddAdditionalAppletFile(String fileName)
	{
		additionalAppletFiles.add(fileName);
	}

	public List<String> getAdditionalAppletFiles()
	{
		return additionalAppletFiles;
	}

	public void setImageFile(String fileName)
	{
		imageFile = fileName;
	}

	public void setPictureText(String text)
	{
		pictureText = text;
	}

	public void setUsePictureText(boolean use)
	{
		usePictureText = use;
	}

	public void SetStyle(int style, int subStyle)
	{
		this.style = style;
		this.subStyle = subStyle;
	}

	public void setStretch(int stretch)
	{
		this.stretch = stretch;
	}

	public void SetPositionRect(int left, int top, int right, int bottom)
	{
		objectRect = new DRect(left, top, right, bottom);
	}

	/** Keeps the left and top. */
	public void SetSize(int width, int height)
	{
		SetPositionRect(objectRect.getLeft(), objectRect.getTop(), objectRect.getLeft() + width, objectRect.getTop() + height);
	}

	public DRect getObjectRect()
	{
		return objectRect;
	}
}
