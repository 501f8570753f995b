/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, the old libammsdk; not served by any registry):
 * sign-in and sharing through the WeChat app, which is not on this host. Only the members the code calls. */
package com.tencent.mm.sdk.openapi;

/** WeChat's answer to a request. */
public abstract class BaseResp {

    /** The codes of errCode. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
