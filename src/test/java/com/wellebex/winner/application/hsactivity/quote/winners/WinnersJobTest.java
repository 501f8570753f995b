package com.wellebex.winner.application.hsactivity.quote.winners;

import static org.junit.Assert.*;

import android.widget.ExpandableListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;
import standin.Winners;

/**
 * B10: a stock's dragon-tiger list: the 龙虎榜 tab of the stock screen, then 更多 ("1-6-8", WinnersListActivity): the
 * days the stock was listed, latest open with its reason, net side and rate and the top buying and selling seats; a
 * tap on an earlier day fetches and opens that day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WinnersJobTest {
    @Test
    public void listsTheDaysAndSeatsOfAStock() throws Exception {
        Phone phone = QuoteScreens.started();
        ActivityNavigator.navigateStockPage(phone.current(), ColligateActivity.class, QuoteScreens.stock("601318"));
        phone.waitFor(2000);
        // the first open of the tab asks the cloud with the token fetched at the start
        phone.tap("id:BT_winners_list").waitFor(1500);
        List<Winners.Day> days = StandIns.get().http.winners.of("601318");
        assertTrue(days.size() > 1);
        assertTrue(phone.texts().toString(), phone.texts().contains(days.get(0).date()) && !phone.texts().contains("暂无数据"));
        phone.tap("id:TV_winners_list_more").waitFor(1500);
        assertTrue(phone.current() instanceof WinnersListActivity);

        List<String> texts = phone.texts();
        assertEquals(texts.toString(), shown(days.get(0)), withoutNet(texts.subList(texts.indexOf(days.get(0).date()), texts.size() - 1)));
        assertEquals(days.get(1).date(), texts.get(texts.size() - 1));

        ExpandableListView list = (ExpandableListView) phone.find("id:EXListView");
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
        phone.waitFor(1500);
        texts = phone.texts();
        assertEquals(shown(days.get(1)), withoutNet(texts.subList(texts.indexOf(days.get(1).date()), texts.size())));

        // a configuration change (a turn of the phone) builds the screen again from the list handed to it
        android.app.Activity before = phone.current();
        phone.recreate().waitFor(500);
        assertTrue(phone.current() != before && phone.current() instanceof WinnersListActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains(days.get(0).date()));
    }

    /** A listed day as the screen shows it, without the net balance: date, side, rate, reason, seats. */
    private static List<String> shown(Winners.Day day) {
        List<String> out = new ArrayList<>();
        out.add(day.date());
        out.add(day.netBalance() > 0 ? "净买入" : "净卖出");
        out.add(null);
        out.add(day.rate(Math.abs(day.netBalance())));
        out.add("上榜原因");
        out.add(day.reason());
        out.add("买入金额最大的前5名");
        for (Winners.Seat s : day.buys) {
            out.addAll(List.of(s.department, tenThousands(s.buy), tenThousands(s.sell), "(" + day.rate(s.buy) + ")"));
        }
        out.add("卖出金额最大的前5名");
        for (Winners.Seat s : day.sales) {
            out.addAll(List.of(s.department, tenThousands(s.sell), tenThousands(s.buy), "(" + day.rate(s.sell) + ")"));
        }
        return out;
    }

    /** The texts of a day with its net balance (the third) left out. */
    private static List<String> withoutNet(List<String> texts) {
        List<String> out = new ArrayList<>(texts);
        out.set(2, null);
        return out;
    }

    /** An amount in 10,000 yuan, as the list shows it ("1286.0"). */
    private static String tenThousands(double yuan) {
        return String.valueOf(Math.round(yuan / 100) / 100.0);
    }
}
