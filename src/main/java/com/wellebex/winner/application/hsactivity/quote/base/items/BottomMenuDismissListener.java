/*
 * Resets the bottom bar when the margin popup closes: both labels go back to the buy and sell
 * strings and both layouts become visible again, using the package-private fields of
 * BottomMenuView.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.sczq.R;

/**
 * 交易底部弹出框关闭监听.
 *
 */
    final class BottomMenuDismissListener implements PopupWindow.OnDismissListener {
    	
    private final BottomMenuView bottom;
    
	BottomMenuDismissListener(BottomMenuView bottom) {
		this.bottom = bottom;
	}
    	
		@Override
			public void onDismiss() {
				bottom.buyText.setText(bottom.getResources().getText(R.string.buy));
				bottom.sellText.setText(bottom.getResources().getText(R.string.sell));
				bottom.buyLayout.setVisibility(View.VISIBLE);
				bottom.sellLayout.setVisibility(View.VISIBLE);
			}
	}
