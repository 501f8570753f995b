/*
 * Callback reporting whether a send to a server address succeeded, and when.
 */
package com.wellebex.net.connection2;

import com.wellebex.sdk.net.client.config.ServerAddress;

public interface SendCallback {
    void onSent(ServerAddress socketAddress, long timeStamp, boolean success);
}
