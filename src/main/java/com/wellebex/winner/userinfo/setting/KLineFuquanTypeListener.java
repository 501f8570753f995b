/*
 * Handles taps on the K-line fuquan-type options of the settings activity. It clears the check
 * drawable from the previous selection, stores the tapped view's tag under "kline_fuquan_type" in
 * the runtime config, and draws the check on the tapped view. That view then becomes the
 * activity's selectedFuquanView.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;

/**
 * @desc K线设置复权类型监听
 */
final class KLineFuquanTypeListener implements View.OnClickListener
{

    KLineFuquanTypeListener(KLineSettingActivity klinesettingactivity)
    {
        activity = klinesettingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // selectedFuquanView must be set before the first tap, because it is used before being
        // replaced.
        activity.selectedFuquanView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        WinnerApplication2.getInstance().getServiceManager().getRuntimeConfig().setValue("kline_fuquan_type", view.getTag());
        // The tapped view must be a TextView; its tag is stored as is, whatever its type.
        TextView textview = (TextView)view;
        textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selected, 0);
        activity.selectedFuquanView = textview;
    }

    final KLineSettingActivity activity;
}
