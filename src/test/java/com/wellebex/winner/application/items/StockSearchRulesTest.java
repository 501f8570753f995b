package com.wellebex.winner.application.items;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B3's rules: the title-bar search of the main screen with a code the market does not have. */
@RunWith(RobolectricTestRunner.class)
public class StockSearchRulesTest {
    @Test
    public void codeThatMatchesNothingShowsNoResult() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("id:search_button").waitFor(500);
        MySoftKeyBoard board = MySoftKeyBoardJobTest.keyboard(phone);

        board.codeEdit.setText("799999");
        phone.waitFor(1500);
        // no code of the stand-in market starts so: the keyboard says so, lists nothing and stays open
        assertTrue(MySoftKeyBoardJobTest.texts(board.keyboardPopup.getContentView()).contains("没有找到相关的证券"));
        assertNull(board.stockList.getAdapter());
        assertTrue(board.isShowing());
        assertTrue(phone.current() instanceof HsMainActivity);
    }
}
