/*
 * Login screen with two ViewPager pages, SMS-code login and password login, below one scaled
 * header image. The base-class hooks run in order: initLayout sizes the header and finds the frame
 * views, initData inflates both pages and prefills the saved phone, and initListeners attaches one
 * listener object per control. initData needs viewPager from initLayout, and initListeners needs
 * the page widgets from initData, so that order must hold. The listeners and callbacks reach back
 * into this class's package-private fields, and every login path ends in navigateAfterLogin.
 */
package com.wellebex.winner.userinfo.login;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DeviceId;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.util.CountdownTask;
import com.wellebex.winner.userinfo.view.ScrollViewPage;

import java.util.ArrayList;
import java.util.List;

public class UserLoginActivity extends UserInfoAbstractActivity {
	private final String tag = "UserLoginActivityTag";
	View rootFrame;
	View loginRootLayout;
	ImageView headIconView;
	ImageView headTextView;
	ViewPager viewPager = null;
	View bottomDescView;
	/**
	 * Three fifths of the scaled header height, set in initLayout. KeyboardLayoutListener passes
	 * its negative value to LogoAnimTask as the distance for the upward move.
	 */
	int headerOffset = 0;
	/**
	 * True while the keyboard is up and the header has moved, so repeated layout passes start each
	 * animation only once.
	 */
	boolean headerRaised = false;
	/**
	 * VerifyLoginCallback runs the has-password check only while this is true.
	 */
	boolean syncAfterLogin = true;
	private String nextActivityId = null;
	/**
	 * Gate for password login, written by PhoneCheckCallback. It starts true so login is not
	 * blocked before any check answers.
	 */
	boolean phoneRegistered = true;
	// 根布局的初始高度，用于判断软键盘是否弹出
	int fullHeight = 0;
	/**
	 * The header animation that is currently running; KeyboardLayoutListener cancels it before
	 * starting another.
	 */
	LogoAnimTask animTask = null;
	private TextView verifyLoginTypeView;
	private TextView passwordLoginTypeView;
	EditText verifyPhoneEdit;
	EditText verifyCodeEdit;
	private TextView verifyRegisterView;
	private Button verifyLoginButton;
	EditText passwordPhoneEdit;
	EditText passwordEdit;
	private TextView passwordRegisterView;
	private TextView forgetPasswordView;
	private Button passwordLoginButton;
	private ImageView deleteIcon;
	TextView getVerifyCodeView;
	/**
	 * Filled by initData in page order, with index 0 for code login and index 1 for password
	 * login. LoginPagerAdapter serves its pages from this list.
	 */
	List<View> pageViews = new ArrayList<View>();
	/**
	 * onDestroy cancels this when it is non-null, so the task does not keep running after the
	 * screen is gone.
	 */
	CountdownTask loginTask;
	Handler handler = new Handler();

	@Override
    protected final void initLayout() {
		setContentView(R.layout.user_login_layout);
		
		// The header is scaled to the screen width. For example, width 1080 and a 720x400 image
		// give scale 1.5, height 600 and headerOffset 360.
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight and loads
		// no pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(this.getResources(), R.drawable.login_head, opts);
		
		ImageView imageView = (ImageView) findViewById(R.id.IV_user_login_head);
		
		double scale = width * 1.0 / opts.outWidth;
		int height = (int) (opts.outHeight * scale);
		
		// The division is integer and comes first, so a height of 601 also gives (120)*3 = 360.
		headerOffset = (height / 5) * 3;
		
		FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(width, height);
		imageView.setLayoutParams(imageParam);
		imageView.setImageResource(R.drawable.login_head);
		
		headIconView = (ImageView) findViewById(R.id.IV_user_login_head_iv);
		
		// opts is reused with inJustDecodeBounds still set, so this decode only overwrites the
		// bounds. The icon uses the header's scale so it stays in proportion with the header.
		BitmapFactory.decodeResource(this.getResources(), R.drawable.login_head_iv, opts);
		FrameLayout.LayoutParams imagevParam = new FrameLayout.LayoutParams((int) (opts.outWidth * scale),
				(int) (opts.outHeight * scale));
		imagevParam.gravity = Gravity.CENTER;
		headIconView.setLayoutParams(imagevParam);
		headIconView.setImageResource(R.drawable.login_head_iv);
		
		headTextView = (ImageView) findViewById(R.id.IV_user_login_head_txt);
		
		BitmapFactory.decodeResource(this.getResources(), R.drawable.login_head_txt, opts);
		int paramHeight = (int) (opts.outHeight * scale);
		FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams((int) (opts.outWidth * scale), paramHeight);
		// The top margin centres the text image in the band below headerOffset. With height 600,
		// offset 360 and text height 80, the margin is 360 + (600-360-80)/2 = 440.
		textParam.setMargins(0, headerOffset + (height - headerOffset - paramHeight) / 2, 0, 0);
		textParam.gravity = Gravity.CENTER_HORIZONTAL;
		headTextView.setLayoutParams(textParam);
		headTextView.setImageResource(R.drawable.login_head_txt);
		
		rootFrame = findViewById(R.id.FL_user_login_root);
		loginRootLayout = findViewById(R.id.LL_user_login_root);
		viewPager = (ViewPager) findViewById(R.id.VP_login_view);
		deleteIcon = (ImageView) findViewById(R.id.IV_delete);
		bottomDescView = findViewById(R.id.TV_bottom_desc);
	}

