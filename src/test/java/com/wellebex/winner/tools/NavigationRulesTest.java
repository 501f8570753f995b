package com.wellebex.winner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.application.manager.MenuRegistry;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Where the two navigators send the user: to the trade login while no trade account is logged in,
 * to the tabs of the trade screen for its sub-screen ids, to the margin screens for a margin
 * account, and nowhere for an id no menu knows.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationRulesTest {

    private Phone phone;
    private Activity from;

    /**
     * The app started against the stand-ins, its main channel logged in: the navigators go nowhere
     * but the splash until the start has given the channel its site address (the session key).
     */
    @Before
    public void start() throws Exception {
        standin.StandIns.start();
        standin.Session.loggedIn();
        phone = new Phone().launch();
        for (int i = 0; i < 50 && ConnectionManager.getSessionKey() == null; i++) {
            phone.waitFor(100);
        }
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the last navigation started. */
    private Intent started() throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Thread.sleep(510); // past the navigators' guard against a double launch
        return intent;
    }

    private static String screenOf(String id) {
        return MenuRegistry.getInstance().getScreen(id).getActivityClass().getName();
    }

    @Test
    public void withoutATradeAccountBothNavigatorsOpenTheLoginFirst() throws Exception {
        ActivityNavigator.navigateWithLoginCheck(from, "1-21-4-1", null);
        Intent login = started();
        assertEquals(screenOf("1-21-1"), login.getComponent().getClassName());
        assertEquals("1-21-1", login.getStringExtra("activity_id"));
        assertEquals("1-21-4-1", login.getStringExtra("next_activity_id"));

        ActivityJumper.navigateChecked(from, "1-21-5-7", null);
        login = started();
        assertEquals("1-21-1", login.getStringExtra("activity_id"));
        assertEquals("1-21-5-7", login.getStringExtra("next_activity_id"));
    }

    @Test
    public void tradeSubScreensOpenAsTabsOfTheTradeScreen() throws Exception {
        Intent sell = new Intent().putExtra("title", "卖出");
        ActivityJumper.navigate(from, "1-21-4-2", sell);
        Intent opened = started();
        assertEquals(screenOf("1-21-4"), opened.getComponent().getClassName());
        assertEquals("1-21-4", opened.getStringExtra("activity_id"));
        assertEquals(1, opened.getIntExtra("index", -1));
        assertNull(opened.getStringExtra("title"));

        ActivityJumper.navigate(from, "1-21-9-1-7");
        opened = started();
        assertEquals("1-21-4", opened.getStringExtra("activity_id"));
        assertEquals(3, opened.getIntExtra("index", -1));
        assertEquals("1", opened.getStringExtra("needzichan"));
    }

    /** The state a trade login of the given trade type leaves: its account the current one. */
    private static void loggedInAs(int tradeType, String fundAccount) {
        AccountInfo account = new AccountInfo();
        account.setFundAccount(fundAccount);
        Business business = new Business();
        business.setType(tradeType);
        account.setClientCategory(business);
        WinnerApplication2.getInstance().getConnectionManager().addAccount(account);
        WinnerApplication2.getInstance().getConnectionManager().setCurrent(account);
    }

    @Test
    public void buyFromAQuoteScreenOpensTheBuyTabWithThePrice() throws Exception {
        loggedInAs(1, "100100");
        ActivityNavigator.openTradeOrder(from, new Holding(), true, 10.5);
        Intent opened = started();
        assertEquals(screenOf("1-21-4"), opened.getComponent().getClassName());
        assertEquals("1-21-4", opened.getStringExtra("activity_id"));
        assertEquals(0, opened.getIntExtra("index", -1));
        assertEquals(10.5, opened.getDoubleExtra("stock_price_key", 0), 0);
    }

    @Test
    public void aMarginAccountGetsTheMarginBuyScreen() throws Exception {
        loggedInAs(3, "100101");
        ActivityNavigator.navigateWithLoginCheck(from, "1-21-4-1", new Intent().putExtra("tradeType", 3));
        Intent opened = started();
        assertEquals(screenOf("1-21-9-1-1"), opened.getComponent().getClassName());
        assertEquals("1-21-9-1-1", opened.getStringExtra("activity_id"));

        // asked for without the margin trade type, it wants an ordinary account: login first
        ActivityNavigator.navigateWithLoginCheck(from, "1-21-4-1", null);
        Intent login = started();
        assertEquals("1-21-1", login.getStringExtra("activity_id"));
        assertEquals("1", login.getStringExtra("login_trade_type"));
    }

    @Test
    public void aSwitchToTheMarginAccountOpensTheMarginBuyScreen() throws Exception {
        loggedInAs(1, "100100");
        AccountInfo margin = new AccountInfo();
        Business business = new Business();
        business.setType(3);
        margin.setClientCategory(business);
        // the ordinary account is current; the margin buy switches to the margin account
        WinnerApplication2.getInstance().getConnectionManager().getAccounts().add(margin);
        ActivityNavigator.navigateWithLoginCheck(from, "1-21-4-1", new Intent().putExtra("tradeType", 3));
        assertEquals("1-21-9-1-1", started().getStringExtra("activity_id"));
    }

    /** Every screen that a menu id of either registry names can be started: the manifest declares it. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyMenuIdsScreenIsDeclared() throws Exception {
        Field entries = MenuRegistry.class.getDeclaredField("entries");
        entries.setAccessible(true);
        List<Map<String, ActivityStruct>> menus = List.of(
                (Map<String, ActivityStruct>) entries.get(MenuRegistry.getInstance()), MenuManager.getInstance().getMenus());
        List<String> undeclared = new ArrayList<>();
        int screens = 0;
        for (Map<String, ActivityStruct> menu : menus) {
            for (Map.Entry<String, ActivityStruct> entry : menu.entrySet()) {
                Class<?> screen = entry.getValue() == null ? null : entry.getValue().getActivityClass();
                if (screen != null) {
                    screens++;
                    if (from.getPackageManager().resolveActivity(new Intent(from, screen), 0) == null) {
                        undeclared.add(entry.getKey() + " " + screen.getName());
                    }
                }
            }
        }
        assertTrue(String.valueOf(screens), screens > 300);
        assertEquals(List.of(), undeclared);
    }

    /**
     * Every function the shipped trade function config lists (the trade homes' sections, the menus,
     * the 查询 and 更多 tabs) is a screen that a menu registers: none ends in "Macs配置错误".
     */
    @Test
    public void everyConfiguredTradeFunctionHasAScreen() {
        // the share transfer screens, as the start registers them (UpgradeCallback)
        com.wellebex.winner.sharetransfer.menu.ShareTransferMenu.register(from.getApplication());
        List<String> unknown = new ArrayList<>();
        for (String tradeType : List.of("general", "margin", "option", "futures")) {
            for (com.wellebex.winner.data.product.ConfigValue item
                    : WinnerApplication2.getInstance().getConfigManager().getAllItems(tradeType)) {
                if (MenuManager.getInstance().getMenu(item.name) == null) {
                    unknown.add(tradeType + " " + item.name);
                }
            }
        }
        assertTrue(WinnerApplication2.getInstance().getConfigManager().getAllItems("general").size() > 100);
        assertEquals(List.of(), unknown);
    }

    @Test
    public void anIdNoMenuKnowsOpensNothing() throws Exception {
        ActivityNavigator.navigate(from, "9-9-9");
        assertNull(started());
        assertEquals("Macs配置错误", ShadowToast.getTextOfLatestToast());
    }
}
