package com.wellebex.winner.trade;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support of the jobs of section C (ordinary stock trading): the app started against the
 * stand-ins up to its main screen (the stand-in holds the connection's licence login and the test's
 * own call logs the connection in, as StartTest does), the trading account logged in through the
 * trade tab's login screen, and reading what the screens and dialogs show.
 */
public final class TradeDesk {

    /** Test clients of the stand-in (stubs/standin/data/clients.csv). */
    public static final String ACCOUNT = "100100";
    public static final String PASSWORD = "111111";

    private TradeDesk() {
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
     * Started, on the trade tab the user taps a trade function (e.g. "买入"); with no account logged
     * in that opens the trade login, where the test client logs in; the function then opens.
     */
    public static Phone loggedIn(String function) throws Exception {
        Phone phone = tradeTab(started());
        phone.tap(function).waitFor(1000);
        return login(phone, ACCOUNT, PASSWORD);
    }

    /** On the trade login screen: types the account, the password and the captcha's code, and logs in. */
    public static Phone login(Phone phone, String account, String password) {
        Activity login = phone.current();
        phone.type("id:accountedit", account);
        phone.type("id:password", password);
        phone.type("id:safety_password", captcha(login));
        return phone.tap("id:login_btn").waitFor(2000);
    }

    /** The code the login screen's captcha image shows. */
    private static String captcha(Activity login) {
        return ((com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix)
                login.findViewById(R.id.captcha_view)).getCode();
    }

    /**
     * Started, on the trade tab the user taps the given texts one after another: the page of an
     * account type ("融资融券"), a section of the trade home and a function in it, a tab or a list
     * row of the screen that then opens ... (a text as shown, its line breaks left out). The first
     * tap that needs a trade account opens the trade login, where the client logs in; the taps go
     * on from the screen that the login opens.
     */
    public static Phone viaTradeHome(String account, String password, String... taps) throws Exception {
        Phone phone = started();
        for (int i = 0; i < 100 && !(phone.current() instanceof HsMainActivity); i++) {
            phone.waitFor(200);
        }
        return tapThrough(tradeTab(phone), account, password, taps);
    }

    /** Back to the main screen (the trade tab the user left it on). */
    public static Phone home(Phone phone) {
        for (int i = 0; i < 5 && !(phone.current() instanceof HsMainActivity); i++) {
            phone.back().waitFor(500);
        }
        return phone;
    }

    /** tapThrough for the test client (ACCOUNT). */
    public static Phone taps(Phone phone, String... taps) {
        return tapThrough(phone, ACCOUNT, PASSWORD, taps);
    }

    /** viaTradeHome's taps from the screen the user is on, with the login where one is asked for. */
    public static Phone tapThrough(Phone phone, String account, String password, String... taps) {
        View scope = null;
        for (String text : taps) {
            View root = scope != null ? scope : phone.current().getWindow().getDecorView();
            View hit = shown(root, text);
            boolean header = hit != null && hit.getId() == R.id.trade_textview;
            if (!header) {
                paced();
            }
            tapShown(root, hit, text);
            if (!header) {
                lastOpen = System.currentTimeMillis();
            }
            phone.waitFor(1000);
            scope = null;
            if (header) {
                // a section of the trade home: the next tap is in the grid of its functions it opened
                ViewGroup section = (ViewGroup) hit.getParent().getParent();
                scope = section.getChildAt(section.getChildCount() - 1);
            }
            if (phone.current() instanceof com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity) {
                login(phone, account, password);
            }
        }
        return phone;
    }

    /** Real time (System.currentTimeMillis) just after the last tap that may open a screen. */
    private static long lastOpen;

    /**
     * Waits until 600 ms of real time have passed since the last such tap, as a user's taps are
     * apart: ActivityJumper drops a second start of the same screen within 500 ms of the first by
     * the real clock, which the test's waits barely move.
     */
    private static void paced() {
        long left = 600 - (System.currentTimeMillis() - lastOpen);
        if (left > 0) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The view under root that shows the text (line breaks left out): the first in a list or grid
     * (a row, a function button), else the first at all (a section, a tab); null when none.
     */
    private static View shown(View root, String text) {
        List<View> all = new ArrayList<>();
        shown(root, text.replace("\n", ""), all);
        for (View view : all) {
            for (View up = view; up.getParent() instanceof View; up = (View) up.getParent()) {
                if (up.getParent() instanceof android.widget.AdapterView) {
                    return view;
                }
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    private static void shown(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().replace("\n", ""))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                shown(group.getChildAt(i), text, out);
            }
        }
    }

    /**
     * Taps a shown view as a finger does (the clickable view around it, or the row of its list);
     * with none shown, the item of the screen's list that shows the text below the rows laid out.
     */
    private static void tapShown(View root, View hit, String text) {
        for (View view = hit; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getParent() instanceof android.widget.AdapterView && !view.isClickable()) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.isClickable()) {
                view.performClick();
                return;
            }
        }
        List<android.widget.AdapterView<?>> lists = new ArrayList<>();
        lists(root, lists);
        for (android.widget.AdapterView<?> list : lists) {
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                View row = list.getAdapter().getView(p, null, list);
                if (shown(row, text) != null) {
                    list.performItemClick(row, p, list.getAdapter().getItemId(p));
                    return;
                }
            }
        }
        throw new AssertionError("nothing shows " + text + " in " + texts(root));
    }

    private static void lists(View view, List<android.widget.AdapterView<?>> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.AdapterView) {
            out.add((android.widget.AdapterView<?>) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lists(group.getChildAt(i), out);
            }
        }
    }

    /** Opens the main screen's bottom tab "交易" (the trade page). */
    public static Phone tradeTab(Phone phone) {
        List<View> found = new ArrayList<>();
        AtHome.withText(phone.current().getWindow().getDecorView(), "交易", found);
        if (found.isEmpty()) {
            throw new AssertionError("no 交易 tab on " + phone.current() + ": " + phone.texts());
        }
        return AtHome.bottom(phone, "交易");
    }

    /** The stand-in's state (orders, holdings, cash of the test clients). */
    public static standin.Book book() {
        return standin.StandIns.get().book;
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

    /** The text of the last toast, "" when none was shown. */
    public static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /** The texts shown by a view and its children, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first view of a class on the current screen, or null. */
    public static <T extends View> T find(Phone phone, Class<T> type) {
        Activity activity = phone.current();
        return activity == null ? null : find(activity.getWindow().getDecorView(), type);
    }

    /** The first view of a class under a view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Types a security code into an entrust view's code field and, from the suggestions the code
     * search brings, taps the one that is that code; returns the suggestion's text.
     */
    public static String pickCode(Phone phone, View entrustView, String code) {
        android.widget.AutoCompleteTextView field =
                (android.widget.AutoCompleteTextView) entrustView.findViewById(R.id.code_et);
        field.setText(code);
        phone.waitFor(1500);
        android.widget.ListAdapter tips = field.getAdapter();
        for (int i = 0; tips != null && i < tips.getCount(); i++) {
            String tip = String.valueOf(tips.getItem(i));
            if (tip.startsWith(code + "-")) {
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                phone.waitFor(2000);
                return tip;
            }
        }
        throw new AssertionError("no suggestion for " + code);
    }

    /** Taps the view showing a text under a view (the first such, or its clickable parent). */
    public static void tap(Phone phone, View root, String text) {
        List<View> found = new ArrayList<>();
        AtHome.withText(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
        phone.waitFor(500);
    }

    /** Taps the row of a list (ListView) that shows a text, as a finger on the row does. */
    public static void tapRow(Phone phone, View root, String text) {
        List<View> found = new ArrayList<>();
        AtHome.withText(root, text, found);
        for (View view : found) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AbsListView)) {
                row = (View) row.getParent();
            }
            if (row.getParent() instanceof android.widget.AbsListView) {
                android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                phone.waitFor(1500);
                return;
            }
        }
        throw new AssertionError("no list row shows " + text + " in " + texts(root));
    }

    /** Taps a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    public static void tapDialog(Phone phone, int which) {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        phone.waitFor(2000);
    }

    /** Types into the text field of the given id under a view (the user typing it). */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void collect(View view, List<String> out) {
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
}
