package com.wellebex.winner.application.hsactivity.productstore;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.productstore.view.CalendarListView;
import com.wellebex.winner.tools.AtHome;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H6: a product's detail (1-50_1, from the store's calendar) and the full fund list (1-50_2, the
 * fund preview's "more" button, by fund type).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest {
    @Test
    public void showsAProductsDetailAndTheFullFundList() throws Exception {
        Phone phone = AtHome.phone();
        AtHome.bottom(phone, "理财");
        AtHome.until(phone, "SC0001");
        CalendarListView calendar = find(phone.current().getWindow().getDecorView(), CalendarListView.class);
        ListView rows = (ListView) calendar.getRefreshableView();
        int certificate = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AtHome.texts(rows.getChildAt(i)).contains("SC0001")) {
                certificate = i;
            }
        }
        rows.performItemClick(rows.getChildAt(certificate), certificate, 0);
        AtHome.until(phone, "限期91天");
        assertTrue(phone.current() instanceof DetailActivity);
        List<String> texts = phone.texts();
        // the income certificate: expected yearly yield, term, risk and state from the stand-in's products
        assertTrue(texts.toString(), texts.containsAll(List.of("3.100", "收益凭证稳盈1号", "限期91天", "低风险", "认购")));
        // the title bar's 理财/资讯 switch stays hidden with its holder (TitleBarManager shows it for the store's tabs)
        assertFalse(phone.current().findViewById(R.id.product_finance_btn).isShown());
        assertFalse(phone.current().findViewById(R.id.product_info_btn).isShown());

        phone.back();
        AtHome.until(phone.tap("投资"), "华夏沪深300指数A");
        phone.current().findViewById(R.id.invest_fund_btn).performClick();
        AtHome.until(phone, "易方达消费行业");
        assertTrue(phone.current() instanceof InvestMoreListViewActivity);
        // the funds of the first type (股票型) of the stand-in's TA, by net value, lowest first
        ListView funds = (ListView) ((InvestMoreListViewActivity) phone.current()).fundListView.getRefreshableView();
        assertEquals(3, funds.getAdapter().getCount());
        List<String> texts2 = phone.texts();
        assertTrue(texts2.toString(), texts2.containsAll(List.of("华夏沪深300指数A", "000051", "易方达消费行业", "3.4120")));
        assertTrue(texts2.toString(), texts2.indexOf("华夏沪深300LOF") < texts2.indexOf("华夏沪深300指数A")
                && texts2.indexOf("华夏沪深300指数A") < texts2.indexOf("易方达消费行业"));
        assertFalse(texts2.contains("天弘余额宝货币"));
        // the money market type: only the money funds, each with its 七日年化 and 万份收益 (not net values)
        AtHome.until(phone.tap("货币型"), "天弘余额宝货币");
        assertEquals(2, funds.getAdapter().getCount());
        List<String> money = phone.texts();
        assertFalse(money.contains("易方达消费行业"));
        assertFalse(money.toString(), money.contains("单位净值"));
        int yu = money.indexOf("天弘余额宝货币");
        assertEquals(List.of("七日年化", "1.89%", "万份收益", "0.4033"), money.subList(yu + 3, yu + 7));
        int xj = money.indexOf("天弘现金管家货币A");
        assertEquals(List.of("七日年化", "2.40%", "万份收益", "0.5124"), money.subList(xj + 3, xj + 7));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
