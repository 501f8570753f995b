package com.wellebex.winner.application.hsactivity.quote.mystock;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.CheckBox;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B2: editing the watch list ("1-7-1"): add a stock through the search keyboard, delete a checked one. */
@RunWith(RobolectricTestRunner.class)
public class EditMyStockJobTest {
    @Test
    public void addsBySearchAndDeletesTheChecked() throws Exception {
        Phone phone = QuoteScreens.started();
        // the 自选 page's title bar: its edit text
        phone.tap("自选").waitFor(1000);
        phone.tap("id:edit_my_stock");
        phone.waitFor(1500);
        EditMyStockActivity screen = (EditMyStockActivity) phone.current();
        assertEquals(List.of("1A0001", "2A01"), screen.stockCodes);

        // add: the search keyboard of the screen's title bar; the one match is added in front
        phone.tap("id:search_button").waitFor(500);
        QuoteScreens.type(screen.softKeyBoard, "601318");
        phone.waitFor(1500);
        assertEquals("已添加到自选股", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("601318", "1A0001", "2A01"), screen.stockCodes);
        assertTrue(phone.texts().toString(), phone.texts().contains("601318"));
        // the row names the stock once (not "name(name)"); the bar's boxes and buttons are labelled
        assertEquals("4353:中国平安", screen.stockPrices.get(0));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("全选", "删除")));

        // delete: check 1A0001's row, tap delete and confirm
        int row = screen.stockCodes.indexOf("1A0001");
        screen.stockAdapter.getView(row, null, screen.stockListView).findViewById(R.id.edit_mystock_check).performClick();
        phone.tap("删除").waitFor(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        phone.waitFor(1000);
        assertEquals(List.of("601318", "2A01"), screen.stockCodes);
        assertEquals("4353-601318,4608-2A01", WinnerApplication2.getInstance().getSettingsStore().getConfigValue("my_stocks"));
    }
}
