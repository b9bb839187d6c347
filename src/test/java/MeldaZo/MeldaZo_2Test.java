/*
 * Exercises the button-bar component through the host's component API, starting each test from an
 * instance that has been installed and then dropped at 20,30 on a layout whose site style has a
 * bold 12-point Verdana font. Small helpers wrap PropertyListener: change type 2 writes a property
 * and change type 1 reads it, both passing values as text. The link helper registers a page in the
 * shared asset store and returns its ID as text, which is the value a Link property takes.
 * Assertions then inspect the applet's parameters and rectangle, the component's button lists and
 * asset use counts. JUnit builds a new instance for each test, so the tests share no state.
 */
package MeldaZo;

import static org.junit.jupiter.api.Assertions.*;

import com.netobjects.nfc.api.CStringArray;
import com.netobjects.nfc.api.DAssetManager;
import com.netobjects.nfc.api.DDrawJava;
import com.netobjects.nfc.api.DFont;
import com.netobjects.nfc.api.DLayout;
import com.netobjects.nfc.api.DRect;
import com.netobjects.nfc.api.DSite;
import com.netobjects.nfc.api.DSize;
import com.netobjects.nfc.api.DStyle;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives MeldaZo_2 on the stand-in host in the host's order: install, drop, then properties and
 * publish.
 */
class MeldaZo_2Test
{
	/**
	 * The component and the link helper share this one store, so IDs registered by a test are the
	 * same IDs the component later resolves, copies and releases.
	 */
	DAssetManager assets = new DAssetManager();
	/**
	 * Bold but not italic, alignment 2, font colour 0x0000FF and highlight colour 0xFF0000; the
	 * publish test expects exactly these values back as parameters.
	 */
	DStyle style = new DStyle(new DFont("Verdana", 12, true, false), 2, 0x0000FF, 0xFF0000);
	DLayout layout = new DLayout(new DSite(style));
	MeldaZo_2 app = new MeldaZo_2();

	@BeforeEach
	void dropOne()
	{
		// Install comes before drop, the same order the launcher follows.
		app.onInstall(assets, "/components/");
		// The dropped rectangle has zero width and height; the test below expects a 100 x 35
		// applet whose left edge stays at 20.
		app.onDrop(layout, new DRect(20, 30, 20, 30), 1);
	}

	String set(String name, String value)
	{
		// With a null inspector there is nobody to tell when a write changes the property list.
		return app.PropertyListener(name, value, 2, 0, null);
	}

	String get(String name)
	{
		// Reading passes an empty value and gets back the current value as text, or an empty
		// string for a button that does not exist.
		return app.PropertyListener(name, "", 1, 0, null);
	}

	String link(String page, String target)
	{
		return Integer.toString(assets.AddLink(page, target));
	}

	String param(String name)
	{
		// Returns null when the component sent no parameter with this name.
		return app.theJavaApplet.getParam(name);
	}

	String size()
	{
		DRect rect = app.theJavaApplet.getObjectRect();
		return (rect.getRight() - rect.getLeft()) + " x " + (rect.getBottom() - rect.getTop());
	}

	/** Button 1 links to the first page; button 2 has sub-buttons, the first linking to the second. */
	void linkTwoButtons(int page1, int page2)
	{
		set("Number of Buttons", "2");
		set("Button 1", Integer.toString(page1));
		set("Use Sub-Buttons 2", "0");
		set("    Sub-Button 2,1", Integer.toString(page2));
	}

	List<String> inspect()
	{
		CStringArray names = new CStringArray();
		CStringArray types = new CStringArray();
		// onInspect fills the two arrays in parallel, so the name and type at the same index
		// belong together.
		app.onInspect(names, types);
		List<String> listed = new ArrayList<>();
		for (int i = 0; i < names.GetSize(); i++)
			listed.add(names.GetAt(i) + ":" + types.GetAt(i));
		return listed;
	}

