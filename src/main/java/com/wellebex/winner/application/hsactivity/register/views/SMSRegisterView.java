/*
 * Registers by text message: each send button targets numbers configured in the reg_no preference,
 * and sendSms texts the given number. reg_no is parsed once during construction. Buttons without a
 * matching entry keep the visibility the layout gives them, and when nothing is configured the
 * company row and SMS tip are hidden. All four buttons share one SmsSendClickListener, and
 * startResendCountDown locks every visible button for reg_protect_time seconds. QuickRegisterView
 * overrides both setupViews and sendSms.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.CountDownUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class SMSRegisterView extends RegisterView {
	protected Button allSendButton;
	/**
	 * Each numbers array holds, in order, the two values after the key of its reg_no entry; null
	 * means no entry configured it.
	 */
	Button dxSendButton;
	String[] dxNumbers;
	Button ltSendButton;
	String[] ltNumbers;
	String[] allNumbers;
	Button ydSendButton;
	String[] ydNumbers;
	/**
	 * Field initializers run before this class's constructor body, so the listener exists when
	 * setupViews attaches it.
	 */
	private View.OnClickListener sendClickListener = new SmsSendClickListener(
			this);

	public SMSRegisterView(Context paramContext) {
		super(paramContext);
		setupViews();
	}

	public SMSRegisterView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		setupViews();
	}

	/**
	 * Protected and overridable, unlike the private setupViews of RegisterView. It runs after the
	 * base layout is inflated and expects all four send buttons in it.
	 */
	protected void setupViews() {
		this.ydSendButton = ((Button) findViewById(R.id.yd_send_btn));
		this.ltSendButton = ((Button) findViewById(R.id.lt_send_btn));
		this.dxSendButton = ((Button) findViewById(R.id.dx_send_btn));
		this.allSendButton = ((Button) findViewById(R.id.all_send_btn));

		this.ydSendButton.setOnClickListener(sendClickListener);
		this.ltSendButton.setOnClickListener(sendClickListener);
		this.dxSendButton.setOnClickListener(sendClickListener);
		this.allSendButton.setOnClickListener(sendClickListener);

		// reg_no is a comma-separated list of key:value:value entries. Example
		// "1:111:AA,4:222:BB": entry 1 sets ydNumbers to {"111","AA"} and shows ydSendButton;
		// entry 4 sets allNumbers to {"222","BB"}, shows allSendButton and hides regist_sms_tip.
		// Entries without exactly three parts, or with keys outside 0 to 4, are skipped, and a
		// repeated key overwrites the earlier one.
		String Configs = WinnerApplication.getInstance().getPreferences()
				.getValue("reg_no");
		if ((Configs != null) && (Configs.trim().length() > 0)) {
			String[] mobilesports = Configs.split(",");
			if ((mobilesports != null) && (mobilesports.length > 0)) {
				for (int i = 0; (i < mobilesports.length);++i) {
					String[] mobilesport = mobilesports[i].split(":");
					if ((mobilesport == null) || (mobilesport.length != 3))
						continue;
					// Key 0 gives the yd, lt and dx arrays the same two values and ends parsing,
					// so any entry after it, including a key 4, is ignored.
					if (mobilesport[0].equals("0")) {
						// 三个运营商使用相同的配置
						this.ydNumbers = new String[2];
						this.ltNumbers = new String[2];
						this.dxNumbers = new String[2];
						for (int j = 0; j < 2; ++j) {
							this.ydNumbers[j] = mobilesport[(j + 1)];
							this.ltNumbers[j] = mobilesport[(j + 1)];
							this.dxNumbers[j] = mobilesport[(j + 1)];
						}
						ydSendButton.setVisibility(View.VISIBLE);
						ltSendButton.setVisibility(View.VISIBLE);
						dxSendButton.setVisibility(View.VISIBLE);
						break;
					}
					if (mobilesport[0].equals("1")) {
						this.ydNumbers = new String[2];
						for (int j = 0; j < 2; ++j) {
							this.ydNumbers[j] = mobilesport[(j + 1)];
						}
						this.ydSendButton.setVisibility(View.VISIBLE);
						continue;
					}
					if (mobilesport[0].equals("2")) {
						this.ltNumbers = new String[2];
						for (int j = 0; j < 2; ++j) {
							this.ltNumbers[j] = mobilesport[(j + 1)];
						}
						this.ltSendButton.setVisibility(View.VISIBLE);
						continue;
					}
					if (mobilesport[0].equals("3")) {
						this.dxNumbers = new String[2];
						for (int j = 0; j < 2; ++j) {
							this.dxNumbers[j] = mobilesport[(j + 1)];
						}
						this.dxSendButton.setVisibility(View.VISIBLE);
						continue;
					}
					if (mobilesport[0].equals("4")) {
						allNumbers = new String[2];
						for (int j = 0; j < 2; ++j) {
							allNumbers[j] = mobilesport[(j + 1)];
						}
						allSendButton.setVisibility(View.VISIBLE);
						(findViewById(R.id.regist_sms_tip))
								.setVisibility(View.GONE);
					}
				}
			}
		}
		// Runs after parsing, so the row is hidden only when no entry matched at all.
		if ((this.ydNumbers == null) && (this.ltNumbers == null)
				&& (this.dxNumbers == null) && (this.allNumbers == null)) {
			(findViewById(R.id.mobile_conpany_layout))
					.setVisibility(View.GONE);
			(findViewById(R.id.regist_sms_tip)).setVisibility(View.GONE);
		}
	}

	@Override
	protected String getHelpText() {
		return this.config.getValue("reg_help_sms");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.register_sms;
	}

	/**
	 * Sends one SMS without sent or delivery intents; an exception from the platform call becomes
	 * a toast instead of propagating.
	 */
	protected void sendSms(String phone, String content) {
		try {
			SmsManager.getDefault().sendTextMessage(phone, null, content, null,
					null);
			showToast("短信发送完成");
		} catch (Exception e) {
			showToast("短信发送失败");
		}
	}

	// Locks every visible send button for the protect time; the pressed one is tagged with its carrier
	static void startResendCountDown(SMSRegisterView view, String carrier) {
		// reg_protect_time must be non-blank and numeric, and "0" also skips the lock-out.
		// Example: "60" with carrier "lt" tags ltSendButton "lt", tags each other visible button
		// "no", and starts a 60-second count on each. Hidden buttons are left untouched.
		String seconds = WinnerApplication.getInstance().getPreferences()
				.getValue("reg_protect_time");
		if (!StringUtils.isBlank(seconds) && StringUtils.isNumeric(seconds)) {
			if (seconds.equals("0")) {
				return;
			}
			if (view.ydSendButton != null
					&& view.ydSendButton.getVisibility() == View.VISIBLE) {
				if (carrier.equals("yd")) {
					view.ydSendButton.setTag(carrier);
				} else {
					view.ydSendButton.setTag("no");
				}
				CountDownUtils.startCountDown(view.ydSendButton,
						Integer.parseInt(seconds), true);
			}
			if (view.ltSendButton != null
					&& view.ltSendButton.getVisibility() == View.VISIBLE) {
				if (carrier.equals("lt")) {
					view.ltSendButton.setTag(carrier);
				} else {
					view.ltSendButton.setTag("no");
				}
				CountDownUtils.startCountDown(view.ltSendButton,
						Integer.parseInt(seconds), true);
			}
			if (view.dxSendButton != null
					&& view.dxSendButton.getVisibility() == View.VISIBLE) {
				if (carrier.equals("dx")) {
					view.dxSendButton.setTag(carrier);
				} else {
					view.dxSendButton.setTag("no");
				}
				CountDownUtils.startCountDown(view.dxSendButton,
						Integer.parseInt(seconds), true);
			}
			if (view.allSendButton != null
					&& view.allSendButton.getVisibility() == View.VISIBLE) {
				if (carrier.equals("all")) {
					view.allSendButton.setTag(carrier);
				} else {
					view.allSendButton.setTag("no");
				}
				CountDownUtils.startCountDown(view.allSendButton,
						Integer.parseInt(seconds), true);
			}
		}
	}
}
