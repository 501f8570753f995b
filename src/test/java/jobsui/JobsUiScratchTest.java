package jobsui;

import android.app.Activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch (jobs-ui helper, removed when done): opens ids and prints the screens. */
@RunWith(RobolectricTestRunner.class)
public class JobsUiScratchTest {
    @Test
    public void run() throws Exception {
        standin.StandIns.start();
        standin.Session.loggedIn();
        Phone phone = new Phone().launch().waitFor(500);
        for (int i = 0; i < Integer.getInteger("pre", 0); i++) {
            phone.waitFor(1000);
            System.out.println("pre " + i + " " + phone.current() + " " + phone.texts());
        }
        Activity home = phone.current();
        for (String id : System.getProperty("ids", "1-4-2").split(",")) {
            try {
                if (id.startsWith("J")) {
                    ActivityJumper.navigate(home, id.substring(1));
                } else {
                    ActivityNavigator.navigate(home, id);
                }
                phone.waitFor(Long.getLong("wait", 3000));
                System.out.println("== " + id + " activity: " + phone.current());
                System.out.println("texts: " + phone.texts());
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
