/*
 * A TextWatcher that runs after any edit and shows transTypeView and transLayerView only while
 * each holds text, hiding an empty one with GONE. Both views are checked on every call, so the
 * result does not depend on which field fired.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 文本变化监听器，根据两个文本控件是否有内容切换其可见性
 */
final class InputClearWatcher implements TextWatcher {
    final TransferCodeAndNameEditWidget codeNameWidget;

    InputClearWatcher(TransferCodeAndNameEditWidget widget) {
        this.codeNameWidget = widget;
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
        if (!TextUtils.isEmpty(this.codeNameWidget.transTypeView.getText().toString())) {
            this.codeNameWidget.transTypeView.setVisibility(View.VISIBLE);
        } else {
            this.codeNameWidget.transTypeView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.codeNameWidget.transLayerView.getText().toString())) {
            this.codeNameWidget.transLayerView.setVisibility(View.VISIBLE);
        } else {
            this.codeNameWidget.transLayerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the state after the change is used, so this callback and onTextChanged are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }
}
