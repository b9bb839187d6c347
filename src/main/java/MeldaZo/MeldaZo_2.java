/*
 * Places a Java applet object on a page layout and passes it parameters that describe a list of
 * buttons. Each button is either a link or a parent of sub-button links. onInstall receives the
 * asset manager, and onDrop creates the applet and the list. onInspect and PropertyListener list,
 * read and change properties, onPublish resolves links and site images, onCopy duplicates the
 * state, and onFinalize releases assets. buttonList and the style fields that updateSiteLook
 * refreshes are the shared state. SetPropertyValues rebuilds the applet parameters from that
 * state, and modifyImageSize resizes the applet after the structure changes.
 */
package MeldaZo;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.ComponentApp;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import com.netobjects.nfc.api.IDInspector;

public class MeldaZo_2 extends ComponentApp {

	/*** Type of Background ***/
	int		backgroundStyle	= 0;
  
	/*** Asset manager passed in through onInstall ***/
	DAssetManager	assMan			= null;				
  
	/*** IDs for button and background assets ***/
	int upID       = 0;
	int downID     = 0;
	/**
	 * A nonzero value marks a registered background image asset, which onCopy must copy.
	 * RemoveAssets resets it to 0.
	 */
	int backID     = 0;

	/*** Orientation and button images ***/
	String Orientation 		= "";
	/**
	 * Site-relative locations of the registered up and down images, which updateSiteLook fills in.
	 */
	String ButtonImage 		= "";
	String HighliteImage 	= "";
	
	/*** images sent to java app in html ***/
	String paramButtonImage		= "";
	String paramHighliteImage	= "";
	
	
	int backgroundColor 	= 0;
	String backgroundImage	= "";
	String paramBackgroundImage	= "";
	/**
	 * updateSiteLook sets this to a fixed 5.
	 */
	int textJustification	= 0;
	int textAlignment   	= 0;
	int fontColor		= 0;
	int highliteFontColor 	= 0;
	String buttonFont		= "";
	boolean italic			= false;
	boolean bold			= false;
	int fontSize			= 0;
	/**
	 * Head node of the button list, with real buttons starting at buttonList.getNext(). The
	 * inspector's "Button n" is the nth node after the head, while the applet parameters number
	 * that same node n-1.
	 */
	ButtonObject buttonList = null;

	DDrawJava theJavaApplet	= null;
	String compImage	= "";
	/**
	 * Width and height of one button cell. modifyImageSize multiplies them by the grid's columns
	 * and rows.
	 */
	int imgX			= 0;
	int imgY			= 0;
	/**
	 * Prefix of every sub-button property name. onInspect and PropertyListener both build names
	 * from it, so the names must match exactly.
	 */
	String indent		= "    ";
	/**
	 * Applet code base, set only when onDrop creates the applet. updateSiteLook uses it to find
	 * the fallback transparent image.
	 */
	String cb;

	/**
	 * Accepts diagnostic text and discards it, so every debug call has no effect.
	 */
	private void debug (String s)
	{
	}

	/**
	 * Releases the shared image assets, then each button's link asset and, for buttons with
	 * sub-buttons on, each sub-button's link asset. This is the same set of assets that onCopy
	 * copies, and RemoveOneAsset skips IDs of "0".
	 */
	protected void onFinalize() 
	{
		RemoveAssets();
		ButtonObject newTemp = buttonList.getNext();
		ButtonObject tempList;
		
		while (newTemp != null)
		{
			RemoveOneAsset (newTemp.getID());
			if (newTemp.getSubButtonsExist() == true)
			{
				tempList	= newTemp.getSubButtons().getNext();

				while (tempList != null)
				{
					RemoveOneAsset (tempList.getID());
					tempList = tempList.getNext();
				}
			}
			newTemp = newTemp.getNext();
		}
	}

