/*
 * Handles one-key registration. Instead of reading a typed phone number, it texts a number with a
 * random token appended and schedules RetrySmsTask runs. sendQuickRegisterRequest puts that token
 * in the mobile-number field of an activation request. The SMS setup of the parent runs first, and
 * then this class hides the phone, recommender and activation rows and installs
 * QuickRegisterMessageHandler, so replies reach handleResult and then handleResponse. sendSms and
 * handleResponse share responded and responseCount: the first stops further work after a success,
 * and the second decides when a failure dialog appears.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.scheduler.TaskRunner;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringCodec;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.UUID;

public class QuickRegisterView extends SMSRegisterView {
	private boolean responded = false;
	private int responseCount = 0;
	private int maxResponses = 3;
	String smsCode;
	private Context context = null;

	public QuickRegisterView(Context context) {
		super(context);
		this.context = context;
	}

	public QuickRegisterView(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
		this.context = context;
	}

	@Override
	protected final String getHelpText() {
		return this.config.getValue("reg_help_onekey");
	}

	/**
	 * This runs from the SMSRegisterView constructor, before this class's field initializers, so
	 * it must not rely on context, smsCode, responded or the counters.
	 */
	@Override
	protected final void setupViews() {
		super.setupViews();
		findViewById(R.id.phone_label).setVisibility(View.GONE);
		findViewById(R.id.register_phone).setVisibility(View.GONE);
		findViewById(R.id.recommend_row).setVisibility(View.GONE);
		findViewById(R.id.activation).setVisibility(View.GONE);
		this.allSendButton.setText(getResources().getString(
				R.string.reg_quick));
		// The handler replaces the RegisterResponseHandler set by the base class, so every request
		// this view sends reports to QuickRegisterMessageHandler.
		this.handler = new QuickRegisterMessageHandler(this);
	}

	@Override
	protected final void sendSms(String phone, String content) {
		// Each send starts a new round of counted responses.
		this.responseCount = 0;
		try {
			// The token is made once per view and reused on later sends: a random UUID with its
			// dashes removed, which gives 32 hex characters.
			if (this.smsCode == null) {
				this.smsCode = UUID.randomUUID().toString();
				this.smsCode = this.smsCode.replace("-", "");
			}
			String strContent = content + " " + this.smsCode;
			SmsManager.getDefault().sendTextMessage(phone, null, strContent,
					null, null);
			ContentValues values = new ContentValues();
			values.put("address", phone);
			values.put("body", strContent);
			values.put("type", "2");
			values.put("read", "1");
			// A copy of the sent text is also written through the SMS content provider. Any
			// exception from the send shows the failure toast and skips scheduling retries; a
			// failed insert is ignored.
			try {
				this.context.getContentResolver().insert(
						Uri.parse("content://sms/sent"), values);
			} catch (Exception ignored) {
			}
			showToast("短信发送完成");
		} catch (Exception e) {
			showToast("短信发送失败");
			return;
		}
		// reg_protect_time is read as seconds and turned into milliseconds, with 30000 ms when it
		// is empty. A non-numeric value makes parseInt throw here, after the SMS has already gone
		// out.
		int j = 30000;
		String seconds = WinnerApplication.getInstance().getPreferences()
				.getValue("reg_protect_time");
		if (StringUtils.isEmpty(seconds))
			j = 30000;
		else
			j = 1000 * Integer.parseInt(seconds);
		// Schedule up to maxResponses retries, halving the delay each time
		for (int i = 0;; i++) {
			if ((this.responded) || (i >= this.maxResponses)) {
				return;
			}
			new TaskRunner().schedule2(new RetrySmsTask(this), j);
			j /= 2;
		}
	}

	/**
	 * Responses after the first success are dropped. A failure is a nonzero error, a missing
	 * certificate or a missing mobile number. The failure dialog is posted only once responseCount
	 * reaches maxResponses: with 3, the first two failures stay silent and the third shows it. A
	 * success sets responded before posting, and View.post runs the task on the UI thread.
	 */
	@Override
	protected final void handleResponse(byte[] data) {
		if (this.responded)
			return;
		this.responseCount = (1 + this.responseCount);
		ActivationRequest localActivationRequest = new ActivationRequest(data);
		Runnable localRunnable = null;
		if (localActivationRequest.getErrorNo() != 0L
				|| TextUtils.isEmpty(localActivationRequest.getVcCertificate())
				|| TextUtils.isEmpty(localActivationRequest.getVcMobileTel())) {
			if (this.responseCount < this.maxResponses)
				return;
			localRunnable = new RegisterFailureDialog(this,
					localActivationRequest);
		} else {
			this.responded = true;
			localRunnable = new RegisterSuccessTask(this,
					localActivationRequest);
		}
		this.post(localRunnable);
	}

	/**
	 * Builds an action 4 activation request from IMEI, IMSI and the platform name, using "Aph"
	 * when the name is unset. When encrypt_for_tel is "1", smsCode is encoded with StringCodec and
	 * sent through sendRequestWithParams; otherwise it goes as is on the main channel. Replies go
	 * to view.handler.
	 */
	static void sendQuickRegisterRequest(QuickRegisterView view) {
		ActivationRequest request = new ActivationRequest();
		request.setLActionIn(4L);
		TelephonyManager telephonyManager = (TelephonyManager) view
				.getContext().getSystemService("phone");
		String imei = telephonyManager.getDeviceId();
		String imsi = telephonyManager.getSubscriberId();
		request.setVcImei(imei);
		request.setVcImsi(imsi);
		String platform = WinnerApplication.getInstance().getPreferences()
				.getValue("platfrom_full_name");
		request.setVcClientVersion(TextUtils.isEmpty(platform) ? "Aph"
				: platform);
		request.setVcVersion("5.7.3.2");
		if ("1".equals(WinnerApplication.getInstance().getPreferences()
				.getValue("encrypt_for_tel"))) {
			request.setVcMobileTel(StringCodec.instance.encode(view.smsCode));
			ConnectionManager.sendRequestWithParams(request, view.handler,
					"wt", "true");
			return;
		}
		request.setVcMobileTel(view.smsCode);
		ConnectionManager.sendOnMainChannel(request, view.handler);
	}
}
