package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D16 bank wealth products, product information ("1-21-21-3-2": WinnerTradeTablePage with the BankInfo
 * query): the products on the counter (10300) are listed under their titles, each with its TA, expected
 * yield, term and minimum amount.
 */
@RunWith(RobolectricTestRunner.class)
public class BankProductInfoJobTest {

    @Test
    public void theProductsAreListedWithTheirTerms() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-3-2", false);
        assertTrue(phone.current() instanceof WinnerTradeTablePage);
        FundCreditDesk.untilShown(phone, "收益凭证稳盈1号");

        String shown = String.join(" ", phone.texts());
        assertTrue(shown, shown.contains("产品名称/产品代码"));
        // 收益凭证稳盈1号: TA CZ, 0.0310 (3.10 %), 91 days, from 10000 (stubs/standin/data/products.csv)
        assertTrue(shown, shown.contains("收益凭证稳盈1号 SC0001 CZ 0.0310 91 10000.00"));
        assertTrue(shown, shown.contains("收益凭证稳盈2号 SC0002 CZ 0.0345 182 50000.00"));

        // 份额查询 (10351, WinnerTradeMoneyPage) of the one product held: every field under its own title, none under
        // its raw name; a code beside its name shows by the name (风险等级, 状态), one with none not at all (基金类型)
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "银行理财", "份额查询");
        FundCreditDesk.untilShown(phone, "产品名称:");
        android.view.View list = phone.find("产品名称:");
        while (!(list instanceof android.widget.ListView)) {
            list = (android.view.View) list.getParent();
        }
        android.widget.ListAdapter rows = ((android.widget.ListView) list).getAdapter();
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            android.view.View row = rows.getView(i, null, null);
            titles.add(((android.widget.TextView) row.findViewById(com.wellebex.winner.trades.R.id.rowname)).getText().toString());
            fields.put(titles.get(i), ((android.widget.TextView) row.findViewById(com.wellebex.winner.trades.R.id.rowvalue)).getText().toString());
        }
        assertTrue(titles.toString(), titles.containsAll(java.util.List.of("最低定投额:", "起息日:")) && fields.size() == titles.size()
                && titles.stream().noneMatch(t -> t.matches("[a-z_]+:") || t.equals("基金类型:") || t.equals("交易市场:")));
        assertEquals("低风险 正常开放", fields.get("风险等级:") + " " + fields.get("状态:"));

        // 申购 ("1-21-21-3-4" BankPurchase): confirmed, the letter for the product's risk level is
        // shown; signed, the purchase (10312) is refused while the product's contract is unsigned,
        // then made
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "银行理财", "申购");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof WinnerTradeEntrustPage);
        for (int i = 0; i < 2; i++) {
            phone.type("id:trade_code", "SC0003");
            FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
            phone.type("id:trade_amount", "20000");
            FundCreditDesk.tap(phone, "id:trade_submit");
            FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("申购"), 10000);
            FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
            FundCreditDesk.until(phone, () -> phone.current() instanceof com.wellebex.winner.trade.base.AppropriatenessMatchActivity, 10000);
            FundCreditDesk.untilShown(phone, "签署");
            FundCreditDesk.tap(phone, "id:sign_btn");
            if (i == 0) {
                FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("电子合同"), 10000);
                assertTrue(String.join(" ", FundCreditDesk.dialogTexts()).contains("您未签署稳健精选净值型1号的电子合同"));
                FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
                account.contracts.add("SC0003"); // signed on the OTC purchase screen (OtcPurchaseJobTest)
            }
        }
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托成功"), 10000);
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertEquals("委托成功，委托号：" + order.entrustNo, FundCreditDesk.toast());
        assertEquals("SC0003", order.product.code);
        // 申赎委托查询 (10352) lists it, under its titles
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "银行理财", "申赎委托查询");
        FundCreditDesk.untilShown(phone, "SC0003");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("产品名称/产品代码", "稳健精选净值型1号", "SC0003")));
        // 赎回 ("1-21-21-3-5" BankRedeem): the code's shares held (10351) right after 可用份额
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "银行理财", "赎回");
        FundCreditDesk.settle(phone, 1000);
        phone.type("id:trade_code", "SC0003");
        String held = standin.Book.fmt(account.holdings.get("SC0003").share, 2);
        FundCreditDesk.untilShown(phone, held);
        assertEquals(phone.texts().toString(), phone.texts().indexOf("可用份额") + 1, phone.texts().indexOf(held));
        // 申赎撤单 ("1-21-21-3-9" BankPRWithdrawPage): the day's purchase is cancelled (10314), the money back
        double paid = account.cash;
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "银行理财", "申赎撤单");
        FundCreditDesk.untilShown(phone, "SC0003");
        FundCreditDesk.tap(phone, "SC0003");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("撤单已提交，委托编号:" + order.entrustNo), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), !order.open());
        assertEquals(paid + 20000, account.cash, 0.001);

        // 信托理财 预约认购 ("1-21-21-2-3" AffianceSubscription): a code fills the product's name and its
        // expected yield as 8100 gives it, in percent (0.0345 in products.csv); SC0002 is subscribed
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "信托理财", "预约认购");
        FundCreditDesk.settle(phone, 1000);
        phone.type("id:trade_code", "SC0002");
        android.widget.TextView yield = (android.widget.TextView) phone.find("id:trade_yield");
        FundCreditDesk.until(phone, () -> yield.getText().length() > 0, 10000);
        assertEquals("3.45%", yield.getText().toString());
        // subscribed (8111): refused while the product's contract is unsigned, then made with the money
        double cash = account.cash;
        for (int i = 0; i < 2; i++) {
            phone.type("id:trade_amount", "50000");
            FundCreditDesk.tap(phone, "id:trade_submit");
            if (i == 0) {
                FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("电子合同"), 10000);
                assertTrue(String.join(" ", FundCreditDesk.dialogTexts()).contains("您未签署收益凭证稳盈2号的电子合同"));
                FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
                account.contracts.add("SC0002");
            }
        }
        FundCreditDesk.until(phone, () -> account.productOrders.get(account.productOrders.size() - 1).product.code.equals("SC0002"), 10000);
        standin.Book.ProductOrder subscribed = account.productOrders.get(account.productOrders.size() - 1);
        assertEquals("020", subscribed.business);
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().equals("委托成功，委托号：" + subscribed.entrustNo), 5000);
        assertEquals("委托成功，委托号：" + subscribed.entrustNo, FundCreditDesk.toast());
        // 委托查询 and 撤单 (8152) list it, under their titles
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "信托理财", "委托查询");
        FundCreditDesk.untilShown(phone, "SC0002");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("产品名称/产品代码", "收益凭证稳盈2号", "SC0002")));
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "信托理财", "撤单");
        FundCreditDesk.untilShown(phone, "SC0002");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("产品名称/产品代码", "收益凭证稳盈2号", "认购", "已报")));
        assertEquals(cash - 50000, account.cash, 0.001);
        // 份额查询 ("1-21-21-2-4", 8151, WinnerTradeMoneyPage, a record a currency) shows a product held beside XJB001:
        // the page keeps the last record of the currency, SC0002's
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "信托理财", "份额查询");
        FundCreditDesk.untilShown(phone, "产品代码:");
        java.util.List<String> share = phone.texts();
        assertEquals(share.toString(), share.indexOf("产品代码:") + 1, share.indexOf("SC0002"));
        assertEquals(share.indexOf("当前份额:") + 1, share.indexOf(standin.Book.fmt(account.holdings.get("SC0002").share, 2)));

        // 服务产品 购买 ("1-21-21-4-1" ServiceEntrust): each field under its title, the money right after 可用资金
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "服务产品", "购买");
        FundCreditDesk.settle(phone, 1000);
        String money = standin.Book.fmt(account.enableBalance(), 2);
        FundCreditDesk.untilShown(phone, money);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("产品代码", "产品名称", "开始日期", "结束日期")));
        assertEquals(phone.texts().toString(), phone.texts().indexOf("可用资金") + 1, phone.texts().indexOf(money));
    }
}