	/**
	 * Clears the applet's parameter list and rebuilds it from the current fields and buttonList,
	 * so any parameter added earlier is lost. For this reason onPublish adds its position
	 * parameters only after this call.
	 */
	void SetPropertyValues()
	{
		
		// Standard section
		theJavaApplet.ResetParams();
		theJavaApplet.setHTMLBetween("ARCHIVE=DynaButtons.zip");

		// Orientation
		theJavaApplet.AddParam( "Orientation", "String", Orientation );
		
		// Button Image
		theJavaApplet.AddParam( "ButtonImage", "String", paramButtonImage );
		
		// Highlite image (mouse down)
		theJavaApplet.AddParam( "HighliteImage", "String", paramHighliteImage );
		
		// Parameters from the site style properties
		theJavaApplet.AddParam( "TextJustification", "String", Integer.toString( textJustification) );
		theJavaApplet.AddParam( "TextAlignment", "String", Integer.toString( textAlignment ) );
		theJavaApplet.AddParam( "ButtonFont", "String", buttonFont);
		theJavaApplet.AddParam( "FontSize", "String", Integer.toString( fontSize ) );
		theJavaApplet.AddParam( "FontColor", "String", Integer.toString( fontColor ) );
		theJavaApplet.AddParam( "HighliteFontColor", "String", Integer.toString( highliteFontColor ) );	
		// Bold and Italic are added only when set, so a false value produces no parameter at all.
		if( bold ) 
			theJavaApplet.AddParam( "Bold", "String", "True" );
		if ( italic )
			theJavaApplet.AddParam( "Italic", "String", "True" );
			
		// Background Color
		if( backgroundStyle == 1 )
			theJavaApplet.AddParam( "BackgroundColor", "String",Integer.toString( backgroundColor ) );
			
		// Background Image
		else if( backgroundStyle == 2 )
			theJavaApplet.AddParam( "BackgroundImage", "String", paramBackgroundImage );
			
		// Top-level parameters are numbered from 0 by count, and sub-buttons add "_subcount". For
		// example, the second button's first sub-button produces ButtonText1_0, URL1_0 and
		// Target1_0.
		ButtonObject newTemp = buttonList.getNext();

		int count = 0;
		while (newTemp!= null)
		{
			// A parent with sub-buttons sends only its own text. Only its sub-buttons carry URL
			// and Target parameters.
			if (newTemp.getSubButtonsExist() == true)
				{
					// Empty text is sent as a single space. For a sub-button with empty text, the
					// URL and Target are also sent as spaces.
					if (newTemp.getText().compareTo("") ==0)
						theJavaApplet.AddParam ("ButtonText" + count, "String", " ");
					else
						theJavaApplet.AddParam ("ButtonText" + count, "String", newTemp.getText());
					
					ButtonObject tempList		= newTemp.getSubButtons().getNext();
					
					int     subcount	= 0;					
					while (tempList != null)
					{
						if (tempList.getText().compareTo("") ==0)
						{
							theJavaApplet.AddParam ("ButtonText" + count + "_"+ subcount, "String", " ");
							theJavaApplet.AddParam ("URL" + count + "_"+ subcount, "String", " ");
							theJavaApplet.AddParam ("Target" + count + "_"+ subcount, "String", " ");
						}
						else
						{
							theJavaApplet.AddParam ("ButtonText" + count + "_" +  subcount, "String", tempList.getText());
							theJavaApplet.AddParam ("URL" +       count + "_" +  subcount, "String", tempList.getURL());
							theJavaApplet.AddParam ("Target" +          count + "_" +  subcount, "String", tempList.getTarget());
						}
						tempList= tempList.getNext();
						subcount++;
					}
				}
			else
			{
				if (newTemp.getText().compareTo("") ==0)
					theJavaApplet.AddParam ("ButtonText" + count, "String", " ");
				else
				{	
					// A plain button's label comes from the asset name of its link ID, not from
					// the stored text. The stored text only decides whether a label is sent.
					// parseInt throws if the ID is not a decimal number.
					String buttonText = assMan.GetAssetName (Integer.parseInt (newTemp.getID(),10));
					theJavaApplet.AddParam ("ButtonText" + count, "String", buttonText);
				}
				theJavaApplet.AddParam ("URL" +    count, "String", newTemp.getURL());
				theJavaApplet.AddParam ("Target" +    count, "String", newTemp.getTarget());
			}

			newTemp = newTemp.getNext();
			count++;
		}
	}

	/**
	 * Copies the asset for one decimal ID string. "0" means no asset and is skipped, and a
	 * non-numeric string throws NumberFormatException.
	 */
	protected void CopyOneAsset (String id)
	{
		int intId = Integer.parseInt (id, 10);
		if (intId != 0)
			assMan.CopyAsset ( intId );
			
	}
	/**
	 * Counts only the nodes after the head. A bare new ButtonObject() used as a top list counts 0,
	 * and a fresh button's sub-list counts 1.
	 */
	private int countButtons (ButtonObject list) 
	{			
		int counter	= 0;
		ButtonObject temp = list.getNext();
		
		while( temp != null )
		{
			counter++;
			temp = temp.getNext();
		}
				return counter;
	}
	
