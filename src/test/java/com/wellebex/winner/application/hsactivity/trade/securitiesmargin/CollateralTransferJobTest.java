package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E7 transfer collateral in (担保物提交, "1-21-9-4-1" DanBWDActivity): the screen logs in the client's
 * ordinary account as the counterpart, shows the stock of the code typed, and the confirmed transfer
 * (712) moves the shares from the ordinary to the credit account; 担保物撤单 (713) then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollateralTransferJobTest {

    @Test
    public void sharesMoveFromTheOrdinaryToTheCreditAccount() throws Exception {
        // the 融资融券 page's section 担保物划转 asks for the credit login (its buttons carry the page's type)
        Phone phone = FundCreditDesk.settle(com.wellebex.winner.trade.TradeDesk.tapThrough(
                com.wellebex.winner.trade.TradeDesk.tradeTab(FundCreditDesk.started()), FundCreditDesk.CREDIT_ACCOUNT,
                FundCreditDesk.PASSWORD, "融资融券", "担保物划转", "担保物的提交"), 1000);
        assertEquals("margin", com.wellebex.winner.tools.StringUtils.getCurrentTradeType());
        assertTrue(phone.current() instanceof DanBWDActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("担保物提交"));
        standin.Book.Account normal = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        long held = normal.position("600036").amount;

        phone.type("id:code_et", "600036");
        FundCreditDesk.untilShown(phone, "招商银行");
        // the counterpart: the client's ordinary fund account and its Shanghai holder account
        FundCreditDesk.untilShown(phone, FundCreditDesk.ACCOUNT);
        assertTrue(phone.texts().toString(), phone.texts().contains(FundCreditDesk.ACCOUNT));
        assertEquals("划转数量", String.valueOf(((android.widget.TextView) phone.find("id:shuLiang")).getHint()));
        phone.type("id:shuLiang", "500");
        phone.tap("id:ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("股票代码:600036") && confirm.contains("委托数量:500"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托编号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("担保品提交成功"));
        assertEquals(held - 500, normal.position("600036").amount);
        assertEquals(500, credit.position("600036").amount);

        // back on the trade home, logged in: the same section's 担保物的返回 opens the return screen
        com.wellebex.winner.trade.TradeDesk.home(phone);
        FundCreditDesk.settle(com.wellebex.winner.trade.TradeDesk.tapThrough(phone, FundCreditDesk.CREDIT_ACCOUNT,
                FundCreditDesk.PASSWORD, "担保物的返回"), 1000);
        assertTrue(phone.current() instanceof DanBWDActivity);
        assertEquals("1-21-9-4-2", phone.current().getIntent().getStringExtra("next_activity_id"));

        // 担保物标的查询 (714): the accepted securities under their titles, the first of them (000002) a row too
        com.wellebex.winner.trade.TradeDesk.home(phone);
        FundCreditDesk.settle(com.wellebex.winner.trade.TradeDesk.tapThrough(phone, FundCreditDesk.CREDIT_ACCOUNT,
                FundCreditDesk.PASSWORD, "担保物标的查询"), 1000);
        FundCreditDesk.untilShown(phone, "万科Ａ");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("证券名称/\n证券代码",
                "折算率/\n状态", "万科Ａ", "000002", "0.60", "正常")));

        // 担保物撤单 (713): the day's transfer under its titles
        com.wellebex.winner.trade.TradeDesk.home(phone);
        FundCreditDesk.settle(com.wellebex.winner.trade.TradeDesk.tapThrough(phone, FundCreditDesk.CREDIT_ACCOUNT,
                FundCreditDesk.PASSWORD, "担保物撤单"), 1000);
        assertTrue(phone.current() instanceof DanBWCheDanActivity);
        FundCreditDesk.untilShown(phone, "担保品划入");
        java.util.List<String> texts = phone.texts();
        int row = texts.indexOf("招商银行");
        assertTrue(texts.toString(), texts.contains("证券名称/\n业务名称") && row > 0);
        assertEquals(texts.toString(), java.util.List.of("担保品划入", "500", "已成"), texts.subList(row + 1, row + 4));
        assertTrue(texts.toString(), texts.contains("600036"));
        // its cancel (719) is refused: the shares have moved
        FundCreditDesk.tap(phone, "招商银行");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("该委托已全部成交，不能撤单"), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("该委托已全部成交，不能撤单"));
    }
}
