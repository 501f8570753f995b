/*
 * Item-selection callback for a spinner on TransferTradeNormalEntrustView; it checks the view's
 * listener for null before taking it, and ignores the case where nothing is selected.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框选择监听器
 */
final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final TransferTradeNormalEntrustView entrustView;

    SpinnerSelectListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (this.entrustView.listener != null) {
            EntrustViewListener viewListener = this.entrustView.listener;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
