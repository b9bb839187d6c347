/*
 * Stores one menu button as a node in a singly linked list. next chains the buttons, and subButton
 * points to the head of a second list of the same type that holds the button's sub-buttons. Each
 * list starts with a head node whose own fields are not used, so the first real entry is
 * head.getNext(). ID is a decimal asset number kept as a string, and "0" means no asset.
 */
package MeldaZo;

import java.io.Serializable;

public class ButtonObject implements Serializable
{
	private ButtonObject next	= null;
	private ButtonObject subButton  = null;
	private String text			= null;
	private String ID			= null;
	private String url			= null;
	private String target		= null;
	private boolean subButtonsExist	= false;

	/**
	 * Builds a node that has no sub-list. isSub is never read, and target stays null until
	 * setTarget is called.
	 */
	public  ButtonObject(boolean isSub)
	{
		subButton = null;	
		text = "";
		url = "";
		ID = "0";
	}
	public final String getID()
	{
		return ID;
	}
	
	public 	ButtonObject()
	{

		// A new button starts with a sub-list of a head plus one empty entry, so turning
		// sub-buttons on shows one sub-button.
		subButton = new ButtonObject(true);
		subButton.setNext(new ButtonObject(true));
		
		text = "";
		url = "";
		ID = "0";
		subButtonsExist = false;
		target = "";
	}

	public final void setSubButtons(ButtonObject subButtons)
	{
		this.subButton = subButtons;
	}

	public final String getURL()
	{
		return url;
	}

	public final void setNext(ButtonObject next)
	{
		this.next = next;
	}

	public final ButtonObject getNext()
	{
		return next;
	}

	public String getTarget()
	{
		return target;
	}
	public final ButtonObject getSubButtons()
	{
		return subButton;
	}
	
	public final void setText(String newText)
	{
		text = newText;
	}
	
	public final void setURL(String newUrl)
	{
		url = newUrl;
	}

	public final String getText()
	{
		return text;
	}

	public void setTarget(String newTarget)
	{
		target = newTarget;
	}
	public final void setSubButtonsExist(boolean newSubButtonsExist)
	{
		subButtonsExist = newSubButtonsExist;
	}

	public final boolean getSubButtonsExist()
	{
		return subButtonsExist;
	}
	public final void setID(String newID)
	{
		ID = newID;
	}

}
