package com.wellebex.winner.trade.bus.setting.reorder;

import android.view.View;

final class ItemClickListener implements View.OnClickListener{
	
	final GridReorderAdapter adapter;
	final GridItemHolder holder;
	
	ItemClickListener(GridReorderAdapter adapter, GridItemHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}

	/**
	 * In edit mode a position past the end of items is ignored and onItemDelete gets the item.
	 * Otherwise onItemClick gets it, and only when a listener is set.
	 */
	@Override
	public void onClick(View v) {
		int pos = holder.getAdapterPosition();
		if(pos < 0){
			return;
		}
		if(adapter.editable){
			pos = holder.getAdapterPosition();
			if(pos <= adapter.items.size() -1){
				SettingItem item = adapter.items.get(pos);
				if(adapter.listener != null){
					adapter.listener.onItemDelete(item);
				}
			}
		}else{
			if(adapter.listener != null){
				SettingItem item = adapter.items.get(pos);
				adapter.listener.onItemClick(item);
			}
		}
    }
	
}