	/**
	 * Sets the number of nodes after the head to newNum, keeping existing nodes at the front.
	 * Shrinking walks newNum steps and cuts off the rest; for example, going from 5 to 2 stops on
	 * the second node and clears its next. Growing walks newNum steps and appends a new
	 * ButtonObject wherever next is null. A value of zero or less leaves an empty list.
	 */
	private void modifyNumButtons (int newNum, ButtonObject list)
	{

		int oldNum	= countButtons (list);
		int index	= 0;
		
		if (newNum < oldNum)
		{
			ButtonObject tempButton = list;
			
			for (index = 0; index < newNum; index++)
				tempButton = tempButton.getNext();
			
			tempButton.setNext(null);
		}
		else if (newNum > oldNum)
		{
			ButtonObject tempButton = list;
			
			for (index = 0; index < newNum; index++)
			{
				if (tempButton.getNext() == null)
					tempButton.setNext(new ButtonObject());	
				tempButton = tempButton.getNext();
			}
			
		}
	}
	/**
	 * Gives the duplicate its own strings and list nodes. It calls CopyAsset for both button
	 * images, the background image if any, and for each nonzero link ID.
	 */
	public void onCopy()
	{
	
		debug ("in onCopy()");
		// new String gives each text field its own string object.
		Orientation 	= new String(Orientation );
		ButtonImage 	= new String(ButtonImage);
		HighliteImage 	= new String(HighliteImage);
		paramButtonImage 	= new String(paramButtonImage );
		paramHighliteImage 	= new String(paramHighliteImage);
		backgroundImage = new String(backgroundImage);
		buttonFont		= new String(buttonFont);
		compImage	= new String(compImage);
		indent 		= new String(indent);
		assMan.CopyAsset (upID);
		assMan.CopyAsset (downID);
		if( backID != 0 )
			assMan.CopyAsset( backID );
		
		// A fresh head is filled node by node, and buttonList points to it at the end. The
		// original nodes are read but never changed.
		ButtonObject newTemp = buttonList.getNext();
		ButtonObject tempButtonList = new ButtonObject();

		ButtonObject tempSubList;
		ButtonObject oldSubList;
		
		ButtonObject originalHead = tempButtonList;
		
		// count only feeds debug messages.
		int count = 1;
		
		debug ("<copy> length of original: " + countButtons(buttonList));
	
		debug ("about to copy list");
		
		while (newTemp != null)
		{
			debug ("in copy list");
			// Only ID, text and URL are copied. target keeps its empty default until setAllUrls
			// resolves links at publish.
			tempButtonList.setNext(new ButtonObject());
			tempButtonList 	= tempButtonList.getNext();
			CopyOneAsset ( newTemp.getID());
			tempButtonList.setID (newTemp.getID());
			tempButtonList.setText (newTemp.getText());
			tempButtonList.setURL (newTemp.getURL());
			debug ("copied: " + count);
			// Sub-lists are copied only for buttons with sub-buttons on. A button without them
			// keeps the default one-entry sub-list of its new node.
			if (newTemp.getSubButtonsExist())
			{
				tempButtonList.setSubButtonsExist(true);
				oldSubList 	= newTemp.getSubButtons().getNext();
				// This starts at the new sub-list's head, so the first setNext replaces the
				// default sub-button that the constructor created.
				tempSubList	= tempButtonList.getSubButtons();
				while (oldSubList != null)
				{
					tempSubList.setNext (new ButtonObject());
					tempSubList = tempSubList.getNext();
					CopyOneAsset (oldSubList.getID());
					tempSubList.setID (oldSubList.getID());
					tempSubList.setText (oldSubList.getText());
					tempSubList.setURL (oldSubList.getURL());
					oldSubList	= oldSubList.getNext();
				}
			}
			newTemp = newTemp.getNext();
			count++;
		}
		buttonList = originalHead;
	}
	public MeldaZo_2()
	{
	}
	/**
	 * Stores the asset manager that every later asset call uses and points compImage at the
	 * component image under the given path. onDrop later replaces compImage with a code-base path
	 * when it creates the applet.
	 */
	public String onInstall (DAssetManager assetmanager,String componentpathname)
	{
		assMan = assetmanager;
		compImage = componentpathname + "DYNBUTTON.gif";

		return "DynaButtons";
	}

