package com.wellebex.winner.application.hsactivity.productstore;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** H6's rules: a full product list of a kind nothing is offered of (insurance, kind b: the stand-in's TA has none). */
@RunWith(RobolectricTestRunner.class)
public class ProductListRulesTest {
    @Test
    public void listWithNoProductsSaysSo() throws Exception {
        Phone phone = AtHome.phone();
        Activity from = phone.current();
        from.startActivity(new Intent(from, MultiFinanMoreListViewActivity.class).putExtra("product_more_list_type", "3"));
        AtHome.until(phone, () -> "无展示内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无展示内容", ShadowToast.getTextOfLatestToast());
        MultiFinanMoreListViewActivity list = (MultiFinanMoreListViewActivity) phone.current();
        assertNull(((ListView) list.insuranceListView.getRefreshableView()).getAdapter());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("产品期限", "产品价格")));
    }
}
