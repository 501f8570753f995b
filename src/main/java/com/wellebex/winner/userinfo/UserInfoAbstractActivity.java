package com.wellebex.winner.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * Base of the user-centre screens. onCreate runs the steps in a fixed order: initExtras,
 * setupWindow, initLayout (setContentView and findViewById), bindViews (the custom title bar),
 * initData and initListeners. The title bar has a back button, a title, and a right text and a
 * right image that stay hidden until a screen shows them.
 */
public abstract class UserInfoAbstractActivity extends Activity {

	protected ImageView backButton;
	protected TextView titleTextView;
	protected TextView rightTextView;
	protected ImageView rightImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initExtras();
		setupWindow();
		initLayout();
		bindViews();
		initData();
		initListeners();
	}

	/**
	 * Reads what the starting intent carries. Nothing by default.
	 */
	protected void initExtras() {
	}

	/**
	 * Asks for the custom title; must run before setContentView.
	 */
	protected void setupWindow() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}

	protected abstract void initLayout();

	/**
	 * Puts the user-centre title bar in place and looks up its views. Back closes the screen.
	 */
	protected void bindViews() {
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.userinfo_title_bar);
		backButton = (ImageView) findViewById(R.id.userinfo_title_back);
		titleTextView = (TextView) findViewById(R.id.userinfo_title_text);
		rightTextView = (TextView) findViewById(R.id.userinfo_title_right_text);
		rightImageView = (ImageView) findViewById(R.id.userinfo_title_right_image);
		if (backButton != null) {
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	protected void initData() {
	}

	protected void initListeners() {
	}
}
