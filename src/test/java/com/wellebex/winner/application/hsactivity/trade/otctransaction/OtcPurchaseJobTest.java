package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D13 buy (purchase) an OTC wealth product ("1-21-21-5-5" OtcShengouActivity): the product shows for
 * the code typed; a product with an electronic contract asks for it to be signed first (28385,
 * 28384), then the risk match (10600) and the order confirmation lead to the order (10412).
 */
@RunWith(RobolectricTestRunner.class)
public class OtcPurchaseJobTest {

    @Test
    public void theContractIsSignedAndTheProductBought() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-5-5", false);
        assertTrue(phone.current() instanceof OtcShengouActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        double cash = account.cash;

        phone.type("id:otc_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:balance", "20000");
        phone.tap("id:otc_ok_button");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("您未签署电子合同"), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("前往签署合同"));
        FundCreditDesk.tapInDialog(phone, "ok_btn");
        // the contracts to read, agreed to
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("电子合同相关介绍"));
        FundCreditDesk.tapInDialogText(phone, "同意");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托确认书"), 10000);
        assertTrue(account.contracts.contains("SC0003"));
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("产品代码：SC0003") && confirm.contains("委托金额：20000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托序号"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("您的委托已成功提交"));
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertTrue(shown, shown.contains("委托序号：" + order.entrustNo));
        assertEquals("SC0003", order.product.code);
        assertEquals(cash - 20000, account.cash, 0.001);
        assertEquals(20000 / order.product.nav, account.holdings.get("SC0003").share, 0.01);

        // 认申赎 (OtcTransactionQueryActivity "1-21-21-5-7", tab 申赎) of the OTC理财 list lists the purchase of the day
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back();
        FundCreditDesk.tapRow(phone, "认申赎");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof OtcTransactionQueryActivity);
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("SC0003", "申购", "20000.00", "已报", order.entrustNo)));

        // 意向卖出 (TranOTCIntentionActivity, transfer zone "1-21-21-5-9") of shares bought: the
        // transfer order (10492) is made and its number shown
        phone.back();
        FundCreditDesk.tapRow(phone, "转让专区");
        FundCreditDesk.settle(phone, 1000);
        FundCreditDesk.tap(phone, "意向卖出");
        assertTrue(phone.current() instanceof TranOTCIntentionActivity);
        phone.type("id:et_sell_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:et_sell_price", "1.06");
        phone.type("id:et_sell_num", "5000");
        phone.type("id:et_account_name", "张明");
        phone.type("id:et_account_phone", "13800000000");
        FundCreditDesk.tap(phone, "id:submit_ok_button");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托"), 10000);
        standin.Book.Offer offer = FundCreditDesk.book().offers().get(FundCreditDesk.book().offers().size() - 1);
        assertTrue(!offer.buy && offer.fundAccount.equals(FundCreditDesk.ACCOUNT));
        String sold = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(sold, sold.contains(offer.entrustNo) && !sold.contains("错误信息"));

        // 认申赎's 转让 tab (10453) lists that transfer order
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back();
        phone.back();
        FundCreditDesk.tapRow(phone, "认申赎");
        FundCreditDesk.settle(phone, 1000);
        FundCreditDesk.tap(phone, "转让");
        FundCreditDesk.untilShown(phone, "意向卖出");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("意向卖出", "SC0003", "1.0600")));
    }

    /**
     * A product above the client's risk level (SC0003, risk 3, for client 100200 of risk 2): after
     * the contract the risk match (10600) answers "not matched" and the screen warns before any
     * order; nothing is bought.
     */
    @Test
    public void aProductAboveTheClientsRiskLevelIsWarnedOf() throws Exception {
        Phone phone = FundCreditDesk.openAs("1-21-21-5-5", "100200", "222222");
        assertTrue(phone.current() instanceof OtcShengouActivity);
        standin.Book.Account account = FundCreditDesk.book().account("100200");
        double cash = account.cash;
        int orders = account.productOrders.size();

        phone.type("id:otc_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:balance", "15000");
        phone.tap("id:otc_ok_button");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("您未签署电子合同"), 10000);
        FundCreditDesk.tapInDialog(phone, "ok_btn");
        FundCreditDesk.tapInDialogText(phone, "同意");
        String warning = "该产品风险已高于您的风险承受能力，如果选择继续购买，风险自负！";
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains(warning), 10000);

        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("继续"));
        assertEquals(orders, account.productOrders.size());
        assertEquals(cash, account.cash, 0.001);
    }
}
