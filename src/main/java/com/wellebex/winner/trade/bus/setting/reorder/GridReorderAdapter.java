package com.wellebex.winner.trade.bus.setting.reorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.trades.R;

import java.util.List;

/**
 * The list given to setItems is held as is, and onItemMove reorders that same list object in
 * place.
 */
public final class GridReorderAdapter extends RecyclerView.Adapter implements ItemMoveListener {
	
	private LayoutInflater inflater;
	List<SettingItem> items;
	ItemActionListener listener;
	
	ItemTouchHelper touchHelper;
	boolean editable;
	long lastTouchTime;
	
	public final void setListener(ItemActionListener listener){
		this.listener = listener;
	}
	
	public GridReorderAdapter(Context context, ItemTouchHelper helper) {
		inflater = LayoutInflater.from(context);
		touchHelper = helper;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(R.layout.trade_more_setting_grid_recycler_item, parent, false);
		GridItemHolder holder = new GridItemHolder(this, itemView);
		
		itemView.setOnClickListener(new ItemClickListener(this, holder));
		itemView.setOnTouchListener(new ItemTouchListener(this, holder));
 		
		return holder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int pos) {
		if(baseHolder instanceof GridItemHolder){
			GridItemHolder childHolder = (GridItemHolder)baseHolder;
			childHolder.titleView.setText(items.get(pos).getName());
			// INVISIBLE rather than GONE keeps the edit icon's space, so titles do not shift when
			// edit mode changes.
			childHolder.editView.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	/**
	 * Removing first and then inserting at to leaves the item at index to. With [A, B, C, D],
	 * moving 0 to 2 gives [B, C, A, D]. Both indexes must lie inside the list.
	 */
	@Override
	public void onItemMove(int from, int to) {
		SettingItem item = items.get(from);
		items.remove(from);
		items.add(to, item);
		notifyItemMoved(from, to);
	}
	
	public final void setItems(List<SettingItem> items){
		this.items = items;
	}
	
	public final void setEditable(boolean edit){
		editable = edit;
	}
	
}
