/*
 * Shows K-line options for adjustment type (fuquan) and rise style, and marks the saved choice in
 * each group with a check drawable. initData reads both saved values from the user config,
 * defaulting to "1" and "0". initListeners then binds five option views: three in group 0 (fuquan)
 * and two in group 1 (rise). Each option's tag holds its numeric value as a string. The view that
 * matches the saved value is kept in selectedFuquanView or selectedRiseView.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class KLineSettingActivity extends UserInfoAbstractActivity {
    TextView selectedFuquanView;
    TextView selectedRiseView;
    private int fuquanType;
    private int riseType;
    /**
     * One listener instance per group serves every option in that group.
     */
    private View.OnClickListener riseClickListener = new KLineRiseTypeListener(this);
    private View.OnClickListener fuquanClickListener = new KLineFuquanTypeListener(this);

    @Override
    protected final void initLayout() {
        setContentView(R.layout.kline_setting_activity);
    }

    @Override
    protected final void initData() {
        titleTextView.setText("K线设置");
        // Saved values are stored as strings and parsed here, so "1" becomes 1; a non-numeric
        // stored value makes Integer.valueOf throw.
        fuquanType = Integer.valueOf(WinnerApplication2.getInstance().getServiceManager().getUserConfig().read("kline_fuquan_type", "1"));
        riseType = Integer.valueOf(WinnerApplication2.getInstance().getServiceManager().getUserConfig().read("kline_rise_type", "0"));
    }

    @Override
    protected final void initListeners() {
        // bindOption compares tags with fuquanType and riseType, so initData has to run before
        // this method.
        bindOption((TextView) findViewById(R.id.bufuquan), 0);
        bindOption((TextView) findViewById(R.id.qianfuquan), 0);
        bindOption((TextView) findViewById(R.id.houfuquan), 0);
        bindOption((TextView) findViewById(R.id.solid), 1);
        bindOption((TextView) findViewById(R.id.hollow), 1);
    }

    private void bindOption(TextView optionTable, int optionType) {
        if (optionType == 0) {
            // The boxed Integer is unboxed for ==, so values are compared; tag "2" matches
            // fuquanType 2. Every option needs a numeric string tag, because a null tag makes
            // Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf((String) optionTable.getTag()) == fuquanType) {
                optionTable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selected, 0);
                selectedFuquanView = optionTable;
            }
            optionTable.setOnClickListener(fuquanClickListener);
        } else {
            if (Integer.valueOf((String) optionTable.getTag()) == riseType) {
                optionTable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selected, 0);
                selectedRiseView = optionTable;
            }
            optionTable.setOnClickListener(riseClickListener);
        }
    }
}
