/*
 * Adapter for the dialog's list. Each row shows one item's name and code, and row views are
 * recycled through a view holder stored as the view's tag.
 */
package com.wellebex.winner.newstock.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.ArrayList;

final class NewStockAdapter extends BaseAdapter
{
    ArrayList<IpoPurchaseItem> items;
    final HitDialog dialog;

    public NewStockAdapter(HitDialog dialog, ArrayList items)
    {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // Counts only the items; ListView itself accounts for the header and footer that the
        // dialog adds.
        return items.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0)
    {
        return arg0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        HitDialog$ViewHolder holder;
        // A new row is inflated with the dialog's context and its holder stored as the tag. A
        // recycled row reuses the holder from its tag instead of looking up its views again.
        if (convertView == null)
        {
            convertView = View.inflate(dialog.context, R.layout.simple_list_custome_item, null);
            holder = new HitDialog$ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (HitDialog$ViewHolder) convertView.getTag();

        holder.stockNameTv.setText(items.get(index).getName());
        holder.stockCodeTv.setText(items.get(index).getCode());
        return convertView;
    }
}
