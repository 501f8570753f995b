package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.application.hsactivity.trade.stock.FundRiskTipsActivity;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D2 buy (purchase) an open-end fund (申购, "1-21-5-2" FundShengouActivity): the fund shows for the
 * code typed; after the confirmation the client signs the product summary (5005 disclosures, 29012),
 * the risk disclosure (FundRiskTipsActivity, 29012) and the appropriateness letter
 * (AppropriatenessMatchActivity, 28033), and the purchase (7402) is made; 基金撤单 lists it, and 不同意 on
 * the risk disclosure sends none. 电子合同签署 then offers the
 * funds whose electronic contract is not signed (7439 status 0); one is signed by taps (7437) and
 * ended again under 电子合同解约.
 */
@RunWith(RobolectricTestRunner.class)
public class FundPurchaseJobTest {

    @Test
    public void theDocumentsAreSignedAndTheFundBought() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-2", false);
        assertTrue(phone.current() instanceof FundShengouActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Holding held = account.holdings.get("000051");
        double shares = held.share;
        double cash = account.cash;

        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        assertTrue(phone.texts().toString(), phone.texts().contains("1.2350"));
        phone.type("id:balance", "1000");
        phone.tap("id:fund_ok_button").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("基金代码：000051") && confirm.contains("申购金额：1000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);

        // the product summary, signed
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("华夏沪深300指数A基金产品资料概要"), 10000);
        FundCreditDesk.tapInDialog(phone, "btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundRiskTipsActivity, 10000);
        // the risk disclosure, signed
        assertTrue(phone.texts().toString(), phone.texts().contains("华夏沪深300指数A风险揭示书"));
        FundCreditDesk.tap(phone, "id:btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 10000);
        // the appropriateness letter: signed once its reading time is over
        FundCreditDesk.untilShown(phone, "签署");
        String letter = String.join(" ", phone.texts());
        assertTrue(letter, letter.contains("产品风险揭示书") && letter.contains("华夏沪深300指数A"));
        FundCreditDesk.tap(phone, "id:sign_btn");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("合同号"), 10000);

        assertTrue(phone.current() instanceof FundShengouActivity);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertTrue(shown, shown.contains("基金申购已提交,合同号:" + order.entrustNo));
        assertEquals("022", order.business);
        assertEquals(cash - 1000, account.cash, 0.001);
        assertEquals(shares + 1000 / held.product.nav, held.share, 0.01);
        // a second purchase on the same screen confirms its own amount (the dialog is prepared again)
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.type("id:fund_code", "000051");
        FundCreditDesk.untilShown(phone, "1.2350");
        phone.type("id:balance", "2000");
        phone.tap("id:fund_ok_button").waitFor(500);
        confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("申购金额：2000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_NEGATIVE);

        // 基金撤单 (1-21-5-5) lists it; 不同意 on 110022's risk disclosure sends no order
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "基金交易");
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "基金撤单");
        FundCreditDesk.untilShown(phone, "华夏沪深300指数A");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("申购", "1000.00", "已报", "撤单")));
        phone.back();
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "基金申购");
        phone.type("id:fund_code", "110022");
        FundCreditDesk.untilShown(phone, "易方达消费行业");
        phone.type("id:balance", "3412");
        phone.tap("id:fund_ok_button").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("易方达消费行业基金产品资料概要"), 10000);
        FundCreditDesk.tapInDialog(phone, "btn_confirm");
        FundCreditDesk.until(phone, () -> phone.current() instanceof FundRiskTipsActivity, 10000);
        FundCreditDesk.tap(phone, "id:btn_cancel");
        assertTrue(phone.current() instanceof FundShengouActivity);
        assertEquals(order, account.productOrders.get(account.productOrders.size() - 1));

        // 电子合同签署 (1-21-15-1) offers the funds whose electronic contract the client has not signed
        account.contracts.add("110022");
        // (the trade home still shows the 理财 section the purchase was reached by)
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "基金交易");
        com.wellebex.winner.trade.TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "电子合同");
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "电子合同签署");
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof FundEtcContractSignActivity);
        java.util.List<String> offered = phone.texts();
        assertTrue(offered.toString(), offered.containsAll(java.util.List.of("000051", "华夏沪深300指数A", "华夏基金", "普通基金", "000198", "签署")));
        assertTrue(offered.toString(), !offered.contains("110022"));

        // 签署 on 000051: the contract the site's settings name (trade_electronic_contract, site
        // function 300) is agreed, the fund and the client's risk level confirmed, and it is signed (7437)
        FundCreditDesk.tap(phone, "签署");
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("基金合同"));
        MessageDialog contract = (MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        FundCreditDesk.tapInDialog(phone, "tract_agree");
        contract.getPositiveButton().performClick();
        phone.waitFor(500);
        assertTrue(FundCreditDesk.dialogTexts().toString(),
                String.join(" ", FundCreditDesk.dialogTexts()).contains("基金代码:000051"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> account.contracts.contains("000051"), 10000);
        FundCreditDesk.until(phone, () -> !phone.texts().contains("000051"), 5000);
        assertEquals("签署成功！", FundCreditDesk.toast());

        // 电子合同解约 (1-21-15-6) lists it among the signed ones and ends it
        phone.back();
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "电子合同解约");
        FundCreditDesk.untilShown(phone, "000051");
        assertTrue(phone.current() instanceof FundEtcContractUnSignActivity);
        FundCreditDesk.tap(phone, "解约");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> !account.contracts.contains("000051"), 10000);
        assertEquals("解约成功！", FundCreditDesk.toast());
    }
}