	/**
	 * updateSiteLook must run first because it fills ButtonImage, HighliteImage and
	 * backgroundImage, which are copied into the parameter fields below. The position parameters
	 * come after SetPropertyValues because that call begins by clearing all parameters.
	 */
	public void onPublish(DAssetManager assetmanager, int sitenumber)
	{	
		updateSiteLook (sitenumber);

		setAllUrls( sitenumber);			
		if( sitenumber == 1 )
		{
			paramButtonImage = ButtonImage;
			paramHighliteImage = HighliteImage;
			paramBackgroundImage = backgroundImage;
		}
		else
		{
			paramButtonImage = ButtonImage;
			paramHighliteImage = HighliteImage;
			paramBackgroundImage = backgroundImage;
		}
		SetPropertyValues();
		DRect objectRect=theJavaApplet.getObjectRect();
		theJavaApplet.AddParam( "X Position", "String", Integer.toString( objectRect.getLeft()) );
		theJavaApplet.AddParam( "Y Position", "String", Integer.toString( objectRect.getTop()+7) );
		

	}

	/**
	 * changetype 1 reads a property and returns its value as a string; any other value writes
	 * propertyvalue. Every read returns inside the first branch, so only writes reach the final
	 * SetPropertyValues.
	 */
	public String PropertyListener (String propertyname, String propertyvalue, int changetype, int propertytype, IDInspector idinspector)
	{
		if ( changetype == 1 ) {
			if ( propertyname.compareTo( "Orientation" ) == 0 ) {
				// A Set value is returned as its index: 0 for Horizontal and 1 otherwise, matching
				// the order in onInspect's Set(Horizontal|Vertical).
				if ( Orientation.compareTo( "Horizontal" ) == 0 )
					return "0";
				else
					return "1";
			}
			else if ( propertyname.compareTo ( "Number of Buttons" ) == 0)
			{
				return ( Integer.toString ( countButtons (buttonList)));	
			}
			else
			{

// The counter is 1-based, so "Button 2" maps to the second node after the head. A name that
// matches nothing returns an empty string.
int count		= 1;
ButtonObject newTemp 	= buttonList.getNext();
			
while (newTemp != null)
{
if (propertyname.compareTo ("Use Sub-Buttons " + count) == 0)
{
// Yes is index 0 in Set(Yes|No), so enabled sub-buttons read as "0".
if (newTemp.getSubButtonsExist()== true)
return "0";
else
return "1";
}
if (propertyname.compareTo ("Button " + count) == 0)
{
// The value follows the type that onInspect declares. A parent with sub-buttons has a String
// property holding its text, and a plain button has a Link property holding its asset ID.
if (newTemp.getSubButtonsExist()== true)
return (newTemp.getText());
else
return (newTemp.getID());
}
else
{
ButtonObject tempList = newTemp.getSubButtons();

if (propertyname.compareTo ("Number Sub-Buttons " + count) == 0)
{
return (Integer.toString (countButtons (tempList)));
}
else
{
tempList 	= tempList.getNext();
int subcount 	= 1;

while (tempList != null)
{
// Sub-button names combine the indent prefix with count,subcount. For example, "    Sub-Button
// 2,3" is the third sub-button of the second button.
if (propertyname.compareTo (indent + "Sub-Button " + count + ","+ subcount) == 0)
{
return (tempList.getID());
}
tempList = tempList.getNext();
subcount++;
}
}
}
newTemp = newTemp.getNext();
count++;
}
return "";
			}	
		}
		
		else {
			
			if ( propertyname.compareTo( "Orientation" ) == 0 ) {
				// Any value other than "0" is taken as Vertical.
				if (propertyvalue.compareTo ("0") == 0)
					Orientation = "Horizontal";
				else
					Orientation = "Vertical";
debug ("\r\nrandom:");					
checkList (buttonList);
// Orientation changes which axis the buttons and sub-buttons extend along, so the applet size is
// recomputed.
modifyImageSize();
			}
			else if ( propertyname.compareTo( "Number of Buttons" ) == 0) 
			{
				// Values above 20 are capped at 20. A non-numeric value throws
				// NumberFormatException before the list changes.
				int newNum	= Integer.parseInt (propertyvalue, 10);
				if (newNum > 20)
					newNum = 20;
				
				modifyNumButtons (newNum, buttonList);

				modifyImageSize ();

			}
			else
			{
				// The loop does not stop at a match, so every node is compared against the
				// property name.
				int count	= 1;
				ButtonObject newTemp = buttonList.getNext();			
				while (newTemp != null)
				{				
					if (propertyname.compareTo ("Button " + count) == 0)
					{
						if (newTemp.getSubButtonsExist()== true)
							newTemp.setText (propertyvalue);
						else
						{
							// For a plain button the value is a link asset ID. It is stored, and
							// the label is refreshed from that asset's name.
							newTemp.setID (propertyvalue);
							newTemp.setText (assMan.GetAssetName (Integer.parseInt (propertyvalue, 10)));
						}
					}
					else if (propertyname.compareTo ("Use Sub-Buttons " + count) == 0)
					{
						if (propertyvalue.compareTo ("0") == 0)
						{
							// "0" means Yes. onInspect lists different properties for the two
							// states, so the inspector, when present, is notified through
							// OnPropertyChanged.
							newTemp.setSubButtonsExist(true);
							if (idinspector != null)
									idinspector.OnPropertyChanged(-1);
						}
						else
						{
							newTemp.setSubButtonsExist(false);
							if (idinspector != null)
									idinspector.OnPropertyChanged(-1);
														
						}
						// Sub-buttons add rows or a column in modifyImageSize, so the applet is
						// resized.
						modifyImageSize ();
						
					}
					else if ( propertyname.compareTo("Number Sub-Buttons " + count) == 0)
					{

					
						int newNum	= Integer.parseInt (propertyvalue, 10);
						
						if (newNum > 20)
							newNum = 20;
							
						// The same cap of 20 applies, and the resize works on this button's
						// sub-list, whose head is never counted.
						modifyNumButtons (newNum, newTemp.getSubButtons());
						modifyImageSize();
						
					}
					else
					{
						ButtonObject tempList 	= newTemp.getSubButtons();
						tempList 		= tempList.getNext();
						int subcount 	= 1;

						while (tempList != null)
						{
							if (propertyname.compareTo (indent + "Sub-Button " + count + ","+ subcount) == 0)
							{
								// Sub-button values are link asset IDs. The asset name stored as
								// text becomes the sub-button's label in SetPropertyValues.
								tempList.setID (propertyvalue);
								tempList.setText (assMan.GetAssetName (Integer.parseInt (propertyvalue, 10)));
							}
							tempList = tempList.getNext();
							subcount++;
						}
					}		
					newTemp = newTemp.getNext();
					count++;					
				}
			}
		}

		// Reached only after a write, so the applet parameters reflect the change.
		SetPropertyValues();
		return "";
	}

