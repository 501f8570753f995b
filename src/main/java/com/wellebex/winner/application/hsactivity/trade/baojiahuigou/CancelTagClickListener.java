/*
 * Reads the clicked row's position from the view's Integer tag and records it as the activity's
 * dataIndex and as the response's current row. It then opens the cancel dialog for that row.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class CancelTagClickListener
    implements View.OnClickListener
{

    CancelTagClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity tiqiangouhuiyuyueche)
    {
        this.activity = tiqiangouhuiyuyueche;
    }

    @Override
    public final void onClick(View view)
    {
        activity.dataIndex = (Integer) view.getTag();
        activity.response.setRowIndex(activity.dataIndex);
        TiQianGouHuiYuYueCheXiaoChaXunActivity.showCancelDialog(activity);
    }

    final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;
}
