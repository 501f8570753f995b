/*
 * Lets the user pick the quote refresh interval. initData loads refresh_time from preferences.
 * initListeners passes each of the five options through highlightOption, which marks the option
 * whose tag matches and attaches the shared RefreshTimeClickListener. If no option matched, a
 * default of 15 is written back to refresh_time.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class QuoteUpdateTimeSettingActivity extends UserInfoAbstractActivity {

    TextView selectedView;
    private int refreshTime;
    private View.OnClickListener clickListener = new RefreshTimeClickListener(this);

    @Override
    protected final void initLayout() {
        setContentView(R.layout.quote_update_time_activity);
    }

    @Override
    protected final void initListeners() {
        // Matching uses refreshTime as initData loaded it, so initData must run before this method
        // for the saved choice to be marked.
        highlightOption((TextView) findViewById(R.id.zero_second));
        highlightOption((TextView) findViewById(R.id.five_second));
        highlightOption((TextView) findViewById(R.id.ten_second));
        highlightOption((TextView) findViewById(R.id.fifteen_second));
        highlightOption((TextView) findViewById(R.id.thirty_second));
        // selectedView is still null only when none of the five tags matched the loaded value.
        if (selectedView == null) {
            refreshTime = 15;
            TextView defaultSelectedView = (TextView) findViewById(R.id.fifteen_second);
            highlightOption(defaultSelectedView);
            WinnerApplication2.getInstance().getPreferences().putString("refresh_time", String.valueOf(refreshTime));
        }
    }

    @Override
    protected final void initData() {
        titleTextView.setText("行情刷新频率");
        refreshTime = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
    }

    /**
     * 标记当前刷新时间对应的选项，并设置点击监听.
     */
    private void highlightOption(TextView param) {
        // Each option's tag holds a number of seconds as a string: a tag of "5" gives 5000 here,
        // which is compared with refreshTime. A non-numeric tag throws NumberFormatException.
        int time = Integer.valueOf((String) param.getTag()) * 1000;
        if (time == refreshTime) {
            param.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selected, 0);
            selectedView = param;
        }
        param.setOnClickListener(clickListener);
    }
}
