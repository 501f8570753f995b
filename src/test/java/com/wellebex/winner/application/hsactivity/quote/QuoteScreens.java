package com.wellebex.winner.application.hsactivity.quote;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.Holding;

import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

/**
 * Shared start of the quote job tests (section B): the stand-in servers, the app launched as a phone
 * does and logged in while its start waits for the connection's login (the test's own call,
 * standin.Session.loggedInAtStart), the first start's screens gone through as a user, up to the main
 * screen.
 */
public final class QuoteScreens {

    private QuoteScreens() {
    }

    /** The app started against the stand-in market, at its main screen. */
    public static Phone started() throws Exception {
        standin.StandIns.start();
        standin.Session.holdLogins();
        Phone phone = new Phone().launch();
        standin.Session.loggedInAtStart(10000);
        for (int i = 0; i < 50 && !(phone.current() instanceof HsMainActivity); i++) {
            if (phone.find("跳过") != null) {
                phone.tap("跳过");
            }
            phone.waitFor(200);
        }
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing() && policy.findViewById(R.id.read_agreement_cb) != null) {
            ((CheckBox) policy.findViewById(R.id.read_agreement_cb)).setChecked(true);
            policy.findViewById(R.id.ok_btn).performClick();
        }
        return phone.waitFor(1000);
    }

    /**
     * Opens a Shanghai A share's stock screen by its row in 综合排名 on the home screen, then taps an item (its
     * view id) of the screen's 更多 menu.
     */
    public static Phone stockMenu(Phone phone, String code, int item) {
        phone.tap("综合排名").waitFor(2000);
        com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, code).waitFor(2000);
        phone.tap("id:bmenu_more");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(item).performClick();
        return phone;
    }

    /** A change in percent as the quote lists show it ("+1.28%", "-1.90%"). */
    public static String percent(double value) {
        return (value > 0 ? "+" : "") + String.format(Locale.US, "%.2f%%", value);
    }

    /** A security of the stand-in market as the search keyboard hands it to the quote screens. */
    public static Holding stock(String code) {
        standin.Instrument i = standin.StandIns.get().market.find(code);
        Holding stock = new Holding(new Identifier(i.code, i.type));
        stock.setStockName(i.name);
        return stock;
    }

    /** Types into the search keyboard's code field (as its keys do). */
    public static void type(com.wellebex.winner.application.items.MySoftKeyBoard board, String text) throws Exception {
        java.lang.reflect.Field f = com.wellebex.winner.application.items.MySoftKeyBoard.class.getDeclaredField("codeEdit");
        f.setAccessible(true);
        ((android.widget.EditText) f.get(board)).setText(text);
    }

    /** The text of the view with that id on the current screen. */
    public static String text(Phone phone, String id) {
        return String.valueOf(((TextView) phone.find("id:" + id)).getText());
    }

    /** A price as the quote screens show it (two decimals). */
    public static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Holds a finger on the list row that shows the text until its long-press menu opens (a popup at
     * the finger), then taps the menu's item.
     */
    public static Phone longPressRow(Phone phone, String text, String item) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        com.wellebex.winner.tools.AtHome.withText(phone.current().getWindow().getDecorView(), text, found);
        android.view.View row = found.get(0);
        while (!(row.getParent() instanceof android.widget.AbsListView)) {
            row = (android.view.View) row.getParent();
        }
        android.view.View list = (android.view.View) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        phone.waitFor(1000);
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), item);
        return phone;
    }
}
