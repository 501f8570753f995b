/*
 * Bank-transfer entry menu of the trade section: it turns a chosen function id into an Intent and
 * navigates there, and it builds its title from the current account's trade type. The title call
 * also looks up the screen layout and swaps its background when the configured app_type is "gszq".
 */
package com.wellebex.winner.application.hsactivity.trade.bank;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

public class BankTradeActivity extends TradeMainActivity {
    public RelativeLayout screenLayout;
    private int tradeMode = 1;

    @Override
    protected final void openActivityWithTitle(String activityId, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // A null id opens nothing. Ids 1-21-6-1 and 1-21-6-2 set key_bank to true and false
        // respectively and echo the id as fromActivity; 1-21-6-4 only sets fromActivity; any other
        // id just gets the title and next_activity_id.
        if (activityId != null) {
            if (activityId.equals("1-21-6-1")) {
                intent.putExtra("key_bank", true);
                intent.putExtra("fromActivity", "1-21-6-1");
            } else if (activityId.equals("1-21-6-2")) {
                intent.putExtra("key_bank", false);
                intent.putExtra("fromActivity", "1-21-6-2");
            } else if (activityId.equals("1-21-6-4")) {
                intent.putExtra("fromActivity", "1-21-6-4");
            }
            intent.putExtra("next_activity_id", activityId);
            ActivityJumper.navigate(this, activityId, intent);
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        this.screenLayout = (RelativeLayout) findViewById(R.id.screen);
        if ("gszq".equals(WinnerApplication2.getInstance().getPreferences().getConfigValue("app_type")) && this.screenLayout != null) {
            this.screenLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
        }
        // Stays 1 when there is no current session, which falls through to the plain function
        // caption.
        this.tradeMode = 1;
        if (WinnerApplication2.getInstance().getConnectionManager().getCurrentSession() != null) {
            this.tradeMode = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getAccount().getTradeType();
        }
        // 3: margin trading, 4: options
        if (this.tradeMode == 3) {
            return WinnerApplication2.getInstance().getConfigManager().getMainFunctionCaption("margin", "1-21-6");
        }
        // Any mode other than 3 or 4 uses the generic caption for 1-21-6; mode 4 uses the option
        // section's caption.
        if (this.tradeMode != 4) {
            return WinnerApplication2.getInstance().getConfigManager().getFunctionCaption("1-21-6");
        }
        return WinnerApplication2.getInstance().getConfigManager().getMainFunctionCaption("option", "1-21-6");
    }
}
