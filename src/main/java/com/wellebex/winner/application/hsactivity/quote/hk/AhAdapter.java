package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one AhItemView per AhItem row.
 */
public final class AhAdapter extends BaseAdapter {
	private Context context;
	private List<AhItem> items = new ArrayList<AhItem>();

	public AhAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Keeps the given list without copying it. It must not be null, because getCount calls size on
	 * it.
	 */
	public final void setItems(List<AhItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 * 
	 * @return Count of items.
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 * 
	 * @param position
	 *            Position of the item whose data we want within the adapter's
	 *            data set.
	 * @return The data at the specified position.
	 */
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose
	 *            row id we want.
	 * @return The id of the item at the specified position.
	 */
	@Override
	public final long getItemId(int position) {
		// The id is only the position, so ids do not stay with an item after setItems.
		return position;
	}

	/**
	 * Get a View that displays the data at the specified position in the data
	 * set. You can either create a View manually or inflate it from an XML
	 * layout file. When the View is inflated, the parent View (GridView,
	 * ListView...) will apply layout parameters on the View depending on the
	 * layout parameters defined at creation.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the
	 *            item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check
	 *            that this view is non-null and of an appropriate type before
	 *            using. If it is not possible to convert this view to display
	 *            the correct data, this method can create a new view.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return A View corresponding to the data at the specified position.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AhItemView view;
		// Recycled views are cast to AhItemView. The list must hold only views this adapter
		// created.
		if (convertView != null) {
			view = (AhItemView) convertView;
		} else {
			view = new AhItemView(context);
		}
		view.setItem(items.get(position));
		return view;
	}
}
