/*
 * Handles taps on trading-date groups. A group whose data is already in the activity's cache falls
 * through to the list's normal expand and collapse. An uncached group triggers a request for that
 * date's data, carrying the stored access token, the stock code and the group's trading date. The
 * callback is tied to the group position so the result lands in the right cache slot.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.storage.TokenStore;
import com.wellebex.winner.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class WinnersGroupClickListener implements ExpandableListView.OnGroupClickListener {


    final WinnersListActivity activity;

    WinnersGroupClickListener(WinnersListActivity winnersListActivity) {
        activity = winnersListActivity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // a group without loaded data is fetched first and the click is consumed
        if (!activity.winnersCache.containsKey(groupPosition)) {
            TokenStore tokenStore = WinnerApplication2.getInstance().getServiceManager().getTokenStore();
            String token = tokenStore.getString("cloud_server_token", null);

            Map map = new HashMap<String, String>();
            // Without a token no request is sent and refreshToken is called instead, while the
            // click is still consumed, so the user has to tap again once a token exists.
            if (!TextUtils.isEmpty(token)) {
                map.put("access_token", token);
                map.put("secu_code", StringUtils.getStockCode(activity.stock));
                map.put("trading_date", activity.tradingDates.get(groupPosition));

                String url = WinnerApplication2.getInstance().getPreferences().getConfig("cloud_server_url");
                url = StringUtils.isEmpty(url) ? "https://open.hscloud.cn/info/v3/stock_hero_info" : url + "/info/v3/stock_hero_info";

                HttpUtils.getWithParams(url, map, new WinnersResponseCallback(activity, groupPosition));
            } else {
                tokenStore.refreshToken();
            }
            return true;
        }
        return false;
    }
}
