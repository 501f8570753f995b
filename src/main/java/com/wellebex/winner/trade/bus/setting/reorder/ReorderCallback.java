package com.wellebex.winner.trade.bus.setting.reorder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.ea;
import android.support.v7.widget.ev;

public final class ReorderCallback extends android.support.v7.widget.a.g {
	
	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	/**
	 * Returns 196611 (0x30003) for a list and 983055 (0xF000F) for a grid. Swipe flags stay 0, so
	 * no item can be swiped.
	 */
	@Override
	public int a(RecyclerView recyclerView) {
		// up | down
		int dragFlags = 3;
		
		int swipeFlags = 0;
		ea layoutManager = recyclerView.d();
		if(layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager){
			// up | down | left | right
			dragFlags = 15;
		}
		// idle flags in the low byte, swipe flags in the second byte, drag flags in the third byte
		return (swipeFlags | dragFlags) | swipeFlags << 8 | dragFlags << 16;
	}

	/**
	 * Holders whose e() values differ are refused. Otherwise the result is true, even when
	 * recyclerView.c() is not an ItemMoveListener and nothing is reordered.
	 */
	@Override
	public boolean a(RecyclerView recyclerView, ev src, ev target) {
		if(src.e() != target.e()){
			return false;
		}
		if(recyclerView.c() instanceof ItemMoveListener){
			((ItemMoveListener)(recyclerView.c())).onItemMove(src.d(), target.d());
		}
		return true;
	}

	@Override
	public void a(ev viewHolder, int direction) {
		super.a(viewHolder, direction);
	}

	@Override
	public void a(RecyclerView recyclerView, ev viewHolder) {
		super.a(recyclerView, viewHolder);
	}

	@Override
	public void g() {
		
	}

}
