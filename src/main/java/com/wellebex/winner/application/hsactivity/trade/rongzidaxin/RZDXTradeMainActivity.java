/*
 * Opens a sub-screen from the trade menu with an intent carrying the title and the menu flag. It
 * adds a type extra of "1" or "2" for flags starting with 1-21-33 or 1-21-34; all other flags get
 * no type.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;

public class RZDXTradeMainActivity extends TradeMainActivity {
  
    @Override
    protected final void openActivityWithTitle(String activityFlag, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        if(activityFlag.startsWith("1-21-33")) {
            intent.putExtra("type", "1");
        }else if(activityFlag.startsWith("1-21-34")) {
            intent.putExtra("type", "2");
        }
        intent.putExtra("fromActivity", activityFlag);
        
        ActivityJumper.navigate(this, activityFlag, intent);
    }
    
}
