package com.wellebex.hybrid.api;

import android.app.Activity;

/**
 * What a plugin sees of the page that hosts it: the activity, and a way to run JavaScript and to
 * answer callbacks in the page.
 */
public interface Hybrid {

    Activity getActivity();

    void sendJavascript(String statement);
}
