/*
 * Logs out the current account from the trade home. It drops the account from the list, hides the
 * asset panel and the login-only controls, and tells the home view to refresh.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.app.Fragment;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.AccountManager;

final class LogoutClickListener implements View.OnClickListener {
    final AbstractGeneralFragment fragment;
    final Fragment loginFragment;

    LogoutClickListener(AbstractGeneralFragment fragment, Fragment loginFragment) {
        this.fragment = fragment;
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountManager accountManager = WinnerApplication2.getInstance().getConnectionManager();
        // The removal must come before setCurrent(null), because it finds the account through
        // getCurrent.
        accountManager.getAccounts().remove(accountManager.getCurrent());
        accountManager.setCurrent(null);
        this.fragment.getFragmentManager().beginTransaction().hide(this.loginFragment).commit();
        this.fragment.mModifyPasswdRl.setVisibility(View.GONE);
        this.fragment.mLoginoutBtn.setVisibility(View.GONE);
        this.fragment.mTvNewStockSuccess.setVisibility(View.GONE);
        // homeCallback is null once the fragment has detached, and then the notice is skipped.
        if (this.fragment.homeCallback != null) {
            this.fragment.homeCallback.onDataChanged();
        }
    }
}
