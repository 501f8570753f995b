/*
 * Grid adapter over a list of item views that are already built. It returns each view as it is and
 * ignores convertView, so every icon keeps the view that was created for it. A null list counts as
 * empty.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

final class IconGridAdapter extends BaseAdapter {
	private List<View> views;
	final HomeIconView owner;

	public IconGridAdapter(HomeIconView owner, List views) {
		this.owner = owner;
		this.views = views;
	}

	@Override
	public final int getCount() {
		if (views == null)
			return 0;
		else
			return views.size();
	}

	@Override
	public final Object getItem(int position) {
		if (views == null)
			return null;
		else
			return views.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Item ids are simply the list indices.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return views.get(position);
	}
}
