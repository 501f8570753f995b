package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D14 OTC transfer zone (TransHomeActivity "1-21-21-5-9"), intention buy ("1-21-21-5-9-5"): the product
 * shows for the code typed; its electronic contract is signed first (28385, 28384), then the confirmed
 * intention (10492) is an open buy order of the transfer market. 定价卖出's form and confirmation carry
 * the captions of its figures, and its order the contact typed.
 */
@RunWith(RobolectricTestRunner.class)
public class OtcTransferZoneJobTest {

    @Test
    public void anIntentionToBuyIsPlacedInTheMarket() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-5-9", false);
        assertTrue(phone.current() instanceof TransHomeActivity);
        FundCreditDesk.tap(phone, "意向买入");
        assertTrue(phone.current() instanceof OtcIntenionBuyActivity);
        phone.type("id:otc_code", "SC0003");
        FundCreditDesk.untilShown(phone, "稳健精选净值型1号");
        phone.type("id:otc_price", "1.06");
        phone.type("id:amount", "5000");
        phone.type("id:otc_contacts", "张明");
        phone.type("id:otc_phone_number", "13800000001");
        FundCreditDesk.tap(phone, "id:otc_ok_button");
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("您未签署电子合同"), 10000);
        FundCreditDesk.tapInDialog(phone, "ok_btn");
        FundCreditDesk.tapInDialogText(phone, "同意");
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托确认书"), 10000);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("产品代码：SC0003") && confirm.contains("委托数量：5000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> String.join(" ", FundCreditDesk.dialogTexts()).contains("委托序号"), 10000);

        java.util.List<standin.Book.Offer> offers = FundCreditDesk.book().offers();
        standin.Book.Offer offer = offers.get(offers.size() - 1);
        String shown = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(shown, shown.contains("委托成功！委托序号：" + offer.entrustNo));
        assertEquals(FundCreditDesk.ACCOUNT, offer.fundAccount);
        assertEquals("SC0003", offer.product.code);
        assertTrue(offer.buy);
        assertEquals(1.06, offer.price, 1e-9);
        assertEquals(5000, offer.amount, 1e-9);
        assertTrue(offer.open());

        // 定价卖出 ("1-21-21-5-9-2"): its fields show what they take, its button what it does
        FundCreditDesk.tapDialog(phone, android.app.AlertDialog.BUTTON_POSITIVE);
        phone.back();
        FundCreditDesk.settle(phone, 500);
        FundCreditDesk.tap(phone, "定价卖出");
        assertTrue(phone.current() instanceof TranOTCPriceAcitvity);
        assertEquals("产品代码", ((android.widget.TextView) phone.find("id:et_sell_code")).getHint().toString());
        assertEquals("委托价格", ((android.widget.TextView) phone.find("id:et_sell_price")).getHint().toString());
        assertEquals("确定", ((android.widget.TextView) phone.find("id:submit_ok_button")).getText().toString());
        // filled in, the confirmation names each figure by its caption
        phone.type("id:et_sell_code", "SC0001");
        FundCreditDesk.untilShown(phone, "收益凭证稳盈1号");
        phone.type("id:et_sell_price", "1.01");
        phone.type("id:et_sell_num", "1000");
        phone.type("id:et_account_name", "张明");
        phone.type("id:et_account_phone", "13800000001");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("委托价格", "委托数量", "联系人", "联系方式")));
        FundCreditDesk.tap(phone, "id:submit_ok_button");
        String sell = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(sell, sell.contains("委托价格:1.01") && sell.contains("委托数量:1000") && sell.contains("联系方式:13800000001"));
        // confirmed (the product's contract signed and shares held before), the order carries the
        // contact typed
        standin.Book book = FundCreditDesk.book();
        standin.Book.Account account = book.account(FundCreditDesk.ACCOUNT);
        standin.Book.Holding held = new standin.Book.Holding(book.product("SC0001", null));
        held.share = 2000;
        account.holdings.put("SC0001", held);
        book.signContract(account, held.product);
        int placed = book.offers().size();
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.book().offers().size() > placed, 10000);
        standin.Book.Offer priced = FundCreditDesk.book().offers().get(placed);
        assertEquals("SC0001", priced.product.code);
        assertEquals("张明", priced.relationName);
    }
}
