/*
 * Opens a tool screen for the trend view's current stock: view id 0 opens the stock block screen,
 * id 1 opens the Dde screen, and any other id does nothing. trendView must be non-null for ids 0
 * and 1.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.winner.tools.ActivityNavigator;

final class ToolsClickListener implements View.OnClickListener {
	final FenshiMainView mainView;

	ToolsClickListener(FenshiMainView fenshiView) {
		super();
		this.mainView = fenshiView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case 0:
			ActivityNavigator.openStockBlock(this.mainView.getContext(), this.mainView.trendView.getStock());
			break;
		case 1:
			ActivityNavigator.openStockDde(this.mainView.getContext(), this.mainView.trendView.getStock());
		}
	}
}
