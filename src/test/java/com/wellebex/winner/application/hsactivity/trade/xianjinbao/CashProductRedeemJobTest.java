package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D17 cash-management product (现金宝): redeem ("1-21-17-9" CashRedeemActivity): the product, its
 * status and the shares that may be redeemed show; the confirmed redemption (7473) turns shares
 * into cash and the shares shown are asked for again (7472).
 */
@RunWith(RobolectricTestRunner.class)
public class CashProductRedeemJobTest {

    @Test
    public void aRedemptionTurnsSharesIntoCash() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-17-9", false);
        assertTrue(phone.current() instanceof CashRedeemActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Holding held = account.holdings.get("XJB001");
        double shares = held.share;
        double cash = account.cash;
        FundCreditDesk.untilShown(phone, standin.Book.fmt(shares, 2));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("XJB001", "现金宝", "正常开放")));

        phone.type("id:cash_redeem_amount", "5000");
        phone.tap("id:ok_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("产品代码：XJB001") && confirm.contains("产品名称：现金宝"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.untilShown(phone, standin.Book.fmt(shares - 5000, 2));

        assertEquals("委托成功", FundCreditDesk.toast());
        assertEquals(shares - 5000, held.share, 0.001);
        assertEquals(cash + 5000 * held.product.nav, account.cash, 0.001);

        // 持仓和权益 (CashQueryActivity "1-21-17-2"), tapped in the 现金宝 list, lists the product held, with its value
        phone.back();
        FundCreditDesk.tapRow(phone, "持仓和权益");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof CashQueryActivity);
        FundCreditDesk.untilShown(phone, "现金宝");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(
                "XJB001", standin.Book.fmt(held.share * held.product.nav, 2), "正常")));
        // the row tapped shows its detail, each field under its title (the agreement's status by its name)
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "XJB001");
        String detail = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(detail, detail.contains("协议状态: 正常 ") && detail.contains("协议暂停截止日期:") && !detail.matches(".*[a-z_]+:.*"));
        FundCreditDesk.tapInDialogText(phone, "关闭");
        // its 操作 offers 修改, whose dialog asks for the new amount kept out
        FundCreditDesk.tapRow(phone, "XJB001");
        FundCreditDesk.tap(phone, "修改");
        assertEquals("新保留金额", String.valueOf(((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.wellebex.stockwinner.sczq.R.id.cash_register_new_money)).getHint()));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_NEGATIVE);

        // 现金宝收益查询 ("1-21-17-13") lists the days' earnings (28414, business_flag 143) as 历史收益 does
        phone.back();
        FundCreditDesk.tapRow(phone, "现金宝收益查询");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof com.wellebex.winner.trade.HsTradeGeneralQueryActivity);
        FundCreditDesk.untilShown(phone, "XJB001");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("现金宝", "XJB001",
                standin.Book.fmt(held.share * held.product.nav * held.product.yearRate / 365, 2))));
    }

    /** More than the product holds: the trading server refuses the redemption and its reason shows. */
    @Test
    public void aRedemptionOverTheSharesHeldIsRefused() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-17-9", false);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Book.Holding held = account.holdings.get("XJB001");
        double shares = held.share;
        double cash = account.cash;
        FundCreditDesk.untilShown(phone, standin.Book.fmt(shares, 2));

        phone.type("id:cash_redeem_amount", String.valueOf((long) shares + 1000));
        phone.tap("id:ok_btn").waitFor(500);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("可取金额不足"), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("可取金额不足，可取" + standin.Book.fmt(shares * held.product.nav, 2) + "元"));
        assertEquals(shares, held.share, 0.001);
        assertEquals(cash, account.cash, 0.001);
    }
}
