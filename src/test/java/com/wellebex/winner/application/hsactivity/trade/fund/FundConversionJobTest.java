package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D6 convert between funds of one company (基金转换): "1-21-5-12"; the shares of the fund given up
 * show for its code, the confirmed conversion (7405) moves them into the other fund; its confirmation
 * names the client's risk level that 基金风险评测 gave.
 */
@RunWith(RobolectricTestRunner.class)
public class FundConversionJobTest {

    @Test
    public void sharesAreConvertedIntoTheOtherFund() throws Exception {
        // 基金风险评测 ("1-21-5-16") first: the level it gives shows on the conversion's confirmation
        Phone phone = FundCreditDesk.open("1-21-5-16", false);
        assertTrue(phone.current() instanceof FundRiskQuestionActivity);
        for (String choice : java.util.List.of("B.46至60岁", "B.10%至30%", "B.1至3年", "B.10%以内", "B.债券或货币基金")) {
            phone.tap(choice);
        }
        FundCreditDesk.tap(phone, "确定");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("您的风险等级为稳健型"), 10000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(FundCreditDesk.settle(phone, 500), "基金盘后转换");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof FundPanHouZhuanHuanActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        double shares = account.holdings.get("000051").share;
        // the inputs in the order the form is filled, each with its word
        android.view.ViewGroup form = (android.view.ViewGroup) phone.find("id:outcode_et").getParent();
        java.util.List<String> inputs = new java.util.ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof android.widget.EditText) {
                inputs.add(String.valueOf(((android.widget.EditText) form.getChildAt(i)).getHint()));
            }
        }
        assertEquals(java.util.List.of("转出代码", "转入代码", "转换份额"), inputs);

        phone.type("id:outcode_et", "000051");
        FundCreditDesk.untilShown(phone, String.format("%.2f", shares));
        assertTrue(phone.texts().toString(), phone.texts().contains(String.format("%.2f", shares)));
        phone.type("id:incode_et", "160706");
        phone.waitFor(1000);
        phone.type("id:amount_et", "1000");
        FundCreditDesk.tap(phone, "id:submit_button");
        phone.waitFor(1000);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("转出代码：000051") && confirm.contains("转入份额：1000")
                && confirm.contains("客户风险等级：中低"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托成功"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertTrue(shown, shown.contains("委托成功!流水号: " + order.entrustNo));
        assertEquals("036", order.business);
        assertEquals(shares - 1000, account.holdings.get("000051").share, 0.001);
        assertEquals(1000 * 1.2350 / 1.1820, account.holdings.get("160706").share, 0.01);
    }
}
