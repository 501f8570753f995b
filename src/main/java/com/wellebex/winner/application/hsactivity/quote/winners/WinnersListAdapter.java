/*
 * Binds the activity's trading dates and cached data to an expandable list. Each date is a group
 * header showing the date and an open or closed icon. Each cached group has exactly one child
 * showing that date's net figures plus up to five buy and five sale rows. Group and child counts
 * are read live from the activity's tradingDates and winnersCache, so a refresh picks up new cache
 * entries. Views are recycled through holders stored as view tags, so every bind must overwrite or
 * clear every field it uses.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.WinnersListData.ContentData;
import com.wellebex.winner.tools.StringUtils;

import java.util.List;

final class WinnersListAdapter extends BaseExpandableListAdapter {

    final WinnersListActivity activity;

    /**
     * Most recently inflated child view; findTextView searches only this view, so lookups are
     * valid only right after it is assigned in getChildView.
     */
    private View cachedView = null;

    private WinnersListAdapter(WinnersListActivity activity) {
        this.activity = activity;
    }

    WinnersListAdapter(WinnersListActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final int getGroupCount() {
        return activity.tradingDates.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // One child for a cached group and none otherwise, so an unloaded group expands to nothing
        // and getChildView only runs for groups present in winnersCache.
        if (activity.winnersCache.containsKey(groupPosition))
            return 1;
        return 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return activity.tradingDates.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return activity.winnersCache.get(groupPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Group ids are positions and child ids are always 0, so they do not identify the data and
     * stable ids are not claimed.
     */
    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new header is inflated with a fixed 45dp height and its holder saved as the tag; a
        // recycled header reuses that holder.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder(activity);
            convertView = View.inflate(activity, R.layout.winners_list_tab, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    StringUtils.dip(45.0f)));
            groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.IV_group_icon);
            groupViewHolder.dateView = (TextView) convertView.findViewById(R.id.TV_date);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Icon and date are set on every bind because a recycled header may have shown another
        // group.
        groupViewHolder.iconView.setImageResource(isExpanded ? R.drawable.quote_open_group : R.drawable.quote_close_group);
        groupViewHolder.dateView.setText(activity.tradingDates.get(groupPosition));


        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition,
                                   int childPosition,
                                   boolean isLastChild,
                                   View convertView,
                                   ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // cachedView is assigned in the same statement as convertView so the findTextView calls
        // below search the freshly inflated layout.
        if (convertView == null) {
            convertView = cachedView = View.inflate(activity, R.layout.quote_more_winners_list_item_view, null);
            childViewHolder = new ChildViewHolder(activity);

            childViewHolder.netBalanceView = findTextView(R.id.TV_net_balance);
            childViewHolder.netRateView = findTextView(R.id.TV_net_rate);

            childViewHolder.typeView = findTextView(R.id.TV_type);
            childViewHolder.nameView = findTextView(R.id.TV_name);

            // Each of the five buy rows gets its rate, balance, amount and department views; the
            // row index matches the numeric suffix of the layout id.
            childViewHolder.buyRows[0].rateView = findTextView(R.id.TV_buy_rate1);
            childViewHolder.buyRows[1].rateView = findTextView(R.id.TV_buy_rate2);
            childViewHolder.buyRows[2].rateView = findTextView(R.id.TV_buy_rate3);
            childViewHolder.buyRows[3].rateView = findTextView(R.id.TV_buy_rate4);
            childViewHolder.buyRows[4].rateView = findTextView(R.id.TV_buy_rate5);

            childViewHolder.buyRows[0].balanceView = findTextView(R.id.TV_buy_balance1);
            childViewHolder.buyRows[1].balanceView = findTextView(R.id.TV_buy_balance2);
            childViewHolder.buyRows[2].balanceView = findTextView(R.id.TV_buy_balance3);
            childViewHolder.buyRows[3].balanceView = findTextView(R.id.TV_buy_balance4);
            childViewHolder.buyRows[4].balanceView = findTextView(R.id.TV_buy_balance5);

            childViewHolder.buyRows[0].amountView = findTextView(R.id.TV_buy_sale1);
            childViewHolder.buyRows[1].amountView = findTextView(R.id.TV_buy_sale2);
            childViewHolder.buyRows[2].amountView = findTextView(R.id.TV_buy_sale3);
            childViewHolder.buyRows[3].amountView = findTextView(R.id.TV_buy_sale4);
            childViewHolder.buyRows[4].amountView = findTextView(R.id.TV_buy_sale5);

            childViewHolder.buyRows[0].departmentView = findTextView(R.id.TV_buy_department_name1);
            childViewHolder.buyRows[1].departmentView = findTextView(R.id.TV_buy_department_name2);
            childViewHolder.buyRows[2].departmentView = findTextView(R.id.TV_buy_department_name3);
            childViewHolder.buyRows[3].departmentView = findTextView(R.id.TV_buy_department_name4);
            childViewHolder.buyRows[4].departmentView = findTextView(R.id.TV_buy_department_name5);

            // Sale rows are wired the same way, with amountView bound to the TV_sale_buy ids.
            childViewHolder.saleRows[0].rateView = findTextView(R.id.TV_sale_rate1);
            childViewHolder.saleRows[1].rateView = findTextView(R.id.TV_sale_rate2);
            childViewHolder.saleRows[2].rateView = findTextView(R.id.TV_sale_rate3);
            childViewHolder.saleRows[3].rateView = findTextView(R.id.TV_sale_rate4);
            childViewHolder.saleRows[4].rateView = findTextView(R.id.TV_sale_rate5);

            childViewHolder.saleRows[0].balanceView = findTextView(R.id.TV_sale_balance1);
            childViewHolder.saleRows[1].balanceView = findTextView(R.id.TV_sale_balance2);
            childViewHolder.saleRows[2].balanceView = findTextView(R.id.TV_sale_balance3);
            childViewHolder.saleRows[3].balanceView = findTextView(R.id.TV_sale_balance4);
            childViewHolder.saleRows[4].balanceView = findTextView(R.id.TV_sale_balance5);

            childViewHolder.saleRows[0].amountView = findTextView(R.id.TV_sale_buy1);
            childViewHolder.saleRows[1].amountView = findTextView(R.id.TV_sale_buy2);
            childViewHolder.saleRows[2].amountView = findTextView(R.id.TV_sale_buy3);
            childViewHolder.saleRows[3].amountView = findTextView(R.id.TV_sale_buy4);
            childViewHolder.saleRows[4].amountView = findTextView(R.id.TV_sale_buy5);

            childViewHolder.saleRows[0].departmentView = findTextView(R.id.TV_sale_department_name1);
            childViewHolder.saleRows[1].departmentView = findTextView(R.id.TV_sale_department_name2);
            childViewHolder.saleRows[2].departmentView = findTextView(R.id.TV_sale_department_name3);
            childViewHolder.saleRows[3].departmentView = findTextView(R.id.TV_sale_department_name4);
            childViewHolder.saleRows[4].departmentView = findTextView(R.id.TV_sale_department_name5);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }


        // Only the first entry of the cached data list is displayed, and a null or empty list
        // skips all binding.
        if (activity.winnersCache.get(groupPosition).data != null
                && activity.winnersCache.get(groupPosition).data.size() != 0) {


            List<ContentData> datas = activity.winnersCache.get(groupPosition).data;
            ContentData content = datas.get(0);

            // net balance shown in units of ten thousand, rounded
            int netBal = (int) Math.round(content.net_balance / 10000.0);
            // Math.round keeps the nearest whole number of ten thousands, so a net_balance of
            // 123456789 shows 12346. Zero counts as non-positive: that branch uses the other color
            // pair and label and drops the sign from both the rate text and the balance, so -25000
            // rounds to -2 and is shown as 2.
            if (content.net_balance > 0) {
                childViewHolder.netBalanceView.setTextColor(0xfff24957);
                childViewHolder.netRateView.setTextColor(0xfff24957);
                childViewHolder.nameView.setText("净买入");
            } else {
                childViewHolder.netBalanceView.setTextColor(0xff07a75a);
                childViewHolder.netRateView.setTextColor(0xff07a75a);
                // The stripped rate is written back into the cached object, so rebinding the same
                // group finds no leading minus and leaves it unchanged.
                content.net_rate = content.net_rate.startsWith("-") ? content.net_rate.substring(1) : content.net_rate;
                childViewHolder.nameView.setText("净卖出");
                netBal = 0 - netBal;
            }

            childViewHolder.netRateView.setText(content.net_rate);

            String netBal1 = String.valueOf(netBal);
            childViewHolder.netBalanceView.setText(netBal1);
            childViewHolder.typeView.setText(content.abnormal_type);

            // Buy rows are filled in index order from content.buys, one entry per row, so the list
            // must hold at most five entries, the number of rows.
            for (int i = 0; i < content.buys.size(); i++) {
                String buy_rate = content.buys.get(i).buy_rate;
                buy_rate = "(" + buy_rate + ")";
                childViewHolder.buyRows[i].rateView.setText(buy_rate);
            }
            for (int i = 0; i < content.buys.size(); i++) {
                // The balance is divided by 100, increased by 0.5, truncated to a long and divided
                // by 100.0, giving two decimals in units of ten thousand: 1234500 becomes 12345.5,
                // truncates to 12345 and shows as "123.45", while 1230000 shows as "123.0".
                String buy_balance = (long) (content.buys.get(i).buy_balance / 100 + 0.5) / 100.0 + "";
                childViewHolder.buyRows[i].balanceView.setText(buy_balance);
                childViewHolder.buyRows[i].balanceView.setTextColor(0xfff24957);
            }
            for (int i = 0; i < content.buys.size(); i++) {
                // In a buy row the amount column shows the same entry's sale_balance, rounded the
                // same way and given the other color.
                String sale_balance = (long) (content.buys.get(i).sale_balance / 100 + 0.5) / 100.0 + "";
                childViewHolder.buyRows[i].amountView.setText(sale_balance);
                childViewHolder.buyRows[i].amountView.setTextColor(0xff07a75a);
            }
            for (int i = 0; i < content.buys.size(); i++) {
                childViewHolder.buyRows[i].departmentView.setText(content.buys.get(i).sales_department_name);
            }
            // Rows beyond the list's length are blanked because a recycled child view may still
            // hold a previous group's longer list.
            for (int i = content.buys.size(); i < childViewHolder.buyRows.length; i++) {
                childViewHolder.buyRows[i].rateView.setText("");
                childViewHolder.buyRows[i].balanceView.setText("");
                childViewHolder.buyRows[i].amountView.setText("");
                childViewHolder.buyRows[i].departmentView.setText("");
            }

            // Sale rows mirror the buy rows: sale_balance goes in the balance column and
            // buy_balance in the amount column, with the colors swapped.
            for (int i = 0; i < content.sales.size(); i++) {
                String sale_rate = content.sales.get(i).sale_rate;
                sale_rate = "(" + sale_rate + ")";
                childViewHolder.saleRows[i].rateView.setText(sale_rate);
            }
            for (int i = 0; i < content.sales.size(); i++) {
                String sale_balance = (long) (content.sales.get(i).sale_balance / 100 + 0.5) / 100.0 + "";
                childViewHolder.saleRows[i].balanceView.setText(sale_balance);
                childViewHolder.saleRows[i].balanceView.setTextColor(0xff07a75a);
            }
            for (int i = 0; i < content.sales.size(); i++) {
                String buy_balance = (long) (content.sales.get(i).buy_balance / 100 + 0.5) / 100.0 + "";
                childViewHolder.saleRows[i].amountView.setText(buy_balance);
                childViewHolder.saleRows[i].amountView.setTextColor(0xfff24957);
            }
            for (int i = 0; i < content.sales.size(); i++) {
                childViewHolder.saleRows[i].departmentView.setText(content.sales.get(i).sales_department_name);
            }
            // Unused sale rows are blanked for the same recycling reason.
            for (int i = content.sales.size(); i < childViewHolder.saleRows.length; i++) {
                childViewHolder.saleRows[i].rateView.setText("");
                childViewHolder.saleRows[i].balanceView.setText("");
                childViewHolder.saleRows[i].amountView.setText("");
                childViewHolder.saleRows[i].departmentView.setText("");
            }
        }

        return convertView;
    }

    private TextView findTextView(int resId) {
        return (TextView) cachedView.findViewById(resId);
    }

    /**
     * Returning false means taps on the detail row are not reported as child clicks.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
