package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import static org.junit.Assert.assertTrue;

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
    }
}
