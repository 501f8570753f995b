/*
 * Routes taps from the adapter's rows. A tap on the row body toggles that row's sub-item menu when
 * the item has sub-items, and otherwise reports onItemClick. Any other tapped view is taken as a
 * sub-item button whose tag packs the row and the index.
 */
package com.wellebex.winner.trade.views.listview;

import android.view.View;

import com.wellebex.winner.trades.R;

/**
 * item点击
 * 
 */
final class ItemClickListener implements View.OnClickListener
{
	final TitleListAdapter adapter;
	
	ItemClickListener(TitleListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v)
	{
		int position = (Integer)v.getTag();
		if (v.getId() == R.id.title_list_items)
		{
			if (adapter.items.get(position).getSubItems() != null)
			{
				adapter.toggleExpanded(position);
			}
			else
			{
				if (adapter.operateListener != null)
				{
					adapter.operateListener.onItemClick(position);
				}
			}
		}
		else
		{
			// sub-item tags are row * 10 + index
			int postion = position / 10;
			// Example: tag 47 gives row 4 and sub-item 7.
			int index = position % 10;
			TitleItem item = adapter.items.get(postion);
			
			if (adapter.operateListener != null)
			{
				ListItemClickListener listener = adapter.operateListener;
				item.getSubItems().get(index);
				listener.onSubItemClick(postion, index);
			}
		}
	}
}
