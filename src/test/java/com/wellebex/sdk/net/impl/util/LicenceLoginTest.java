package com.wellebex.sdk.net.impl.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.ConnectionStateListener;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.sdk.net.client.config.ServerAddress;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The connection login sends the licence (LoginTask, decrypted by LicenseDecryptor from the site's
 * key): the app ships none, and the server refuses the login without one or with one it cannot
 * verify; the connection reports that it is not connected and no session is handed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenceLoginTest {

    /** What the connection reports after its login to the stand-in server at the address. */
    private static String loginTo(ServerAddress address) throws InterruptedException {
        final List<Boolean> results = new CopyOnWriteArrayList<>();
        ConnectionManager connection = new ConnectionManager();
        connection.addPrimaryAddress(address);
        connection.setStateListener(new ConnectionStateListener() {
            @Override
            public void onReconnect(Connection c, boolean connected) {
                results.add(connected);
            }

            @Override
            public void onReset() {
            }
        });
        try {
            connection.startConnection();
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(50);
            }
            return results.toString();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void noLicenceAndNoMadeUpOnePassesTheConnectionLogin() throws Exception {
        NetworkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        int port = standin.StandIns.start().socketPort();
        String site = "127.0.0.1:" + port + ":" + port;   // host:proxy port:port, as the settings give it
        String sessionBefore = NetworkConfig.getInstance().getChannelName();

        assertEquals("[false]", loginTo(new ServerAddress(site)));

        // a key file of no issuer: LicenseDecryptor turns it into a licence text the server refuses
        ServerAddress keyed = new ServerAddress(site);
        keyed.setPrivateKey(Base64.getEncoder().encode("not a licence of any issuer".getBytes("UTF-8")));
        assertEquals("[false]", loginTo(keyed));

        assertEquals(sessionBefore, NetworkConfig.getInstance().getChannelName());
    }
}
