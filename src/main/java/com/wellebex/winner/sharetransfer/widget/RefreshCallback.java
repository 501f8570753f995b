/*
 * On refresh, unless suppressAutoFill is set, clears the code and name fields and then reloads the
 * accounts; with the flag set, the form is left unchanged.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.tools.RefreshListener;

/**
 * 刷新回调，未禁止自动填充时清空行情字段并重新加载
 */
final class RefreshCallback implements RefreshListener {
    final TransferTradeNormalEntrustView entrustView;

    RefreshCallback(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onRefresh() {
        if (!this.entrustView.suppressAutoFill) {
            this.entrustView.clearCodeAndName();
            this.entrustView.loadAccounts();
        }
    }
}
