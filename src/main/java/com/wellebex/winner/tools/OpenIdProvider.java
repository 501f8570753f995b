package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The open id put into web URLs for the "{openid}" placeholder. It is made once per installation
 * (a random UUID without dashes) and kept in the app's preferences, so the same device always
 * sends the same id.
 */
public final class OpenIdProvider {
    private static final String PREFS = "winner_openid";
    private static final String KEY = "openid";

    private static String openId;

    private OpenIdProvider() {
    }

    /**
     * Reads the stored id, making and storing one on the first call. A null context leaves the id
     * as it was.
     */
    public static synchronized void init(Context context) {
        if (openId != null || context == null) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null || id.length() == 0) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        openId = id;
    }

    /** The id, or "" before init has run with a context. */
    public static synchronized String getOpenId() {
        return openId == null ? "" : openId;
    }
}
