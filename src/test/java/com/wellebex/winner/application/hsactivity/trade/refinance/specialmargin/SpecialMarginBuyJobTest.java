package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E15 special margin buy (专项融资买入, "1-21-22-3" menu of the credit account): a market order on
 * financing from the account's special position (704, entrust type 6, debit_source 1), with the picked code's
 * quote and the shares it may buy (702), is confirmed,
 * opens a financing contract and uses the special position by its money, as 专项头寸资金查询 (740) then shows;
 * 专项融券卖出 shows the picked code's limits beside its price and sells short from the special position (703, 704),
 * whose shares of each code 专项头寸股份查询 (741) shows less those sold short.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMarginBuyJobTest {

    @Test
    public void aSpecialBuyUsesTheSpecialPosition() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-22-3", true);
        TransferDesk.tapRow(phone, "专项融资买入").waitFor(1000);
        assertTrue(phone.current() instanceof SpecialMarginRZMRActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        int contracts = credit.compacts.size();
        // the financing targets under the form (715), each a row under the titles: the first one (600000) too
        FundCreditDesk.untilShown(phone, "浦发银行");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("证券名称/\n证券代码",
                "融资保证金比例/\n融资状态", "浦发银行", "600000", "可融资")));

        FundCreditDesk.pickCode(phone, "id:code_et", "600036");
        // the quote's limits and five levels (stand-in: 33.40 last close, 33.41 the best ask), and the
        // shares the special position's 100000.00 may buy at the market's price
        FundCreditDesk.untilShown(phone, "33.41");
        java.util.List<String> texts = phone.texts();
        assertEquals(texts.toString(), "36.74", texts.get(texts.indexOf("涨停") + 1));
        assertEquals(texts.toString(), "30.06", texts.get(texts.indexOf("跌停") + 1));
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        long lots = (long) ((100000 - credit.specialFinUsed) / cmb.last()) / 100;
        String enable = String.valueOf(Math.min(lots * 100, FundCreditDesk.book().enableFinBuy(credit, cmb, 0)));
        FundCreditDesk.untilShown(phone, enable);
        assertEquals(enable, ((android.widget.TextView) phone.find("id:enable_tv")).getText().toString());
        phone.type("id:amount_et", "100");
        phone.tap("id:trade_ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：600036") && confirm.contains("委托数量：100")
                && confirm.contains("委托买入"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功")
                && shown.contains(credit.orders.get(credit.orders.size() - 1).entrustNo));
        assertEquals(contracts + 1, credit.compacts.size());
        standin.Book.Compact opened = credit.compacts.get(contracts);
        assertTrue(opened.fin);
        assertEquals("600036", opened.instrument.code);
        assertEquals(100, opened.amount);
        assertEquals(opened.balance, credit.specialFinUsed, 0.001);

        // 专项头寸资金查询 (740): the position's money, what the buy used and what is left
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "专项头寸资金查询").waitFor(1000);
        assertTrue(phone.current() instanceof SpecialMoneyQueryActivity);
        String used = standin.Book.fmt(opened.balance, 2);
        FundCreditDesk.untilShown(phone, used);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("100000.00", used,
                standin.Book.fmt(100000 - opened.balance, 2))));

        // 专项融券卖出 600000: the form's 涨停/跌停 row takes the day's limits (7.05 last close)
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "专项融券卖出").waitFor(1000);
        assertTrue(phone.current() instanceof SpecialMarginRQMCActivity);
        FundCreditDesk.pickCode(phone, "id:code_et", "600000");
        FundCreditDesk.untilShown(phone, "7.06");
        texts = phone.texts();
        assertEquals(texts.toString(), "7.83", texts.get(texts.indexOf("涨停") + 1));
        assertEquals(texts.toString(), "6.41", texts.get(texts.indexOf("跌停") + 1));

        // a short sale from the special position (703, 704 entrust type 7): as many shares as its money
        // left covers at the form's price, and the sale opens a short contract that uses the position
        standin.Instrument spdb = FundCreditDesk.book().market().find("600000");
        double price = Double.parseDouble(((android.widget.TextView) phone.find("id:price_et")).getText().toString());
        String shorts = String.valueOf(Math.min((long) ((100000 - credit.specialFinUsed) / price) / 100 * 100,
                FundCreditDesk.book().enableSloSell(credit, spdb, price)));
        FundCreditDesk.untilShown(phone, shorts);
        double before = credit.specialFinUsed;
        phone.type("id:amount_et", "100");
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);
        standin.Book.Compact sold = credit.compacts.get(credit.compacts.size() - 1);
        assertTrue(!sold.fin && sold.instrument == spdb && sold.amount == 100);
        assertEquals(before + sold.balance, credit.specialFinUsed, 0.001);

        // a second code (601318 x100), then 专项头寸股份查询 (741): each code's shares of the special position
        // (special_positions.csv) under the titles, less the 100 sold short from it
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.pickCode(phone, "id:code_et", "601318");
        FundCreditDesk.untilShown(phone, "46.59");
        phone.type("id:amount_et", "100");
        phone.tap("id:trade_ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托号"), 10000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "专项头寸股份查询").waitFor(1000);
        assertTrue(phone.current() instanceof SpecialStockQueryActivity);
        FundCreditDesk.untilShown(phone, "9900");
        texts = phone.texts();
        assertEquals(texts.toString(), java.util.List.of("证券名称/\n证券代码", "专项头寸数量/\n可用数量", "浦发银行", "600000",
                "20000", "19900", "中国平安", "601318", "10000", "9900"), texts.subList(1, texts.size()));
    }
}
