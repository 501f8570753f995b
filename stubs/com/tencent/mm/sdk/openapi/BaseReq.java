/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, the old libammsdk; not served by any registry):
 * sign-in and sharing through the WeChat app, which is not on this host. Only the members the code calls. */
package com.tencent.mm.sdk.openapi;

/** A request between this app and WeChat. */
public abstract class BaseReq {
    /** Ties a request to its response. */
    public String transaction;

    /** The kind of request (see ConstantsAPI in the real SDK; 2 is a message to send). */
    public abstract int getType();
}
