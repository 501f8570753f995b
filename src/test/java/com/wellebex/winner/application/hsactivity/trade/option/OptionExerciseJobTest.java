package com.wellebex.winner.application.hsactivity.trade.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F8: covered locking and option exercise on the option account (1-21-24): 备兑划转 (1-21-24-1-3) locks the
 * client's 10000 shares of 510300, which lets 买卖委托 write one covered call (备兑开仓) on them; a call
 * bought to open is then exercised on 期权行权 (1-21-24-1-2): the exercise order holds the exercise price times
 * the contract unit of the option cash until it is settled; 非交易撤单 (1-21-24-1-5) lists it and cancels it,
 * which frees the money; 备兑持仓 (1-21-24-2-4) shows the locked shares.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionExerciseJobTest {

    @Test
    public void coveredLockWritingAndExercise() throws Exception {
        Phone phone = optionLogin("期权行权");
        standin.Book.Account account = TransferDesk.account();

        // 期权行权 with no contract held offers no contract (not the title row of the holdings)
        phone.waitFor(500).type("id:trade_code", "510300").waitFor(1500);
        assertEquals(null, ((Spinner) phone.find("id:trade_contract")).getAdapter());
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "备兑划转");
        phone.waitFor(500).type("id:trade_code", "510300").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("备兑证券锁定", "沪深300ETF", "可划转数量", "10000")));
        phone.type("id:trade_amount", "10000").tap("id:trade_submit").waitFor(1000);
        assertEquals("划转成功. 委托编号:1", TransferDesk.toast());
        // the form is cleared without asking for the emptied code
        assertEquals("", TransferDesk.alert());
        assertEquals(10000L, (long) account.coveredLocked.get("510300"));
        assertEquals(10000L, account.position("510300").frozen);

        // a call bought to open (deals at the last price 0.0450), then one written against the locked shares
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "买卖委托");
        order(phone.waitFor(500), "0.1300", "2");
        phone.tap("买入开仓").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:2", TransferDesk.toast());
        order(phone, "0.0400", "1");
        phone.tap("id:trade_covered").tap("备兑开仓").waitFor(500);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托方式:备兑开仓"));
        TransferDesk.confirm(phone);
        assertEquals("委托成功. 委托编号:3", TransferDesk.toast());
        assertTrue(account.optionOrders.get(1).covered);
        assertEquals(200000.00 - 900.00 + 450.00, account.derivativeCash.get("option"), 0.001);

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "期权行权");
        phone.waitFor(500).type("id:trade_code", "510300").waitFor(1500);
        Spinner contracts = (Spinner) phone.find("id:trade_contract");
        for (int i = 0; i < contracts.getCount(); i++) {
            if (((Map<?, ?>) contracts.getItemAtPosition(i)).get("option_code").equals("100601-权利方")) {
                contracts.setSelection(i);
            }
        }
        phone.waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("100601-权利方", "300ETF购12月3500",
                "可用资金", "199550.00", "可行权数量", "2")));
        phone.type("id:trade_amount", "1").tap("id:trade_submit").waitFor(1000);
        assertEquals("委托成功. 委托编号:4", TransferDesk.toast());
        standin.Derivatives.Order exercise = account.optionOrders.get(2);
        assertEquals("X", exercise.oc);
        assertEquals(35000.00, exercise.held, 0.001);

        // 非交易撤单 (28730, 28732): the exercise still reported, cancelled; its money is free again
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "非交易撤单");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("300ETF购12月3500", "行权", "已报")));
        TransferDesk.tapLast(phone, "撤单").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("6", exercise.status);
        assertEquals(0, exercise.held, 0);
        // the list asked again holds none
        assertEquals("无记录", TransferDesk.toast());

        // 备兑持仓: the shares locked (10000), none free while the written call holds them
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "备兑持仓");
        phone.waitFor(500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("沪深300ETF", "510300", "持仓数量/锁定数量",
                "10000", "0")));
    }

    /**
     * The client on an option function: from the trade tab's 股票期权 page the user taps the function,
     * and the trade login (on its trade type 股票期权) opens before it.
     */
    static Phone optionLogin(String function) throws Exception {
        Phone phone = TransferDesk.fromTradeTab(TransferDesk.started(), "股票期权", function);
        assertTrue(phone.texts().toString(), phone.texts().contains(function));
        return phone;
    }

    /** Fills 买卖委托 for the call 100601 on 510300. */
    static void order(Phone phone, String price, String amount) {
        phone.type("id:trade_code", "510300").waitFor(1500);
        phone.type("id:trade_contract", "100601").waitFor(1000);
        phone.type("id:trade_price", price).type("id:trade_amount", amount);
    }
}
