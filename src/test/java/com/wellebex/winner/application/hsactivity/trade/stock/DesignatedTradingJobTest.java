package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C16: designated trading (1-21-4-34): the confirmation names the order (799999 登记指定), the
 * counter registers the Shanghai shareholder account, and a second registration is refused; the
 * delisting agreement (1-21-4-45-1) signed on that account then shows as signed, and so does the
 * risk-warning agreement (1-21-4-45-2) on its own screen once signed.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignatedTradingJobTest {

    @Test
    public void theShanghaiAccountIsRegisteredOnce() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入").back().waitFor(1000);
        TradeDesk.taps(phone, "更多", "指定交易");
        phone.waitFor(1000);
        assertTrue(phone.current() instanceof AssignTradeActivity);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        assertFalse(account.designated);

        // back on the confirmation closes it, and the button may be tapped again
        phone.tap("登记指定交易");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        phone.waitFor(300);
        assertTrue(phone.find("登记指定交易").isEnabled());

        phone.tap("登记指定交易");
        assertEquals(List.of("确认委托", "交易代码：799999\n交易名称：登记指定", "OK", "Cancel"), TradeDesk.dialogTexts()); // android.R.string.ok/cancel
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("委托成功！", TradeDesk.toast());
        assertTrue(account.designated);

        phone.tap("登记指定交易");
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("该股东账户已指定交易", TradeDesk.toast());

        // the Shanghai delisting agreement (退市整理协议签署, 1-21-4-45-1) is signed on the same account
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "更多", "退市整理协议签署");
        phone.waitFor(1000);
        assertEquals(List.of("沪市退市整理协议", "未签署"), phone.texts().subList(1, 3));
        phone.tap("沪市退市整理协议").waitFor(1000);
        // the agreement's text, as the settings hold it (special_block_sh_z, ConfigManager)
        assertEquals("签署协议请点 “确定”，不签请点“取消”。", ((android.widget.TextView) phone.find("id:agreement_text")).getText().toString());
        phone.tap("签署").waitFor(1000);
        assertEquals(List.of("提示", "退市整理协议签署成功: A100100001", "OK"), TradeDesk.dialogTexts());
        assertTrue(account.holder("1").delistSigned);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        phone.back().waitFor(1500);
        assertEquals(List.of("沪市退市整理协议", "已签署", "深市退市整理协议", "未签署"), phone.texts().subList(1, 5));

        // the risk-warning agreement (退市警示协议签署, 1-21-4-45-2): once signed its screen says so
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "更多", "退市警示协议签署");
        phone.tap("沪市风险警示协议").waitFor(1000);
        phone.tap("签署").waitFor(1000);
        assertEquals(List.of("提示", "风险警示协议签署成功: A100100001", "OK"), TradeDesk.dialogTexts());
        assertTrue(account.holder("1").riskSigned);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertTrue(phone.texts().toString(), phone.texts().contains("已签署"));
    }
}
