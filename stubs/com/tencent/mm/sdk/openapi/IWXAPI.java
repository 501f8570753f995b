/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, the old libammsdk; not served by any registry):
 * sign-in and sharing through the WeChat app, which is not on this host. Only the members the code calls. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** This app's handle on WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands a request to WeChat; false when it could not be handed over. */
    boolean sendReq(BaseReq req);

    /** Passes what WeChat put in the intent to the handler; false when the intent holds nothing from WeChat. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
