package com.wellebex.winner.application.hsactivity.trade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F8: stock options (个股期权, 1-21-24): the client logs in to the option account (trade type 股票期权);
 * on 买卖委托 the underlying 510050 lists its contracts, and a 买入开仓 limit order below the last price
 * stays open holding its premium; 委托撤单 lists it and cancels it, which frees the premium; a buy above
 * the last price deals at once, and the queries 合约持仓 and 资金查询 show the contracts and the money.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionEntrustJobTest {

    @Test
    public void optionOrdersCancelAndQueries() throws Exception {
        Phone phone = OptionExerciseJobTest.optionLogin("买卖委托");

        phone.type("id:trade_code", "510050").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("10007001", "10007002", "3.0000")));
        phone.type("id:trade_contract", "10007001").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("50ETF购12月3000"));
        phone.type("id:trade_price", "0.0800").type("id:trade_amount", "2");
        phone.tap("买入开仓").waitFor(500);
        String confirm = TransferDesk.alert();
        assertTrue(confirm, confirm.contains("合约代码:10007001") && confirm.contains("委托价格:0.0800")
                && confirm.contains("委托数量:2") && confirm.contains("委托方式:买入开仓"));
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:1", TransferDesk.toast());
        standin.Book.Account account = TransferDesk.account();
        standin.Derivatives.Order order = account.optionOrders.get(0);
        assertEquals("2", order.status);
        assertEquals(0.08 * 2 * 10000, order.held, 0.001);

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "委托撤单");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("50ETF购12月3000", "买入开仓", "0.0800", "已报")));
        TransferDesk.tapLast(phone, "撤单").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("撤单委托提交成功！", TransferDesk.toast());
        assertEquals("6", order.status);
        assertEquals(0, order.held, 0);
        assertTrue(phone.texts().toString(), phone.texts().contains("已撤"));

        // a buy at or above the last price deals at once (at 0.0850): 合约持仓 and 资金查询 show it
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "买卖委托");
        phone.type("id:trade_code", "510050").waitFor(1500);
        phone.type("id:trade_contract", "10007001").waitFor(1000);
        phone.type("id:trade_price", "0.0900").type("id:trade_amount", "3");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:2", TransferDesk.toast());
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "合约持仓");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("50ETF购12月3000", "权利仓", "3", "0.0850",
                "2550.00")));
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "资金查询");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("可用资金:", "197450.00", "市值:", "2550.00")));
        assertEquals(197450.00, account.derivativeCash.get("option"), 0.001);
    }
}
