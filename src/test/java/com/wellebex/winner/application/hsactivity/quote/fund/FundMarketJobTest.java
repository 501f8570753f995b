package com.wellebex.winner.application.hsactivity.quote.fund;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FundMarketView;
import com.wellebex.winner.application.manager.page.PageNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B19: fund quotes ("1-17"): the fund companies (TA) with their number of funds; a company opens its
 * funds with net value, state and risk level ("1-17-1").
 */
@RunWith(RobolectricTestRunner.class)
public class FundMarketJobTest {
    @Test
    public void listsCompaniesAndACompanysFunds() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("基金行情").waitFor(2000);
        FundMarketView screen = (FundMarketView) PageNavigator.getInstance().getCurrentPage();
        List<String> texts = phone.texts();
        // stand-in data/fund_companies.csv and funds.csv: 华夏基金 (01) manages two funds
        int row = texts.indexOf("华夏基金");
        assertTrue(texts.toString(), row > 0);
        assertEquals("2", texts.get(row + 1));
        assertEquals("01", texts.get(row + 2));

        screen.getListView().performItemClick(screen.getListView().getChildAt(0), 0, 0);
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof FundCompanyDetailActivity);
        texts = phone.texts();
        int fund = texts.indexOf("华夏沪深300指数A");
        assertTrue(texts.toString(), fund > 0);
        assertEquals(List.of("000051", "1.2350", "正常开放"), texts.subList(fund + 1, fund + 4));
        assertTrue(texts.contains("华夏沪深300LOF"));
        assertFalse(texts.contains("易方达消费行业"));
    }
}
