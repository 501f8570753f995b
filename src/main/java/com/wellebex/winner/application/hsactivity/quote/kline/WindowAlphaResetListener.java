/*
 * Restores the hosting Activity window to full opacity whenever the popup it is attached to is
 * dismissed.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

final class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final KlineView view;

    WindowAlphaResetListener(KlineView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams attributes = ((Activity)this.view.context).getWindow().getAttributes();
        // Editing the returned params alone does not apply the change; setAttributes pushes it to
        // the window. The view's context must be an Activity.
        attributes.alpha = 1.0F;
        ((Activity)this.view.context).getWindow().setAttributes(attributes);
    }
}
