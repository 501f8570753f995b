package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static org.junit.Assert.assertEquals;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F2: the rules a new quote repurchase (新开回购, 1-21-11) meets: the counter's refusal of a lending over the
 * usable money, shown with its reason while no contract is made and the cash stays.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteRepoRulesTest {

    @Test
    public void lendingOverTheCashIsRefused() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "理财", "报价回购");
        TransferDesk.tapRow(phone, "新开回购").waitFor(1500);
        phone.type("id:bjhg_amouunt_money_tv", "600000").tap("确定");
        TransferDesk.confirm(phone);
        assertEquals("提示\n可用资金不足，可用500000.00元", TransferDesk.alert());
        standin.Book.Account account = TransferDesk.account();
        assertEquals(0, account.repos.size());
        assertEquals(500000.00, account.cash, 0.001);
    }
}
