package com.wellebex.winner.sharetransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support of the jobs of sections F and G (other trade kinds, share transfer): the app started
 * against the stand-ins up to its main screen (the stand-in holds the connection's licence login and
 * the test's own call logs the connection in, as StartTest does), the trading account logged in on
 * the login screen the app opens, and what the screens and dialogs show.
 */
public final class TransferDesk {

    /** Test client of the stand-in (stubs/standin/data/clients.csv, accounts.csv). */
    public static final String ACCOUNT = "100100";
    public static final String PASSWORD = "111111";

    private TransferDesk() {
    }

    /** Launches the app as a phone does and goes through the first start's screens to the main screen. */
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
     * From the main screen the user taps the trade tab and then the texts given (a section of the
     * trade home, a function in it, ...); where a tap opens the trade login, the test client logs in.
     */
    public static Phone fromTradeTab(Phone phone, String... taps) {
        return com.wellebex.winner.trade.TradeDesk.tapThrough(com.wellebex.winner.trade.TradeDesk.tradeTab(phone),
                ACCOUNT, PASSWORD, taps);
    }

    /** Started, the share transfer trade home (1-21-30): 交易, 三板委托, 股转系统, with the login it asks for. */
    public static Phone shareTransferHome() throws Exception {
        return fromTradeTab(started(), "三板委托", "股转系统");
    }

    /**
     * On the trade login screen: types the test client's fund account, password and the code the
     * captcha shows, and taps 登录.
     */
    public static Phone logIn(Phone phone) {
        phone.type("id:accountedit", ACCOUNT);
        phone.type("id:password", PASSWORD);
        phone.type("id:safety_password", ((ImageAffix) phone.find("id:captcha_view")).getCode());
        phone.tap("id:login_btn");
        return phone.waitFor(2000);
    }

    /** Types a code into a code field and taps the first suggestion the field drops down. */
    public static Phone pick(Phone phone, String field, String code) throws ReflectiveOperationException {
        phone.type(field, code).waitFor(500);
        return pick(phone, (AutoCompleteTextView) phone.find(field));
    }

    /** Taps the first suggestion a code field drops down. */
    public static Phone pick(Phone phone, AutoCompleteTextView input) throws ReflectiveOperationException {
        input.showDropDown();
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(input)).getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        return phone.waitFor(1000);
    }

    /**
     * The view of the given id on the page in sight: outside a tabbed screen the first one, on a
     * tabbed screen (a ViewPager keeps its other pages beside the one shown) the one on the pager's
     * current page.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inSight(Phone phone, String idName) throws ReflectiveOperationException {
        View root = phone.current().getWindow().getDecorView();
        int id = root.getResources().getIdentifier(idName, "id", phone.current().getPackageName());
        List<View> found = new ArrayList<>();
        withId(root, id, found);
        for (View view : found) {
            View page = view;
            while (page.getParent() instanceof View && !(page.getParent() instanceof ViewPager)) {
                page = (View) page.getParent();
            }
            if (!(page.getParent() instanceof ViewPager)) {
                return (T) view;
            }
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            if (position.getInt(page.getLayoutParams()) == ((ViewPager) page.getParent()).getCurrentItem()) {
                return (T) view;
            }
        }
        throw new IllegalArgumentException("no " + idName + " in sight");
    }

    /** Types into the text field of the given id on the page in sight. */
    public static Phone type(Phone phone, String idName, String text) throws ReflectiveOperationException {
        ((TextView) inSight(phone, idName)).setText(text);
        return phone.waitFor(0);
    }

    /** Taps the view of the given id on the page in sight. */
    public static Phone tap(Phone phone, String idName) throws ReflectiveOperationException {
        inSight(phone, idName).performClick();
        return phone.waitFor(0);
    }

    /** Taps the last view on screen showing the text (e.g. a row's button named like the title). */
    public static Phone tapLast(Phone phone, String text) {
        List<View> found = new ArrayList<>();
        withText(phone.current().getWindow().getDecorView(), text, found);
        View view = found.get(found.size() - 1);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return phone.waitFor(0);
    }

    /** Taps the row of a list (AdapterView) that shows the text, as a finger on that row does. */
    public static Phone tapRow(Phone phone, String text) {
        List<View> found = new ArrayList<>();
        withText(phone.current().getWindow().getDecorView(), text, found);
        for (View view : found) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    int position = list.getPositionForView(row);
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return phone.waitFor(0);
                }
            }
        }
        throw new IllegalArgumentException("no list row shows " + text);
    }

    /** Title and message of the alert dialog shown last ("" when none is showing). */
    public static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        CharSequence title = shadowOf(dialog).getTitle();
        CharSequence message = shadowOf(dialog).getMessage();
        return (title == null ? "" : title + "\n") + (message == null ? "" : message);
    }

    /** The texts of the dialog shown last, in view order (none when no dialog is showing). */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of the alert dialog shown last. */
    public static Phone answer(Phone phone, int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        return phone.waitFor(1500);
    }

    /** Confirms the alert dialog shown last. */
    public static Phone confirm(Phone phone) {
        return answer(phone, DialogInterface.BUTTON_POSITIVE);
    }

    /** The text of the last toast, "" when none was shown. */
    public static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** The stand-in's account of the test client (orders, deals, holdings, cash). */
    public static standin.Book.Account account() {
        return standin.StandIns.get().book.account(ACCOUNT);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void withId(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                withId(group.getChildAt(i), id, out);
            }
        }
    }

    private static void withText(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                withText(group.getChildAt(i), text, out);
            }
        }
    }
}
