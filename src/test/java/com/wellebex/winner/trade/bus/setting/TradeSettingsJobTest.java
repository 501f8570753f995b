package com.wellebex.winner.trade.bus.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trades.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C22: the trade settings (1-21-62) list the configured trade functions by name; in edit mode a
 * function's add icon puts it into 我的功能, 完成 keeps it, and the choice is stored
 * (trade_more_setting) and shown again the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingsJobTest {

    @Test
    public void aFunctionIsAddedToMyFunctionsAndKept() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "更多", "交易设置");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof TradeMoreSettingActivity);
        List<String> shown = phone.texts();
        assertEquals(List.of("交易设置", "编辑", "我的功能", "股票交易", "证券买入", "证券卖出"), shown.subList(0, 6));

        phone.tap("编辑");
        addIconOf(phone, "证券卖出").performClick();
        phone.waitFor(500);
        phone.tap("完成");
        assertEquals(List.of("交易设置", "编辑", "我的功能", "证券卖出", "股票交易"), phone.texts().subList(0, 5));

        phone.back().waitFor(500);
        assertEquals("1-21-4-2", WinnerApplication2.getInstance().getServiceManager().getLocalStorage()
                .getString("trade_more_setting", ""));
        TradeDesk.taps(phone, "交易设置");
        phone.waitFor(1000);
        assertEquals(List.of("我的功能", "证券卖出", "股票交易"), phone.texts().subList(2, 5));

        // the saved function opens its list (1-21-63), and that the sell screen
        TradeDesk.taps(phone, "证券卖出");
        assertEquals(List.of("证券卖出", "证券卖出"), phone.texts());
        TradeDesk.taps(phone, "证券卖出");
        assertTrue(phone.current() instanceof com.wellebex.winner.trade.HsTradeMainActivity);
        // a menu of the settings (理财: 基金交易) lists its functions there
        TradeDesk.taps(TradeDesk.home(phone), "更多", "交易设置", "基金交易");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("基金交易", "基金认购", "基金申购", "基金赎回")));
    }

    /** The add icon of the listed function with this name. */
    private static View addIconOf(Phone phone, String name) {
        View label = find(phone.current().getWindow().getDecorView(), name);
        return ((View) label.getParent().getParent()).findViewById(R.id.image_view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getId() == R.id.name_tv) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
