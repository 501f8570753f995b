/*
 * Opens the screens of the fund trade menu by function id. Id "1-21-5-16", the risk evaluation
 * entry, opens either an in-app screen or an external URL, depending on the
 * "fund_riskevaluation_type" preference. Every other id opens in-app with the title it was given.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

public class FundTradeActivity extends TradeMainActivity {
    @Override
    protected final void openActivityWithTitle(String fid, String title) {
        if (fid.equals("1-21-5-16")) {
            // Type "1" opens in-app and uses the configured function name as the title, not the
            // title passed in.
            if (WinnerApplication.getInstance().getPreferences()
                    .getValue("fund_riskevaluation_type")
                    .equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("title", WinnerApplication.getInstance()
                        .getConfigManager().getFunctionName(fid));
                ActivityJumper.navigate(this, fid, intent);
            } else {
                String url = WinnerApplication.getInstance().getPreferences()
                        .getValue("fund_riskevaluation_url");
                // A null or whitespace-only URL shows a "link address does not exist" message
                // instead of opening anything.
                if (url != null && url.trim().length() != 0) {
                    ActivityJumper.openUrl(this, url);
                } else {
                    StringUtils.showMessage("链接地址不存在！");
                }
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("title", title);
            ActivityJumper.navigate(this, fid, intent);
        }
    }

}
