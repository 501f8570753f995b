/*
 * Sets the hosting Activity window's alpha back to 1.0 when the popup it listens on is dismissed.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

final class WindowAlphaRestoreListener implements PopupWindow.OnDismissListener {
    final KlineView view;

    WindowAlphaRestoreListener(KlineView view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams attributes = ((Activity)this.view.context).getWindow().getAttributes();
        // The change takes effect only once the params are written back with setAttributes, and
        // the cast requires the view's context to be an Activity.
        attributes.alpha = 1.0F;
        ((Activity)this.view.context).getWindow().setAttributes(attributes);
    }
}