	/**
	 * Works like CopyOneAsset: it skips ID "0" and throws on a non-numeric string.
	 */
	protected void RemoveOneAsset (String id)
	{	
		int intId = Integer.parseInt (id, 10);
		if (intId != 0)
			assMan.RemoveAsset (intId);
	}

	/**
	 * Appends name and type pairs in display order: the two global properties first, then rows for
	 * each button. A plain button gets a Link row. A parent gets a String row, a sub-button count
	 * and one indented Link row per sub-button. Both kinds include the Use Sub-Buttons switch, so
	 * it can be toggled either way.
	 */
	public void onInspect ( CStringArray propertynames, CStringArray propertytypes)
	{

int count			= 1;
ButtonObject newTemp 	= buttonList.getNext();      

propertynames.Set( "Orientation" );
propertytypes.Set( "Set(Horizontal|Vertical)" );		
propertynames.Set( "Number of Buttons" );
propertytypes.Set( "Collection" );		
			
while (newTemp != null)
{
if (newTemp.getSubButtonsExist() == true)
{
propertynames.Set ("Button " + count);
propertytypes.Set ("String");
propertynames.Set ("Use Sub-Buttons " + count);
propertytypes.Set ("Set(Yes|No)");
propertynames.Set ("Number Sub-Buttons " + count);
propertytypes.Set ("Collection");
ButtonObject tempList	= newTemp.getSubButtons();
tempList = tempList.getNext();
	
int subCount = 1;
while (tempList != null)
{
propertynames.Set (indent + "Sub-Button " + count + "," + subCount);
propertytypes.Set ("Link");
tempList = tempList.getNext();
subCount++;
}
}
else
{
propertynames.Set ("Button " + count);
propertytypes.Set ("Link");
propertynames.Set ("Use Sub-Buttons " + count);
propertytypes.Set ("Set(Yes|No)");
}
newTemp 	= newTemp.getNext();
count++;
}		
	}

