/*
 * Opens a sub-screen by name and passes the given title as the "title" extra; a null name opens
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;

public class CashProtectActivity extends TradeMainActivity
{

    @Override
    protected final void openActivityWithTitle(String activityName, String title)
    {
        final Intent intent = new Intent();
        intent.putExtra("title", title);
        if (activityName != null)
            ActivityJumper.navigate(this, activityName, intent);
    }

}
