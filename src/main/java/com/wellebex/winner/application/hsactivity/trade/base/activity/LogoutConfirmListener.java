/*
 * Confirms logout from the lock screen's dialog by logging out through the connection manager,
 * then finishing the LockActivity reached through the owning UnlockClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final UnlockClickListener owner;

    LogoutConfirmListener(UnlockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WinnerApplication2.getInstance().getConnectionManager().logout();
        this.owner.activity.finish();
    }
}
