package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of the info list: a sub-column opens its content, a title opens the article.
 */
final class InfoItemClickListener implements AdapterView.OnItemClickListener {
	final InfoServiceMainView mainView;

	InfoItemClickListener(InfoServiceMainView mainView) {
		this.mainView = mainView;
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mainView.onItemClick(view, position);
	}
}
