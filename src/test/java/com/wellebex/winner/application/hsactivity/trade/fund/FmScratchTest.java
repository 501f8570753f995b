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
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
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
        standin.Session.holdLogins();
        Phone p = new Phone().launch();
        standin.Session.loggedInAtStart(10000);
        for (int i = 0; i < 50 && !p.current().getClass().getSimpleName().equals("HsMainActivity"); i++) {
            if (p.find("跳过") != null) {
                p.tap("跳过");
            }
            p.waitFor(200);
        }
        android.app.Dialog policy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing() && policy.findViewById(com.wellebex.stockwinner.sczq.R.id.read_agreement_cb) != null) {
            ((android.widget.CheckBox) policy.findViewById(com.wellebex.stockwinner.sczq.R.id.read_agreement_cb)).setChecked(true);
            policy.findViewById(com.wellebex.stockwinner.sczq.R.id.ok_btn).performClick();
        }
        p.waitFor(1000);
        show(p, "launch");
        String[] steps = System.getProperty("fm.steps", "").split(";");
        Activity home = p.current();
        String[] ids = System.getProperty("fm.ids", "1-21-5-2").split(",");
        for (String id : ids) {
            if (id.startsWith("S")) {
                for (String st : System.getProperty("fm.steps" + id.substring(1), "").split(";")) {
                    if (st.isEmpty()) continue;
                    String[] w = st.split("=", 2);
                    Activity before = p.current();
                    try {
                        if (w[0].equals("tap")) p.tap(w[1]);
                        else if (w[0].equals("wait")) p.waitFor(Long.parseLong(w[1]));
                        else if (w[0].equals("back")) p.back();
                        else if (w[0].equals("captcha")) p.type("id:safety_password", ((com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix) p.find("id:captcha_view")).getCode());
                        else if (w[0].equals("probe")) {
                            android.view.View v = p.find("id:" + w[1]);
                            System.out.println("PROBE " + v);
                            for (Class<?> k = v.getClass(); k != null && k != android.view.View.class; k = k.getSuperclass()) {
                                for (java.lang.reflect.Field f : k.getDeclaredFields()) {
                                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                                    f.setAccessible(true);
                                    Object val = f.get(v);
                                    if (val == null || val instanceof Number || val instanceof Boolean || val instanceof CharSequence)
                                        System.out.println("  " + k.getSimpleName() + "." + f.getName() + " = " + val);
                                }
                            }
                        }
                        else if (w[0].equals("pick")) {
                            android.widget.AutoCompleteTextView ac = (android.widget.AutoCompleteTextView) p.find("id:" + w[1]);
                            for (int k = 0; k < 100 && (ac.getAdapter() == null || ac.getAdapter().getCount() == 0); k++) { p.waitFor(100); }
                            System.out.println("PICK adapter=" + ac.getAdapter() + " n=" + (ac.getAdapter() == null ? -1 : ac.getAdapter().getCount()));
                            ac.getOnItemClickListener().onItemClick(null, null, 0, 0);
                        }
                        else if (w[0].equals("spin")) {
                            String[] q = w[1].split("=", 2);
                            android.widget.Spinner sp = (android.widget.Spinner) p.find("id:" + q[0]);
                            for (int k = 0; k < sp.getCount(); k++) {
                                System.out.println("SPIN item " + k + ": " + sp.getItemAtPosition(k));
                                if (String.valueOf(sp.getItemAtPosition(k)).equals(q[1])) sp.setSelection(k);
                            }
                        }
                        else if (w[0].equals("dtext")) {
                            android.view.View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
                            java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>(); q.add(root);
                            android.view.View hit = null;
                            while (!q.isEmpty() && hit == null) { android.view.View v = q.poll();
                                if (v instanceof android.widget.TextView && w[1].contentEquals(((android.widget.TextView) v).getText())) hit = v;
                                if (v instanceof android.view.ViewGroup) for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) q.add(((android.view.ViewGroup) v).getChildAt(k)); }
                            while (hit != null && !hit.isClickable() && hit.getParent() instanceof android.view.View) hit = (android.view.View) hit.getParent();
                            hit.performClick();
                        }
                        else if (w[0].equals("dtap")) {
                            android.app.Dialog dd = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                            int did = p.current().getResources().getIdentifier(w[1], "id", p.current().getPackageName());
                            dd.findViewById(did).performClick();
                        }
                        else if (w[0].equals("dlg")) {
                            android.app.AlertDialog ad = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
                            ad.getButton(Integer.parseInt(w[1])).performClick();
                        }
                        else p.type(w[0], w[1]);
                    } catch (Exception e) {
                        System.out.println("step " + st + ": " + e); e.printStackTrace(System.out);
                    }
                    p.waitFor(300);
                    Activity after = p.current();
                    if (before != null && before != after && before.isFinishing() && after != null) {
                        org.robolectric.shadows.ShadowActivity sb = org.robolectric.Shadows.shadowOf(before);
                        System.out.println("RESULT " + sb.getResultCode() + " -> " + after.getClass().getSimpleName());
                        org.robolectric.Shadows.shadowOf(after).receiveResult(before.getIntent(), sb.getResultCode(), sb.getResultIntent());
                        p.waitFor(300);
                    }
                    show(p, st);
                }
                continue;
            }
            if (id.startsWith("L")) com.wellebex.winner.tools.ActivityNavigator.navigateWithLoginCheck(p.current(), id.substring(1), null);
            else ActivityJumper.navigate(p.current(), id);
            p.waitFor(2000);
            show(p, id);
        }
    }
}