	/**
	 * Reloads layout and site styling and registers fresh image assets for the given site number.
	 * RemoveAssets runs first, so the previous call's assets are released before new ones are
	 * added.
	 */
	private void updateSiteLook (int siteNumber)
	{
		DLayout layout	= theJavaApplet.getLayout();
		DStyle style	= layout.getSite().getCurrentStyle();
		RemoveAssets();
		// Layout background overrides everything else
		backgroundStyle = layout.getBackgroundStyle();
		// A nonzero layout background style takes precedence; otherwise the site's current style
		// supplies it. Style 1 stores a color, and style 2 registers the image as an asset and
		// keeps its site-relative location.
		if( backgroundStyle != 0 ) {
			if( backgroundStyle == 1 )
				backgroundColor = layout.getBackgroundColor();
			else if( backgroundStyle == 2 ) {
				backID = assMan.AddAsset( layout.getBackgroundImage(), "Image", "" );
				backgroundImage = assMan.GetAssetRelativeLocation( backID, siteNumber, 1 );
			}
		}
		
		// No layout background, so revert to site background
		else {
			backgroundStyle = style.getBackgroundStyle();
			if( backgroundStyle == 1 )
				backgroundColor = style.getBackgroundColor();
			else if ( backgroundStyle == 2 ) {
				backID = assMan.AddAsset( style.getBackgroundImage(), "Image", "DynaButtons" );
				backgroundImage = assMan.GetAssetRelativeLocation( backID, siteNumber, 1 );
			}
		}
		
		// Get the other site defaults
		textJustification = 5;
		textAlignment = style.getButtonTextAlign();
		fontColor = style.getButtonFontColor();
		highliteFontColor = style.getButtonDownFontColor();
		DFont buttonFontX = style.getButtonFont();
		
		buttonFont 	= buttonFontX.getName();
		fontSize = buttonFontX.getPoint();
		bold     = buttonFontX.getBold();
		italic 	 = buttonFontX.getItalic();
		
		// if no button up/down images exist, we use a gif to make the button transparent
		String up = style.getButtonUpImage();
		// A missing or empty button image falls back to transButton.gif under the code base. As a
		// result upID and downID are always set together, which RemoveAssets relies on.
		if( up == null || up.compareTo( "" ) == 0 )
			up = cb + "transButton.gif";
		String down = style.getButtonDownImage();
		if( down == null || down.compareTo( "" ) == 0 )
			down = cb + "transButton.gif";
		
		upID = assMan.AddAsset( up, "Image", "DynaButtons" );
		downID = assMan.AddAsset( down, "Image", "DynaButtons" );
		ButtonImage = assMan.GetAssetRelativeLocation( upID, siteNumber, 1 );
		HighliteImage = assMan.GetAssetRelativeLocation( downID, siteNumber, 1 );
		
		// Set the button size using the site defaults
		DSize buttonSize = style.getButtonSize();
		// The cell size defaults to 100 by 35 when the site defines none, the same default onDrop
		// uses for its first rectangle.
		if( buttonSize != null ) {
			imgX = buttonSize.getWidth();
			imgY = buttonSize.getHeight();
		}
		else {	//use default button size if site def is not set
			imgX = 100;
			imgY = 35;
		}
		modifyImageSize();

	}
	/**
	 * The upID check covers both image assets because updateSiteLook adds up and down together.
	 * backID is cleared so that a later call does not remove it again.
	 */
	protected void RemoveAssets()
	{
		if( upID != 0 ) 
		{
			assMan.RemoveAsset( upID );
			assMan.RemoveAsset( downID );
		}
		if( backID != 0 )
		{
			assMan.RemoveAsset( backID );
			backID = 0;
		}
	}

	
	/**
	 * Turns each stored link ID into a site-relative URL and a target for the given site. This
	 * covers every button and, where sub-buttons are on, each sub-button. parseInt throws if an ID
	 * is not a decimal number.
	 */
	private void setAllUrls( int siteNumber)
	{
		ButtonObject newTemp = buttonList.getNext();

		while (newTemp!= null)
		{

			int assetID		= Integer.parseInt (newTemp.getID(), 10);
			String link  		= assMan.GetAssetRelativeLocation( assetID, siteNumber, 1 );
			String target		= assMan.GetTargetFromLink( assetID);

			newTemp.setURL (link);
			newTemp.setTarget (target);
			if (newTemp.getSubButtonsExist()== true)
			{
				ButtonObject tempList	= newTemp.getSubButtons();
				tempList	= tempList.getNext();

				while (tempList != null)
				{
					assetID 	= Integer.parseInt (tempList.getID(), 10);
					String link2 	= assMan.GetAssetRelativeLocation( assetID, siteNumber, 1 );
					String target2	= assMan.GetTargetFromLink( assetID );

					tempList.setURL(link2);
					tempList.setTarget(target2);
					tempList = tempList.getNext();
				}
			}
			newTemp = newTemp.getNext();
		}
	}
	/**
	 * dropType 1 creates and configures the applet, the button list and a rectangle at the drop
	 * point; other drop types leave these fields as they are. Every type except 3 and 4 then
	 * refreshes the styling and parameters.
	 */
	public void onDrop( DLayout layout, DRect droppedRect, int dropType )
	{
		if( dropType == 1 )
		{
			theJavaApplet = new DDrawJava();
			cb = theJavaApplet.getCodeBase();
			compImage = cb + "DYNBUTTON.gif";

			theJavaApplet.SetStyle( 1, 1 );
			theJavaApplet.setStretch( 2 );
			// The head gets one real node, so a new component starts with one plain button.
			buttonList = new ButtonObject();
			buttonList.setNext(new ButtonObject());
			theJavaApplet.setImageFile( compImage );
			theJavaApplet.setUsePictureText(true);
			theJavaApplet.setPictureText("DynaButtons");
			int x,y;
			DStyle style = layout.getSite().getCurrentStyle();
			DSize buttonSize = style.getButtonSize();
			if( buttonSize != null ) {
				x = buttonSize.getWidth();
				y = buttonSize.getHeight();
			}
			else {	//use default button size if site def is not set
				x = 100;
				y = 35;
			}
			// The rectangle covers exactly one button cell from the drop corner.
			theJavaApplet.SetPositionRect( droppedRect.getLeft(), droppedRect.getTop(), droppedRect.getLeft()+x, droppedRect.getTop()+y );
			Orientation = "Horizontal";		
			theJavaApplet.setAppletFileName( cb + "DynaButtons.class" );
			theJavaApplet.AddAdditionalAppletFile( cb +  "PopButton.class" );
			theJavaApplet.AddAdditionalAppletFile( cb +  "PopObject.class" );
			theJavaApplet.AddAdditionalAppletFile( cb +  "DynaButtons.zip" );
			layout.AddObject( theJavaApplet );
		}
		
		if( dropType != 3 && dropType != 4 )
		{
			updateSiteLook (0);
			SetPropertyValues();
		}
	}

