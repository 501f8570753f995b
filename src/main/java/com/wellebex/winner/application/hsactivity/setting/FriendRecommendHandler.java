/*
 * Shows a success toast ending with the activity's recommendedFriends value when a reply with
 * function id 20453 arrives; replies with any other id are ignored, and onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class FriendRecommendHandler extends ResponseHandler {
	final FriendRecommendActivity friendActivity;
	FriendRecommendHandler(final FriendRecommendActivity friendActivity) {
		this.friendActivity = friendActivity;
	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage message = (ResponseMessage) msg.obj;
		if (message.getFunctionId() == 20453) {
			friendActivity.showToast("成功推荐好友" + friendActivity.recommendedFriends);
		}
	}
}
