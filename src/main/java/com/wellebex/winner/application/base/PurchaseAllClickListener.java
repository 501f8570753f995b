/*
 * Click handler for the popup's purchase-all button. It records the current quote date as the
 * notice date so the popup stays hidden for that date, opens the new-stock purchase route with
 * tradeType 1 and isHomeNewStock set, and dismisses the popup.
 */
package com.wellebex.winner.application.base;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.tools.ActivityJumper;

final class PurchaseAllClickListener
        implements View.OnClickListener
{
    final  NewStockNoticePopup notice;

    PurchaseAllClickListener(NewStockNoticePopup notice)
    {
        this.notice = notice;
    }

    @Override
    public final void onClick(View paramView)
    {
        ConfigManager localConfigManager = WinnerApplication2.getInstance().getPreferences();
        localConfigManager.setValue("new_stock_date", localConfigManager.getValue("quote_init_date"));
        Intent localIntent = new Intent();
        localIntent.putExtra("tradeType", 1);
        localIntent.putExtra("isHomeNewStock", true);
        ActivityJumper.navigateChecked(notice.activity, "1-21-4-14-10", localIntent);
        // The popup is dismissed only after navigation has been requested.
        notice.popupWindow.dismiss();
    }
}
