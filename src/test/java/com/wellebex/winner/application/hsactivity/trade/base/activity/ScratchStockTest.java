package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchStockTest {
    @Test
    public void explore() throws Exception {
        Phone phone = TradeDesk.started();
        System.out.println("A " + phone.current() + " " + phone.texts());
        TradeDesk.tradeTab(phone);
        System.out.println("B " + phone.current() + " " + phone.texts());
        System.out.println("dialog " + TradeDesk.dialogTexts());
        phone.tap("买入").waitFor(1000);
        System.out.println("C " + phone.current() + " " + phone.texts());
        phone.type("id:accountedit", "100100");
        phone.type("id:password", "111111");
        LoginActivity login = (LoginActivity) phone.current();
        phone.type("id:safety_password", login.captchaView.getCode());
        phone.tap("id:login_btn").waitFor(2000);
        System.out.println("D " + phone.current() + " " + phone.texts());
        System.out.println("dialog " + TradeDesk.dialogTexts() + " toast " + TradeDesk.toast());
    }
}
