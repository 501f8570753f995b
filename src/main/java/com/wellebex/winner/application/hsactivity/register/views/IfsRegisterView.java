/*
 * Registration page with phone, SMS code and password fields that drives a chain of requests;
 * handleResult dispatches the replies by function id. requestVerifyCode sends a
 * MobileStationRequest and submitRegister sends a MobileCodeRequest. Replies 830007 and 830101
 * trigger a MobileTelRequest and a PasswordRequest in turn. onSubmit instead logs in through an
 * ImageCodeRequest built in sendRequest, and a 831000 reply saves the login and reports success.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.core.net.packet.trade.request.verify.ImageCodeRequest;
import com.wellebex.core.net.packet.trade.request.verify.MobileCodeRequest;
import com.wellebex.core.net.packet.trade.request.verify.MobileTelRequest;
import com.wellebex.core.net.packet.trade.request.verify.MobileStationRequest;
import com.wellebex.core.net.packet.trade.request.verify.PasswordRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.CountDownUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class IfsRegisterView extends RegisterView {
    EditText verifyCodeEdit;

	EditText passwordEdit;

	Button getVerifyButton;

	private View.OnClickListener clickListener = new IfsRegisterClickListener(this);

	public IfsRegisterView(Context context) {
		super(context);
		setupViews();
	}

	public IfsRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	/**
	 * Called from both constructors after field initializers, so clickListener is ready. It wires
	 * the code and register buttons, sets the button's starting state, and hides the recommend and
	 * activation rows.
	 */
	protected void setupViews() {
		getVerifyButton = (Button) findViewById(R.id.register_get_verify);
		getVerifyButton.setOnClickListener(clickListener);
		findViewById(R.id.btn_register).setOnClickListener(clickListener);
		verifyCodeEdit = (EditText) findViewById(R.id.register_verify);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		onPhoneChanged(getPhone());
		findViewById(R.id.recommend_row).setVisibility(View.GONE);
		findViewById(R.id.activation).setVisibility(View.GONE);
	}

	@Override
	protected final String getHelpText() {
		return config.getValue("reg_help");
	}

	@Override
	protected final void handleResult(ResponseMessage response) {
		super.handleResult(response);
		// After the parent's handling, only the codes below act here; other codes get nothing
		// further from this view.
		switch (response.getFunctionId()) {
			case 830005:
				StringUtils.showMessage(getContext(), "验证码已发送，请查收！");
				break;
			case 830007:
				MobileTelRequest request = new MobileTelRequest();
				request.setMobileTel(getPhone());
				ConnectionManager.sendOnMainChannel(request, handler);
				break;
			case 830101:
				PasswordRequest request2 = new PasswordRequest();
				request2.setMobileTel(getPhone());
				request2.setPassword(passwordEdit.getText().toString());
				request2.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getOpStation());
				ConnectionManager.sendOnMainChannel(request2, handler);
				break;
			case 830102:
				StringUtils.showMessage(getContext(), "注册成功");
				break;
			case 831000:
				// Saves the phone, the password field's text and an is_registed flag in the
				// settings store before reporting success to the callback.
				WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_telephone", getPhone());
				WinnerApplication2.getInstance().getSettingsStore().setConfigValue("user_cert", passwordEdit.getText().toString());
				WinnerApplication2.getInstance().getSettingsStore().setConfigValue("is_registed", "true");
				StringUtils.showToast("登录成功！");
				notifySuccess();
		}
	}

	@Override
	protected final void onSubmit() {
		// Login path: after the phone and password checks it calls sendRequest with an empty code.
		String phone = getPhone();
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			StringUtils.showToast("手机号码输入不正确！");
			return;
		}
		String password = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(password)) {
			StringUtils.showToast("密码不能为空");
			return;
		}
		notifyStart();
		sendRequest("");
	}

	@Override
	protected final void sendRequest(String randomNumber) {
		// Only the phone, password and op station vary between calls; the other fields are fixed.
		ImageCodeRequest imageCodeRequest = new ImageCodeRequest();
		imageCodeRequest.setInputContent("b");
		imageCodeRequest.setAccountContent(getPhone());
		imageCodeRequest.setContentType("0");
		imageCodeRequest.setPassword(passwordEdit.getText().toString());
		imageCodeRequest.setPasswordType("3");
		imageCodeRequest.setImageCode("666666");
		imageCodeRequest.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getOpStation());
		ConnectionManager.sendOnMainChannel(imageCodeRequest, handler);
	}

	@Override
	public final void bindSoftKeyBoard(MySoftKeyBoard sofyKeyBoard) {
		super.bindSoftKeyBoard(sofyKeyBoard);
		sofyKeyBoard.bindEditText(verifyCodeEdit);
		sofyKeyBoard.bindEditText(passwordEdit);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.register_ifs;
	}

	@Override
	protected final void onPhoneChanged(String phone) {
		// Enabled only at exactly 11 characters; the click handlers accept 11 or more.
		getVerifyButton.setEnabled(phone.length() == 11);
	}

	/**
	 * 校验手机号后请求短信验证码
	 */
	static void requestVerifyCode(IfsRegisterView view) {
		String phone = view.getPhone();
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			StringUtils.showToast("手机号码输入不正确！");
			return;
		}
		String protectTime = WinnerApplication2.getInstance().getPreferences().getValue("reg_protect_time");
		// The countdown starts only for a numeric, non-zero reg_protect_time such as "60".
		// Otherwise the button gets no countdown here, though the request is still sent.
		if (!StringUtils.isBlank(protectTime) && StringUtils.isNumeric(protectTime) && !protectTime.equals("0")) {
			CountDownUtils.startCountDown(view.getVerifyButton, Integer.parseInt(protectTime), true);
		}
		view.notifyStart();
		MobileStationRequest request = new MobileStationRequest();
		request.setMobileTel(phone);
		request.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getOpStation());
		ConnectionManager.sendOnMainChannel(request, view.handler);
	}

	/**
	 * 校验输入后提交手机号与验证码
	 */
	static void submitRegister(IfsRegisterView view) {
		String phone = view.getPhone();
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			StringUtils.showToast("手机号码输入不正确！");
			return;
		}
		// Checks run phone, then code, then password; the first failure shows a message and sends
		// nothing. The password is checked here but sent only later, on the 830101 reply.
		if (TextUtils.isEmpty(view.verifyCodeEdit.getText().toString())) {
			StringUtils.showToast("验证码不能为空");
			return;
		}
		if (TextUtils.isEmpty(view.passwordEdit.getText().toString())) {
			StringUtils.showToast("密码不能为空");
			return;
		}
		view.notifyStart();
		MobileCodeRequest request = new MobileCodeRequest();
		request.setMobileTel(phone);
		request.setMobileCode(view.verifyCodeEdit.getText().toString());
		ConnectionManager.sendOnMainChannel(request, view.handler);
	}
}
