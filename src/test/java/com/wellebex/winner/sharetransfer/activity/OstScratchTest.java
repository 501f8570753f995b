package com.wellebex.winner.sharetransfer.activity;

import android.app.Activity;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OstScratchTest {
    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        standin.StandIns.start();
        Phone phone = new Phone().launch().waitFor(500);
        phone.waitFor(3000);
        standin.Session.loggedIn();
        Activity splash = phone.current();
        com.wellebex.winner.sharetransfer.menu.ShareTransferMenu.register(splash.getApplication());
        for (String id : System.getProperty("ids", "1-21-39,1-21-58,1-21-4-26,1-21-11,1-21-4-37").split(",")) {
            try {
                if (id.startsWith("N")) com.wellebex.winner.tools.ActivityNavigator.navigate(phone.current(), id.substring(1));
                else ActivityJumper.navigate(phone.current(), id);
                phone.waitFor(Long.getLong("w", 2000));
                if (phone.current() instanceof com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity) {
                    com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity a = (com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity) phone.current();
                    System.out.println("LIST itemCount=" + a.itemCount + " adapterCount=" + a.adapter.getCount() + " data=" + a.adapter.getDataSet() + " lv children=" + a.listView.getChildCount() + " h=" + a.listView.getHeight());
                }
                System.out.println("GOT " + id + " " + phone.current() + " " + phone.texts());
            } catch (Throwable t) {
                System.out.println("FAIL " + id + " " + t);
                t.printStackTrace(System.out);
            }
            while (phone.current() != null && phone.current() != splash) {
                phone.current().finish();
                phone.waitFor(600);
            }
        }
    }
}
