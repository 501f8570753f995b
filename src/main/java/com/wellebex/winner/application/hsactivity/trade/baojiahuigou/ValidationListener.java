package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

/**
 * The amount field takes at most ten digits; a digit typed beyond that is dropped by the watcher
 * and reported here, so the user learns why it did not appear.
 */
final class ValidationListener implements InputTextListener {
    final XinKaiHuiGouActivity activity;

    ValidationListener(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onOverflow(CharSequence overflow) {
        this.activity.showToast(this.activity.amountLabel + "\u6570\u503c\u592a\u5927\uff01");
    }
}
