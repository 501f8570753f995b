/*
 * List adapter that shows the title of each ConfigValue menu entry in a row with a single
 * TextView.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public final class MainMenuAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Created in the constructor and only cleared or refilled afterwards, so the null checks below
	 * never trigger.
	 */
	private ArrayList<ConfigValue> items;

	public MainMenuAdapter(Context context)
	{
		items = new ArrayList<ConfigValue>();
		this.context = context;
	}

	public final int getCount()
	{
		return items == null ? 0 : items.size();
	}

	public final Object getItem(int position)
	{
		return items == null ? null : items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.winner_trade_main_menu_item, null);
		}

		TextView tv = (TextView) convertView.findViewById(R.id.text);

		ConfigValue menu = items.get(position);
		// A null entry shows as empty text instead of failing.
		tv.setText(menu != null ? menu.title : "");
		return convertView;
	}

	public final void setItems(ArrayList<ConfigValue> configItems)
	{
		// Clearing first means a null argument empties the menu. Elements are copied into this
		// adapter's own list, and observers are not notified here.
		items.clear();
		if (configItems == null)
			return;
		items.addAll(configItems);
	}
}
