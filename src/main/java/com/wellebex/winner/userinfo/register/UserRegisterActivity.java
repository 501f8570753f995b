package com.wellebex.winner.userinfo.register;

import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.CountdownTask;

/**
 * 注册第一步: mobile number, SMS code and agreement. The number is checked as it is typed
 * (RegisterPresenter); the code is sent only to an unregistered number (CheckMobileClickListener);
 * "下一步" verifies the code and goes on to SettingPasswordActivity (RegisterSubmitClickListener).
 */
public class UserRegisterActivity extends UserInfoAbstractActivity {

	EditText mobileEdit;
	EditText verifyCodeEdit;
	CheckBox agreementCheckBox;
	TextView getCodeView;
	private Button submitButton;
	/**
	 * Set by CheckMobileCallback; true when the number already has an account.
	 */
	boolean mobileRegistered = false;
	CountdownTask verifyTask;
	Handler handler = new Handler();

	@Override
	protected final void initLayout() {
		setContentView(R.layout.user_register_layout);
		mobileEdit = (EditText) findViewById(R.id.ET_phone_num);
		verifyCodeEdit = (EditText) findViewById(R.id.ET_verify_num);
		getCodeView = (TextView) findViewById(R.id.TV_get_verify_num);
		agreementCheckBox = (CheckBox) findViewById(R.id.CB_agreement);
		submitButton = (Button) findViewById(R.id.BT_next);
	}

	@Override
	protected final void initData() {
		titleTextView.setText("注册");
	}

	@Override
	protected final void initListeners() {
		mobileEdit.addTextChangedListener(new RegisterPresenter(this));
		getCodeView.setOnClickListener(new CheckMobileClickListener(this));
		submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	@Override
	protected void onDestroy() {
		if (verifyTask != null) {
			verifyTask.cancel(true);
		}
		super.onDestroy();
	}
}
