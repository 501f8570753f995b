/*
 * A JavaScript bridge object that holds the user-info web activity; toString is marked for script
 * access and returns the fixed string "action".
 */
package com.wellebex.winner.userinfo.setting;

import android.webkit.JavascriptInterface;

public final class ActionBridge
{

    public ActionBridge(UserInfoWebActivity userinfowebactivity)
    {
        webActivity = userinfowebactivity;
    }

    @Override
    @JavascriptInterface
    public final String toString()
    {
        return "action";
    }

    @JavascriptInterface
    public final void forward(String s)
    {
    }

    final UserInfoWebActivity webActivity;
}
