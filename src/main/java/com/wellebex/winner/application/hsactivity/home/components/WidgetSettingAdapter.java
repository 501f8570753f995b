/*
 * Lists the index widget's stocks on the settings screen, one row per entry of widget.stockList,
 * each with a search button. The listeners reorder that same list through addItem and removeItem.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.Holding;

final class WidgetSettingAdapter extends BaseAdapter {
    /**
     * Position of the row drawn invisible; -1, the starting value, matches no row.
     */
    private int selectedPosition = -1;
    final IndexWidgetSetting widget;

    WidgetSettingAdapter(IndexWidgetSetting indexWidgetSetting) {
        this.widget = indexWidgetSetting;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, and the recycled view is not reused.
        View convertView = widget.getLayoutInflater().inflate(R.layout.index_widget_setting_element, parent, false);
        Button searchButton = (Button) convertView.findViewById(R.id.stock_search);
        // The row position is stored under R.id.stock_name so that SearchClickListener can tell
        // which row was tapped.
        searchButton.setTag(R.id.stock_name, Integer.valueOf(position));
        TextView nameText = (TextView) convertView.findViewById(R.id.stock_name);
        TextView codeText = (TextView) convertView.findViewById(R.id.stock_code);
        convertView.setMinimumHeight(60);
        searchButton.setOnClickListener(new SearchClickListener(this));
        Holding holding = widget.stockList.get(position);
        // A null entry still gets a row, showing the layout's default texts.
        if (holding != null) {
            nameText.setText(holding.getStockName());
            codeText.setText(holding.getProductName());
        }
        if (position == this.selectedPosition) {
            // The row keeps its space and the rows below do not shift.
            convertView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public final void setSelectedPosition(int p) {
        this.selectedPosition = p;
    }

    public final int getCount() {
        return widget.stockList.size();
    }

    public final Object getItem(int position) {
        return widget.stockList.get(position);
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final void addItem(Holding p, int to) {
        widget.stockList.add(to, p);
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to p. Both this method and addItem refresh the list
     * immediately.
     */
    public final void removeItem(Holding p) {
        widget.stockList.remove(p);
        notifyDataSetChanged();
    }
}
