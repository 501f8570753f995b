package com.wellebex.stockwinner.sczq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Temporary (start helper): Session.loggedIn before launch. */
@RunWith(RobolectricTestRunner.class)
public class StartDebugTmp2 {
    @Test
    public void run() throws Exception {
        standin.StandIns.start();
        standin.Session.loggedIn();
        Object before = transport();
        Phone phone = new Phone().launch();
        for (int i = 0; i < 6; i++) {
            phone.waitFor(1000);
            System.out.println("t=" + i + " act=" + phone.current() + " sameTransport=" + (transport() == before)
                    + " connected=" + stat("connected") + " waiting=" + stat("waiting") + " dialog=" + StartDebugTmp.dialog()
                    + " flags=" + StartDebugTmp.flags(com.wellebex.winner.application.base.WinnerApplication2.getInstance()));
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (!e.getKey().getName().startsWith("Thread-")) continue;
            System.out.println("THREAD " + e.getKey().getName());
            for (StackTraceElement el : e.getValue()) System.out.println("   " + el);
        }
    }

    static Object transport() throws Exception {
        java.lang.reflect.Field f = com.wellebex.net.connection.ConnectionManager.class.getDeclaredField("transport");
        f.setAccessible(true);
        return f.get(com.wellebex.net.connection.ConnectionHolder.getConnection());
    }

    static Object stat(String name) throws Exception {
        java.lang.reflect.Field f = com.wellebex.winner.network.ConnectionManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
