/*
 * Closes the dialog, then has the activity send its cancel request with "1". The row it acts on is
 * the one a cancel tag click stored in the activity before the dialog opened.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class CancelDialogListener
    implements DialogInterface.OnClickListener
{

    CancelDialogListener(TiQianGouHuiYuYueCheXiaoChaXunActivity tiqiangouhuiyuyueche)
    {
        this.activity = tiqiangouhuiyuyueche;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        TiQianGouHuiYuYueCheXiaoChaXunActivity.sendCancelRequest(activity, "1");
    }

    final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;
}
