/*
 * Binds the owning view's tickEntries list to an AdapterView, reading the list on every call so
 * changes made by the owner show up after notifyDataSetChanged. Each row shows an entry's time,
 * price and volume in the colors the entry carries, and keeps a TickRowHolder in its tag so the
 * three TextViews are looked up only once per row.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class ChengjiaomingxiAdapter extends BaseAdapter {

    /**
     * The view whose tickEntries list supplies the count, the items and each row's data.
     */
    final ChengjiaomingxiView owner;

    ChengjiaomingxiAdapter(ChengjiaomingxiView owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        return owner.tickEntries.size();
    }

    @Override
    public final Object getItem(int i) {
        return owner.tickEntries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TickRowHolder viewHolder;
        MingXiItem item;
        if (view == null) {
            viewHolder = new TickRowHolder();
            view = LayoutInflater.from(owner.getContext()).inflate(R.layout.quote_tick_items, null);
            viewHolder.time = (TextView) view.findViewById(R.id.tv_title_time);
            viewHolder.price = (TextView) view.findViewById(R.id.tv_title_price);
            viewHolder.amount = (TextView) view.findViewById(R.id.tv_title_amount);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TickRowHolder) view.getTag();
        }
        // A position at or past the list's current size returns the row unbound, keeping whatever
        // text it showed before.
        if (i >= owner.tickEntries.size()) {
            System.out.println(owner.tickEntries.size() + "    currentpos" + i);
            return view;
        }
        item = owner.tickEntries.get(i);
        viewHolder.time.setText(item.getTime());
        viewHolder.price.setText(item.getPrice());
        viewHolder.price.setTextColor(item.getPriceColor());
        viewHolder.amount.setText(item.getVolume());
        viewHolder.amount.setTextColor(item.getVolumeColor());
        return view;
    }
}
