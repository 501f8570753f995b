package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.PopupWindow;

/**
 * The index popup closed: the window is no longer dimmed.
 */
final class AccountDialogClickListener implements PopupWindow.OnDismissListener {
    final MyStockView view;

    AccountDialogClickListener(MyStockView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        view.dimWindow(1.0f);
    }
}
