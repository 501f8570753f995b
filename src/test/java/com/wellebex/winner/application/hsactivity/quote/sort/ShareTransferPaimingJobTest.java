package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ShareTransferPaimingView;
import com.wellebex.winner.application.manager.page.PageNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G1: the share transfer market's ranking (1-48, default market 0x1C05 协议转让): the market's
 * securities of the stand-in's market table, in rows under the column titles.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferPaimingJobTest {

    @Test
    public void rankingListsTheShareTransferSecurities() throws Exception {
        Phone phone = TransferDesk.started();
        phone.tap("股转市场").waitFor(2000);
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), PageNavigator.getInstance().getCurrentPage() instanceof ShareTransferPaimingView);
        assertTrue(texts.toString(), texts.containsAll(List.of("协议转让", "证券名称", "最新", "涨幅↓", "昨收",
                "模拟科技", "示例股份")));
        // only the share transfer market's securities
        assertTrue(texts.toString(), !texts.contains("招商银行") && !texts.contains("平安银行"));
        // a row opens its security's stock screen
        TransferDesk.tapRow(phone, "模拟科技").waitFor(1500);
        assertEquals("830001", ((StockDetailActivity) phone.current()).stock.getProduct().getCode());
        // its standing offers (544): the book's five asks then five bids, the best ask first
        android.view.ViewGroup offers = (android.view.ViewGroup) phone.find("id:flipper_agmt");
        assertEquals(10, offers.getChildCount());
        standin.Instrument i = standin.StandIns.get().market.find("830001");
        android.view.View best = offers.getChildAt(0);
        assertEquals(i.name, text(best, "text_offer_name"));
        assertEquals(String.format(java.util.Locale.US, "%.2f元", i.asks()[0]), text(best, "text_offer_price"));
        assertEquals(String.format(java.util.Locale.US, "%,.2f股", (double) i.depth(false)[0]), text(best, "text_offer_amount"));
    }

    private static String text(android.view.View page, String id) {
        return ((android.widget.TextView) page.findViewById(page.getResources().getIdentifier(id, "id",
                page.getContext().getPackageName()))).getText().toString();
    }
}
