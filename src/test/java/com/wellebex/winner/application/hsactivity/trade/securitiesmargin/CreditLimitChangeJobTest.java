package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E11 a credit-limit change application ("1-21-9-5-20" CreditChangeActivity): the new total limit
 * typed, confirmed, sent (28572, quota type 2) and kept by the counter for approval; after a second
 * one 授信额度申请查询 ("1-21-9-5-21") lists both with their numbers and amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditLimitChangeJobTest {

    @Test
    public void aNewTotalLimitIsAppliedFor() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-9-5-20", true);
        assertTrue(phone.current() instanceof CreditChangeActivity);
        standin.Book.Account credit = FundCreditDesk.book().account(FundCreditDesk.CREDIT_ACCOUNT);
        phone.waitFor(500);
        // nothing is sent yet, so no result shows; the total limit's box under its label
        assertTrue(FundCreditDesk.toast(), !FundCreditDesk.toast().startsWith("委托"));
        List<String> texts = phone.texts();
        assertEquals(texts.toString(), "额度调整申请", texts.get(texts.indexOf("变更授信类型") + 1));
        assertTrue(texts.toString(), texts.contains("申请总额度"));
        assertEquals("请输入申请总额度", String.valueOf(((EditText) phone.find("id:new_all")).getHint()));
        phone.type("id:new_all", "600000");
        phone.tap("id:ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("变更授信类型：额度调整申请") && confirm.contains("申请总额度：600000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托"), 10000);
        assertEquals("委托成功", FundCreditDesk.toast());
        assertEquals("", ((EditText) phone.find("id:new_all")).getText().toString());
        assertEquals(List.of(600000.0), credit.quotaApplications);

        // a second application; 授信额度申请查询 ("1-21-9-5-21", 28572 without a type) lists both
        phone.type("id:new_all", "450000");
        phone.tap("id:ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> credit.quotaApplications.size() == 2, 10000);
        phone.back();
        TradeDesk.taps(phone, "查询", "授信额度申请查询");
        FundCreditDesk.untilShown(phone, "待审批");
        String listed = phone.texts().toString();
        assertTrue(listed, listed.contains(", 1, 600000.00, ") && listed.contains(", 2, 450000.00, "));
    }
}
