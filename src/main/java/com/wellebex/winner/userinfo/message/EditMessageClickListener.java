/*
 * Opens the message-editing screen when a clickable view is tapped. It starts that screen from the
 * notice message activity given at construction, using an explicit intent that carries no extras.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.widget.ClickableListener;

final class EditMessageClickListener implements ClickableListener {
	final UserInfoNoticeMessageActivity activity;

	EditMessageClickListener(UserInfoNoticeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, UserInfoEditMessageActivity.class);
		activity.startActivity(intent);
	}
}
