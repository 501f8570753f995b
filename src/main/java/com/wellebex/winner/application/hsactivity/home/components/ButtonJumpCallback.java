/*
 * Handles a trade menu click for a home button whose tag Bundle carries tradeType, index and
 * jumpId, and sends the user on to the matching page. The user-info page 1-3 comes first, then an
 * explicit LoginActivity when showLogin is true, else navigation with a login check. Each route
 * passes the jump id on as next_activity_id.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.OnTradeActionListener;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityNavigator;

final class ButtonJumpCallback implements OnTradeActionListener {
  private final HomeFunctionButtons buttons;

  ButtonJumpCallback(HomeFunctionButtons buttons) {this.buttons = buttons;}

  @Override
  public final void onAction(View view, boolean showLogin) {
    Bundle bundle = (Bundle) view.getTag();
    // Bundle.getInt gives 0 for a missing key, so buttons whose tag lacks tradeType or index pass
    // 0.
    int tradeType = bundle.getInt("tradeType");
    int index = bundle.getInt("index");
    String id = bundle.getString("jumpId");

	RuntimeConfig settings = WinnerApplication2.getInstance().getSettingsStore();
		// Checked before showLogin, so a user-info requirement takes priority over the login
		// route.
		if (RuntimeConfig.needPerfectUserInfo()) {
			Intent intent = new Intent();

			intent.putExtra("tradeType", tradeType);
			intent.putExtra("index", index);
			intent.putExtra("next_activity_id", id);
			ActivityNavigator.navigate(view.getContext(), "1-3",
					intent);
			return;
		}
		
    if (showLogin) {
        WinnerApplication2.getInstance().getPreferences().getString("app_type");
      Intent intent = new Intent(view.getContext(), LoginActivity.class);
      intent.putExtra("tradeType", tradeType);
      intent.putExtra("activity_id", "1-21-1");
      intent.putExtra("next_activity_id", id);
      intent.putExtra("index", index);
      view.getContext().startActivity(intent);
		}else {
      Intent intent = new Intent();
      intent.putExtra("next_activity_id", id);
      intent.putExtra("tradeType", tradeType);
      intent.putExtra("index", index);
      // The jump id is both the target page and next_activity_id here.
      ActivityNavigator.navigateWithLoginCheck(view.getContext(), id, intent);
    }
  }
}
