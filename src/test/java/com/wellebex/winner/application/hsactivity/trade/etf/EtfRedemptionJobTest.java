package com.wellebex.winner.application.hsactivity.trade.etf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D11 ETF redemption ("1-21-13" ETF交易, its menu, 赎回 "1-21-13-1-4" ShuHuiActivity): the ETF's name and
 * the shares that may be redeemed show for the code typed; the redemption (7710) of a creation unit
 * gives back the basket of component stocks; 申赎查撤 and 更多's eft委托查询 list the day's ETF orders; 跨市股份换购查撤
 * lists the share exchanges at issue (9838), 跨市股份换购 sends one (9837); 跨市现金认购's amount is asked, and missed, as its confirmation names it.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfRedemptionJobTest {

    @Test
    public void aCreationUnitIsRedeemedIntoItsBasket() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-13", false);
        FundCreditDesk.tapRow(phone, "赎回");
        assertTrue(phone.current() instanceof ShuHuiActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        long etf = shares(account, "510300");
        long cmb = shares(account, "600036");
        long pingan = shares(account, "601318");

        phone.type("id:code_et", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        // the shares that may be redeemed (300, entrust_prop N) show under 可赎回份额
        FundCreditDesk.untilShown(phone, String.valueOf(etf));
        assertTrue(phone.texts().toString(), phone.texts().contains(String.valueOf(etf)));
        phone.type("id:price_amount", "10000");
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        FundCreditDesk.until(phone, () -> !FundCreditDesk.dialogTexts().isEmpty(), 10000);

        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托提交成功！ 委托号："));
        // one unit of 10000 shares gives back its basket (data/etf.csv: 600036 x160, 601318 x130 ...)
        assertEquals(etf - 10000, shares(account, "510300"));
        assertEquals(cmb + 160, shares(account, "600036"));
        assertEquals(pingan + 130, shares(account, "601318"));

        // 申赎查撤 (SSCCActivity) lists the day's redemption, dealt at once
        FundCreditDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_POSITIVE);
        phone.back();
        FundCreditDesk.tapRow(phone, "申赎查撤");
        assertTrue(phone.current() instanceof SSCCActivity);
        FundCreditDesk.untilShown(phone, "已成");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("沪深300ETF", "赎回", "10000", "已成")));
        // its time of day as six digits (HHmmss), as the list shows it
        assertTrue(phone.texts().toString(), phone.texts().get(phone.texts().size() - 1).matches("[0-2][0-9][0-5][0-9][0-5][0-9]"));
        // 认购 (RenGouActivity): its button, below the form, says what it does
        phone.back();
        FundCreditDesk.tapRow(phone, "认购");
        assertTrue(phone.current() instanceof RenGouActivity);
        assertEquals("认购", ((android.widget.TextView) phone.find("id:trade_ok_btn")).getText().toString());
        java.util.List<String> form = phone.texts();
        assertEquals(form.toString(), "认购", form.get(form.size() - 1));
        // 代码信息 (CodeStateActivity): its field says what it takes
        phone.back();
        FundCreditDesk.tapRow(phone, "代码信息");
        assertTrue(phone.current() instanceof CodeStateActivity);
        assertEquals("ETF代码", String.valueOf(((android.widget.TextView) phone.find("id:entrust_code_et")).getHint()));
        // 跨市场ETF → 跨市股份换购查撤 (9838): the share exchanges at issue that may be cancelled, under their titles (none: no ETF is in its offer period)
        phone.back();
        com.wellebex.winner.trade.TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "跨市场ETF");
        FundCreditDesk.tapRow(phone, "跨市股份换购查撤");
        assertTrue(phone.current() instanceof SSCCActivity);
        FundCreditDesk.untilShown(phone, "证券名称/\n业务名称");
        assertEquals(phone.texts().toString(), java.util.List.of("跨市股份换购查撤", "证券名称/\n业务名称", "委托数量/\n股东账号",
                "委托日期/\n证券代码", "操作"), phone.texts());
        // 跨市股份换购 (SharesRedemptionActivity, 9837): a stock for the ETF at issue; refused as 9835, none is in its offer period
        phone.back();
        FundCreditDesk.tapRow(phone, "跨市股份换购");
        phone.type("id:code_et", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        ((android.widget.EditText) phone.find("id:stockLinkedGroup").findViewById(com.wellebex.winner.trades.R.id.code_et)).setText("600036");
        FundCreditDesk.untilShown(phone, "招商银行");
        phone.type("id:price_amount", "1000");
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        FundCreditDesk.until(phone, () -> !FundCreditDesk.dialogTexts().isEmpty(), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), String.join(" ", FundCreditDesk.dialogTexts()).contains("沪深300ETF不在认购期"));
        FundCreditDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_POSITIVE);
        // 跨市现金认购 (CrashRengouActivity): the amount field asks for what its confirmation repeats, 认购金额
        phone.back();
        FundCreditDesk.tapRow(phone, "跨市现金认购");
        assertEquals("认购金额", String.valueOf(((android.widget.TextView) phone.find("id:price_amount")).getHint()));
        phone.type("id:code_et", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        // with no amount it says what is missing in the same words
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        assertEquals("认购金额不能为空！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        phone.type("id:price_amount", "1000");
        FundCreditDesk.tap(phone, "id:trade_ok_btn");
        assertTrue(FundCreditDesk.dialogTexts().toString(), String.join(" ", FundCreditDesk.dialogTexts()).contains("认购金额:1000"));
        FundCreditDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_NEGATIVE);

        // the 更多 menu's ETF redemption and creation (ETFPurchaseRedemptActivity "1-21-4-20", "1-21-4-19"):
        // the code fills the ETF's name and the account of its market; no unit is left to redeem; the
        // basket just received makes a unit again (302)
        String holder = "股东账号  :  " + account.holder("1").stockAccount;
        assertEquals(holder, moreMenuOrder(phone, "eft赎回", "ETF可用份额不足"));
        assertEquals(holder, moreMenuOrder(phone, "eft申购", "委托成功"));
        assertEquals(etf, shares(account, "510300"));

        // 更多 → eft委托查询 (ETFCurEntrustQueryActivity, the day's orders) lists both, at their times of day
        FundCreditDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_POSITIVE);
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "更多", "eft委托查询");
        FundCreditDesk.untilShown(phone, "已成");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("沪深300ETF", "赎回", "申购", "已成")));

        // 更多 → eft赎回 again: the unit just made shows under 可赎回份额 (the code's holding, 403), not its title
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "更多", "eft赎回");
        FundCreditDesk.settle(phone, 1000);
        phone.type("id:ot_loffund_purchase_stockCode_ET", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        FundCreditDesk.settle(phone, 1500);
        form = phone.texts();
        assertEquals(form.toString(), String.valueOf(etf), form.get(form.indexOf("可赎回份额") + 1));
        assertEquals(form.toString(), form.indexOf("赎回份额") + 1, form.indexOf("确定"));
    }

    /** Taps a 更多 menu ETF screen on the trade home, types 510300 and one unit, confirms; returns the confirmation's account line. */
    private static String moreMenuOrder(Phone phone, String function, String answer) {
        com.wellebex.winner.trade.TradeDesk.taps(com.wellebex.winner.trade.TradeDesk.home(phone), "更多", function);
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof com.wellebex.winner.application.hsactivity.trade.stock.ETFPurchaseRedemptActivity);
        phone.type("id:ot_loffund_purchase_stockCode_ET", "510300");
        FundCreditDesk.untilShown(phone, "沪深300ETF");
        FundCreditDesk.settle(phone, 1500);
        phone.type("id:ot_loffund_purchase_purchaseBalance_ET", "10000");
        FundCreditDesk.tap(phone, "id:ot_loffund_purchase_entrust_Btn");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("确定要发出委托吗?"), 10000);
        String account = FundCreditDesk.dialogTexts().get(1);
        FundCreditDesk.tapDialog(phone, android.content.DialogInterface.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().contains(answer)
                || String.join(" ", FundCreditDesk.dialogTexts()).contains(answer), 10000);
        assertTrue(FundCreditDesk.toast() + FundCreditDesk.dialogTexts(), FundCreditDesk.toast().contains(answer)
                || String.join(" ", FundCreditDesk.dialogTexts()).contains(answer));
        return account;
    }

    private static long shares(standin.Book.Account account, String code) {
        standin.Book.Position p = account.position(code);
        return p == null ? 0 : p.amount;
    }
}
