package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.net.app.packet.request.ActionRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 好友推荐 ("1-28"): the user enters a friend's mobile number and recommends the app to it. The
 * recommendation (20453) carries the user's own number and the friend's; FriendRecommendHandler
 * confirms it. A number that is not 11 digits is refused before anything is sent.
 */
public class FriendRecommendActivity extends AbstractActivity {

	EditText phoneInput;
	/** The friend number of the last recommendation sent. */
	String recommendedFriends = "";
	private final ResponseHandler handler = new FriendRecommendHandler(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.friend_recommend_activity);
		phoneInput = (EditText) findViewById(R.id.friend_phone_input);
		Button sendButton = (Button) findViewById(R.id.friend_recommend_button);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recommend();
			}
		});
	}

	final void recommend() {
		String friend = phoneInput.getText().toString().trim();
		if (!friend.matches("1\\d{10}")) {
			showToast("请输入正确的手机号码");
			return;
		}
		ActionRequest request = new ActionRequest();
		request.setActionIn();
		request.setMobileTel(WinnerApplication2.getInstance().getSettingsStore().getPhoneNumber());
		request.setMobileTel2(friend);
		recommendedFriends = friend;
		ConnectionManager.sendPacket(request, handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "好友推荐";
	}
}
