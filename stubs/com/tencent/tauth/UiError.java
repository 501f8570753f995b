/* Stand-in for the QQ open SDK (com.tencent.tauth; not served by any registry): sign-in and sharing through
 * the QQ app, which is not on this host. Only the members the code calls. */
package com.tencent.tauth;

/** Why a QQ share or sign-in failed. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