	@Override
    protected final void initData() {
		String phone = WinnerApplication2.getInstance().getSettingsStore().getConfigValue("user_telephone");
		nextActivityId = getIntent().getStringExtra("next_activity_id");
		
		//手机号验证码登录
		View verifyView = View.inflate(this, R.layout.user_login_verify_item, null);
		verifyPhoneEdit = (EditText) verifyView.findViewById(R.id.ET_phone_num);
		verifyCodeEdit = (EditText) verifyView.findViewById(R.id.ET_verify_num);
		getVerifyCodeView = (TextView) verifyView.findViewById(R.id.TV_get_verify_num);
		verifyLoginButton = (Button) verifyView.findViewById(R.id.BT_login);
		verifyRegisterView = (TextView) verifyView.findViewById(R.id.TV_rigister);
		verifyLoginTypeView = (TextView) verifyView.findViewById(R.id.TV_login_type);
		pageViews.add(verifyView);
		
		//手机号密码登录
		View passwordView = View.inflate(this, R.layout.user_login_password_item, null);
		passwordPhoneEdit = (EditText) passwordView.findViewById(R.id.ET_phone_num);
		passwordEdit = (EditText) passwordView.findViewById(R.id.ET_password);
		forgetPasswordView = (TextView) passwordView.findViewById(R.id.TV_forget_password);
		passwordLoginButton = (Button) passwordView.findViewById(R.id.BT_login);
		passwordRegisterView = (TextView) passwordView.findViewById(R.id.TV_rigister);
		passwordLoginTypeView = (TextView) passwordView.findViewById(R.id.TV_login_type);
		pageViews.add(passwordView);
		
		// Only an 11-character saved number is prefilled, which matches the length the login
		// listeners accept.
		if (phone != null && phone.trim().length() == 11) {
			verifyPhoneEdit.setText(phone);
			passwordPhoneEdit.setText(phone);
		}
		LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		((ScrollViewPage) viewPager).setup();
	}

	@Override
    protected final void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
    protected final void initListeners() {

		//密码登录的手机号输入框监听
		passwordPhoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

		//获取验证码
		getVerifyCodeView.setOnClickListener(new VerifyCodeClickListener(this));

		//忘记密码
		forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));

		//验证码登录时注册
		verifyRegisterView.setOnClickListener(new VerifyRegisterClickListener(this));

		//密码登录时注册
		passwordRegisterView.setOnClickListener(new PasswordRegisterClickListener(this));

		deleteIcon.setOnClickListener(new DeleteClickListener(this));

		//登录方式切换事件
		verifyLoginTypeView.setOnClickListener(new VerifyLoginTypeClickListener(this));
		passwordLoginTypeView.setOnClickListener(new PasswordLoginTypeClickListener(this));

		// 手机号码验证码登录
		verifyLoginButton.setOnClickListener(new VerifyLoginClickListener(this));

		// 手机号码密码登录
		passwordLoginButton.setOnClickListener(new PasswordLoginClickListener(this));

		// This fires on every layout pass of the root frame; KeyboardLayoutListener uses the
		// height changes to detect the keyboard.
		rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
	}

	/**
	 * Builds the op_station JSON sent with both login requests: the IMEI from TelephonyManager,
	 * the DeviceId value, and fixed terminal fields plus the OS release. If a JsonException
	 * occurs, it prints the stack trace and returns whatever fields were already added.
	 */
	final String buildDeviceParams() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("imei_code", ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId());
			DeviceId.getInstance(this);
			obj.put("mobile_uuid", DeviceId.getDeviceId());
			obj.put("terminal_device", "ANDROID");
			obj.put("terminal_os", "Android" + Build.VERSION.RELEASE);
			obj.put("terminal_platform", "TZYJ-5.7.3.2");
		} catch (com.wellebex.winner.json.JsonException e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return obj.toString();
	}
	
	@Override
	protected void onDestroy() {
		if( loginTask != null )
			loginTask.cancel(true);
		super.onDestroy();
	}
	
	/**
	 * Routes after login. An icon_home_data extra takes priority: it is re-sent as a local
	 * broadcast and the screen closes. Otherwise a next_activity_id starting with 1-21 closes this
	 * screen and goes through ActivityJumper.navigateChecked with the original intent, any other
	 * id uses ActivityJumper.navigate, and with no id the screen simply closes.
	 */
	public final void navigateAfterLogin() {
		if (getIntent().getSerializableExtra("icon_home_data") != null) {
			Intent intent2 = new Intent("com.wellebex.hsnet.maidanbao.local.homeiconjump");
			intent2.putExtra("icon_home_data", getIntent().getSerializableExtra("icon_home_data"));
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
			finish();
			return;
		}
		if (nextActivityId != null && !TextUtils.isEmpty(nextActivityId)) {
			if (nextActivityId.startsWith("1-21") || nextActivityId.equals("1-21-4-14-10")) {
				finish();
				boolean my_hold_page = getIntent().getBooleanExtra("my_hold_page", false);
				// For example, "1-21-1" without my_hold_page passes a null target, while "1-21-1"
				// with it, or "1-21-3", passes the id itself.
				if (nextActivityId.equals("1-21-1") && !my_hold_page) {
					ActivityJumper.navigateChecked(UserLoginActivity.this, null, getIntent());
				} else {
					ActivityJumper.navigateChecked(UserLoginActivity.this, nextActivityId, getIntent());
				}
				return;
			}
			ActivityJumper.navigate(this, nextActivityId);
		}
		finish();
	}

	@Override
	protected final void initExtras() {
	}
}
