package com.wellebex.winner.data.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.tools.DatabaseStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The two menu files: the trade functions of each account type (trade_function_config, or the one
 * the server sent), and the app's functions and home desktop (requirementscfg, with the menu rows the
 * server sent and the user's own desktop).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFilesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> names(List<ConfigValue> entries) {
        List<String> out = new ArrayList<>();
        for (ConfigValue e : entries) {
            out.add(e.name);
        }
        return out;
    }

    @Test
    public void eachAccountTypeHasItsOwnTradeFunctions() {
        TradeFunctionConfig config = WinnerApplication2.getInstance().getConfigManager();
        ArrayList<ConfigValue> general = config.getChildFunctions("general", "main_function");
        assertEquals("1-21-4", general.get(0).name);
        ArrayList<ConfigValue> option = config.getChildFunctions("option", "main_function");
        assertEquals("[1-21-24, option_menu, 1-21-6]", names(option).toString());
        assertEquals("银衍转账", option.get(2).caption);   // the same id, titled for this type
        assertEquals("1-21-9-1-1", config.getItemsInTab("margin", "1-21-9-1", null).get(0).name);
        assertTrue(names(config.getItemsInTab("general", "1-21-4", "general_stock_query")).contains("1-21-4-7"));
        assertTrue(config.isItemEnabled("general_stock_query"));
        assertTrue(config.isItemEnabled("margin_general_stock_query"));   // the credit screen's 查询 tab
        // 科创板盘后交易's 查询 tab (1-21-80-2) for an ordinary and for a credit login
        assertEquals("1-21-80", com.wellebex.winner.tools.StringUtils.getViewId("general", "1-21-80-2"));
        assertEquals("1-21-80", com.wellebex.winner.tools.StringUtils.getViewId("margin", "1-21-80-2"));
        assertEquals("0", WinnerApplication2.getInstance().getSettingsStore().getConfigValue("trade_home_mode"));
    }

    @Test
    public void aTradeConfigTheServerSentTakesThePlaceOfTheFile() {
        DatabaseStore.getInstance(context).insert("trade_config_str", "<config version=\"2.0\">"
                + "<main_function name=\"general\" caption=\"普通\"><function name=\"f\" caption=\"F\">"
                + "<tab name=\"t1\" caption=\"T1\"><item name=\"a\" caption=\"A\" enable=\"false\"/></tab>"
                + "<tab name=\"t2\" caption=\"T2\"><item name=\"b\" caption=\"B\"/><item name=\"c\" caption=\"C\""
                + " enable=\"f\"/><item name=\"d\" caption=\"D\"/></tab></function></main_function>"
                + "<group name=\"0\" caption=\"skipped\"/><group name=\"1\" caption=\"G\"><entry name=\"f\""
                + " caption=\"F\"/></group></config>", "");
        TradeFunctionConfig config = new TradeFunctionConfig(context);
        config.loadConfig();

        assertEquals("1", WinnerApplication2.getInstance().getSettingsStore().getConfigValue("trade_home_mode"));
        assertNull(config.getFunctionCaption("1-21-4"));
        // disabled items are left out, and so is a tab left with none
        List<List<ConfigValue>> tabs = config.getTabItemGroups("general", "f");
        assertEquals(1, tabs.size());
        assertEquals("[b, d]", names(tabs.get(0)).toString());
        assertEquals("[b, d]", names(config.getItemsInTab("general", "f", null)).toString());
        assertEquals(1, config.getGroups().size());
        assertEquals("f", config.getGroups().get(0).subItems.get(0).name);
    }

    @Test
    public void theDesktopTakesTheServersRowsThenTheUsersOwnChoice() {
        RequirementsConfig shipped = WinnerApplication2.getInstance().getFileManager();
        assertEquals("1-8", shipped.getDesktops().keySet().iterator().next());
        assertTrue(shipped.hasFunction("1-21-1"));
        assertFalse(shipped.hasFunction("9-9-9"));

        // menu rows the server sent: one desktop entry added, one function taken away
        DatabaseStore store = DatabaseStore.getInstance(context);
        store.insertMenu("1-27", 3, "退市板块", "d", "", "true");
        store.insertMenu("1-21-1", 3, "交易登录", "a", "", "false");
        RequirementsConfig config = new RequirementsConfig(context);
        config.load();
        config.prepare();
        assertEquals("退市板块", config.getDesktops().get("1-27").getName());
        assertFalse(config.hasFunction("1-21-1"));

        // the desktop the user arranged replaces the whole desktop, in the user's order
        WinnerApplication2.getInstance().getPreferences().setValue("desktop_function", "1-9:排名,1-6:个股");
        config = new RequirementsConfig(context);
        config.load();
        config.prepare();
        assertEquals("[1-9, 1-6]", config.getDesktops().keySet().toString());
        assertEquals("个股", config.getDesktops().get("1-6").getName());
    }
}
