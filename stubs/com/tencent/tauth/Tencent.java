/* Stand-in for the QQ open SDK (com.tencent.tauth; not served by any registry): sign-in and sharing through
 * the QQ app, which is not on this host. Only the members the code calls. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** This app's handle on QQ. QQ is not installed here, so a share ends at once in the listener's onError. */
public class Tencent {

    /** The error code the listener gets when QQ is not installed. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed",
                    "app " + appId + " could not share " + params.getString("targetUrl")));
        }
    }

    /** Passes a result that QQ sent back to the listener; false when the result is not from QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
