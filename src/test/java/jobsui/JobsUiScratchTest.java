package jobsui;

import android.app.Activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch (jobs-ui helper, removed when done): opens ids, applies steps, prints the screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsUiScratchTest {
    @Test
    public void run() throws Exception {
        Phone phone = AtHome.phone();
        Activity home = phone.current();
        System.out.println("HOME " + home + " " + phone.texts());
        for (String id : System.getProperty("ids", "1-4-2").split(",")) {
            try {
                if (id.startsWith("J")) {
                    ActivityJumper.navigate(home, id.substring(1));
                } else if (id.startsWith("P")) {
                    com.wellebex.winner.application.manager.page.PageNavigator.getInstance().open(id.substring(1), null);
                } else if (id.startsWith("T")) {
                    phone.tap(id.substring(1));
                } else if (!id.equals("-")) {
                    ActivityNavigator.navigate(home, id);
                }
                phone.waitFor(Long.getLong("wait", 3000));
                System.out.println("== " + id + " activity: " + phone.current());
                System.out.println("texts: " + phone.texts() + " dialog: " + AtHome.dialogTexts());
                for (String step : System.getProperty("steps", "").split(";")) {
                    if (step.isEmpty()) continue;
                    if (step.startsWith("tap ")) phone.tap(step.substring(4));
                    else if (step.startsWith("type ")) { String[] w = step.split(" ", 3); phone.type(w[1], w[2]); }
                    else if (step.equals("back")) phone.back();
                    else if (step.startsWith("wait ")) phone.waitFor(Long.parseLong(step.substring(5)));
                    phone.waitFor(300);
                    System.out.println("-- " + step + " activity: " + phone.current());
                    System.out.println("texts: " + phone.texts() + " dialog: " + AtHome.dialogTexts());
                }
                while (phone.current() != home && phone.current() != null) {
                    phone.current().finish();
                    phone.waitFor(600);
                }
            } catch (Throwable t) {
                System.out.println("== " + id + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }
}
