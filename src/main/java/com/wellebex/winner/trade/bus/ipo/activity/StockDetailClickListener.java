/*
 * Handles the purchase button on a single-stock detail screen. When no extra user info is required
 * and a session exists, a non-empty amount is written into the first item and a confirm dialog
 * opens in single mode, leaving the activity open. Without a session the user is navigated by the
 * id "1-21-1". When user info is required, the user goes either to the login activity or to id
 * "1-3", depending on user_active_mode. Both redirect paths put next_activity_id on the intent and
 * finish the detail activity.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.ipo.purchase.PurchaseConfirmDialog;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

final class StockDetailClickListener implements View.OnClickListener {
    final IPOStockDetailActivity activity;

    StockDetailClickListener(IPOStockDetailActivity paramIPOStockDetailActivity) {
        this.activity = paramIPOStockDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        String localObject = this.activity.purchaseAmount.getAmountText();
        WinnerApplication2.getInstance().getSettingsStore();
        if (!RuntimeConfig.needPerfectUserInfo()) {
            if (WinnerApplication2.getInstance().getConnectionManager().getSession() != null) {
                // A null or empty amount shows a toast and keeps the screen open.
                if (localObject != null && !localObject.equals("")) {
                    // Only the first item receives the amount, but the whole list is handed to the
                    // dialog.
                    IpoPurchaseItem localIpoPurchaseItem = this.activity.itemList
                            .get(0);
                    localIpoPurchaseItem.setAmount(localObject);
                    PurchaseConfirmDialog localPurchaseConfirmDialog = new PurchaseConfirmDialog(
                            this.activity);
                    localPurchaseConfirmDialog.setStockList(this.activity.itemList);
                    localPurchaseConfirmDialog.setBatchMode(false);
                    localPurchaseConfirmDialog.show();
                    // Returns before finish so the detail screen stays beneath the dialog.
                    return;
                }
                StringUtils.showToast("申购数量应该大于0");
                return;
            }
            Intent intent = this.activity.getIntent();
            // The extra is put on the detail activity's own intent, which is then passed to the
            // navigation call.
            intent.putExtra("next_activity_id", "1-94-1");
            ActivityJumper.navigate(this.activity, "1-21-1", intent);
        } else {
            Intent localIntent = this.activity.getIntent();
            localIntent.putExtra("next_activity_id", "1-94-1");
            // A user_active_mode of 1 starts the login activity directly; any other value
            // navigates by id.
            if (WinnerApplication2.getInstance().getPreferences().getIntValue("user_active_mode") == 1) {
                localIntent.setClass(this.activity, UserLoginActivity.class);
                ActivityJumper.startIntentDirect(this.activity, localIntent);
            } else {
                ActivityJumper.navigate(this.activity, "1-3", localIntent);
            }
        }
        // Reached on both redirect paths and closes the detail screen.
        this.activity.finish();
    }
}
