package com.wellebex.winner.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test support of the jobs of sections A and H: the app started against the stand-ins, at its main
 * screen (or, while the start does not get there, at the screen it stays on), from where the user
 * opens a screen by its menu id.
 */
public final class AtHome {

    private AtHome() {
    }

    /** Starts the stand-ins, logs the connections in, launches the app and waits for the main screen. */
    public static Phone phone() throws Exception {
        standin.StandIns.start();
        Phone phone = new Phone().launch();
        standin.Session.loggedIn();
        for (int i = 0; i < 40 && !(phone.current() instanceof HsMainActivity); i++) {
            phone.waitFor(200);
        }
        return phone;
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
