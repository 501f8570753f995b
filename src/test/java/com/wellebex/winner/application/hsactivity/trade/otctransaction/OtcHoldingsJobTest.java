package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.FundCreditDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * D12 OTC wealth products (OtcHomeActivity "1-21-21-5"): the home lists the products on sale (10400)
 * with their terms; 我的持仓 ("1-21-21-5-1") lists the client's product holdings (10451) as the
 * counter keeps them; 产品详情 ("1-21-21-5-2"), a product's row tapped, shows that product's terms.
 */
@RunWith(RobolectricTestRunner.class)
public class OtcHoldingsJobTest {

    @Test
    public void theHomeListsProductsAndTheHoldingsPageTheShares() throws Exception {
        Phone phone = FundCreditDesk.open("1-21-21-5", false);
        assertTrue(phone.current() instanceof OtcHomeActivity);
        FundCreditDesk.untilShown(phone, "收益凭证稳盈1号");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("SC0001", "3.10%", "1.00万起购")));

        // 产品详情 ("1-21-21-5-2") of the product tapped: its dates and risk level above its three
        // progress bars, its terms (products.csv: yield 0.0310, 91 days) above them
        FundCreditDesk.tapRow(phone, "收益凭证稳盈2号");
        FundCreditDesk.untilShown(phone, "风险等级:中低风险");
        assertTrue(phone.current() instanceof OtcTransctionDetailActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("SC0002", "3.45%", "182天")));
        phone.back();
        FundCreditDesk.untilShown(phone, "我的持仓");

        FundCreditDesk.tap(phone, "我的持仓");
        assertTrue(phone.current() instanceof OtcTransactionHoldPageActivity);
        standin.Book.Holding held = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT).holdings.get("XJB001");
        FundCreditDesk.untilShown(phone, held.product.name);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of(
                "XJB001", standin.Book.fmt(held.share, 2), standin.Book.fmt(held.share * held.product.nav, 2))));

        // 综合查询 on the home opens its menu of the order queries: 认申赎 ("1-21-21-5-7")
        phone.back();
        FundCreditDesk.untilShown(phone, "综合查询");
        FundCreditDesk.tap(phone, "综合查询");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("认申赎", "成交查询")));
        FundCreditDesk.tap(phone, "认申赎");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.current() instanceof OtcTransactionQueryActivity);
    }
}
