package com.wellebex.winner.tools;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.io.File;

/**
 * Where the hybrid (HTML) home pages come from. In local mode they are the page package unpacked
 * into the app's files directory ("src"); the home page names in "web_url_home" are then file
 * names under it. Otherwise "web_url_home" holds the page URLs themselves.
 */
public final class HybridConfig {

    private HybridConfig() {
    }

    /**
     * Local mode: the setting "show_type_home" is "1" and the unpacked page package exists.
     */
    public static boolean isLocalMode() {
        WinnerApplication2 app = WinnerApplication2.getInstance();
        if (app == null || !"1".equals(app.getPreferences().getString("show_type_home"))) {
            return false;
        }
        Context context = app.getContext();
        return context != null && new File(context.getFilesDir(), "src").isDirectory();
    }
}
