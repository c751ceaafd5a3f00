/*
 * Feeds small XML strings to XmlParser and checks where its action-descriptor and resource parsers
 * put each value. The descriptor cases are built by descriptor(), which wraps a single file
 * element inside one package for the action pc_av_scan, so only the file's attributes differ
 * between cases.
 */
package com.ixvozo.libzen.appsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.libzen.state.ActionCatalog;
import com.ixvozo.libzen.state.ActionSpec;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// the manifest's application class is not in the build yet
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmlParserTest {

	/**
	 * Inserts the attribute text verbatim into the file element, so a caller can leave one
	 * attribute out to see the whole parse rejected.
	 */
	private static String descriptor(String fileAttributes) {
		return "<actions><package action=\"pc_av_scan\"><files>"
				+ "<file " + fileAttributes + ">pc_av_scan.zip</file>"
				+ "</files></package></actions>";
	}

	@Test
	public void descriptorGivesEachActionItsFileAndEnabledFlag() {
		HashMap<String, ActionCatalog> catalogs = XmlParser.parseActionDescriptors(
				descriptor("lng=\"all\" checksum=\"c0ffee\" version=\"3\" enabled=\"1\""));

		// The outer map is keyed by the package's action name and the inner one by the file's lng
		// value, here "all".
		ActionSpec spec = catalogs.get("pc_av_scan").actions.get("all");
		assertEquals("1", spec.enabled);
		// Per these assertions, the file element's text lands in description and its version
		// attribute lands in command.
		assertEquals("pc_av_scan.zip", spec.description);
		assertEquals("3", spec.command);

		// a file without one of its attributes spoils the whole descriptor
		assertNull(XmlParser.parseActionDescriptors(descriptor("lng=\"all\" checksum=\"c0ffee\" version=\"3\"")));
	}

	@Test
	public void resourceTextsGoToTheirStoredFields() {
		ActionResource resource = XmlParser.parseResourcesXml("<resources>"
				+ "<string name=\"button\">Scan now</string>"
				+ "<string name=\"connection\">Waiting</string>"
				+ "<string name=\"trigger\">Scan requested</string>"
				+ "<string name=\"cancel\">Scan cancelled</string>"
				+ "<section>protection</section></resources>");

		assertEquals("Scan now", resource.actionButton);
		assertEquals("Waiting", resource.actionConnection);
		assertEquals("Scan requested", resource.actionTrigger);
		assertEquals("Scan cancelled", resource.actionCancel);
		assertEquals("protection", resource.actionSection);
		// No string named for the switch is given, so actionSwitch stays null.
		assertNull(resource.actionSwitch);
	}
}