	void checkList (ButtonObject list)
	{
	}

	// Sizes the applet to a grid of button cells large enough for all buttons and sub-buttons
	private void modifyImageSize()
	{
		
		// Horizontal uses one column per button. The rows equal the tallest stack of sub-buttons
		// plus its parent, with a minimum of 1. For example, three buttons where the second has
		// two sub-buttons give 3 columns and 3 rows. An empty list leaves both at 0.
		ButtonObject tempList	= buttonList.getNext();				
		int columns			= 0;
		int rows			= 0;

		if (Orientation.compareTo("Horizontal") == 0)
		{	
			columns		= countButtons (buttonList);
			
			while (tempList != null)
			{
				if (rows == 0)
					rows = 1;
				if (tempList.getSubButtonsExist()== true)
				{
					int temp = countButtons (tempList.getSubButtons())+1;
					if (temp > rows)
						rows = temp;
				}
				tempList = tempList.getNext();
			}	
		}
		else
		{
			// Vertical uses one row per button and two columns when any button has sub-buttons.
			// index2 is the button's 1-based position, and its sub-buttons extend the rows from
			// there. For example, three buttons with four sub-buttons on the second give 4+2=6
			// rows and 2 columns.
			int index2 = 1; 
			rows		= countButtons (buttonList);
			
			while (tempList != null)
			{
				if (columns == 0)
					columns = 1;					
				if (tempList.getSubButtonsExist()== true)
				{
					columns		= 2;
					int temp = countButtons (tempList.getSubButtons()) + index2;
					if (temp > rows)
						rows = temp;
				}
				tempList = tempList.getNext();
				index2++;
			}
		}
		theJavaApplet.SetSize(columns * imgX, rows * imgY);
	}
}
