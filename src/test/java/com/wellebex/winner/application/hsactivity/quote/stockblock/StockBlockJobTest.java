package com.wellebex.winner.application.hsactivity.quote.stockblock;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.stockwinner.sczq.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B9: the sectors a stock belongs to ("1-6-6"): each with its weighted change and its leading and lagging member. */
@RunWith(RobolectricTestRunner.class)
public class StockBlockJobTest {
    @Test
    public void listsTheStocksSectors() throws Exception {
        Phone phone = QuoteScreens.started();
        QuoteScreens.stockMenu(phone, "600519", R.id.widget_menu_guanlianbankuai);
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof StockBlockActivity);
        List<String> texts = phone.texts();
        // data/blocks.csv: 贵州茅台 is in 白酒 (with 五粮液) only
        int row = texts.indexOf("白酒");
        assertTrue(texts.toString(), row > 0);
        assertFalse(texts.contains("银行"));
        standin.Instrument moutai = standin.StandIns.get().market.find("600519");
        standin.Instrument wuliangye = standin.StandIns.get().market.find("000858");
        double weighted = (moutai.ratio() * moutai.floatShares + wuliangye.ratio() * wuliangye.floatShares)
                / (moutai.floatShares + wuliangye.floatShares);
        assertEquals(String.format(java.util.Locale.US, "%.2f%%", weighted), texts.get(row + 1));
        // leading member: 五粮液 (rose), lagging: 贵州茅台 (fell)
        assertEquals(List.of("五粮液", "000858"), texts.subList(row + 2, row + 4));
        assertEquals(List.of("贵州茅台", "600519"), texts.subList(row + 5, row + 7));
    }
}
