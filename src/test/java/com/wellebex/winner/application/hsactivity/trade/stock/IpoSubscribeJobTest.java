package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trades.R;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.wellebex.winner.trade.bus.newstock.view.PurchaseDialog;

import standin.Book;
import standin.Ipo;

/**
 * C12: new-share subscription. On 新股申购 (1-21-4-32) the day's issue picked from the code search
 * shows its issue price and the shares the quota allows, and the confirmed subscription reaches the
 * counter; the one-key screen (1-21-4-14-10) lists every issue with its full amount and subscribes
 * them in one batch, the counter refusing the one already subscribed; the day's orders list the
 * subscriptions. Back on the trade home after a login, the 一键申购 popup sends every issue in one tap
 * and reports each (after the first test, the counter refuses both as already subscribed); closed, it
 * does not come back on the trade tab.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IpoSubscribeJobTest {

    @Test
    public void issuesAreSubscribedOneByOneAndAllAtOnce() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        TradeDesk.taps(phone.back().waitFor(1000), "新股申购", "新股申购", "新股申购");
        View form = phone.waitFor(2000).current().findViewById(R.id.tradenormalentrustview);
        TradeDesk.pickCode(phone, form, "732918");
        List<String> shown = TradeDesk.texts(form);
        assertTrue(shown.toString(), shown.containsAll(List.of("示例新股", "发行价格", "15.88", "申购额度", "10000")));
        TradeDesk.type(form, R.id.amount_et, "10000");
        phone.current().findViewById(R.id.trade_ok_btn).performClick();
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("申购代码：732918") && confirm.contains("申购数量：10000"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        Ipo.Subscription first = account.subscriptions.get(0);
        assertEquals(List.of("提示", "委托提交成功！ 委托号：" + first.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals(List.of("732918", 10000L), List.of(first.issue.code, first.amount));

        TradeDesk.taps(phone.back().waitFor(1000), "一键申购");
        List<String> all = phone.waitFor(3000).texts();
        assertTrue(all.toString(), all.containsAll(List.of("示例新股", "732918", "10000", "模拟电子", "301588", "5000")));
        phone.current().findViewById(R.id.purchase_btn).performClick();
        phone.waitFor(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        phone.waitFor(2000);
        assertEquals(2, account.subscriptions.size());
        Ipo.Subscription second = account.subscriptions.get(1);
        assertEquals(List.of("301588", 5000L), List.of(second.issue.code, second.amount));
        assertEquals(List.of("提示", "732918委托提交失败！示例新股已申购，不能重复申购\n301588 委托号：" + second.entrustNo, "OK"),
                TradeDesk.dialogTexts());

        // the day's orders (查询 → 当日委托) list both subscriptions as reported buys at the issue price
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        TradeDesk.taps(TradeDesk.home(phone), "查询", "当日委托");
        List<String> orders = phone.texts();
        assertTrue(orders.toString(), orders.containsAll(List.of("当日委托", "示例新股", "买入", "15.88", "10000", "已报",
                first.entrustNo, "模拟电子", "23.50", "5000", second.entrustNo)));
    }

    @Test
    public void popupSendsEveryIssueInOneTap() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        phone.back().waitFor(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PurchaseDialog);
        assertEquals(List.of("一键申购", "再看看"), TradeDesk.dialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_help_purchase).performClick();
        phone.waitFor(2000);
        assertEquals(2, account.subscriptions.size());
        assertEquals(List.of("今日成功委托0只新股", "沪市可申购：10000  深市可申购：5000", "示例新股 (732918)", "失败",
                "示例新股已申购，不能重复申购", "模拟电子 (301588)", "失败", "模拟电子已申购，不能重复申购", "查看委托", "关闭"),
                TradeDesk.dialogTexts());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        TradeDesk.tradeTab(AtHome.bottom(phone, "行情").waitFor(500)).waitFor(1000);
        assertEquals(List.of(), TradeDesk.dialogTexts());
    }
}
