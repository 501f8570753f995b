/*
 * Opens the screen registered as 1-21-4-27-1 from the adequacy query activity when the help link
 * is tapped. It passes that screen's configured title in the "title" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class HelpLinkClickListener implements View.OnClickListener {
    final STAdequacyQuery query;

    HelpLinkClickListener(STAdequacyQuery query) {
        this.query = query;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent();
        intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getTitle("1-21-4-27-1"));
        ActivityJumper.navigate(query, "1-21-4-27-1", intent);
    }
}