	@Test
	void installNamesTheComponentAndItsPreview()
	{
		MeldaZo_2 fresh = new MeldaZo_2();
		assertEquals("DynaButtons", fresh.onInstall(assets, "/components/"));
		assertEquals("/components/DYNBUTTON.gif", fresh.compImage);
	}

	@Test
	void dropPlacesAnAppletWithOneHorizontalButton()
	{
		DDrawJava applet = app.theJavaApplet;
		assertSame(applet, layout.getObjects().get(0));
		assertSame(layout, applet.getLayout());
		assertEquals("1", get("Number of Buttons"));
		assertEquals("Horizontal", param("Orientation"));
		// One horizontal button gives 100 x 35 when the style sets no button size.
		assertEquals("100 x 35", size());
		assertEquals(20, applet.getObjectRect().getLeft());
		assertEquals(app.cb + "DynaButtons.class", applet.getAppletFileName());
		assertEquals(List.of(app.cb + "PopButton.class", app.cb + "PopObject.class", app.cb + "DynaButtons.zip"), applet.getAdditionalAppletFiles());
		assertEquals(app.cb + "DYNBUTTON.gif", app.compImage);
		assertTrue(new File(app.cb + "transButton.gif").isFile());
		assertTrue(new File(app.compImage).isFile());

		// Once the style sets a button size, a drop at 0,0 yields an 80 x 20 applet.
		style.setButtonSize(new DSize(80, 20));
		MeldaZo_2 sized = new MeldaZo_2();
		sized.onInstall(assets, "/components/");
		sized.onDrop(layout, new DRect(0, 0, 0, 0), 1);
		DRect rect = sized.theJavaApplet.getObjectRect();
		assertEquals(80, rect.getRight());
		assertEquals(20, rect.getBottom());

		// Drop types 3 and 4 add no parameters, while type 2 adds the orientation again.
		for (int dropType : new int[] {3, 4})
		{
			applet.ResetParams();
			app.onDrop(layout, new DRect(0, 0, 0, 0), dropType);
			assertTrue(applet.getParams().isEmpty());
		}
		app.onDrop(layout, new DRect(0, 0, 0, 0), 2);
		assertEquals("Horizontal", param("Orientation"));
	}

	@Test
	void inspectListsEachButtonsProperties()
	{
		// In Set(Yes|No) the value is the choice's index: the default 1 means No. Writing 0 turns
		// Button 1 into a plain String and adds an indented Link row for each sub-button.
		assertEquals(List.of("Orientation:Set(Horizontal|Vertical)", "Number of Buttons:Collection",
			"Button 1:Link", "Use Sub-Buttons 1:Set(Yes|No)"), inspect());
		set("Use Sub-Buttons 1", "0");
		assertEquals(List.of("Orientation:Set(Horizontal|Vertical)", "Number of Buttons:Collection",
			"Button 1:String", "Use Sub-Buttons 1:Set(Yes|No)", "Number Sub-Buttons 1:Collection",
			"    Sub-Button 1,1:Link"), inspect());
	}

	@Test
	void readEachKindOfProperty()
	{
		String about = link("about.html", "");
		set("Button 1", about);
		// 0 is the index of Horizontal.
		assertEquals("0", get("Orientation"));
		assertEquals("1", get("Number of Buttons"));
		assertEquals(about, get("Button 1"));
		assertEquals("1", get("Use Sub-Buttons 1"));

		String tools = link("tools.html", "");
		set("Use Sub-Buttons 1", "0");
		set("Button 1", "Products");
		set("    Sub-Button 1,1", tools);
		assertEquals("Products", get("Button 1"));
		assertEquals("0", get("Use Sub-Buttons 1"));
		assertEquals("1", get("Number Sub-Buttons 1"));
		assertEquals(tools, get("    Sub-Button 1,1"));
		assertEquals("", get("Button 2"));
	}

