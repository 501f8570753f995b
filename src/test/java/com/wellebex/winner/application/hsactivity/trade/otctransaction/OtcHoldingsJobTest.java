package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D12 OTC wealth products (menu "1-21-21"): 产品详情 shows a product's terms; the home
 * (OtcHomeActivity "1-21-21-5") lists the products on sale (10400)
 * with their terms; 我的持仓 ("1-21-21-5-1") lists the client's product holdings (10451) as the
 * counter keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class OtcHoldingsJobTest {

    @Test
    public void theHomeListsProductsAndTheHoldingsPageTheShares() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21", false);
        // the menu's 产品详情 (1-21-21-5-2): the product's dates and its three progress bars
        FundCreditDesk.tapRow(phone, "产品详情");
        assertTrue(phone.current() instanceof OtcTransctionDetailActivity);
        FundCreditDesk.untilShown(phone, "风险等级:低风险");
        phone.back();
        FundCreditDesk.tapRow(phone, "OTC理财产品");
        assertTrue(phone.current() instanceof OtcHomeActivity);
        FundCreditDesk.untilShown(phone, "收益凭证稳盈1号");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("SC0001", "3.10%", "1.00万起购")));

        FundCreditDesk.tap(phone, "我的持仓");
        assertTrue(phone.current() instanceof OtcTransactionHoldPageActivity);
        standin.Book.Holding held = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).holdings.get("XJB001");
        FundCreditDesk.untilShown(phone, held.product.name);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(
                "XJB001", standin.Book.fmt(held.share, 2), standin.Book.fmt(held.share * held.product.nav, 2))));
    }
}
