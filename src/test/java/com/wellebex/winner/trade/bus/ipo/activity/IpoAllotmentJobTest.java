package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C14: the allotment check (缴款查询, 1-21-4-14-4): the shares the counter allotted to the account
 * are listed with the money they take, which the totals above the list add up (12.34 x 1000).
 */
@RunWith(RobolectricTestRunner.class)
public class IpoAllotmentJobTest {

    @Test
    public void allottedSharesAreListedWithTheMoneyToPay() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        TradeDesk.taps(phone, "查询", "缴款查询");
        phone.waitFor(2500);
        assertTrue(phone.current() instanceof IPOLuckyQueryActivity);
        List<String> shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("中签金额", "1.23万", "待补缴金额", "0.00",
                "往期新股", "732666", "1000", "12.34", "12340.00", "A100100001")));
    }
}
