package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support of the jobs of sections A and H: the app started against the stand-ins, at its main
 * screen, from where the user opens a screen by its menu id.
 */
public final class AtHome {

    private AtHome() {
    }

    /**
     * Launches the app as a phone does against the stand-ins, logs the connection in while the start
     * waits for its login (the stand-in holds the app's licence login; standin.Session), and goes
     * through the first start's screens as a user (skips the guide, agrees to the privacy policy) to
     * the main screen.
     */
    public static Phone phone() throws Exception {
        standin.StandIns.start();
        standin.Session.holdLogins();
        Phone phone = new Phone().launch();
        standin.Session.loggedInAtStart(10000);
        long end = System.currentTimeMillis() + 30000;
        while (!(phone.current() instanceof HsMainActivity) && System.currentTimeMillis() < end) {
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
        return phone.waitFor(500);
    }

    /**
     * Lets the phone run until the screen shows what the test waits for (an answer of a stand-in
     * arrives on another thread), at most 20 s of real time; the test's asserts then tell.
     */
    public static Phone until(Phone phone, java.util.function.BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 20000;
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            phone.waitFor(100);
        }
        return phone;
    }

    /** Until the screen shows the text. */
    public static Phone until(Phone phone, String text) {
        return until(phone, () -> phone.texts().contains(text));
    }

    /** Taps the last view that shows the text: the bottom bar's button where a page shows the same text. */
    public static Phone bottom(Phone phone, String text) {
        List<View> found = new ArrayList<>();
        withText(phone.current().getWindow().getDecorView(), text, found);
        View view = found.get(found.size() - 1);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return phone.waitFor(1000);
    }

    /** The views showing the text under a view, in view order. */
    public static void withText(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Opens a screen by its id through ActivityNavigator (MenuRegistry) and lets it load. */
    public static Phone open(String id, long millis) throws Exception {
        Phone phone = phone();
        ActivityNavigator.navigate(phone.current(), id);
        return phone.waitFor(millis);
    }

    /** Opens a screen by its id through ActivityJumper (MenuManager) and lets it load. */
    public static Phone jump(String id, long millis) throws Exception {
        Phone phone = phone();
        ActivityJumper.navigate(phone.current(), id);
        return phone.waitFor(millis);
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

    /** The page a web view of the app loads, as the stand-in serves it (the web view does not render here). */
    public static String page(String url) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The texts shown by a view and its children, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The view of the given id on the current screen. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Phone phone, int id) {
        Activity activity = phone.current();
        return (T) activity.findViewById(id);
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
