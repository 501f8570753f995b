package com.wellebex.winner.application.widget;

import android.content.DialogInterface;

/**
 * The "关闭" button of the message list's loading dialog.
 */
final class LoadingDialogCloseListener implements DialogInterface.OnClickListener {
	final HomeMessageListView listView;

	LoadingDialogCloseListener(HomeMessageListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
