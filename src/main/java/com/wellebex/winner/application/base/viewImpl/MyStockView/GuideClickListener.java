package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A tap on the first-use guide closes it.
 */
final class GuideClickListener implements View.OnClickListener {
    final MyStockView view;
    final PopupWindow popup;

    GuideClickListener(MyStockView view, PopupWindow popup) {
        this.view = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
