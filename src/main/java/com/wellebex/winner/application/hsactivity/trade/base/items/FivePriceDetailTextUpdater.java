/*
 * Runnable that writes two price strings into a FivePriceInfoView's upper and lower price fields,
 * showing "--" when a value is "--" or parses to zero.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class FivePriceDetailTextUpdater implements Runnable {
    final FivePriceInfoView view;
    final String firstValue;
    final String secondValue;

    FivePriceDetailTextUpdater(FivePriceInfoView view, String firstValue, String secondValue) {
        this.view = view;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        try {
            // Values are formatted to 3 decimals when the app_type preference is "brokerapp", and
            // to the view's decimalDigits otherwise.
            view.upperPriceView.setText("--".equals(this.firstValue) || Float.valueOf(this.firstValue) == 0.0 ? "--" : ("brokerapp".equals(WinnerApplication2.getInstance().getPreferences().getValue("app_type")) ? StringUtils.formatDecimal(this.firstValue, 3) : StringUtils.formatDecimal(this.firstValue, view.decimalDigits)));
        } catch (Exception ex) {
            // Any exception, such as Float.valueOf failing on a null or non-numeric value, leaves
            // "--" here, and the lower field is still attempted.
            view.upperPriceView.setText("--");
        }
        try {
            view.lowerPriceView.setText("--".equals(this.secondValue) || Float.valueOf(this.secondValue) == 0.0 ? "--" : ("brokerapp".equals(WinnerApplication2.getInstance().getPreferences().getValue("app_type")) ? StringUtils.formatDecimal(this
                    .secondValue, 3) : StringUtils.formatDecimal(this.secondValue, view.decimalDigits)));
        } catch (Exception ex) {
            view.lowerPriceView.setText("--");
        }
    }
}
