/*
 * Runnable that runs on the UI thread once new-stock data has arrived. It binds the name/code rows
 * to the popup's list, and it shows the popup when the stored quote date differs from the date
 * last recorded for the notice, recording the new date at the same time.
 */
package com.wellebex.winner.application.base;

import android.view.Gravity;
import android.view.View;
import android.widget.SimpleAdapter;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.config.ConfigManager;

final class NewStockListUpdater
        implements Runnable
{
    final  NewStockNoticeCallback callback;

    NewStockListUpdater(NewStockNoticeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // Each row map's stock_name and stock_code fill the two text views of
        // item_list_two_element.
        callback.notice.listView.setAdapter(new SimpleAdapter(callback.notice.activity, callback.notice.stockData, R.layout.item_list_two_element, new String[]{"stock_name", "stock_code"}, new int[]{R.id.tv_stock_name, R.id.tv_stock_code}));
        boolean bool = false;
        ConfigManager localConfigManager = WinnerApplication2.getInstance().getPreferences();
        Object localObject = localConfigManager.getValue("new_stock_date");
        String str = localConfigManager.getValue("quote_init_date");
        // the notice is shown at most once per quote date
        if ((localObject == null) || (str == null) || (!((String)localObject).equals(str)))
        {
            // A null value on either side also counts as a new date. The date is recorded before
            // the list and showing checks below.
            localConfigManager.setValue("new_stock_date", localConfigManager.getValue("quote_init_date"));
            bool = true;
        }
        if ((bool) && (callback.notice.stockList != null) && (callback.notice.stockList.size() > 0)) {
            // showing prevents a second showAtLocation while the popup is up; dimWindow(0) darkens
            // the activity behind it.
            if (!callback.notice.showing)
            {
                callback.notice.dimWindow(0);
                callback.notice.popupWindow.showAtLocation((View) callback.notice.activity.findViewById(R.id.title), Gravity.CENTER, 0, 0);
                callback.notice.showing = true;
            }
        }
    }
}
