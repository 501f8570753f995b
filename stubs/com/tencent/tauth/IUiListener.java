/* Stand-in for the QQ open SDK (com.tencent.tauth; not served by any registry): sign-in and sharing through
 * the QQ app, which is not on this host. Only the members the code calls. */
package com.tencent.tauth;

/** Told how a QQ share or sign-in ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
