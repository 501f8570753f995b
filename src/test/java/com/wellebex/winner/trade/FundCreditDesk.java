package com.wellebex.winner.trade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support of the jobs of sections D (funds, OTC and cash-management products) and E (margin
 * and credit): the app started against the stand-ins up to its main screen (the stand-in holds the
 * connection's licence login and the test's own call logs the connection in), a trade function
 * opened by its menu id with the trade login in between (ordinary or credit account), and what the
 * screens and dialogs show.
 */
public final class FundCreditDesk {

    /** Test client of the stand-in (stubs/standin/data): fund account 100100, credit account 100101. */
    public static final String ACCOUNT = "100100";
    public static final String CREDIT_ACCOUNT = "100101";
    public static final String PASSWORD = "111111";

    private FundCreditDesk() {
    }

    /**
     * The taps from the trade tab to a trade function (by its menu id): ordinary account functions
     * from the sections of the trade home, credit ones from the 融资融券 page, most through the
     * credit trade screen's 查询 tab.
     */
    static final java.util.Map<String, String[]> ROUTES = new java.util.HashMap<>();

    private static void route(String activityId, String... taps) {
        ROUTES.put(activityId, taps);
    }

    static {
        route("1-21-5-1", "理财", "基金交易", "基金认购");
        route("1-21-5-2", "理财", "基金交易", "基金申购");
        route("1-21-5-3", "理财", "基金交易", "基金赎回");
        route("1-21-5-4", "理财", "基金交易", "基金分红");
        route("1-21-5-5", "理财", "基金交易", "基金撤单");
        route("1-21-5-12", "理财", "基金交易", "基金盘后转换");
        route("1-21-5-15", "理财", "基金交易", "基金开户");
        route("1-21-5-16", "理财", "基金交易", "基金风险评测");
        route("1-21-54-1", "理财", "基金交易", "定投", "基金定投");
        route("1-21-13", "理财", "ETF交易");
        route("1-21-51", "理财", "上证LOF");
        route("1-21-17-7", "理财", "现金宝", "现金产品登记");
        route("1-21-17-9", "理财", "现金宝", "现金产品赎回");
        route("1-21-17-10", "理财", "现金宝", "资金快速取现");
        route("1-21-21-1-4", "理财", "多金融产品", "申购");
        route("1-21-21-3-2", "理财", "多金融产品", "银行理财", "产品信息");
        route("1-21-21", "理财", "多金融产品", "OTC理财");
        route("1-21-21-5", "理财", "多金融产品", "OTC理财", "OTC理财产品");
        route("1-21-21-5-5", "理财", "多金融产品", "OTC理财", "OTC理财产品申购");
        route("1-21-21-5-6", "理财", "多金融产品", "OTC理财", "OTC理财产品赎回");
        route("1-21-21-5-9", "理财", "多金融产品", "OTC理财", "转让专区");
        route("1-51", "股票质押", "股票质押");
        route("1-21-33", "股票质押", "新易融");
        route("1-21-34", "股票质押", "快易融");
        route("1-21-22-1", "转融通", "转融通出借业务");
        route("1-21-59-1", "约定", "初始申请");
        route("1-21-9-1-1", "融资融券", "担保品买入");
        route("1-21-9-1-5", "融资融券", "委托撤单");
        route("1-21-9-2-1", "融资融券", "融资买入");
        route("1-21-9-3-1", "融资融券", "融券卖出");
        route("1-21-9-4-1", "融资融券", "担保物划转", "担保物的提交");
        route("1-21-9-2-3", "融资融券", "担保品买入", "查询", "现金还款");
        route("1-21-9-3-2", "融资融券", "担保品买入", "查询", "买券还券");
        route("1-21-9-3-3", "融资融券", "担保品买入", "查询", "现券还券");
        route("1-21-9-3-8", "融资融券", "担保品买入", "查询", "客户可融券标的查询");
        route("1-21-9-5-5", "融资融券", "担保品买入", "查询", "未了结合约查询");
        route("1-21-9-5-9", "融资融券", "担保品买入", "查询", "信用资产");
        route("1-21-9-5-20", "融资融券", "担保品买入", "查询", "授信变更");
        route("1-21-9-7", "融资融券", "担保品买入", "查询", "融资融券风险分析");
        route("1-21-22-2", "融资融券", "担保品买入", "查询", "转融通约定业务");
        route("1-21-22-3", "融资融券", "担保品买入", "查询", "专项融资融券");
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
     * Started, the user opens a trade function: by the taps from the trade tab that reach it (ROUTES;
     * TradeDesk.viaTradeHome), else by its menu id (ActivityNavigator.navigateWithLoginCheck, as the
     * trade menus do). With no account logged in that opens the trade login, where the test client
     * logs in (on the "融资融券" tab for a credit account); the function then opens.
     */
    public static Phone open(String activityId, boolean credit) throws Exception {
        Phone phone = started();
        if (ROUTES.containsKey(activityId)) {
            return settle(TradeDesk.tapThrough(TradeDesk.tradeTab(phone), credit ? CREDIT_ACCOUNT : ACCOUNT, PASSWORD,
                    ROUTES.get(activityId)), 1000);
        }
        ActivityNavigator.navigateWithLoginCheck(phone.current(), activityId, null);
        phone.waitFor(1000);
        if (credit) {
            phone.tap("融资融券").waitFor(300);
        }
        phone.type("id:accountedit", credit ? CREDIT_ACCOUNT : ACCOUNT);
        phone.type("id:password", PASSWORD);
        phone.type("id:safety_password", ((ImageAffix) phone.find("id:captcha_view")).getCode());
        phone.tap("id:login_btn");
        return settle(phone, 2000);
    }

    /**
     * Lets the app run; when the screen on top finished and had been started for a result, the
     * Phone hands its result to the screen below, as the system does.
     */
    public static Phone settle(Phone phone, long millis) {
        return settle(phone, phone.current(), millis);
    }

    /** settle() for an action that may have finished the screen that was on top before it. */
    static Phone settle(Phone phone, Activity before, long millis) {
        return phone.waitFor(millis);
    }

    /**
     * Lets the app run until the condition holds (answers of the stand-in come on the network's own
     * time), at most about the given time of the app's clock.
     */
    public static Phone until(Phone phone, BooleanSupplier condition, long millis) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 100) {
            settle(phone, 100);
        }
        return phone;
    }

    /** Until the screen shows the text (a TextView's whole text). */
    public static Phone untilShown(Phone phone, String text) {
        return until(phone, () -> phone.texts().contains(text), 10000);
    }

    /**
     * Types a code and picks the first of the codes the field then suggests (the user tapping it
     * in the drop-down).
     */
    public static Phone pickCode(Phone phone, String field, String code) {
        phone.type(field, code);
        AutoCompleteTextView view = (AutoCompleteTextView) phone.find(field);
        until(phone, () -> view.getAdapter() != null && view.getAdapter().getCount() > 0, 10000);
        view.getOnItemClickListener().onItemClick(null, null, 0, 0);
        return phone.waitFor(500);
    }

    /** Taps a view of the screen (Phone.tap), handing on the screen's result if the tap closes it. */
    public static Phone tap(Phone phone, String target) {
        Activity before = phone.current();
        phone.tap(target);
        return settle(phone, before, 300);
    }

    /** Taps a button of the alert dialog shown last (AlertDialog.BUTTON_POSITIVE ...). */
    public static Phone tapDialog(Phone phone, int which) {
        Activity before = phone.current();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        return settle(phone, before, 1000);
    }

    /** Taps the view of the given id in the dialog shown last. */
    public static Phone tapInDialog(Phone phone, String idName) {
        Activity before = phone.current();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int id = before.getResources().getIdentifier(idName, "id", before.getPackageName());
        dialog.findViewById(id).performClick();
        return settle(phone, before, 1000);
    }

    /** Taps the view showing the text in the dialog shown last (or its clickable parent). */
    public static Phone tapInDialogText(Phone phone, String text) {
        Activity before = phone.current();
        View hit = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (hit != null && !hit.isClickable() && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        if (hit == null) {
            throw new IllegalArgumentException("no " + text + " in the dialog: " + dialogTexts());
        }
        hit.performClick();
        return settle(phone, before, 1000);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stand-in's state (orders, holdings, contracts, cash of the test clients). */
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

    /**
     * Taps the row of a list (AdapterView; or the clickable view around the text) with a view whose
     * text contains the given text, as a finger on that row does (the first such row).
     */
    public static Phone tapRow(Phone phone, String text) {
        Activity before = phone.current();
        View row = rowWith(before.getWindow().getDecorView(), text);
        if (row == null) {
            throw new IllegalArgumentException("no list row shows " + text + ": " + phone.texts());
        }
        if (!row.hasOnClickListeners()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        return settle(phone, before, 300);
    }

    private static View rowWith(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            // the view that takes the row's taps, or else the row of a list
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                if (row.hasOnClickListeners() || row.getParent() instanceof android.widget.AdapterView) {
                    return row;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWith(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the item of the screen's list (the first AdapterView) showing the text, also an item
     * below the rows laid out on the screen (as a finger does after scrolling to it).
     */
    public static Phone tapListItem(Phone phone, String text) {
        Activity before = phone.current();
        android.widget.AdapterView<?> list = listIn(before.getWindow().getDecorView());
        for (int p = 0; list != null && p < list.getAdapter().getCount(); p++) {
            View row = list.getAdapter().getView(p, null, list);
            if (withText(row, text) != null) {
                list.performItemClick(row, p, list.getAdapter().getItemId(p));
                return settle(phone, before, 1000);
            }
        }
        throw new IllegalArgumentException("no list item shows " + text + ": " + phone.texts());
    }

    private static android.widget.AdapterView<?> listIn(View view) {
        if (view instanceof android.widget.AdapterView) {
            return (android.widget.AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.AdapterView<?> found = listIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** open() for another client of the stand-in (ordinary account and its trading password). */
    public static Phone openAs(String activityId, String account, String password) throws Exception {
        Phone phone = started();
        if (ROUTES.containsKey(activityId)) {
            return settle(TradeDesk.tapThrough(TradeDesk.tradeTab(phone), account, password, ROUTES.get(activityId)), 1000);
        }
        ActivityNavigator.navigateWithLoginCheck(phone.current(), activityId, null);
        phone.waitFor(1000);
        phone.type("id:accountedit", account);
        phone.type("id:password", password);
        phone.type("id:safety_password", ((ImageAffix) phone.find("id:captcha_view")).getCode());
        phone.tap("id:login_btn");
        return settle(phone, 2000);
    }

    /**
     * Taps the screen's submit button (sent at once where the page asks for no confirmation) and waits
     * for the answer's dialog, which must tell of success with the number named (e.g. "委托编号").
     */
    public static Phone submitted(Phone phone, String number) {
        tap(phone, "id:trade_submit");
        until(phone, () -> String.join(" ", dialogTexts()).contains(number), 10000);
        String shown = String.join(" ", dialogTexts());
        org.junit.Assert.assertTrue(shown, shown.contains("委托成功，" + number + "："));
        return phone;
    }
}
