package tfinscratch;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.tools.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* Temporary smoke run of the trade-finish helper; removed after use. */
@RunWith(RobolectricTestRunner.class)
public class TfinScratchTest {
    void open(Phone phone, String id, boolean checked) {
        try {
            if (checked) ActivityJumper.navigateChecked(phone.current(), id, new android.content.Intent());
            else ActivityJumper.navigate(phone.current(), id);
            phone.waitFor(3000);
            System.out.println("OPEN " + id + " -> " + phone.current() + " " + phone.texts());
        } catch (Throwable t) {
            System.out.println("FAIL " + id + " " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() throws Exception {
        standin.StandIns.start();
        standin.Session.loggedIn();
        Phone phone = new Phone().launch().waitFor(5000);
        com.wellebex.winner.application.base.WinnerApplication2.getInstance().getConnectionManager().refresh(); // SCRATCH ONLY
        ActivityJumper.navigateChecked(phone.current(), "1-21-4-27-3", new android.content.Intent());
        phone.waitFor(1000);
        System.out.println("B " + phone.current() + " " + phone.texts());
        phone.type("id:accountedit", "100100");
        phone.type("id:password", "111111");
        LoginActivity login = (LoginActivity) phone.current();
        java.lang.reflect.Field cf = LoginActivity.class.getDeclaredField("captchaView"); cf.setAccessible(true);
        Object cv = cf.get(login);
        phone.type("id:safety_password", (String) cv.getClass().getMethod("getCode").invoke(cv));
        phone.tap("id:login_btn");
        phone.waitFor(3000);
        System.out.println("C " + phone.current() + " " + phone.texts());
        System.out.println("SESSION " + com.wellebex.winner.application.base.WinnerApplication2.getInstance().getConnectionManager().getCurrentSession());
        try {
            phone.tap("编辑").waitFor(1000);
            System.out.println("AFTER TAP " + phone.texts() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } catch (Throwable t) { System.out.println("TAP FAIL " + t); t.printStackTrace(System.out); }
        phone.back().waitFor(500);
        open(phone, "1-21-20", false);
        phone.back().waitFor(500);
        open(phone, "1-21-20", true);
        android.widget.ListView lv = (android.widget.ListView) phone.current().findViewById(com.wellebex.winner.trades.R.id.trade_list);
        System.out.println("LIST " + lv.getAdapter().getCount() + " " + (lv.getAdapter().getCount() > 0 ? lv.getAdapter().getItem(0) : ""));
        phone.back().waitFor(500);
        open(phone, "1-21-21-5-7", false);
    }
}
