package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D7 open a fund (TA) account ("1-21-5-15" FundMoreAccountActivity): the fund companies (7417)
 * where the client has no TA account yet (7414) are listed; 开户 on one, for a client whose risk
 * test is of the new version, asks to confirm, shows the rights notice (权益须知) and, confirmed,
 * opens the account (7418); the company leaves the list. A row's detail shows the 7417 fields under
 * their titles. 电子合同 → 基金账户开户 opens the 沪市TA account (7421).
 */
@RunWith(RobolectricTestRunner.class)
public class FundTaAccountOpenJobTest {

    @Test
    public void aTaAccountIsOpenedWithAFundCompany() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-5-15", false);
        assertTrue(phone.current() instanceof FundMoreAccountActivity);
        FundCreditDesk.untilShown(phone, "天弘基金");
        // stubs/standin/data/fund_accounts.csv: 100100 has accounts with 01 华夏基金 and 02 易方达基金
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("天弘基金", "银华基金")));
        assertFalse(phone.texts().toString(), phone.texts().contains("华夏基金"));
        // tapping a company's row shows its detail, each value under its field's title
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "银华基金");
        assertTrue(FundCreditDesk.dialogTexts().toString(),
                String.join(" ", FundCreditDesk.dialogTexts()).contains("基金公司名称: 银华基金 "));
        assertFalse(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("交易市场:"));
        FundCreditDesk.tapInDialogText(phone, "关闭");

        FundCreditDesk.tapRow(phone, "天弘基金");
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains("确认开户?"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 5000);
        FundCreditDesk.untilShown(phone, "权益须知");
        FundCreditDesk.tap(phone, "id:confirmation_bouton");
        FundCreditDesk.until(phone, () -> !phone.texts().contains("天弘基金"), 10000);

        assertTrue(phone.current() instanceof FundMoreAccountActivity);
        assertEquals("开户申请已提交！", FundCreditDesk.toast());
        assertTrue(FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).taAccounts.containsKey("03"));
        assertTrue(phone.texts().toString(), phone.texts().contains("银华基金"));

        // 预留现金设置 (电子合同 tab): never set, no time shows; set, the amount and its date and time
        phone.back();
        TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "电子合同");
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "预留现金设置");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof FundEtcContractReserveCashActivity);
        FundCreditDesk.untilShown(phone, "0.00");
        android.widget.TextView time = (android.widget.TextView) phone.find("id:time_edit");
        assertEquals("", time.getText().toString().trim());
        phone.type("id:modify_edit", "1000");
        FundCreditDesk.tap(phone, "id:ok_btn");
        FundCreditDesk.untilShown(phone, "1000.00");
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        assertEquals(1000, account.reserveBalance, 0.001);
        assertEquals(account.reserveDate + "    " + String.format("%06d", account.reserveTime), time.getText().toString());

        // 基金账户开户 of the same tab: its button says what it does
        phone.back();
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "基金账户开户");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof FundEtcContractAccountOpenActivity);
        assertEquals("开户", ((android.widget.TextView) phone.find("id:ok_btn")).getText().toString());
        // 开户, confirmed, opens the 沪市TA account on the Shanghai stock account (7421); asked again (7414), it is open
        FundCreditDesk.tap(phone, "id:ok_btn");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("开户请求发送成功"), 10000);
        assertEquals(account.holder("1").stockAccount, account.taAccounts.get("99"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("沪市TA账号已开"), 10000);
    }
}