	@Test
	void numberOfButtonsExtendsCutsAndCaps()
	{
		set("Number of Buttons", "2");
		String about = link("about.html", "");
		set("Button 1", about);
		set("Number of Buttons", "4");
		assertEquals("4", get("Number of Buttons"));
		assertEquals(about, get("Button 1"));
		set("Number of Buttons", "3");
		assertEquals("3", get("Number of Buttons"));
		assertEquals(about, get("Button 1"));
		set("Number of Buttons", "25");
		assertEquals("20", get("Number of Buttons"));
		set("Number of Buttons", "-1");
		assertEquals("0", get("Number of Buttons"));
	}

	@Test
	void writeLinksSubButtonsAndOrientation()
	{
		String about = link("about.html", "_top");
		assertEquals("", set("Button 1", about));
		// The label is the asset name without its extension, so about.html gives "about". The list
		// begins with a head node, which is why one getNext reaches the first button.
		assertEquals("about", app.buttonList.getNext().getText());

		int[] told = {0};
		// The counting inspector shows that turning sub-buttons on reports exactly one list
		// change.
		app.PropertyListener("Use Sub-Buttons 1", "0", 2, 0, property -> told[0]++);
		assertEquals(1, told[0]);
		set("Number Sub-Buttons 1", "3");
		assertEquals("3", get("Number Sub-Buttons 1"));
		String tools = link("tools.html", "_blank");
		set("    Sub-Button 1,2", tools);
		// Sub-button 1,2 is reached by two getNext calls from the sub-button list's head.
		assertEquals("tools", app.buttonList.getNext().getSubButtons().getNext().getNext().getText());

		set("Orientation", "1");
		assertEquals("Vertical", param("Orientation"));
	}

	@Test
	void publishSendsStyleButtonsAndPosition()
	{
		style.setButtonImages("/site/up.gif", "/site/down.gif");
		style.setBackground(1, 0x00FF00, "");
		set("Number of Buttons", "2");
		set("Button 1", link("about.html", "_blank"));
		set("Use Sub-Buttons 2", "0");
		set("Button 2", "More");
		set("    Sub-Button 2,1", link("tools.html", "main"));
		app.onPublish(assets, 1);

		assertEquals("Verdana", param("ButtonFont"));
		assertEquals("12", param("FontSize"));
		assertEquals("True", param("Bold"));
		// A false flag sends no parameter at all, rather than a "False" value.
		assertNull(param("Italic"));
		assertEquals("2", param("TextAlignment"));
		assertEquals(Integer.toString(0x0000FF), param("FontColor"));
		assertEquals(Integer.toString(0xFF0000), param("HighliteFontColor"));
		assertEquals("up.gif", param("ButtonImage"));
		assertEquals("down.gif", param("HighliteImage"));
		assertEquals(Integer.toString(0x00FF00), param("BackgroundColor"));
		assertNull(param("BackgroundImage"));
		assertEquals("about", param("ButtonText0"));
		assertEquals("about.html", param("URL0"));
		assertEquals("_blank", param("Target0"));
		assertEquals("More", param("ButtonText1"));
		// A button with sub-buttons sends no URL of its own. Parameters are numbered from 0, and
		// sub-buttons are numbered i_j.
		assertNull(param("URL1"));
		assertEquals("tools", param("ButtonText1_0"));
		assertEquals("tools.html", param("URL1_0"));
		assertEquals("main", param("Target1_0"));
		assertEquals("20", param("X Position"));
		assertEquals("37", param("Y Position"));

		style.setButtonImages(null, "");
		style.setBackground(2, 0, "/site/back.gif");
		app.onPublish(assets, 1);
		// With no up or down image in the style, transButton.gif is sent for both.
		assertEquals("transButton.gif", param("ButtonImage"));
		assertEquals("transButton.gif", param("HighliteImage"));
		assertEquals("back.gif", param("BackgroundImage"));
		// An image background sends no colour parameter.
		assertNull(param("BackgroundColor"));
	}

