package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/**
 * Opens the index popup of the intraday view from the tapped view, with the index menu enabled.
 */
final class FenshiIndexClickListener implements View.OnClickListener {
	final FenshiMainView mainView;

	FenshiIndexClickListener(FenshiMainView fenshiView) {
		super();
		this.mainView = fenshiView;
	}

	@Override
	public void onClick(View view) {
		this.mainView.showOverlapPopuWindow(view, true);
	}
}
