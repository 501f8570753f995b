package com.jalvirex.adf.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The configuration file: depth-2 elements are nodes, depth-3 elements their parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigStoreTest {

    @Test
    public void nodesAndParametersAreStoredUpperCase() {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<config>\n"
                + "  <http>\n"
                + "    <item name=\"connection_timeout\" value=\"15000\"/>\n"
                + "    <item name=\"REQUEST_RETRY_COUNT\" value=\"3\"/>\n"
                + "  </http>\n"
                + "  <system>\n"
                + "    <param key=\"charset\" val=\"UTF-8\"/>\n"
                + "    <item name=\"debug\" value=\"TRUE\"/>\n"
                + "  </system>\n"
                + "</config>\n";
        ConfigStore.initialize(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(15000, ConfigStore.getIntConfigValue("http", "CONNECTION_TIMEOUT"));
        assertEquals(3, ConfigStore.getIntConfigValue("HTTP", "REQUEST_RETRY_COUNT"));
        // a parameter without a name attribute takes its first two attributes by position
        assertEquals("UTF-8", ConfigStore.getConfigValue("system", "CHARSET"));
        assertTrue(ConfigStore.getBooleanConfigValue("system", "DEBUG"));
        // keys are stored upper-case, so a lower-case name finds nothing
        assertEquals("", ConfigStore.getConfigValue("system", "charset"));
        assertEquals(2, ConfigStore.getConfig("Http").size());
    }
}
