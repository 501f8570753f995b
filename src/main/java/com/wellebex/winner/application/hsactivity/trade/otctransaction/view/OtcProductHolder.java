package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one product row (see OtcProductAdapter.getView).
 */
final class OtcProductHolder {
    TextView titleView;
    TextView percentView;
    TextView moneyView;
    TextView remainMoneyView;
    TextView startTimeView;
    TextView endTimeView;
    TextView codeView;
    TextView tradeTextView;
    ImageView tradeImageView;
}
