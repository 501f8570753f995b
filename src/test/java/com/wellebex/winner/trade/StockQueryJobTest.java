package com.wellebex.winner.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C8: the query tab lists the configured queries (trade_function_config); after a buy, today's
 * orders and today's deals (HsTradeGeneralQueryActivity) show it as the counter has it, and the
 * history query asks for the last week up to yesterday, shown in its date fields, and lists that
 * week's deals; so does the cash movement query (资金流水), which lists that week's movements with the
 * cash after each, and the delivery slips (交割单) the deals with their settled amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class StockQueryJobTest {

    @Test
    public void todaysOrdersAndDealsShowABuyAndHistoryAsksForAWeek() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        View buy = TradeDesk.find(phone, TradeStockEntrustBuyPage.class);
        TradeDesk.pickCode(phone, buy, "600000");
        TradeDesk.type(buy, R.id.amount_et, "1000");
        buy.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        Book.Order order = account.orders.get(account.orders.size() - 1);
        Book.Deal deal = account.deals.get(account.deals.size() - 1);

        phone.tap("查询").waitFor(1000);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("资金查询", "当日委托", "当日成交", "历史委托", "历史成交")));

        View screen = phone.current().getWindow().getDecorView();
        TradeDesk.tapRow(phone, screen, "当日委托");
        assertTrue(phone.current() instanceof HsTradeGeneralQueryActivity);
        List<String> orders = phone.texts();
        assertTrue(orders.toString(), orders.containsAll(List.of("当日委托", "浦发银行", "买入", Book.fmt(order.price, 2),
                "1000", "已成", order.entrustNo)));
        phone.back().waitFor(500);
        Thread.sleep(510); // past the navigators' guard against a double launch (当日委托, 当日成交, ... are one screen class)

        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "当日成交");
        List<String> deals = phone.texts();
        assertTrue(deals.toString(), deals.containsAll(List.of("当日成交", "浦发银行", "买入", Book.fmt(deal.price, 2),
                "1000", Book.fmt(deal.balance(), 2), "600000", deal.serialNo)));
        phone.back().waitFor(500);
        Thread.sleep(510);

        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "历史成交");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat shown = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        String end = shown.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -7);
        List<String> history = phone.texts();
        assertTrue(history.toString(), history.containsAll(List.of("历史成交", shown.format(day.getTime()), end)));
        // the week's earlier deals (those the cash movements below list too); the trade date's deal only when the
        // week reaches it (on a weekend the phone's yesterday is the trade date)
        assertTrue(history.toString(), history.containsAll(List.of("浦发银行", "卖出", "7.25", "1000", "7250.00",
                "招商银行", "买入", "30.15", "2000", "60300.00")));
        assertEquals(history.toString(), Integer.parseInt(end.replace("-", "")) >= deal.date,
                history.contains(Book.fmt(deal.price, 2)));
        phone.back().waitFor(500);
        Thread.sleep(510);

        // the cash movements (资金流水) of that week: the counter's earlier ones, the cash after each
        // counted back from the cash before today's buy
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "资金流水");
        List<String> flow = phone.texts();
        double before = Book.round2(account.cash + deal.balance() + deal.fare);
        int at = flow.indexOf("证券转银行");
        assertTrue(flow.toString(), at > 0);
        assertEquals(List.of("证券转银行", "-20000.00", String.format(Locale.ROOT, "%.2f", before)), flow.subList(at, at + 3));
        at = flow.indexOf("证券卖出");
        assertEquals(List.of("证券卖出", "浦发银行", "7241.37", String.format(Locale.ROOT, "%.2f", before + 20000), "1000", "7.25"),
                flow.subList(at, at + 6));

        // 交割单 is a query of the config (function 414) that the menus know
        phone.back().waitFor(500);
        Thread.sleep(510);
        TradeDesk.taps(phone, "交割单");
        assertTrue(phone.current() instanceof HsTradeGeneralQueryActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("交割单"));
        // up to today: today's buy and the earlier sell, settled as the cash movements have them
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("浦发银行", "买入", Book.fmt(deal.price, 2),
                Book.fmt(deal.balance(), 2), "卖出", "7.25", "7250.00", "7241.37")));

        // the trade home shows the sections of the ordinary account, and 更多 the other functions
        TradeDesk.home(phone);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("新股申购", "理财", "转账", "沪港通",
                "深港通", "三板委托", "股票质押", "转融通", "约定", "安全")));
        TradeDesk.taps(phone, "理财");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("基金交易", "ETF交易", "上证LOF",
                "现金宝", "天天利财", "报价回购", "多金融产品")));
        TradeDesk.taps(phone, "更多");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("市价买入", "市价卖出", "权证行权")));
    }
}
