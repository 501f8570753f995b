package com.wellebex.stockwinner.sczq;

import com.wellebex.winner.application.base.WinnerApplication2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporary (start helper): inspects the start chain. */
@RunWith(RobolectricTestRunner.class)
public class StartDebugTmp {
    @Test
    public void run() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT in " + t.getName()); e.printStackTrace(System.out); });
        standin.StandIns.start();
        Phone phone = new Phone().launch();
        for (int i = 0; i < 3; i++) {
            phone.waitFor(1000);
            WinnerApplication2 a = WinnerApplication2.getInstance();
            System.out.println("t=" + i + " act=" + phone.current() + " flags=" + flags(a) + " texts=" + phone.texts() + " dialog=" + dialog() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " tel=" + a.getSettingsStore().getConfigValue("user_telephone") + " cert=" + a.getSettingsStore().getConfigValue("user_cert"));
        }
        if (System.getProperty("dbg.login") != null) standin.Session.loggedIn();
        ((com.wellebex.winner.application.hsactivity.splash.SplashActivity) phone.current()).openTarget("1-4");
        for (int i = 0; i < 5; i++) {
            phone.waitFor(1000);
            WinnerApplication2 a = WinnerApplication2.getInstance();
            System.out.println("u=" + i + " act=" + phone.current() + " texts=" + phone.texts() + " dialog=" + dialog() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        if (System.getProperty("dbg.threads") != null) for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            System.out.println("THREAD " + e.getKey().getName());
            for (StackTraceElement el : e.getValue()) System.out.println("   " + el);
        }
    }

    static String dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null) return "none";
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return d.isShowing() + " " + out;
    }

    static void collect(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    static String flags(Object a) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String f : new String[]{"quoteReady", "configReady", "networkReady", "dataReady"}) {
            java.lang.reflect.Field fd = a.getClass().getDeclaredField(f);
            fd.setAccessible(true);
            sb.append(f).append('=').append(fd.get(a)).append(' ');
        }
        return sb.toString();
    }
}
