/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, the old libammsdk; not served by any registry):
 * sign-in and sharing through the WeChat app, which is not on this host. Only the members the code calls. */
package com.tencent.mm.sdk.openapi;

/** Told of the requests and responses WeChat hands to this app. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
