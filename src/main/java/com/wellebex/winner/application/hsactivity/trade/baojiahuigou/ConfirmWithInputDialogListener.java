/*
 * Closes the dialog, then sends the activity's reservation request with "0" and the current text
 * of dateInput. The text is read at click time, so the latest value entered in the field is used.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class ConfirmWithInputDialogListener
    implements DialogInterface.OnClickListener
{

    ConfirmWithInputDialogListener(TiQianGouHuiYuYueChaXunActivity tiqiangouhuiyuyuechaxunactivity)
    {
        this.activity = tiqiangouhuiyuyuechaxunactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        TiQianGouHuiYuYueChaXunActivity.sendReservationRequest(activity, "0", activity.dateInput.getText().toString());
    }

    final TiQianGouHuiYuYueChaXunActivity activity;
}
