package com.wellebex.winner.application.hsactivity.trade.loffund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D10 exchange-listed LOF ("1-21-51", its menu, 上证LOF基金申购 "1-21-51-2"): the fund's name, price
 * and the money that may be used (301) show for the code typed, the confirmed purchase (28901, LFC)
 * buys exchange-side shares at the price.
 */
@RunWith(RobolectricTestRunner.class)
public class LofPurchaseJobTest {

    @Test
    public void aListedFundIsBoughtWithMoney() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-51", false);
        assertTrue(phone.current() instanceof LofFundMainActivity);
        FundCreditDesk.tapRow(phone, "上证LOF基金申购");
        assertTrue(phone.current() instanceof LofFundPurchaseActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        double cash = account.cash;
        // 可用资金 (405) before a code is typed
        String enable = standin.Book.fmt(account.enableBalance(), 2);
        FundCreditDesk.untilShown(phone, enable);
        assertEquals(phone.texts().toString(), phone.texts().indexOf("可用资金") + 1, phone.texts().indexOf(enable));

        phone.type("id:loffund_stockCode_ET", "160706");
        FundCreditDesk.untilShown(phone, "华夏沪深300LOF");
        FundCreditDesk.untilShown(phone, "1.182");
        FundCreditDesk.untilShown(phone, standin.Book.fmt(account.enableBalance(), 2));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(
                "华夏沪深300LOF", "1.182", standin.Book.fmt(account.enableBalance(), 2))));
        phone.type("id:loffund_purchaseCount_ET", "5910");
        phone.tap("id:ot_loffund_purchase_entrust_Btn").waitFor(300);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("160706") && confirm.contains("5910"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("温馨提示"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托成功,委托编号："));
        assertEquals(cash - 5910, account.cash, 0.01);
        assertEquals(5000, account.lofShares.get("160706"), 0.01);

        // the 更多 menu's LOF purchase (OTLofFundPurchaseRedeemActivity "1-21-4-17"): the code fills the
        // fund's name and the account of its market (217 with the session); more money than the account
        // has is refused; the purchase (302, L) takes the money
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "更多", "lof申购");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof com.wellebex.winner.application.hsactivity.trade.stock.OTLofFundPurchaseRedeemActivity);
        cash = account.cash;
        phone.type("id:ot_loffund_purchase_stockCode_ET", "160706");
        FundCreditDesk.untilShown(phone, "华夏沪深300LOF");
        FundCreditDesk.settle(phone, 1000);
        // the money it may take shows under its caption (405), with nothing refused on the way; the
        // amount's caption and the button carry their words
        java.util.List<String> form = phone.texts();
        assertEquals(form.toString(), standin.Book.fmt(account.enableBalance(), 2), form.get(form.indexOf("可用资金") + 1));
        assertEquals(form.toString(), form.indexOf("申购金额") + 1, form.indexOf("确定"));
        assertEquals("", FundCreditDesk.toast());
        for (String money : new String[] {"900000", "1000"}) {
            phone.type("id:ot_loffund_purchase_purchaseBalance_ET", money);
            FundCreditDesk.tap(phone, "id:ot_loffund_purchase_entrust_Btn");
            FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("确定要发出委托吗?"), 10000);
            assertTrue(FundCreditDesk.dialogTexts().toString(),
                    FundCreditDesk.dialogTexts().contains("股东账号  :  " + account.holder("2").stockAccount));
            FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
            FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains("可用资金不足")
                    || String.join(" ", FundCreditDesk.dialogTexts()).contains("委托成功"), 10000);
        }
        assertTrue(FundCreditDesk.toast(), FundCreditDesk.toast().contains("可用资金不足"));
        assertTrue(String.join(" ", FundCreditDesk.dialogTexts()).contains("委托成功,委托编号："));
        assertEquals(cash - 1000, account.cash, 0.01);

        // 更多 → lof赎回: its list holds the LOF shares, and the code shows them as 可赎回份额 (403 of the code)
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "更多", "lof赎回");
        FundCreditDesk.settle(phone, 1000);
        String held = standin.Book.fmt(account.lofShares.get("160706"), 2);
        FundCreditDesk.untilShown(phone, "华夏沪深300LOF");
        phone.type("id:ot_loffund_purchase_stockCode_ET", "160706");
        FundCreditDesk.settle(phone, 1500);
        java.util.List<String> redeem = phone.texts();
        assertEquals(redeem.toString(), held, redeem.get(redeem.indexOf("可赎回份额") + 1));
    }

    @Test
    public void backingOutOfTheConfirmationLeavesTheButtonUsable() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-51", false);
        FundCreditDesk.tapRow(phone, "上证LOF基金申购");
        phone.type("id:loffund_stockCode_ET", "160706");
        FundCreditDesk.untilShown(phone, "华夏沪深300LOF");
        FundCreditDesk.untilShown(phone, "1.182");
        phone.type("id:loffund_purchaseCount_ET", "5910");
        phone.tap("id:ot_loffund_purchase_entrust_Btn").waitFor(300);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("160706") && confirm.contains("5910"));
        // the back key closes the confirmation; the button can be used again
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        phone.waitFor(300);
        assertTrue(phone.find("id:ot_loffund_purchase_entrust_Btn").isEnabled());
    }
}
