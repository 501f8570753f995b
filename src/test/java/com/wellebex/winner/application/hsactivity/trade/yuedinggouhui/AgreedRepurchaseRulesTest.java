package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E18 agreed repurchase, initial application ("1-21-59-1"): more shares than held are refused with
 * the reason shown; the shares and the cash stay.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreedRepurchaseRulesTest {

    @Test
    public void moreSharesThanHeldAreRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-59-1", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        long held = account.position("600036").amount;
        double cash = account.cash;

        phone.type("id:code_et", "600036");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("沪A-A100100001"));
        phone.type("id:entrust_amount_et", String.valueOf(held + 1000));
        phone.type("id:entrust_money_et", "10000");
        String start = ((TextView) phone.find("id:initial_date_et")).getText().toString();
        String back = LocalDate.parse(start, DateTimeFormatter.BASIC_ISO_DATE).plusDays(30)
                .format(DateTimeFormatter.BASIC_ISO_DATE);
        phone.type("id:repurchase_date_et", back);
        phone.type("id:fund_use_et", "经营周转");
        FundCreditDesk.tap(phone, "id:entrust_btn");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("提示"), 10000);

        assertEquals(List.of("提示", "可用股份不足，可用" + held + "股", "OK"), FundCreditDesk.dialogTexts());

        assertTrue(account.agreedRepurchases.isEmpty());
        assertEquals(held, account.position("600036").amount);
        assertEquals(cash, account.cash, 0.001);
    }
}
