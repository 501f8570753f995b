/*
 * The view's Integer tag becomes dataIndex and the response's current row. This way the
 * reservation dialog that opens next works on the row that was tapped.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class ReservationQueryTagClickListener
    implements View.OnClickListener
{

    ReservationQueryTagClickListener(TiQianGouHuiYuYueChaXunActivity tiqiangouhuiyuyuechaxunactivity)
    {
        this.activity = tiqiangouhuiyuyuechaxunactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.dataIndex = (Integer) view.getTag();
        activity.response.setRowIndex(activity.dataIndex);
        TiQianGouHuiYuYueChaXunActivity.showReservationDialog(activity);
    }

    final TiQianGouHuiYuYueChaXunActivity activity;
}
