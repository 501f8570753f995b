/*
 * Menu screen for quoted repurchase. On creation it registers the contract helper if that is not
 * yet loaded and loads the protocol URLs. It sends three function ids through an
 * AgencyProtocolDialog permission check before opening them, and opens every other id directly
 * with its title.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product.ContractHelper;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyProtocolDialog;
import com.wellebex.winner.tools.ActivityJumper;

public class QuoteRepurchaseActivity extends TradeMainActivity {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        if (!ContractHelper.isLoaded()) {
            ContractHelper.registerHandler();
        }
        AgencyProtocolDialog.loadProtocolUrls();
    }

    @Override
    protected final void openActivityWithTitle(String activityId, String title) {
        boolean equals = activityId.equals("1-21-11-15");
        int i = 0;
        // 1-21-11-15 uses queryPermissionWithPrompt with type 0; 1-21-11-12 and 1-21-11-13 use
        // queryPermission with type 0 and 1 respectively. Each then continues through its
        // callback, which holds the title and id.
        if (equals) {
            new AgencyProtocolDialog(this, 0, new OpenAccountCallback(this, title, activityId)).queryPermissionWithPrompt();
        } else if (activityId.equals("1-21-11-12") || activityId.equals("1-21-11-13")) {
            if (activityId.equals("1-21-11-13")) {
                i = 1;
            }
            new AgencyProtocolDialog(this, i, new OpenAccountNavCallback(this, title, activityId)).queryPermission();
        } else {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            ActivityJumper.navigate(this, activityId, intent);
        }
    }
}
