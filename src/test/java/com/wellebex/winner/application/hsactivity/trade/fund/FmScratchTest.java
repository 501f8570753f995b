package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.Activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch (jobs-fm helper, removed when done). */
@RunWith(RobolectricTestRunner.class)
public class FmScratchTest {
    private static void show(Phone p, String what) {
        Activity a = p.current();
        System.out.println("== " + what + ": " + (a == null ? "none" : a.getClass().getName()));
        System.out.println("texts: " + p.texts());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            java.util.List<String> out = new java.util.ArrayList<>();
            dump(d.getWindow().getDecorView(), out);
            System.out.println("dialog: " + out);
        }
    }

    static void dump(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void run() throws Exception {
        standin.StandIns.start();
        Phone p = new Phone().launch().waitFor(500);
        Thread.sleep(Long.getLong("fm.pre", 0));
        standin.Session.loggedIn();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getSimpleName().contains("SiteLoader")) {
                System.out.println("SITELOADER " + t.getState() + " " + java.util.Arrays.toString(t.getStackTrace()).replace(", ", "\n  "));
            }
        }
        for (int i = 0; i < 30 && !p.current().getClass().getSimpleName().equals("HsMainActivity"); i++) {
            p.waitFor(500);
        }
        show(p, "launch");
        String[] steps = System.getProperty("fm.steps", "").split(";");
        Activity home = p.current();
        String[] ids = System.getProperty("fm.ids", "1-21-5-2").split(",");
        for (String id : ids) {
            if (id.startsWith("S")) {
                for (String st : System.getProperty("fm.steps" + id.substring(1), "").split(";")) {
                    if (st.isEmpty()) continue;
                    String[] w = st.split("=", 2);
                    try {
                        if (w[0].equals("tap")) p.tap(w[1]);
                        else if (w[0].equals("wait")) p.waitFor(Long.parseLong(w[1]));
                        else if (w[0].equals("back")) p.back();
                        else p.type(w[0], w[1]);
                    } catch (RuntimeException e) {
                        System.out.println("step " + st + ": " + e);
                    }
                    p.waitFor(300);
                    show(p, st);
                }
                continue;
            }
            ActivityJumper.navigate(p.current(), id);
            p.waitFor(2000);
            show(p, id);
        }
    }
}
