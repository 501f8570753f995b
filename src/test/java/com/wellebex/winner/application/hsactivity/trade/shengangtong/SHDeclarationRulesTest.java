package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F6: the rules a Shenzhen Connect vote declaration (投票申报, 1-21-58-25) meets: the counter's refusal of more
 * votes than the shares held, shown with its reason while no vote is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class SHDeclarationRulesTest {

    @Test
    public void votesOverTheHoldingAreRefused() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), "100200", "222222", "深港通", "其他", "投票申报");
        TransferDesk.tapLast(phone, "关于2023年度报告的议案").waitFor(1000);
        phone.type("id:trade_hk_pros_count_et", "3000").type("id:trade_hk_opposition_count_et", "2000");
        phone.tap("id:declaration").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("提示\n申报数量须在1到持有的4000股之间", TransferDesk.alert());
        assertTrue(standin.StandIns.get().book.account("100200").votes.isEmpty());
    }
}
