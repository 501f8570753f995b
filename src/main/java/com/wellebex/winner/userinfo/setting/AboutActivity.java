package com.wellebex.winner.userinfo.setting;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class AboutActivity extends UserInfoAbstractActivity {

	private TextView tvAbout;
	private TextView tvCopyright;
	private TextView tvVersion;
	private TextView tvPhone;
	private FrameLayout layoutDisclaimer;
	private ImageView ivAbout;
	private FrameLayout layoutPrivacy;
	private String privacyAgreement;
	private FrameLayout layoutServices;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.about_layout);
		tvAbout = (TextView) findViewById(R.id.TV_about);
		ivAbout = (ImageView) findViewById(R.id.image_about);
		String appType = WinnerApplication2.getInstance().getAppType();
		// The about image from the layout is replaced only when the app type is "htzq".
		if ("htzq".equals(appType)){
			ivAbout.setImageResource(R.drawable.ht_about);
		}
		
		tvCopyright = (TextView) findViewById(R.id.TV_copyright);
		tvVersion = (TextView) findViewById(R.id.TV_version);
		tvPhone = (TextView) findViewById(R.id.TV_phone);
		layoutDisclaimer = (FrameLayout) findViewById(R.id.FL_disclaimer);
		layoutPrivacy = (FrameLayout) findViewById(R.id.FL_privacy_greement);
		layoutServices = (FrameLayout) findViewById(R.id.services_greement);
		
	    privacyAgreement = WinnerApplication2.getInstance().getQuoteIndexItems().getItem("privacy_agreement");

	}

	@Override
	protected final void initData() {
		titleTextView.setText("关于");
		tvVersion.setText("5.7.3.2");
		tvPhone.setText(WinnerApplication2.getInstance().getPreferences().getConfig("sercices_telephone"));
		tvAbout.setText(WinnerApplication2.getInstance().getPreferences().getConfig("about"));
		tvCopyright.setText("版权所有: " + WinnerApplication2.getInstance().getPreferences().getConfig("copy_right"));
	}

	@Override
	protected final void initListeners() {
		// Each row gets its own listener built with this activity.
		layoutDisclaimer.setOnClickListener(new AboutDisclaimerClickListener(this));
		layoutPrivacy.setOnClickListener(new AboutPrivacyClickListener(this));
		layoutServices.setOnClickListener(new ServiceAgreementClickListener(this));
	}
}
