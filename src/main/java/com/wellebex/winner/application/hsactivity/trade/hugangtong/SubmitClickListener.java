/*
 * Handles taps on the company action declaration's submit button. When the activity's checkInput
 * accepts the fields, it opens a confirm dialog whose positive button runs ConfirmClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(HKCompanyActionDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The confirmation appears only after checkInput passes. ConfirmClickListener reaches the
        // activity through this listener.
        if (HKCompanyActionDeclarationActivity.checkInput(activity)) {
            activity.showConfirmDialog("\u63D0\u793A",
                    "\u786E\u5B9A\u63D0\u4EA4\u7533\u62A5?", new ConfirmClickListener(this),
                    true);
        }
    }

    /**
     * ConfirmClickListener reads all activity state through this field.
     */
    final HKCompanyActionDeclarationActivity activity;
}
