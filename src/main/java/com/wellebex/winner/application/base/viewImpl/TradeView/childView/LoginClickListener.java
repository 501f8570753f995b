/*
 * Opens the login page for the fragment's account type, marked as login-only.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class LoginClickListener implements View.OnClickListener {
    final AbstractGeneralFragment fragment;

    LoginClickListener(AbstractGeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TradeHomeHelper tradeHelper = this.fragment.tradeHelper;
        Intent intent = new Intent();
        // The trade type comes from the fragment's helper, which read it from the fragment's
        // arguments.
        intent.putExtra("tradeType", tradeHelper.tradeType);
        intent.putExtra("is_only_login", true);
        ActivityJumper.navigateChecked(tradeHelper.fragment.getActivity(), "1-21-1", intent);
    }
}
