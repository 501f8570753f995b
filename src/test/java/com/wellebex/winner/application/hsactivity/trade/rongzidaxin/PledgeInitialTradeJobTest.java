package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E16 the second menu variant (快易融 "1-21-34", 初始交易(借钱) RZDXStockInitActivity, funder 2): after the
 * code, the product's term (7785) and the shares that may be pledged with the most money they raise
 * (28762) show; an amount gives the shares it takes and the repurchase date; the confirmed initial
 * trade (7797) pledges them into a new contract of the product and pays the money out; 购回交易（还钱）
 * (7798) pays it back and the shares come back.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeInitialTradeJobTest {

    @After
    public void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void aKuaiyirongLoanPledgesTheShares() throws Exception {
        Phone phone = PledgeBorrowJobTest.opened("1-21-34", "初始交易(借钱)");
        assertTrue(phone.current() instanceof RZDXStockInitActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Instrument cmb = FundCreditDesk.book().market().find("600036");
        long held = account.position("600036").amount;
        double cash = account.cash;
        int contracts = account.pledges.size();

        phone.type("id:code_et", "600036");
        // 快易融180天: pledge ratio 0.45 (stand-in srp_products.csv)
        String most = standin.Book.fmt(Math.floor(held * cmb.last() * 0.45 / 100) * 100, 2);
        FundCreditDesk.untilShown(phone, most);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("招商银行", String.valueOf(held))));
        // each figure under its label, the pledge ratio and the year rate (0.0680) in percent
        java.util.List<String> texts = phone.texts();
        assertEquals(texts.toString(), String.valueOf(held), texts.get(texts.indexOf("最大可质押数量") + 1));
        assertEquals(texts.toString(), most, texts.get(texts.indexOf("最多可借金额") + 1));
        assertEquals(texts.toString(), "45.00%", texts.get(texts.indexOf("质押率") + 1));
        assertEquals(texts.toString(), "6.80%", texts.get(texts.indexOf("融资年利率") + 1));

        phone.type("id:price_et", "10000");
        String needed = String.valueOf((long) Math.ceil(10000 / (cmb.last() * 0.45) / 100) * 100);
        FundCreditDesk.untilShown(phone, needed);
        PledgeBorrowJobTest.confirmBorrowing(phone, needed);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("委托编号"), 10000);

        assertTrue(FundCreditDesk.toast(), FundCreditDesk.toast().startsWith("委托成功，委托编号："));
        assertEquals(contracts + 1, account.pledges.size());
        standin.Pledge.Contract pledged = account.pledges.get(contracts);
        assertEquals("2", pledged.funderNo);
        assertEquals(Long.valueOf(needed), pledged.pledged.get("600036"));
        assertEquals(10000, pledged.balance, 0.001);
        assertEquals(held - Long.parseLong(needed), account.position("600036").amount);
        assertEquals(cash + 10000, account.cash, 0.001);

        // 购回交易（还钱） lists the contracts not of funder 1 (7786); the new one bought back the same day
        // (7798): the money back without interest, the shares back in the holding
        phone.back().waitFor(500);
        TransferDesk.tapRow(phone, "购回交易（还钱）").waitFor(1000);
        assertTrue(phone.current() instanceof RZDXStockBackActivity);
        FundCreditDesk.untilShown(phone, pledged.id);
        TransferDesk.tapLast(phone, "购回").waitFor(500);
        assertEquals(java.util.List.of("提示", "是否购回?", "确定", "取消"), FundCreditDesk.dialogTexts());
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> "购回委托提交成功！".equals(FundCreditDesk.toast()), 10000);
        assertTrue(pledged.repaid);
        assertEquals(cash, account.cash, 0.001);
        assertEquals(held, account.position("600036").amount);
    }
}
