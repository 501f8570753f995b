package com.wellebex.winner.application.items;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B3: the title-bar search of the main screen: the typed code is matched by the site's code search
 * (StockInfoRequest), the matches are listed on the keyboard, and the one picked opens its stock page.
 */
@RunWith(RobolectricTestRunner.class)
public class MySoftKeyBoardJobTest {
    @Test
    public void typedCodeListsMatchesAndThePickedOneOpens() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("id:search_button").waitFor(500);
        MySoftKeyBoard board = keyboard(phone);
        assertTrue(board.isShowing());

        // letters match the names' initials
        board.codeEdit.setText("ZGPA");
        phone.waitFor(1500);
        assertTrue(texts(board.keyboardPopup.getContentView()).toString(),
                texts(board.keyboardPopup.getContentView()).containsAll(List.of("601318", "中国平安")));

        board.codeEdit.setText("600");
        phone.waitFor(1500);
        // the stand-in market's codes starting with 600, each with its name
        List<String> shown = texts(board.keyboardPopup.getContentView());
        assertTrue(shown.toString(), shown.containsAll(List.of("600000", "浦发银行", "600036", "招商银行", "600519", "贵州茅台")));
        ListAdapter rows = board.stockList.getAdapter();
        assertEquals(3, rows.getCount());

        rows.getView(1, null, board.stockList).performClick();
        phone.waitFor(1500);
        assertFalse(board.isShowing());
        AbstractStockActivity page = (AbstractStockActivity) phone.current();
        assertEquals("600036", page.stock.getProductName());
        assertEquals("招商银行", page.stock.getStockName());
    }

    static MySoftKeyBoard keyboard(Phone phone) throws Exception {
        Field f = HsMainActivity.class.getDeclaredField("softKeyBoard");
        f.setAccessible(true);
        return (MySoftKeyBoard) f.get(phone.current());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
