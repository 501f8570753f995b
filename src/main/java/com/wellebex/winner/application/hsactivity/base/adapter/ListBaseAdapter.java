/*
 * Base for list adapters backed by a plain List: count and item lookup come from the list, with a
 * null list treated as empty, while subclasses supply getView.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 数据列表
 *
 */
public abstract class ListBaseAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	protected Context context;

	/**
	 * 对象列表
	 */
	private List<? extends Object> items;

	/**
	 * 创建适配器列表
	 * 
	 * @param context
	 */
	public ListBaseAdapter(Context context) {
		super();
		this.context = context;
		
	}

	@Override
	public int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if(items==null){
			return null;			
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 设置数据项
	 * 
	 * @param items
	 */
	public final void setItems(List<? extends Object> items) {
		// Keeps the caller's list object itself, so later changes to it show up on the next count
		// or lookup.
		this.items = items;
	}
	
}
