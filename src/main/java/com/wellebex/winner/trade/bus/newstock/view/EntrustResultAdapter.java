/*
 * Lists the per-stock results of a batch purchase order inside the result dialog, one row per
 * IpoPurchaseItem. getView reuses rows through a ViewHolder kept in each view's tag and picks the
 * row style from the item's range: null means the order went through, and any other value marks a
 * failure with range shown as the reason.
 */
package com.wellebex.winner.trade.bus.newstock.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * 委托结果dialog的listadapter
 */
final class EntrustResultAdapter extends BaseAdapter {
    /**
     * Rows are read straight from this list on every count and bind, so it must not be null.
     */
    List<IpoPurchaseItem> items;
    private LayoutInflater inflater;


    public EntrustResultAdapter(Context context, List<IpoPurchaseItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list content changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated without being attached to the parent and is tagged with its
        // holder; a recycled row reuses that holder instead of looking its views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_new_stock_entrust_result_items, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IpoPurchaseItem item = this.items.get(position);
        viewHolder.tvStockNameCode.setText(item.toDisplayString());

        /**
         * 判断委托结果
         */
        if (item.getRange() == null) {
//            如果range为空，则为委托成功
            viewHolder.tvStockNameCode.setTextColor(StockColors.colorDarkText);
            // Success shows the amount with a share unit, so an amount of 500 reads "500股". Both
            // branches set colors and error visibility because a recycled row may still carry the
            // previous item's styling.
            viewHolder.tvAmount.setText(item.getAmount() + "股");
            viewHolder.tvAmount.setTextColor(StockColors.colorDarkText);
            viewHolder.tvErrorInfo.setVisibility(View.GONE);
        } else {
//            否则失败，并显示提示range
            viewHolder.tvAmount.setText("失败");
            viewHolder.tvStockNameCode.setTextColor(StockColors.colorMidGray);
            viewHolder.tvErrorInfo.setText(item.getRange());
            viewHolder.tvAmount.setTextColor(StockColors.colorMidGray);
            viewHolder.tvErrorInfo.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
