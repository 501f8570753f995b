/*
 * Serves a prebuilt list of item views to a grid. The count is the list size, each position
 * returns its stored view as both item and view, and the item id is the position itself.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 
 * 九宫格适配器
 * 
 * 
 */
public final class NineCaseAdapter extends BaseAdapter {

	/**
	 * Holds the same list object that HomeNineCaseComponent filled in attachTo.
	 */
	private ArrayList<View> views;
	private Context context;
	final HomeNineCaseComponent owner;

	public NineCaseAdapter(HomeNineCaseComponent ninecasecomponet,
			Context context, ArrayList<View> views) {
		this.owner = ninecasecomponet;
		this.views = views;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (views == null) {
			return 0;
		}

		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return getViewAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null list gives null. A position outside the list makes ArrayList.get throw
	 * IndexOutOfBoundsException.
	 */
	private View getViewAt(int position) {
		if (views == null)
			return null;

		return views.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a position always returns the same view object.
		return getViewAt(position);
	}
}
