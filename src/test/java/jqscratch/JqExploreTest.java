package jqscratch;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Temporary (jobs-quote): visits the section B routes and prints what they show. */
@RunWith(RobolectricTestRunner.class)
public class JqExploreTest {
    @Test
    public void t() throws Exception {
        System.setProperty("standin.trace", "true");
        Phone phone = QuoteScreens.started();
        System.out.println("MAIN " + phone.current() + " " + phone.texts());
        String routes = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/work/dev/jobs-quote/routes.txt"))).trim(); String unused = ("tab:自选,tab:行情,1-7-1,s:1-6-1,s:1-6-4,s:1-6-5,s:1-92,s:1-6-6,s:1-6-8,1-23,s:1-23-1,1-8,1-9,1-10,p:1-9-1,1-27,1-14,1-36,1-13,1-32,1-15,1-16,1-17,1-35");
        for (String r : routes.split(",")) {
            try {
                Activity home = phone.current();
                if (r.startsWith("tab:")) {
                    phone.tap(r.substring(4));
                } else if (r.startsWith("p:")) {
                    PageNavigator.getInstance().open(r.substring(2), null);
                } else if (r.startsWith("s:")) {
                    Intent intent = new Intent();
                    intent.putExtra("stock_key", QuoteScreens.stock(r.contains("@") ? r.substring(r.indexOf("@") + 1) : "601318"));
                    ActivityNavigator.navigate(home, r.substring(2).split("@")[0], intent);
                } else {
                    ActivityNavigator.navigate(home, r, null);
                }
                phone.waitFor(2500);
                System.out.println("ROUTE " + r + " -> " + phone.current().getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast());
                System.out.println("   texts " + phone.texts());
            } catch (Throwable e) {
                System.out.println("ROUTE " + r + " FAILED " + e);
                Throwable c = e;
                while (c.getCause() != null) c = c.getCause();
                int n = 0;
                for (StackTraceElement el : c.getStackTrace()) {
                    if (el.getClassName().startsWith("com.wellebex") && n++ < 6) System.out.println("      at " + el);
                }
                if (c != e) System.out.println("   cause " + c);
            }
            for (int k = 0; k < 3 && !(phone.current() instanceof HsMainActivity); k++) {
                try { phone.back(); phone.waitFor(300); } catch (Throwable e) { System.out.println("   back failed " + e); }
            }
        }
    }
}
