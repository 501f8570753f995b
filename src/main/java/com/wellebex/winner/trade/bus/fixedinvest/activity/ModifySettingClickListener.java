/*
 * Click handler for the list screen's search button. It opens the page registered as 1-21-54-3
 * with a single TAG extra holding the activity's tag, so no fund code, allotno or fromActivity is
 * passed.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class ModifySettingClickListener implements View.OnClickListener {
    final FundFixedInvestActivity activity;

    ModifySettingClickListener(FundFixedInvestActivity investActivity) {
        activity = investActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("TAG", activity.tag);
        ActivityJumper.navigate(activity, "1-21-54-3", intent);
    }
}
