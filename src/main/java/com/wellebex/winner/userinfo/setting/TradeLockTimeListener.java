/*
 * Handles a choice in the trade-lock interval dialog. It turns the chosen option into a stored
 * number, restarts the idle lock timer and shows the option text on the settings item.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;

final class TradeLockTimeListener
    implements android.content.DialogInterface.OnClickListener
{

    TradeLockTimeListener(SystemSettingClickListener systemsettingclicklistener)
    {
        owner = systemsettingclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        int j = Integer.valueOf(owner.settingActivity.timeIntervalOptions[i].split("\u5206")[0]).intValue() * 60;
        WinnerApplication2.getInstance().getPreferences().putValue("trade_timeinterval", String.valueOf(j));
        // The timer is restarted after the preference is written, so it picks up the new interval.
        IdleLockTimer.getInstance().restart();
        owner.settingActivity.tradeLockItem.setValue(owner.settingActivity.timeIntervalOptions[i]);
        dialoginterface.dismiss();
    }

    final SystemSettingClickListener owner;
}
