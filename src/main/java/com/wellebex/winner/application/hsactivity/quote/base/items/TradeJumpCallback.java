/*
 * Callback behind marginClickListener: it closes the margin popup and navigates with trade type 3.
 * When open is true it passes currentStock to page "1-21-1" and finishes the host activity;
 * otherwise it goes to page "1-21-4-5".
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.OnTradeActionListener;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.tools.ActivityJumper;

/**
 * 两融
 * 
 */
    final class TradeJumpCallback implements OnTradeActionListener {
    	
    private final BottomMenuView bottom;
    
	TradeJumpCallback(BottomMenuView bottom) {
		this.bottom = bottom;
	}
    	
		@Override
		public void onAction(View v, boolean open) {
			bottom.marginPopup.dismiss();
			Intent intent = new Intent();
			intent.putExtra("tradeType", 3);
			// The finish call casts the context, so on this path the view must be hosted by a
			// StockDetailActivity.
			if (open) {
				intent.putExtra("stock", bottom.currentStock);
				intent.putExtra("hsactivity_id", "1-6");
				intent.putExtra("from_activity_id", "1-21-4-5");
				ActivityJumper.navigate(bottom.getContext(),"1-21-1", intent);
				((StockDetailActivity)bottom.getContext()).finish();
			} else {
				ActivityJumper.navigate(bottom.getContext(),"1-21-4-5", intent);
			}
		}
	}
