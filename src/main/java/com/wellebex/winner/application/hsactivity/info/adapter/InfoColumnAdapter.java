package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;

import java.util.ArrayList;

/**
 * 栏目列表适配器: 每个栏目一行 InfoServiceItemView.
 */
public class InfoColumnAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<InfoColumn> columns = new ArrayList<InfoColumn>();

	public InfoColumnAdapter(Context context) {
		this.context = context;
	}

	public void setColumns(ArrayList<InfoColumn> columns) {
		this.columns = columns == null ? new ArrayList<InfoColumn>() : columns;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return columns.size();
	}

	@Override
	public Object getItem(int position) {
		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoServiceItemView view;
		if (convertView instanceof InfoServiceItemView) {
			view = (InfoServiceItemView) convertView;
		} else {
			view = new InfoServiceItemView(context);
		}
		view.setColumn(columns.get(position));
		return view;
	}
}
