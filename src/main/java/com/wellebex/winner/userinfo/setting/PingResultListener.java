/*
 * Receives one speed-test result per server and records it in the address activity's siteMap. It
 * also tracks the fastest time and site in lastTime and lastSite. After each result it posts an
 * adapter refresh.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.net.connection2.SendCallback;
import com.wellebex.sdk.net.client.config.ServerAddress;

final class PingResultListener
        implements SendCallback {

    final AddressSelectActivity addressActivity;

    PingResultListener(AddressSelectActivity activity) {

        addressActivity = activity;
    }

    @Override
    public final void onSent(ServerAddress serveraddress, long l, boolean flag) {
        // -1 marks "no result yet", so the first callback seeds lastTime and lastSite, whatever
        // its flag.
        if (addressActivity.lastTime == -1L) {
            addressActivity.lastTime = l;
            addressActivity.lastSite = serveraddress.getRawAddress();
        }
        // With flag set, the site shows "--". Otherwise its time is stored, and a lower time takes
        // over, e.g. 80 then 40 leaves lastTime at 40.
        if (flag) {
            addressActivity.siteMap.put(serveraddress.getRawAddress(), "--");
        } else {
            if (l < addressActivity.lastTime) {
                addressActivity.lastTime = l;
                addressActivity.lastSite = serveraddress.getRawAddress();
            }
            addressActivity.siteMap.put(serveraddress.getRawAddress(), String.valueOf(l));
        }
        addressActivity.handler.post(new NotifyDataSetRunnable(this));
    }
}
