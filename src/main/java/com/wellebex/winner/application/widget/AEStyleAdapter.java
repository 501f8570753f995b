/*
 * Feeds a list of StyleItem entries into an AdapterView, one row per entry, built from the
 * image_and_title_view layout. Each row shows the entry's icon, title resource and detail text,
 * and the row view is tagged with the entry's url.
 */
package com.wellebex.winner.application.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;

final class AEStyleAdapter extends BaseAdapter
{
	final AEStyle style;
	/**
	 * Held by reference, not copied, so the caller's later changes to the list show up here after
	 * the adapter is told its data changed.
	 */
	private ArrayList<StyleItem> items;

	public AEStyleAdapter(AEStyle style, ArrayList<StyleItem> items)
	{
		super();
		this.style = style;
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		// The position is used as the id, so an id only stays tied to its entry while the list
		// order is unchanged.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// A new row is inflated only when no recycled view is passed in. A reused row still holds
		// another entry's data, so every field below is set again on each call.
		if (paramView == null)
			paramView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.image_and_title_view, null);
		ImageView localImageView = (ImageView)paramView.findViewById(R.id.iv);
		TextView localTextView1 = (TextView)paramView.findViewById(R.id.tv);
		TextView localTextView2 = (TextView)paramView.findViewById(R.id.detail);
		StyleItem localStyleItem = this.items.get(paramInt);
		localImageView.setImageResource(localStyleItem.iconId);
		localTextView1.setText(localStyleItem.titleId);
		localTextView2.setText(localStyleItem.detail);
		paramView.setTag(localStyleItem.url);
		return paramView;
	}
}
