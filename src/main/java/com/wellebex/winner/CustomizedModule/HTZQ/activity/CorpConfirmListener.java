package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * "Evaluate" on the risk prompt of an account whose risk evaluation must be redone. The
 * evaluation page is started for a result (request code 1); onActivityResult goes on to the next
 * screen, or leaves when the page reports limit_trade_login_about.
 */
final class CorpConfirmListener implements DialogInterface.OnClickListener {
    final HTLoginActivity activity;

    CorpConfirmListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = this.activity.getIntent();
        intent.putExtra("limit_from_loginactivity", true);
        intent.putExtra("limit_trade_login_about", true);
        ActivityJumper.navigateForResult(this.activity, "1-21-4-27-1", intent);
    }
}
