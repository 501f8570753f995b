package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F4: Hong Kong shares through the Shanghai Connect (沪港通, 1-21-39, after the trade login): a buy
 * on the 买入 page through the Connect shareholder account, and the next day a sell on the 卖出 page;
 * the orders reach the stand-in's book, settled in yuan at the HKD rate.
 */
@RunWith(RobolectricTestRunner.class)
public class HKStockJobTest {

    @Test
    public void buyAndNextDaySellReachTheBook() throws Exception {
        Phone phone = TransferDesk.started();
        TradeDesk.tapThrough(TradeDesk.tradeTab(phone), TransferDesk.ACCOUNT, TransferDesk.PASSWORD, "沪港通", "买入");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof HKStockTabActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("沪港通", "买入", "卖出", "撤单", "持仓")));

        pick(phone, "00700");
        texts = phone.texts();
        // the Connect account, the last price 370.800 and the previous close 368.200 of the quote
        assertTrue(texts.toString(), texts.containsAll(List.of("沪港通-A100100001", "370.800", "368.200")));
        // the order book: the Hong Kong record's best prices and the levels stepping from them
        standin.Instrument tencent = standin.StandIns.get().market.find("00700");
        assertEquals(standin.Book.fmt(tencent.asks()[0], 3), texts.get(texts.indexOf("卖一") + 1));
        assertEquals(standin.Book.fmt(tencent.bids()[0], 3), texts.get(texts.indexOf("买一") + 1));
        assertEquals(standin.Book.fmt(tencent.bids()[4], 3), texts.get(texts.indexOf("买五") + 1));
        assertEquals(standin.Book.fmt(tencent.asks()[4], 3), texts.get(texts.indexOf("卖五") + 1));
        TransferDesk.type(phone, "price_et", "371.000");
        TransferDesk.type(phone, "amount_et", "100");
        phone.tap("委托");
        List<String> confirm = TransferDesk.dialogTexts();
        assertTrue(confirm.toString(), confirm.contains("股东代码：A100100001\n证券名称：腾讯控股\n产品代码：00700\n"
                + "委托价格：371.000\n委托数量：100\n买卖方向：委托买入"));
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order buy = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().endsWith("委托提交成功！ 委托号：" + buy.entrustNo));
        // at or above the market price: dealt at 370.800 HKD, 33716.84 yuan and 8.43 fare
        assertEquals("1", buy.bs);
        assertEquals(100, buy.dealt);
        assertEquals(100, account.positions.get("00700").amount);
        assertEquals(500000.00 - 33716.84 - 8.43, account.cash, 0.001);
        TransferDesk.confirm(phone);

        // 查询 -> 投票申报 (1-21-39-4): the Shanghai Connect meeting of the held 00700, no Shenzhen Connect one
        phone.tap("查询").waitFor(1000);
        TransferDesk.tapRow(phone, "投票申报").waitFor(1500);
        texts = phone.texts();
        assertTrue(texts.toString(), phone.current() instanceof HKVoteDeclarationActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("00700", "腾讯控股", "2024003", "关于2023年度报告的议案")));
        assertFalse(texts.toString(), texts.contains("汇丰控股"));
        phone.back().waitFor(500);

        // 查询 -> 公司行为申报 (282): the takeover offer SG070001 of the held 00700; more than the 100 held are
        // refused, 100 declared, and 公司收购撤销申报 withdraws them
        TransferDesk.tapRow(phone, "公司行为申报").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.current() instanceof HKCompanyActionDeclarationActivity);
        phone.type("id:trade_hk_company_code_et", "SG070001").type("id:trade_hk_zhengquan_code_et", "00700")
                .type("id:trade_hk_declaration_count_et", "200").tap("id:declaration").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("提示\n申报数量须在1到可申报的100股之间", TransferDesk.alert());
        TransferDesk.confirm(phone);
        phone.type("id:trade_hk_declaration_count_et", "100").tap("id:declaration").waitFor(500);
        TransferDesk.confirm(phone);
        int no = Integer.parseInt(buy.entrustNo);
        List<String> dialog = TransferDesk.dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("公司行为申报成功,请求号为:" + (no + 1)));
        TransferDesk.confirm(phone);
        ((android.widget.Spinner) phone.find("id:business_type")).setSelection(1); // 公司收购撤销申报
        phone.type("id:trade_hk_company_code_et", "SG070001").type("id:trade_hk_zhengquan_code_et", "00700")
                .type("id:trade_hk_declaration_count_et", "100").tap("id:declaration").waitFor(500);
        TransferDesk.confirm(phone);
        dialog = TransferDesk.dialogTexts();
        assertTrue(dialog.toString(), dialog.contains("公司行为申报成功,请求号为:" + (no + 2)));
        TransferDesk.confirm(phone);
        phone.back().waitFor(500);

        // the next day the shares may be sold
        account.positions.get("00700").boughtToday = 0;
        phone.tap("卖出").waitFor(1000);
        pick(phone, "00700");
        TransferDesk.type(phone, "price_et", "370.000");
        TransferDesk.type(phone, "amount_et", "100");
        TransferDesk.tap(phone, "trade_ok_btn");
        TransferDesk.confirm(phone);
        standin.Book.Order sell = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().endsWith("委托提交成功！ 委托号：" + sell.entrustNo));
        assertEquals("2", sell.bs);
        assertEquals(100, sell.dealt);
        assertFalse(account.positions.containsKey("00700"));
        assertEquals(500000.00 - 33716.84 - 8.43 + 33716.84 - 8.43 - 16.86, account.cash, 0.001);

        // a buy below the market price stays open; 撤单 (7768) lists it to cancel
        TransferDesk.confirm(phone);
        phone.tap("买入").waitFor(1000);
        pick(phone, "00700");
        TransferDesk.type(phone, "price_et", "360.000");
        TransferDesk.type(phone, "amount_et", "100");
        phone.tap("委托");
        TransferDesk.confirm(phone);
        TransferDesk.confirm(phone);
        phone.tap("撤单").waitFor(2000);
        texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("腾讯控股", "360.000", "已报")));
        // its 撤单 (7765) cancels it and frees the money it held
        TransferDesk.tapLast(phone, "腾讯控股").waitFor(500);
        dialog = TransferDesk.dialogTexts();
        assertTrue(dialog.toString(), dialog.containsAll(List.of("腾讯控股", "00700", "360.000", "100")));
        TransferDesk.confirm(phone);
        assertEquals(0.0, account.frozen, 0.001);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().startsWith("提示\n撤单已提交，委托编号:"));
        TransferDesk.confirm(phone);

        // a Shenzhen Connect security (00005) is no Shanghai Connect one: the order is refused
        int orders = account.orders.size();
        phone.tap("买入").waitFor(1000);
        TransferDesk.type(phone, "code_et", "00005").waitFor(1000);
        TransferDesk.type(phone, "price_et", "60.000");
        TransferDesk.type(phone, "amount_et", "400");
        phone.tap("委托");
        TransferDesk.confirm(phone);
        assertEquals("港股通证券代码不存在: 00005", TransferDesk.toast());
        assertEquals(orders, account.orders.size());

        // 其他 -> 零股买入 (1-21-39-22): the picked 00700 fills the price from the best ask, the limits and
        // the quote as 买入 does
        phone.tap("其他").waitFor(1000);
        TransferDesk.tapRow(phone, "零股买入").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.current() instanceof HKFractionBuyActivity);
        TransferDesk.pick(phone, "id:code_et", "00700");
        texts = phone.waitFor(1000).texts();
        String ask = standin.Book.fmt(tencent.asks()[0], 3);
        assertEquals(texts.toString(), List.of(ask, "+", "涨停", "405.020", "跌停", "331.380"),
                texts.subList(texts.indexOf("-") + 1, texts.indexOf("-") + 7));
        assertEquals(ask, texts.get(texts.indexOf("卖一") + 1));
        assertEquals(standin.Book.fmt(tencent.bids()[0], 3), texts.get(texts.indexOf("买一") + 1));
        assertEquals("370.800", texts.get(texts.indexOf("现价") + 1));
    }

    private static void pick(Phone phone, String code) throws Exception {
        TransferDesk.type(phone, "code_et", code).waitFor(500);
        TransferDesk.pick(phone, (AutoCompleteTextView) TransferDesk.inSight(phone, "code_et"));
        phone.waitFor(1000);
    }
}
