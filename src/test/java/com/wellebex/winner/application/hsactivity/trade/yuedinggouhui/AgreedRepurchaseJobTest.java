package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E18 agreed repurchase, initial application (约定购回初始申请, "1-21-59-1"): the code is looked up
 * (217) and the account of its market offered; the application (7770) sells the shares to the
 * broker for the money until the repurchase date: the shares leave the account, the money comes in.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreedRepurchaseJobTest {

    @Test
    public void theInitialTradeTurnsSharesIntoMoney() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-59-1", false);
        assertTrue(phone.current() instanceof InitApplyActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        long held = account.position("600036").amount;
        double cash = account.cash;

        phone.type("id:code_et", "600036");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("沪A-A100100001"));
        phone.type("id:entrust_amount_et", "1000");
        phone.type("id:entrust_money_et", "10000");
        String start = ((TextView) phone.find("id:initial_date_et")).getText().toString();
        String back = LocalDate.parse(start, DateTimeFormatter.BASIC_ISO_DATE).plusDays(30)
                .format(DateTimeFormatter.BASIC_ISO_DATE);
        phone.type("id:repurchase_date_et", back);
        phone.type("id:fund_use_et", "经营周转");
        FundCreditDesk.tap(phone, "id:entrust_btn");
        FundCreditDesk.until(phone, () -> !account.agreedRepurchases.isEmpty(), 10000);
        FundCreditDesk.settle(phone, 500);

        assertEquals(1, account.agreedRepurchases.size());
        standin.Pledge.Repurchase r = account.agreedRepurchases.get(0);
        // the reply's application number
        assertEquals("初始申请已提交，申请编号：" + r.serialNo, FundCreditDesk.toast());
        assertEquals("600036", r.instrument.code);
        assertEquals(1000, r.amount);
        assertEquals(10000, r.balance, 0.001);
        assertEquals(Integer.parseInt(back), r.backDate);
        assertEquals(held - 1000, account.position("600036").amount);
        assertEquals(cash + 10000, account.cash, 0.001);

        // a Shenzhen holding (000001 平安银行) goes with its own market and holder account
        phone.type("id:code_et", "000001");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("深A-0100100001"));
        phone.type("id:entrust_amount_et", "1000");
        phone.type("id:entrust_money_et", "5000");
        phone.type("id:repurchase_date_et", back);
        phone.type("id:fund_use_et", "经营周转");
        FundCreditDesk.tap(phone, "id:entrust_btn");
        FundCreditDesk.until(phone, () -> account.agreedRepurchases.size() > 1, 10000);
        assertEquals(FundCreditDesk.dialogTexts().toString(), 2, account.agreedRepurchases.size());
        assertEquals("000001", account.agreedRepurchases.get(1).instrument.code);
    }
}
