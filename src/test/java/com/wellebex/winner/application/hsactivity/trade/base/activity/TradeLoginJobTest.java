package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C1: a trade function asked for on the trade tab with no account logged in leads to the trade
 * login (1-21-1); a wrong password is refused with the counter's message, the right one logs the
 * account in and goes on to the function asked for (buy, 1-21-4-1) with the session the stand-in
 * handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeLoginJobTest {

    @Test
    public void buyOnTheTradeTabAsksForTheLoginAndGoesOnAfterIt() throws Exception {
        Phone phone = TradeDesk.tradeTab(TradeDesk.started());
        // the trade home's grid: a cell handed another cell's recycled view still gets its own button
        android.widget.GridView grid = TradeDesk.find(phone,
                com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView.class);
        android.view.View buy = grid.getAdapter().getView(0, null, grid);
        assertEquals("卖出", ((android.widget.Button) grid.getAdapter().getView(1, buy, grid)).getText().toString());
        phone.tap("买入").waitFor(1000);
        assertTrue(phone.current() instanceof LoginActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("普通交易", "资金账号", "交易密码", "登录")));

        login(phone, "999999");
        assertTrue(phone.current() instanceof LoginActivity);
        assertEquals("密码错误", TradeDesk.toast());
        assertNull(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount());

        login(phone, TradeDesk.PASSWORD);
        assertTrue(phone.current() instanceof HsTradeMainActivity);
        // the buy tab, with the client's Shanghai shareholder account from the counter
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("买入", "沪A-A100100001", "委托数量")));
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        assertNotNull(account);
        assertEquals(TradeDesk.ACCOUNT, account.getFundAccount());
        // the session the app keeps is one the stand-in handed out for this account
        assertEquals(TradeDesk.ACCOUNT, TradeDesk.book().check(TradeDesk.ACCOUNT, null, account.getSessionNo()).fundAccount);
    }

    private static void login(Phone phone, String password) {
        LoginActivity login = (LoginActivity) phone.current();
        phone.type("id:accountedit", TradeDesk.ACCOUNT);
        phone.type("id:password", password);
        // the code the captcha image shows
        phone.type("id:safety_password", login.captchaView.getCode());
        phone.tap("id:login_btn").waitFor(2000);
    }
}
