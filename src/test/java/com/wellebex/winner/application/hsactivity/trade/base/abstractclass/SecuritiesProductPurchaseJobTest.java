package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;
import com.wellebex.winner.trade.base.AppropriatenessMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D15 securities-firm wealth products, purchase ("1-21-21-1-4": WinnerTradeEntrustPage with the
 * SecuritiesPurchase business): the products are listed (10400), the product's terms and the money
 * that may be used (405) show for the code typed; after the confirmation and the signed
 * appropriateness letter (28033) the purchase (10412) is made. 意向买入 places an intention to buy (10492);
 * 确定卖出 and 确定买入 deal with another client's intentions by their agreement numbers (10492), from the
 * products listed under their titles (10400), and 交易委托查询 shows the deal's amount;
 * 定价买入 and 定价卖出 place priced orders (10492) on a product of the list (10400; 10451 the shares held);
 * 预约认购 and 预约赎回 pick a product of their lists (10070, 10077 the products held), 预约赎回 redeems shares
 * (10073), 预约申购 buys (10072);
 * 预约撤单 lists the 预约 orders (10076) and cancels one by its allot_no (10075).
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritiesProductPurchaseJobTest {

    @Test
    public void aProductIsBoughtAfterTheLetterIsSigned() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-1-4", false);
        assertTrue(phone.current() instanceof WinnerTradeEntrustPage);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        double cash = account.cash;
        // the product's electronic contract was signed before (as on the OTC purchase screen)
        account.contracts.add("SC0003");
        FundCreditDesk.untilShown(phone, "收益凭证稳盈1号");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("SC0001", "0.0310", "认购期")));

        phone.type("id:trade_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        assertTrue(phone.texts().toString(), phone.texts().contains(standin.Book.fmt(account.enableBalance(), 2)));
        // each figure under its own title: the money that may be used right after 可用资金
        assertEquals(phone.texts().toString(), phone.texts().indexOf("可用资金") + 1,
                phone.texts().indexOf(standin.Book.fmt(account.enableBalance(), 2)));
        phone.type("id:trade_amount", "20000");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("申购金额:20000"), 10000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        // the appropriateness letter: signed once its reading time is over
        FundCreditDesk.until(phone, () -> phone.current() instanceof AppropriatenessMatchActivity, 10000);
        FundCreditDesk.untilShown(phone, "签署");
        assertTrue(phone.texts().toString(), phone.texts().contains("收益凭证风险揭示书"));
        FundCreditDesk.tap(phone, "id:sign_btn");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托成功"), 10000);

        assertTrue(phone.current() instanceof WinnerTradeEntrustPage);
        standin.Book.ProductOrder order = account.productOrders.get(account.productOrders.size() - 1);
        assertEquals("委托成功，委托号：" + order.entrustNo, FundCreditDesk.toast());
        assertEquals("SC0003", order.product.code);
        assertEquals(cash - 20000, account.cash, 0.001);
        assertEquals(20000 / order.product.nav, account.holdings.get("SC0003").share, 0.01);

        // 交易委托查询 ("1-21-21-1-10", 10453) lists the purchase just made
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "交易委托查询");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof WinnerTradeTablePage);
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("SC0003", "申购", "已报")));

        // 预约认购 ("1-21-21-1-23"): SC0002 picked from the products under their titles (10070), each figure under its title
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "预约认购");
        FundCreditDesk.untilShown(phone, "SC0002");
        FundCreditDesk.tapRow(phone, "SC0002");
        FundCreditDesk.until(phone, () -> phone.texts().indexOf("产品名称") + 1 == phone.texts().indexOf("收益凭证稳盈2号"), 10000);
        assertEquals(phone.texts().toString(), phone.texts().indexOf("产品名称") + 1, phone.texts().indexOf("收益凭证稳盈2号"));

        // 预约赎回 ("1-21-21-1-25"): XJB001 picked from the products held (10077), its shares under 可用份额; 1000 of them redeemed (10073)
        double held = account.holdings.get("XJB001").share;
        phone.back();
        Thread.sleep(510); // past the navigators' guard against a double launch (the same screen class as 预约认购)
        com.wellebex.winner.trade.TradeDesk.taps(phone, "预约赎回");
        FundCreditDesk.untilShown(phone, "XJB001");
        FundCreditDesk.tapRow(phone, "XJB001");
        FundCreditDesk.until(phone, () -> phone.texts().indexOf("可用份额") + 1 == phone.texts().indexOf(standin.Book.fmt(held, 2)), 10000);
        phone.type("id:trade_amount", "1000");
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托成功"), 10000);
        assertEquals("委托成功，委托号：" + account.productOrders.get(account.productOrders.size() - 1).entrustNo, FundCreditDesk.toast());
        assertEquals(held - 1000, account.holdings.get("XJB001").share, 0.001);

        // 预约申购 ("1-21-21-1-24"): 10000 into XJB001 (10072); 预约撤单 ("1-21-21-1-26") lists both 预约 orders, not the
        // purchase of SC0003 (10076), newest first; 撤单 on the 申购 cancels it (10075): the money back, the 赎回 still listed
        double before = account.cash;
        phone.back();
        Thread.sleep(510);
        com.wellebex.winner.trade.TradeDesk.taps(phone, "预约申购");
        FundCreditDesk.untilShown(phone, "XJB001");
        FundCreditDesk.tapRow(phone, "XJB001");
        FundCreditDesk.untilShown(phone, "现金宝");
        phone.type("id:trade_amount", "10000");
        org.robolectric.shadows.ShadowToast.reset();
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托成功"), 10000);
        standin.Book.ProductOrder reserved = account.productOrders.get(account.productOrders.size() - 1);
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "预约撤单");
        FundCreditDesk.untilShown(phone, "赎回");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("申购", "10000.00", "赎回", "1000.00"))
                && !phone.texts().contains("SC0003"));
        FundCreditDesk.tap(phone, "撤单");
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("撤单委托成功！") && !phone.texts().contains("申购"), 10000);
        assertTrue(phone.texts().toString(), phone.texts().contains("赎回") && !phone.texts().contains("申购") && !reserved.open());
        assertEquals(before, account.cash, 0.001);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);

        // 确定卖出 ("1-21-21-1-18"): against 王芳's (100200) intention to buy, by its agreement number: the deal (10492)
        standin.Book book = FundCreditDesk.book();
        standin.Book.Account other = book.account("100200");
        other.contracts.add("SC0003");
        standin.Book.Offer bid = book.offer(other, book.product("SC0003", null), "0B0", 1.06, 1000, "", "王芳", "13800000002");
        double shares = account.holdings.get("SC0003").share;
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "确定卖出");
        definite(phone, bid);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("可卖数量", "对方席位")));
        assertEquals(java.util.List.of("8", 1000.0), java.util.List.of(bid.status, other.holdings.get("SC0003").share));
        assertEquals(shares - 1000, account.holdings.get("SC0003").share, 0.01);

        // 意向买入 ("1-21-21-1-15"): a product of the list, price and amount under their captions, then the contact: an open buy offer
        phone.back();
        Thread.sleep(510);
        com.wellebex.winner.trade.TradeDesk.taps(phone, "意向买入");
        FundCreditDesk.untilShown(phone, "XJB001");
        FundCreditDesk.tapRow(phone, "XJB001");
        FundCreditDesk.untilShown(phone, "现金宝");
        phone.type("id:trade_price", "1.00");
        phone.type("id:trade_amount", "1000");
        phone.type("id:relation_name", "张明");
        phone.type("id:relation_tel", "13800000001");
        assertEquals(phone.texts().toString(), phone.texts().indexOf("委托数量") + 1, phone.texts().indexOf("1000"));
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托成功"), 10000);
        standin.Book.Offer offer = FundCreditDesk.book().offers().get(FundCreditDesk.book().offers().size() - 1);
        assertEquals("委托成功，委托号：" + offer.entrustNo, FundCreditDesk.toast());
        assertEquals(java.util.List.of("XJB001", true, 1000.0), java.util.List.of(offer.product.code, offer.buy, offer.amount));

        // 确定买入 ("1-21-21-1-17"): against 王芳's intention to sell the shares she bought
        standin.Book.Offer ask = book.offer(other, bid.product, "0S0", 1.06, 1000, "", "王芳", "13800000002");
        cash = account.cash;
        phone.back();
        Thread.sleep(510);
        com.wellebex.winner.trade.TradeDesk.taps(phone, "确定买入");
        definite(phone, ask);
        assertEquals("8", ask.status);
        assertEquals(cash - 1060, account.cash, 0.001);
        // 交易委托查询: the deal with the amount it ordered
        phone.back();
        com.wellebex.winner.trade.TradeDesk.taps(phone, "交易委托查询");
        FundCreditDesk.untilShown(phone, "成交买入");
        assertTrue(phone.texts().toString(), java.util.Collections.indexOfSubList(phone.texts(), java.util.List.of("成交买入", "1.0600", "1000", "已成")) >= 0);

        // 定价买入 / 定价卖出 ("1-21-21-1-19/20"): SC0003 from the list (10400, 10451), priced orders (10492, OB0 / OS0)
        standin.Book.Offer pricedBuy = priced(phone, "定价买入", "可买数量");
        standin.Book.Offer pricedSale = priced(phone, "定价卖出", "可卖数量");
        assertEquals(java.util.List.of("OB0", true, "OS0", false, 1000.0), java.util.List.of(pricedBuy.prop,
                pricedBuy.buy, pricedSale.prop, pricedSale.buy, account.holdings.get("SC0003").frozen));
    }

    /** 定价买入 / 定价卖出: SC0003 of the list at 1.06, its available figure under its caption, 1000 of it; the order made. */
    private static standin.Book.Offer priced(Phone phone, String function, String available) throws InterruptedException {
        phone.back();
        Thread.sleep(510);
        com.wellebex.winner.trade.TradeDesk.taps(phone, function);
        FundCreditDesk.untilShown(phone, "SC0003");
        FundCreditDesk.tapRow(phone, "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:trade_price", "1.06");
        phone.type("id:trade_amount", "1000");
        FundCreditDesk.settle(phone, 500);
        java.util.List<String> texts = phone.texts();
        assertEquals(texts.toString(), texts.indexOf(available) + 2, texts.indexOf("委托数量"));
        return submitted(phone);
    }

    /**
     * 确定买入 / 确定卖出: SC0003 picked from the list, the counter-offer's price and amount, its agreement
     * number and a seat, each under its caption; the order made answers with its number.
     */
    private static void definite(Phone phone, standin.Book.Offer counter) {
        FundCreditDesk.untilShown(phone, "SC0003");
        assertTrue(phone.texts().toString(), phone.texts().contains("SC0001")); // a row under the list's titles
        FundCreditDesk.tapRow(phone, "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:trade_price", "1.06");
        phone.type("id:trade_amount", "1000");
        phone.type("id:trade_protocol", counter.entrustNo);
        phone.type("id:trade_seat", "001");
        java.util.List<String> texts = phone.texts();
        assertEquals(texts.toString(), texts.indexOf("委托数量") + 1, texts.indexOf("1000"));
        assertEquals(texts.toString(), texts.indexOf("成交约定号") + 1, texts.indexOf(counter.entrustNo));
        assertEquals(counter.entrustNo, submitted(phone).promiseNo);
    }

    /** 提交: the order made answers with its number. */
    private static standin.Book.Offer submitted(Phone phone) {
        org.robolectric.shadows.ShadowToast.reset();
        FundCreditDesk.tap(phone, "id:trade_submit");
        FundCreditDesk.until(phone, () -> FundCreditDesk.toast().startsWith("委托成功"), 10000);
        java.util.List<standin.Book.Offer> offers = FundCreditDesk.book().offers();
        standin.Book.Offer mine = offers.get(offers.size() - 1);
        assertEquals("委托成功，委托号：" + mine.entrustNo, FundCreditDesk.toast());
        return mine;
    }
}
