package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchStockTest {
    @Test
    public void explore() throws Exception {
        standin.StandIns.start();
        standin.Session.loggedIn();
        Phone phone = new Phone().launch().waitFor(5000);
        System.out.println("A " + phone.current() + " " + phone.texts());
        com.wellebex.winner.application.base.WinnerApplication2.getInstance().getConnectionManager().refresh(); // SCRATCH ONLY
        System.out.println("accounts " + com.wellebex.winner.application.base.WinnerApplication2.getInstance().getConnectionManager().getAccountList().size());
        ActivityJumper.navigateChecked(phone.current(), "1-21-4-1", null);
        phone.waitFor(1000);
        System.out.println("B " + phone.current() + " " + phone.texts());
        phone.type("id:accountedit", "100100");
        phone.type("id:password", "111111");
        LoginActivity login = (LoginActivity) phone.current();
        phone.type("id:safety_password", login.captchaView.getCode());
        final android.os.Handler real = new LoginResultHandler(login);
        login.networkHandler = new android.os.Handler() {
            @Override public void handleMessage(android.os.Message msg) {
                com.wellebex.sdk.common.net.message.ResponseMessage m = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
                System.out.println("MSG fn=" + m.getFunctionId() + " rc=" + m.getReturnCode() + " err=" + m.getErrorNo() + " info=" + m.getErrorInfo() + " req=" + m.getRequestId() + " trade=" + login.tradeRequestId);
                real.handleMessage(msg);
            }
        };
        org.robolectric.shadows.ShadowLog.stream = System.out;
        phone.tap("id:login_btn");
        phone.waitFor(3000);
        System.out.println("C " + phone.current() + " " + phone.texts());
        System.out.println("dialog " + dialog());
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        phone.waitFor(3000);
        System.out.println("D " + phone.current() + " " + phone.texts());
        System.out.println("dialog " + dialog());
        android.view.View page = find(phone.current().getWindow().getDecorView(), com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage.class);
        System.out.println("page " + page);
        android.widget.EditText code = (android.widget.EditText) page.findViewById(com.wellebex.winner.trades.R.id.code_et);
        code.setText("600000");
        phone.waitFor(3000);
        System.out.println("E " + texts(page));
        ((android.widget.EditText) page.findViewById(com.wellebex.winner.trades.R.id.amount_et)).setText("1000");
        phone.waitFor(300);
        page.findViewById(com.wellebex.winner.trades.R.id.trade_ok_btn).performClick();
        phone.waitFor(1000);
        System.out.println("F " + texts(page));
        System.out.println("dialog " + dialog());
        System.out.println("current " + com.wellebex.winner.application.base.WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount());
    }

    static android.view.View find(android.view.View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), c); if (f != null) return f; }
        return null;
    }

    static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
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
}
