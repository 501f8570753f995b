/*
 * Builds the IPO home screen from three fixed entries (ask price, purchase, IPO calendar) plus one
 * row for each remaining configured menu item. It then starts a transfer-list query whose callback
 * fills the two counters. Config values under "1-21-30" decide the content: the two fixed-entry
 * ids are skipped, the calendar id labels and shows the calendar block, and every other value
 * becomes an inflated row tagged with its ConfigValue. onClick routes the fixed entries by view id
 * and every other row through that tag.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferIPOHomeActivity extends AbstractTradeActivity implements View.OnClickListener {

    private LinearLayout containerLayout;
    private ViewGroup ipoCalendarLayout;
    /**
     * Package-visible so that IpoCountUpdater can set their text.
     */
    TextView askPriceNumView, purchaseNumView;
    private TextView ipoCalendarNameView, ipoCalendarHintView;
    /**
     * Count of "I" records from the latest query, written by IpoQueryCallback and read by
     * IpoCountUpdater.
     */
    int ipoCount;
    /**
     * Count of "F" records from the latest query, written and read the same way as ipoCount.
     */
    int fundIpoCount;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.activity_transfer_ipo_home);
        containerLayout = (LinearLayout) findViewById(R.id.container);
        askPriceNumView = (TextView) findViewById(R.id.text_ask_price_num);
        purchaseNumView = (TextView) findViewById(R.id.text_purchase_num);
        ipoCalendarLayout = (ViewGroup) findViewById(R.id.layout_ipo_calendar);
        ipoCalendarNameView = (TextView) findViewById(R.id.text_ipo_calendar_name);
        ipoCalendarHintView = (TextView) findViewById(R.id.text_ipo_calendar_hint);

        ArrayList<ConfigValue> configValues = WinnerApplication.getInstance().getConfigManager()
                .getConfigValues("general", "1-21-30",
                        "general_guzhuan_ipo");
        // With no config values, a toast appears and no rows are added, but the fixed entries
        // still get listeners and the query below still runs.
        if (configValues == null || configValues.size() == 0) {
            StringUtils.showToast(ActivityStack.getInstance().getTopContext(), "暂无此功能,敬请期待...");
        } else {
            List<ConfigValue> configValuesWithout = new ArrayList<ConfigValue>();
            for (ConfigValue value : configValues) {
                if ("1-21-30-24-1".equals(value.activityId)
                        || "1-21-30-24-2".equals(value.activityId)
                ) {
                    // 询价与申购使用页面上的固定入口
                } else if ("1-21-30-24-3".equals(value.activityId)) {
                    // The calendar block is made visible and labelled from its own config entry
                    // rather than getting an inflated row.
                    ipoCalendarLayout.setVisibility(View.VISIBLE);
                    ipoCalendarNameView.setText(value.title);
                    ipoCalendarHintView.setText(value.hint);
                } else {
                    configValuesWithout.add(value);
                }
            }
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < configValuesWithout.size(); i++) {

                ConfigValue configValue = configValuesWithout.get(i);
                // The item is inflated against the container but not attached, so getLayoutParams
                // below returns LinearLayout params whose top margin can be set before addView.
                View child = inflater.inflate(R.layout.fragment_list_column_item, containerLayout, false);

                final TextView nameTextView = (TextView) child.findViewById(R.id.tv_content);
                // Clears any compound drawables the item layout puts on the text.
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                nameTextView.setText(configValue.title);
                // The tag carries the ConfigValue to the fallback branch of onClick, which reads
                // its title and activity id.
                child.setTag(configValue);
                child.setOnClickListener(this);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                lp.topMargin = StringUtils.dip(10.0F);
                containerLayout.addView(child);
            }
        }
        findViewById(R.id.layout_ask_price).setOnClickListener(this);
        findViewById(R.id.layout_purchase).setOnClickListener(this);
        findViewById(R.id.layout_ipo_calendar).setOnClickListener(this);
        // Results arrive in IpoQueryCallback, which recounts and then refreshes askPriceNumView
        // and purchaseNumView.
        ShareTransferApi.queryTransferList("9", "", new IpoQueryCallback(this));
    }

    @Override
    public CharSequence getCustomeTitle() {
        // Falls back to "新股发行" when the configured title is empty or the lookup throws.
        String ipoName = "新股发行";
        try {
            ipoName = WinnerApplication.getInstance().getConfigManager().getActivityTitle(this.getActivityId());
            if (TextUtils.isEmpty(ipoName)) {
                ipoName = "新股发行";
            }
        } catch (Exception e) {
        }
        return ipoName;
    }

    @Override
    public void onClick(View v) {
        // Ask price and purchase pass their own id as next_activity_id with tradeType 1 through
        // navigateChecked. The calendar instead uses navigate with a URL taken from the quote
        // index items.
        if (v.getId() == R.id.layout_ask_price) {
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "1-21-30-24-1");
            intent.putExtra("tradeType", 1);
            ActivityJumper.navigateChecked(this, "1-21-30-24-1", intent);
        } else if (v.getId() == R.id.layout_purchase) {
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "1-21-30-24-2");
            intent.putExtra("tradeType", 1);
            ActivityJumper.navigateChecked(this, "1-21-30-24-2", intent);
        } else if (v.getId() == R.id.layout_ipo_calendar) {
            Intent intent = new Intent();
            intent.putExtra("url", WinnerApplication.getInstance().getQuoteIndexItems().getValue("transfer_ipo_calendar"));
            ActivityJumper.navigate(this, "1-21-30-24-3", intent);
        } else {
            // Any other view is treated as a config row. A missing tag (NullPointerException) or a
            // tag of another type (ClassCastException) is swallowed, and the click then does
            // nothing.
            try {
                ConfigValue configValue = (ConfigValue) v.getTag();
                String title = configValue.title;
                String activityId = configValue.activityId;
                Intent intent = new Intent();
                intent.putExtra("title_name", title);
                intent.putExtra("tradeType", 1);
                intent.putExtra("next_activity_id", activityId);
                ActivityJumper.navigateChecked(this, activityId, intent);
            } catch (Exception e) {
            }
        }
    }
}
