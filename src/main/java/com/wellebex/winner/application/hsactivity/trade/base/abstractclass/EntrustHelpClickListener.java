/*
 * Dialog button listener that navigates from the entrust page to one fixed page id. It passes, as
 * the "title" extra, the page title that the configuration manager holds for a different fixed id.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class EntrustHelpClickListener implements DialogInterface.OnClickListener {
    final WinnerTradeEntrustPage page;

    EntrustHelpClickListener(WinnerTradeEntrustPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        // The title is looked up on each click, so it reflects the configuration at that moment.
        intent.putExtra("title",
                WinnerApplication2.getInstance().getConfigManager().getPageTitle("1-21-5-16"));
        ActivityJumper.navigate(page, "1-21-4-27-1",
                intent);
    }
}
