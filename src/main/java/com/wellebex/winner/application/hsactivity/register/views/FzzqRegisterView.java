/*
 * Registration page that takes a phone number and an SMS code. requestVerifyCode checks the
 * number, starts a countdown and timeout tasks, and sends an ActivationRequest. A 210 response
 * with no certificate shows a code-sent toast. onSubmit sends the entered code, or falls back to
 * the parent's submit when none is entered.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.CountDownUtils;
import com.wellebex.winner.tools.StringCodec;
import com.wellebex.winner.tools.StringUtils;

public class FzzqRegisterView extends RegisterView {
    private View.OnClickListener clickListener = new FzzqRegisterClickListener(this);

    /**
     * Instance initializers run after the super constructor returns, so this lookup happens after
     * RegisterView's construction and before the constructor body attaches the listener.
     */
    TextView getVerifyView = (TextView) findViewById(R.id.register_get_verify);

    private EditText verifyCodeEdit;

    private ImageView openAccountImage;

	public FzzqRegisterView(Context context, AttributeSet as) {
		super(context, as);
		getVerifyView.setOnClickListener(clickListener);
		verifyCodeEdit = (EditText) findViewById(R.id.register_verify);
		openAccountImage = (ImageView)findViewById(R.id.kaihu);
		openAccountImage.setOnClickListener(clickListener);
		onPhoneChanged(getPhone());
	}

	@Override
	protected final String getHelpText() {
		return config.getValue("reg_help");
	}

	@Override
	protected final void handleResult(ResponseMessage response) {
		super.handleResult(response);
		switch (response.getFunctionId()) {
			case 210:
				ActivationRequest res = new ActivationRequest(response.getData());
				if (res.getErrorNo() == 0) {
					if (TextUtils.isEmpty(res.getVcCertificate())) {
						StringUtils.showToast("验证码已发送，请查收！");
					}
				}
				break;
		}
	}

	@Override
	protected final void onSubmit() {
		// With a code entered, the phone must be at least 11 characters before notifyStart,
		// sendRequest with the code, and sendRecommend run. An empty code field leaves handling to
		// RegisterView.
		if (verifyCodeEdit.getText().length() > 0) {
			String phone = getPhone();
			if (TextUtils.isEmpty(phone) || phone.length() < 11) {
				StringUtils.showToast("手机号码输入不正确！");
				return;
			}

			String randomNumber = verifyCodeEdit.getText().toString();
			if (TextUtils.isEmpty(randomNumber)) {
				StringUtils.showToast("请输入验证码！");
				return;
			} else {
				notifyStart();
			}

			sendRequest(randomNumber);
			sendRecommend();

		} else {
			super.onSubmit();
		}
	}

	@Override
	public final void bindSoftKeyBoard(MySoftKeyBoard sofyKeyBoard) {
		super.bindSoftKeyBoard(sofyKeyBoard);
		sofyKeyBoard.bindEditText(verifyCodeEdit);
	}

	@Override
	protected final void onPhoneChanged(String phone) {
		// The button is enabled only at exactly 11 characters, while the submit checks accept 11
		// or more.
		getVerifyView.setEnabled(phone.length() == 11);
	}

	/**
	 * 校验手机号后开始倒计时并请求短信验证码
	 */
	static void requestVerifyCode(FzzqRegisterView view) {
		String phone = view.getPhone();
		if (TextUtils.isEmpty(phone) || phone.length() < 11) {
			StringUtils.showToast("手机号码输入不正确！");
			return;
		}
		// The start task runs at once and the timeout task 10 seconds later, both on this view's
		// handler.
		view.handler.post(new FzzqVerifyStartTask(view));
		view.handler.postDelayed(new FzzqVerifyTimeoutTask(view), 10000L);
		String protectTime = WinnerApplication2.getInstance().getPreferences().getValue("reg_protect_time");
		// A numeric, non-zero reg_protect_time sets the countdown in seconds, so "90" gives 90.
		// Blank, "0" or non-numeric values give 60.
		if (!StringUtils.isBlank(protectTime) && StringUtils.isNumeric(protectTime) && !protectTime.equals("0")) {
			CountDownUtils.startCountDown(view.getVerifyView, Integer.parseInt(protectTime), true);
		} else {
			CountDownUtils.startCountDown(view.getVerifyView, 60, true);
		}
		ActivationRequest request = new ActivationRequest();
		request.setRequestType(1L);
		String platformName = WinnerApplication2.getInstance().getPreferences().getValue("platfrom_full_name");
		request.setPlatformName(TextUtils.isEmpty(platformName) ? "Aph" : platformName);
		request.setAppVersion("5.7.3.2");
		// Device and subscriber ids come from the system TelephonyManager, which needs phone-state
		// permission on Android.
		TelephonyManager telephonyManager = (TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		String subscriberId = telephonyManager.getSubscriberId();
		request.setDeviceId(deviceId);
		request.setSubscriberId(subscriberId);
		if (view.recommendEdit != null) {
			request.setRecommendCode(view.recommendEdit.getText().toString());
		}
		// When encrypt_for_tel is "1" the number is encoded and sent with parameter wt=true;
		// otherwise it goes as plain text on the main channel.
		if ("1".equals(WinnerApplication2.getInstance().getPreferences().getValue("encrypt_for_tel"))) {
			request.setMobileTel(StringCodec.instance.encode(phone));
			ConnectionManager.sendWithParam(request, view.handler, "wt", "true");
			return;
		}
		request.setMobileTel(phone);
		ConnectionManager.sendOnMainChannel(request, view.handler);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fzzq_regist_view;
	}
}
