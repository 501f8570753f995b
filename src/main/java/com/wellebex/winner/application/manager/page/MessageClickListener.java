/*
 * Opens page "1-22" in the title bar's context; TitleBarManager attaches this listener to the
 * message button only on page "1-4".
 */
package com.wellebex.winner.application.manager.page;

import android.view.View;

import com.wellebex.winner.tools.ActivityNavigator;

final class MessageClickListener implements View.OnClickListener {

	final TitleBarManager titleBar;

	MessageClickListener(TitleBarManager titleBar) {
		this.titleBar = titleBar;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.navigate(titleBar.context, "1-22");
	}

}
