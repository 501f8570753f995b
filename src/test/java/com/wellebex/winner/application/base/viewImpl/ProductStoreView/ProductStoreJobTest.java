package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H5: the wealth-product store (page 1-50, the main screen's menu item 理财): the calendar of the
 * products in subscription, then the finance and fund previews of the 投资 tab and the bank products of 融资.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductStoreJobTest {
    @Test
    public void showsTheCalendarAndTheProductsOnSale() throws Exception {
        Phone phone = AtHome.phone();
        AtHome.bottom(phone, "理财");
        AtHome.until(phone, "收益凭证稳盈1号");
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("产品日历", "投资", "融资")));
        // in subscription: the fund being issued and the income certificate of the stand-in's products
        assertTrue(texts.toString(), texts.containsAll(List.of("银华价值优选", "519001", "收益凭证稳盈1号", "SC0001", "认购")));
        assertFalse(texts.contains("华夏沪深300指数A"));

        AtHome.until(phone.tap("投资"), "华夏沪深300指数A");
        phone.waitFor(300);
        texts = phone.texts();
        int cash = texts.indexOf("现金宝");
        assertTrue(texts.toString(), cash > 0);
        assertEquals("1.85%", after(texts, cash, "预期年收益"));
        assertEquals("1.2350", after(texts, texts.indexOf("华夏沪深300指数A"), "单位净值"));

        // 融资 (the bank wealth products, prod_kind 6): BK0001 with its expected yield and minimum amount
        AtHome.until(phone.tap("融资"), "BK0001");
        texts = phone.texts();
        int bank = texts.indexOf("银行理财稳利1号");
        assertEquals(List.of("3.80%", "50,000.00"), List.of(after(texts, bank, "预期年收益"), after(texts, bank, "起购金额")));
    }

    /** The text after the first label at or after a position (a row's value under its label). */
    private static String after(List<String> texts, int from, String label) {
        return texts.get(from + texts.subList(from, texts.size()).indexOf(label) + 1);
    }
}
