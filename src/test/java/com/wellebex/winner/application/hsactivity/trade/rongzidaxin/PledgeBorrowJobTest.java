package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E16 stock-pledge financing (新易融 "1-21-33" menu, 质押借款 RZDXStockZhiyaActivity): after the code the
 * product terms (7785) and, for the first term, the shares that may be pledged, the most money they
 * raise and the repurchase date (28762) show; an amount gives the shares it takes; the confirmed
 * borrowing (7797) pledges them into a new contract and pays the money out. On 还款解质 the contracts
 * are listed (7786); one bought back (7798) is paid off with its interest and its shares come back.
 * 质押委托查询 (7787) then lists the day's borrowing.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeBorrowJobTest {

    @After
    public void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void pledgedSharesRaiseTheMoney() throws Exception {
        Phone phone = opened("1-21-33", "质押借款");
        assertTrue(phone.current() instanceof RZDXStockZhiyaActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        long held = account.position("600036").amount;
        double cash = account.cash;
        int contracts = account.pledges.size();

        phone.type("id:code_et", "600036");
        // 新易融7天: pledge ratio 0.50 (stand-in srp_products.csv), repurchase in 7 days
        String most = standin.Book.fmt(Math.floor(held * cmb.last() * 0.5 / 100) * 100, 2);
        String back = java.time.LocalDate.parse(String.valueOf(FundCreditDesk.book().market().tradeDate()),
                java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusDays(7)
                .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        FundCreditDesk.untilShown(phone, most);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("招商银行", "7 新易融7天", most, back,
                String.valueOf(held))));

        phone.type("id:number_et", "10000");
        String needed = String.valueOf((long) Math.ceil(10000 / (cmb.last() * 0.5) / 100) * 100);
        FundCreditDesk.untilShown(phone, needed);
        confirmBorrowing(phone, needed);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托编号"), 10000);

        assertTrue(FundCreditDesk.dialogTexts().toString(),
                String.join(" ", FundCreditDesk.dialogTexts()).contains("委托成功，委托编号："));
        assertEquals(contracts + 1, account.pledges.size());
        standin.Pledge.Contract pledged = account.pledges.get(contracts);
        assertEquals(Long.valueOf(needed), pledged.pledged.get("600036"));
        assertEquals(10000, pledged.balance, 0.001);
        assertEquals(Integer.parseInt(back), pledged.backDate);
        assertEquals(held - Long.parseLong(needed), account.position("600036").amount);
        assertEquals(cash + 10000, account.cash, 0.001);

        // 还款解质 lists the contracts (7786); the one of 30 days ago (ZY2026001, 3000 shares for 70000.00
        // at 6.50% a year) bought back (7798): money and 30 days' interest paid, the shares come back
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "还款解质").waitFor(1000);
        assertTrue(phone.current() instanceof RZDXStockBackActivity);
        standin.Pledge.Contract old = account.pledges.get(0);
        FundCreditDesk.untilShown(phone, old.id);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(pledged.id, "70000.00")));
        phone.tap("赎回").waitFor(500);
        assertEquals(List.of("提示", "是否赎回?", "确定", "取消"), FundCreditDesk.dialogTexts());
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> "赎回委托提交成功！".equals(FundCreditDesk.toast()), 10000);
        assertTrue(old.repaid);
        assertEquals(cash + 10000 - 70373.97, account.cash, 0.001);
        assertEquals(held - Long.parseLong(needed) + 3000, account.position("600036").amount);
        FundCreditDesk.until(phone, () -> !phone.texts().contains(old.id), 5000);
        assertTrue(phone.texts().toString(), phone.texts().contains(pledged.id) && !phone.texts().contains(old.id));

        // 质押委托查询 (7787) lists the day's borrowing of the product as dealt
        phone.back().waitFor(500);
        FundCreditDesk.tapListItem(phone, "质押委托查询");
        assertTrue(phone.current() instanceof RZDXNewZhiyaQueryActivity);
        FundCreditDesk.untilShown(phone, "初始交易");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("招商银行", needed, "10000.00", "已成")));
    }

    /**
     * The screen of a row of a pledge menu (ordinary account). As on a device, a spinner tells its
     * listener of a selection once it lays out its items (Robolectric's default calls it at once, also
     * for an empty spinner); the test class clears that after the test.
     */
    static Phone opened(String menu, String row) throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Phone phone = FundCreditDesk.open(menu, false);
        TransferDesk.tapRow(phone, row).waitFor(1000);
        return phone;
    }

    /** Sends the borrowing of 10000 on 600036 and confirms it, the dialog showing the shares it pledges. */
    static void confirmBorrowing(Phone phone, String needed) {
        phone.tap("id:ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("股票代码:600036") && confirm.contains("借款金额:10000")
                && confirm.contains("质押数量:" + needed));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
    }
}
