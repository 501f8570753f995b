package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one transfer-zone row (see OtcTransListAdapter.getView).
 */
final class OtcTransViewHolder {
    TextView codeView;
    TextView priceView;
    TextView amountView;
    TextView radioView;
    TextView typeView;
    LinearLayout buyLayout;
    LinearLayout sellLayout;
}
