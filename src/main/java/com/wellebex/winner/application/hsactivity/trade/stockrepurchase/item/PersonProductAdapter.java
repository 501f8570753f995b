package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * The specific (individually agreed) pledge products: name, then the annual rate and the range of terms in days.
 */
final class PersonProductAdapter extends BaseAdapter
{
	private final Context context;
	/** The product reply (7785); every row read moves its cursor. */
	private RequestPacket data;

	PersonProductAdapter(Context context)
	{
		this.context = context;
	}

	final void setData(RequestPacket data)
	{
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
		return data == null ? 0 : data.getRowCount();
	}

	@Override
	public final Object getItem(int position)
	{
		return data;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		if (row == null)
			row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		data.setRowIndex(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(data.getString("srp_kind_name"));
		((TextView) row.findViewById(android.R.id.text2)).setText("年利率:" + data.getString("srp_interest_ratio") + "%  期限:" + data.getString("down_limit_date") + "-" + data.getString("up_limit_date") + "天");
		return row;
	}
}
