package com.wellebex.winner.trade.bus.setting.reorder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;

public final class ReorderCallback extends ItemTouchHelper.Callback {
	
	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	/**
	 * Returns 196611 (0x30003) for a list and 983055 (0xF000F) for a grid. Swipe flags stay 0, so
	 * no item can be swiped.
	 */
	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// up | down
		int dragFlags = 3;
		
		int swipeFlags = 0;
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if(layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager){
			// up | down | left | right
			dragFlags = 15;
		}
		// idle flags in the low byte, swipe flags in the second byte, drag flags in the third byte
		return (swipeFlags | dragFlags) | swipeFlags << 8 | dragFlags << 16;
	}

	/**
	 * Holders whose item view types differ are refused. Otherwise the result is true, even when
	 * recyclerView.getAdapter() is not an ItemMoveListener and nothing is reordered.
	 */
	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
		if(src.getItemViewType() != target.getItemViewType()){
			return false;
		}
		if(recyclerView.getAdapter() instanceof ItemMoveListener){
			((ItemMoveListener)(recyclerView.getAdapter())).onItemMove(src.getAdapterPosition(), target.getAdapterPosition());
		}
		return true;
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		
	}

}
