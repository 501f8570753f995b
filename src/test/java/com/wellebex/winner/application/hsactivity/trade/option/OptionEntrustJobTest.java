package com.wellebex.winner.application.hsactivity.trade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F8: stock options (个股期权, 1-21-24): the client logs in to the option account (trade type 股票期权);
 * on 买卖委托 the underlying 510300 lists its contracts (those of the market's T-quote, at their latest prices), and a 买入开仓 limit
 * order below the last price stays open holding its premium; 委托撤单 lists it and cancels it, which frees
 * the premium; a buy above the last price deals at once, and the queries 合约持仓 and 资金查询 show the
 * contracts and the money. From the main screen's 个股期权, the underlying's T-quote: a call or a put opens 买卖委托
 * with the underlying, the contract and its latest price.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionEntrustJobTest {

    @Test
    public void optionOrdersCancelAndQueries() throws Exception {
        Phone phone = OptionExerciseJobTest.optionLogin("买卖委托");

        phone.type("id:trade_code", "510300").waitFor(1500);
        // every exercise price's row, each contract at the market's latest price
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("100601", "0.0450", "100602", "0.0570",
                "3.5000", "100603", "0.1260", "3.4000", "100604", "0.0380")));
        phone.type("id:trade_contract", "100601").waitFor(1000);
        // no quote is asked for a cut code (no 提示 dialog)
        assertEquals("", TransferDesk.alert());
        phone.type("id:trade_price", "0.0400").type("id:trade_amount", "2");
        phone.tap("买入开仓").waitFor(500);
        String confirm = TransferDesk.alert();
        assertTrue(confirm, confirm.contains("合约代码:100601") && confirm.contains("委托价格:0.0400")
                && confirm.contains("委托数量:2") && confirm.contains("委托方式:买入开仓"));
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:1", TransferDesk.toast());
        standin.Book.Account account = TransferDesk.account();
        standin.Derivatives.Order order = account.optionOrders.get(0);
        assertEquals("2", order.status);
        assertEquals(0.04 * 2 * 10000, order.held, 0.001);

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "委托撤单");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("300ETF购12月3500", "买入开仓", "0.0400", "已报")));
        TransferDesk.tapLast(phone, "撤单").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("撤单委托提交成功！", TransferDesk.toast());
        assertEquals("6", order.status);
        assertEquals(0, order.held, 0);
        assertTrue(phone.texts().toString(), phone.texts().contains("已撤"));

        // a buy at or above the last price deals at once (at the market's 0.0450): 合约持仓 and 资金查询 show it
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "买卖委托");
        phone.type("id:trade_code", "510300").waitFor(1500);
        phone.type("id:trade_contract", "100601").waitFor(1000);
        phone.type("id:trade_price", "0.0500").type("id:trade_amount", "3");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:2", TransferDesk.toast());
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "合约持仓");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("300ETF购12月3500", "权利仓", "3", "0.0450",
                "1350.00")));
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "资金查询");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("可用资金:", "198650.00", "市值:", "1350.00")));
        assertEquals(198650.00, account.derivativeCash.get("option"), 0.001);
        // 代码查询: the market's contracts under their titles (the first one is no title row)
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "代码查询").waitFor(500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("合约名称/合约代码", "300ETF购12月3500",
                "100601", "300ETF沽12月3400", "100604")));

        // 首页 -> 个股期权 -> the underlying 510300 -> its T-quote -> the call 100603: 买卖委托 with the underlying and that
        // contract, whose buy deals at the market's last price (0.1260)
        phone.back().waitFor(500);
        AtHome.bottom(phone, "首页").tap("个股期权").waitFor(2000);
        TransferDesk.tapRow(phone, "沪深300ETF").waitFor(2000);
        phone.tap("100603").waitFor(3000);
        assertEquals("510300", ((TextView) phone.find("id:trade_code")).getText().toString());
        assertEquals("100603", ((TextView) phone.find("id:trade_contract")).getText().toString());
        assertEquals("300ETF购12月3400", ((TextView) phone.find("id:trade_name")).getText().toString());
        assertEquals("0.1260", ((TextView) phone.find("id:trade_price")).getText().toString());
        phone.type("id:trade_price", "0.1300").type("id:trade_amount", "1");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:3", TransferDesk.toast());
        assertEquals(198650.00 - 1260.00, account.derivativeCash.get("option"), 0.001);
        // the put 100604 of the same T-quote: the same underlying
        phone.back().waitFor(500);
        phone.tap("100604").waitFor(3000);
        assertEquals(List.of("510300", "100604", "300ETF沽12月3400"), List.of(((TextView) phone.find("id:trade_code")).getText().toString(),
                ((TextView) phone.find("id:trade_contract")).getText().toString(), ((TextView) phone.find("id:trade_name")).getText().toString()));
    }
}
