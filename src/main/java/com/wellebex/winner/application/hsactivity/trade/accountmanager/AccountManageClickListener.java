/*
 * Routes every click on the account management screen by view id: opening account switching,
 * toggling the default-type popup, logging out, or saving the chosen default trade type. It reads
 * and updates the activity's package-private popup, label and name fields. It therefore works only
 * with an activity whose onWellebexCreate has already run.
 */
package com.wellebex.winner.application.hsactivity.trade.accountmanager;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.trades.R;

final class AccountManageClickListener  implements View.OnClickListener {

    final AccountManageActivity activity;

    AccountManageClickListener(final AccountManageActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View view) {

        int id = view.getId();
        if (id == R.id.account_change_layout) {
            Intent intent = new Intent(activity, SwitchSessionActivity.class);

            // An empty activity_id is passed, and this screen finishes right after, so the switch
            // screen replaces it.
            intent.putExtra("activity_id", "");
            activity.startActivity(intent);
            activity.finish();
        } else if (id == R.id.setting_def_trade) {

            // The same button both opens and closes the popup, which is anchored at the bottom
            // centre of the main view.
            if (!activity.popupWindow.isShowing()) {
                activity.popupWindow.showAtLocation(
                        (View) activity.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                activity.popupWindow.dismiss();
            }

        } else if (id == R.id.logout_btn) {

            // The screen finishes right after logout instead of staying on the old account's
            // details.
            WinnerApplication2.getInstance().getConnectionManager().logout();
            activity.finish();

        } else if (id == 100) {

            // Id 100 is the first popup row, tradeTypeNames[0]. The stored "1" is the value
            // onWellebexCreate maps back to that name.
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            }

            activity.defAccountTypeView.setText(activity.tradeTypeNames[0]);
            WinnerApplication2.getInstance().getPreferences().setValue("hs_setting_default_trade_type", "1");
         
        } else if (id == 101) {

            // Id 101 is the second row; "3" is stored, which onWellebexCreate reads back as
            // tradeTypeNames[1].
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
            }
            activity.defAccountTypeView.setText(activity.tradeTypeNames[1]);
            WinnerApplication2.getInstance().getPreferences().setValue("hs_setting_default_trade_type", "3");
          
        }
    }
}
