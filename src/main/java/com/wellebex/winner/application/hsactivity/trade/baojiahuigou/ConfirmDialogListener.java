/*
 * Closes the dialog first, then has the activity send its reservation request with "0" and a null
 * third argument. The input variant passes the typed date in that place instead.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class ConfirmDialogListener
    implements DialogInterface.OnClickListener
{

    ConfirmDialogListener(TiQianGouHuiYuYueChaXunActivity tiqiangouhuiyuyuechaxunactivity)
    {
        this.activity = tiqiangouhuiyuyuechaxunactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        TiQianGouHuiYuYueChaXunActivity.sendReservationRequest(activity, "0", null);
    }

    final TiQianGouHuiYuYueChaXunActivity activity;
}