	@Test
	void copyBuildsItsOwnListAndAddsAUseForEachAsset()
	{
		style.setBackground(2, 0, "/site/back.gif");
		app.onPublish(assets, 1);
		int back = app.backID;
		int about = assets.AddLink("about.html", "");
		int tools = assets.AddLink("tools.html", "");
		linkTwoButtons(about, tools);
		ButtonObject original = app.buttonList;

		// The copy gets its own button list and sub-lists. It also adds one use to each asset, so
		// every count goes from 1 to 2.
		app.onCopy();
		assertNotSame(original, app.buttonList);
		assertNotSame(original.getNext(), app.buttonList.getNext());
		assertEquals("about", app.buttonList.getNext().getText());
		assertEquals(Integer.toString(tools), get("    Sub-Button 2,1"));
		assertNotSame(original.getNext().getNext().getSubButtons(), app.buttonList.getNext().getNext().getSubButtons());
		for (int id : new int[] {about, tools, app.upID, app.downID, back})
			assertEquals(2, assets.GetUseCount(id));

		// Refreshing after the background turns to a colour releases this copy's use once only.
		style.setBackground(1, 0xFFFFFF, "");
		// Publishing twice after the switch to a colour drops the background's count from 2 to 1,
		// not to 0.
		app.onPublish(assets, 1);
		app.onPublish(assets, 1);
		assertEquals(1, assets.GetUseCount(back));
	}

	@Test
	void removeReleasesItsAssets()
	{
		style.setBackground(2, 0, "/site/back.gif");
		int about = assets.AddLink("about.html", "");
		int tools = assets.AddLink("tools.html", "");
		linkTwoButtons(about, tools);
		app.onPublish(assets, 1);
		int back = app.backID;

		// Removing the component releases every use it held, so each asset reaches a count of 0
		// and is forgotten.
		app.onFinalize();
		for (int id : new int[] {about, tools, app.upID, app.downID, back})
			assertEquals(0, assets.GetUseCount(id));
	}

	@Test
	void appletGridFitsButtonsAndSubButtons()
	{
		set("Number of Buttons", "3");
		set("Use Sub-Buttons 2", "0");
		set("Number Sub-Buttons 2", "4");
		// 300 is three widths of 100, and 175 is five heights of 35. The vertical case, 200 x 210,
		// is two widths and six heights.
		assertEquals("300 x 175", size());
		set("Orientation", "1");
		assertEquals("200 x 210", size());
		set("Number of Buttons", "0");
		assertEquals("0 x 0", size());
	}

	@Test
	void emptyLabelsAreSentAsASpace()
	{
		set("Use Sub-Buttons 1", "0");
		set("    Sub-Button 1,1", link("", "_blank"));
		set("Number of Buttons", "2");
		app.onPublish(assets, 1);
		// Empty labels, URLs and targets are sent as a single space. URL1 stays an empty string,
		// not null.
		assertEquals(" ", param("ButtonText0"));
		assertEquals(" ", param("ButtonText0_0"));
		assertEquals(" ", param("URL0_0"));
		assertEquals(" ", param("Target0_0"));
		assertEquals(" ", param("ButtonText1"));
		assertEquals("", param("URL1"));
	}

	@Test
	void layoutBackgroundOverridesTheSites()
	{
		style.setBackground(2, 0, "/site/back.gif");
		layout.setBackground(1, 0x123456, "");
		app.onPublish(assets, 1);
		// The layout's own background takes precedence over the site style's background.
		assertEquals(Integer.toString(0x123456), param("BackgroundColor"));
		assertNull(param("BackgroundImage"));

		layout.setBackground(2, 0, "/page/paper.gif");
		app.onPublish(assets, 1);
		assertEquals("paper.gif", param("BackgroundImage"));
	}

	@Test
	void nonNumericCountsThrow()
	{
		// Counts are parsed as integers, so non-numeric text throws NumberFormatException.
		assertThrows(NumberFormatException.class, () -> set("Number of Buttons", "many"));
		set("Use Sub-Buttons 1", "0");
		assertThrows(NumberFormatException.class, () -> set("Number Sub-Buttons 1", "few"));
	}
}
