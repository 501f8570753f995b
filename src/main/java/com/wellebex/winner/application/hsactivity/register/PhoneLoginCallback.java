/*
 * Callback the activity passes to each registration page. Start shows the progress dialog and
 * failure dismisses it. Success sets preference key_is_register_unsyn_my_stock to "true" and then
 * hands control to navigateNext.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;

final class PhoneLoginCallback implements RegisterCallback {
    final PhoneNumLoginActivity activity;

    PhoneLoginCallback(PhoneNumLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public final void onSuccess() {
        WinnerApplication2.getInstance().getPreferences().setValue("key_is_register_unsyn_my_stock","true");
        activity.navigateNext();
    }

    @Override
    public final void onFailure() {
        activity.dismissProgressDialog();
    }
}
