/*
 * Builds the system settings screen from a preference layout with a custom title bar. onCreate
 * attaches a listener to each preference and removes entries whose menu code the file manager
 * lacks or whose URL is not configured; onResume refreshes the site, update and registration
 * labels on every return. onCreateDialog builds the reset confirmation and text size dialogs, and
 * the reset path ends in resetAllData, which unbinds the message center before wiping stored data.
 * The text density captured in onCreate is written back to the display metrics in onDestroy.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.ActivityStructProvider;
import com.wellebex.winner.application.manager.MenuRegistry;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AppStorage;
import com.wellebex.winner.tools.DeviceId;
import com.wellebex.winner.tools.MessageServiceSwitcher;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.SiteSelector;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

/**
 * Also serves as the click listener for the help, about, notice, login security, message service
 * and recommend preferences, and resolves its own menu entry from the activity_id extra.
 */
public class UserSetActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, ActivityStructProvider {
	/**
	 * 软键盘 关联到 search_button
	 */
	protected MySoftKeyBoard softKeyBoard;
	/**
	 * Second keyboard; this class only checks and hides it, on the back key and on configuration
	 * change, and never assigns it.
	 */
	protected MySoftKeyBoard altSoftKeyBoard;
	public RelativeLayout rootLayout;
	protected ImageButton backButton;
	protected ImageButton searchButton;
	protected TextView titleText;
	/**
	 * Port taken from the session key, or null when there is no session key; onResume shows it on
	 * the site preference.
	 */
	private String serverPort;
	private String activityId;
	private Preference textSizePreference;
	/**
	 * 重置数据
	 */
	private Preference resetDataPreference = null;

	/**
	 * 版本升级
	 */
	private DoubleTextViewPreference updatePreference = null;
	private Preference resetFluxPreference = null;
	private Preference queryFluxPreference = null;

	/**
	 * Analytics events are sent only when this config value equals "1".
	 */
	String talkingDataEnable;
	/**
	 * Id of the reset confirmation dialog; the text size dialog uses the literal id 3.
	 */
	int resetDialogId = 2;

	/**
	 * One instance serves both the back and search buttons, so it switches on the view id.
	 */
	private View.OnClickListener titleClickListener = new TitleClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The custom title has to be requested before any content is added; setFeatureInt below
		// then supplies its layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		activityId = getIntent().getStringExtra("activity_id");

		// Stored text size rounded to one decimal, for example 1.96 becomes 2.0. The text size
		// dialog places its seek bar from this value, and onDestroy writes it back as
		// scaledDensity.
		originalDensity = roundOneDecimal(WinnerApplication2.getInstance()
				.getSettingsStore().getTextSize());
		String currentServer = ConnectionManager.getSessionKey();
		if (currentServer != null) {
			// Keeps the first comma-separated entry and then its last colon-separated part:
			// "host:8080,host2:9090" gives "8080".
			currentServer = currentServer.split(",")[0];
			String[] temp = currentServer.split(":");
			serverPort = temp[temp.length - 1];
		}

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.winner_title);
		this.addPreferencesFromResource(R.layout.set_main);
		rootLayout = (RelativeLayout) this.findViewById(R.id.screen);
		if ("gszq".equals(WinnerApplication2.getInstance().getPreferences()
				.getValue("app_type")) && rootLayout != null) {
			rootLayout.setBackgroundResource(R.drawable.stock_item_bgd1);
		}

		String appDescription = WinnerApplication2.getInstance()
				.getPreferences().getValue("about");
		// Falls back to a restart prompt when the about text has not been loaded.
		if (appDescription == null) {
			appDescription = "请退出程序，重新进入！";
		}
		appDescription = appDescription.replace("#developversion;", "1.0.1.1")
				.replaceAll("<br/>", "\n");
		talkingDataEnable = WinnerApplication2.getInstance().getPreferences()
				.getValue("talkigdata_enable");

		EditTextPreference tradeLockTimePreference = (EditTextPreference) findPreference("pref_trade_lock_time_key");

		String value = WinnerApplication2.getInstance().getPreferences()
				.getValue("trade_timeinterval");

		tradeLockTimePreference.setDefaultValue(value);
		// The stored interval is divided by 60 with integer division, so "300" shows as "5" and
		// "90" as "1".
		tradeLockTimePreference.setText(Integer.parseInt(value) / 60 + "");

		tradeLockTimePreference.setOnPreferenceChangeListener(new PreferenceChangeListener(
				this));

		// 字号设置
		textSizePreference = findPreference("pref_system_text_size_key");
		textSizePreference
				.setOnPreferenceClickListener(new TextSizeClickListener(
						this));

		// These entries may be absent from the layout, so a listener is attached only to those
		// that are found.
		resetDataPreference = findPreference("pref_reset_data_key");
		if (resetDataPreference != null) {
			resetDataPreference
					.setOnPreferenceClickListener(new ResetDataClickListener(
							this));
		}

		final Preference siteSelectPreference = findPreference("pref_site_select");
		if (siteSelectPreference != null) {
			siteSelectPreference
					.setOnPreferenceClickListener(new SiteSelectClickListener(
							this));
		}

		resetFluxPreference = findPreference("pref_reset_flux_key");
		if (resetFluxPreference != null) {
			resetFluxPreference
					.setOnPreferenceClickListener(new ResetFluxClickListener(
							this));
		}

		queryFluxPreference = findPreference("pref_query_flux_key");
		if (queryFluxPreference != null) {
			queryFluxPreference
					.setOnPreferenceClickListener(new QueryFluxClickListener(
							this));
		}

		updatePreference = (DoubleTextViewPreference) findPreference("pref_update_key");

		if (updatePreference != null) {
			updatePreference
					.setOnPreferenceClickListener(new VersionUpdateClickListener(
							this));
		}

		String evaluationUrl = WinnerApplication2.getInstance()
				.getPreferences().getValue("web_evaluation_url");
		// A null or blank URL removes the evaluation entry from the other group; otherwise its
		// click listener is attached.
		if (evaluationUrl == null || evaluationUrl.trim().length() <= 0) {
			Preference preference = findPreference("pref_evaluation_key");
			PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("pref_other_key");
			preferenceGroup.removePreference(preference);
		} else {
			Preference preference = findPreference("pref_evaluation_key");
			preference
					.setOnPreferenceClickListener(new EvaluationClickListener(
							this));
		}

		final Preference helpPreference = findPreference(getResources()
				.getString(R.string.pref_help_key));
		if (helpPreference != null) {
			helpPreference.setOnPreferenceClickListener(this);
		}
		// about
		final Preference aboutPreference = findPreference("about");
		if (helpPreference != null) {
			aboutPreference.setOnPreferenceClickListener(this);
		}

		// 好友推荐
		final Preference recommendPreference = findPreference("pref_recommend_key");
		if (recommendPreference != null) {
			// 如果有此功能权限
			String menuCode = "1-28";
			// The recommend entry stays only when the file manager holds menu code 1-28.
			if (WinnerApplication2.getInstance().getFileManager()
					.containsKey(menuCode)) {
				recommendPreference.setOnPreferenceClickListener(this);
			} else {
				PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("pref_other_key");
				preferenceGroup.removePreference(recommendPreference);
			}
		}

		CheckBoxPreference switchPreference = (CheckBoxPreference) findPreference("pref_common_notice_key");
		switchPreference.setOnPreferenceClickListener(this);
		// The checkbox starts from the stored config value, and onPreferenceClick flips that value
		// on each click.
		bindCheckBoxState("is_common_notice_switch_open", switchPreference);

		CheckBoxPreference loginSecurityPreference = (CheckBoxPreference) findPreference("pref_login_security_key");
		String loginSecurityCode = "1-21-20";
		if (!WinnerApplication2.getInstance().getFileManager()
				.containsKey(loginSecurityCode)) {
			PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("category_system_setting");
			preferenceGroup.removePreference(loginSecurityPreference);
		} else {
			loginSecurityPreference.setOnPreferenceClickListener(this);
			// The box is checked when trade_login_show_security_info is false, the inverse of the
			// stored flag.
			loginSecurityPreference.setChecked(!WinnerApplication2
					.getInstance().getPreferences()
					.getBoolean("trade_login_show_security_info"));
		}

		CheckBoxPreference disableMessageServicePreference = (CheckBoxPreference) findPreference("disable_message_service");
		String menuCode = "1-22";
		// Menu code 1-22 gates this option, the same code that registerMessageCenter checks before
		// it acts.
		if (WinnerApplication2.getInstance().getFileManager()
				.containsKey(menuCode)) {
			disableMessageServicePreference.setOnPreferenceClickListener(this);
			bindCheckBoxState("disable_message_service",
					disableMessageServicePreference);
		} else {
			PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference("category_system_setting");
			preferenceGroup.removePreference(disableMessageServicePreference);
		}

		backButton = (ImageButton) findViewById(R.id.left_back_button);
		backButton.setOnClickListener(titleClickListener);
		backButton.setImageResource(R.drawable.home_title_btn_back);

		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(titleClickListener);
		searchButton.setImageResource(R.drawable.home_title_search);
		// The search button is wired to the shared listener but hidden on this screen.
		searchButton.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.title_text);
		String title = "系统设置";
		String accountType = WinnerApplication2.getInstance().getFileManager()
				.getAccountType();
		// Stock accounts take the title of menu 1-20 and future accounts that of menu 2-3; the
		// default title stays when the menu entry is missing or the account type is anything else.
		if (accountType.equals("stock")) {
			if (WinnerApplication2.getInstance().getFileManager().getMenuMap().get("1-20") != null) {
				title = WinnerApplication2.getInstance().getFileManager().getMenuMap()
						.get("1-20").getTitle().toString().trim();
			}
		} else if (accountType.equals("future")) {
			if (WinnerApplication2.getInstance().getFileManager().getMenuMap()
					.get("2-3") != null) {
				title = WinnerApplication2.getInstance().getFileManager().getMenuMap()
						.get("2-3").getTitle().toString().trim();
			}
		}
		titleText.setText(title);
	}

	/**
	 * Rounds to tenths through Math.round: 1.96 becomes 19.6, then 20, then 2.0, and 1.25 becomes
	 * 12.5, then 13, then 1.3, because half values round up.
	 */
	public static float roundOneDecimal(float v) {
		float value = Math.round(v * 10);
		return value / 10;
	}

	/**
	 * Sets the checkbox from the settings store's boolean config for the same key.
	 */
	private static void bindCheckBoxState(final String key,
			final CheckBoxPreference checkBoxPreference) {
		RuntimeConfig settingsStore = WinnerApplication2.getInstance()
				.getSettingsStore();
		boolean openNotice = settingsStore.getBooleanConfig(key);
		checkBoxPreference.setChecked(openNotice);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		if (id == resetDialogId) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(R.string.confirm_title);

			builder.setMessage("重置系统数据会清除已经保存的数据(如自选股等用户数据),确定执行?");
			// One listener gets both buttons; DialogInterface passes it which button was pressed.
			DialogInterface.OnClickListener listener = new ResetConfirmListener(
					this);

			builder.setPositiveButton(android.R.string.ok, listener);
			builder.setNegativeButton(android.R.string.cancel, listener);

			dialog = builder.create();

		} else if (id == 3) { // 字号设置
			LayoutInflater layoutInflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View textSettingView = layoutInflater.inflate(
					R.layout.system_text_settting, null);

			SeekBar seekBar = (SeekBar) textSettingView
					.findViewById(R.id.seekBar1);
			// The 11 steps from 0 to 10 cover minDensity to maxDensity in tenths: a current
			// density of 2.0 gives 1.5 at 0, 2.0 at 5 and 2.5 at 10.
			seekBar.setMax(10);
			TextView min = (TextView) textSettingView.findViewById(R.id.min);
			TextView mid = (TextView) textSettingView.findViewById(R.id.mid);
			TextView max = (TextView) textSettingView.findViewById(R.id.max);

			float currentDensity = roundOneDecimal(Resources.getSystem()
					.getDisplayMetrics().scaledDensity);
			float maxDensity = roundOneDecimal(currentDensity + 0.5F);
			float minDensity = roundOneDecimal(currentDensity - 0.5F);

			min.setOnClickListener(new DecreaseTextSizeClickListener(this,
					seekBar));
			mid.setOnClickListener(new MiddleTextSizeClickListener(this,
					seekBar));
			max.setOnClickListener(new IncreaseTextSizeClickListener(this,
					seekBar));

			// The offset of the stored density from the minimum, in tenths: 2.0 stored with
			// minimum 1.5 gives 20 - 15 = 5. The cast truncates toward zero.
			int progress = (int) (originalDensity * 10 - minDensity * 10);
			seekBar.setProgress(progress);
			min.setTextColor(getResources().getColor(R.color.white));
			mid.setTextColor(getResources().getColor(R.color.white));
			max.setTextColor(getResources().getColor(R.color.white));
			// Only the three labelled stops (0, 5 and 10) turn a label red; any other progress
			// leaves all three white.
			if (progress == 0) {
				min.setTextColor(getResources().getColor(R.color.red));
			} else if (progress == 5) {
				mid.setTextColor(getResources().getColor(R.color.red));
			} else if (progress == 10) {
				max.setTextColor(getResources().getColor(R.color.red));
			}
			// Records the starting level for the text size listeners.
			textSizeLevel = progress;

			seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this,
					min, mid, max));

			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(R.string.confirm_title)
					.setView(textSettingView);
			// Gets minDensity and the seek bar, the same base the starting progress was measured
			// from.
			DialogInterface.OnClickListener listener = new TextSizeDialogListener(
					this, minDensity, seekBar);
			builder.setPositiveButton(R.string.button_confirm, listener);
			builder.setNegativeButton(R.string.cancel_btn_text, listener);

			dialog = builder.create();

		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	/**
	 * 0 means no density was captured, and onDestroy then skips restoring it.
	 */
	float originalDensity = 0F;
	protected int textSizeLevel;

	/**
	 * Inserts or updates, depending on whether a record matches the name, version and last update
	 * time.
	 */
	private static void insertOrUpdateRecord(final DatabaseStore dbHelper,
			final String databaseName, final String totalSize,
			final int version, final String lastUpdateTime,
			final String lastCheckTime, final String id) {
		// check if the record is null
		if (dbHelper.query(databaseName, version, lastUpdateTime) == null) {
			// insert new record
			dbHelper.insert(databaseName, version, totalSize, lastUpdateTime,
					lastCheckTime, id);
		} else {
			// update existed record
			dbHelper.update(databaseName, version, totalSize, lastUpdateTime,
					lastCheckTime, id);
		}
	}

	/**
	 * Despite the name, this unbinds the device from the message center. It does nothing unless
	 * menu 1-22 exists and message_center_mode is "1"; it then clears the stored bound mobile and
	 * stops the message service if the disable flag is set.
	 */
	private static void registerMessageCenter(
			final Context context,
			final Handler paramResponseHandler) {
		String reg1 = "1-22";
		if (!WinnerApplication2.getInstance().getFileManager()
				.containsKey(reg1)) {
			return;
		}

		String value = WinnerApplication2.getInstance().getPreferences()
				.getValue("message_center_mode");
		if (!value.equals("1")) {
			return;
		}

		value = StringUtils2.getMobileNumber();
		DeviceId.getInstance(context);
		TradeRequests.unbindMessageCenter(value, DeviceId.getDeviceId(),
				paramResponseHandler);
		WinnerApplication2.getInstance().getSettingsStore()
				.setConfigValue("messagecenter_bind_mobile", "");
		if (WinnerApplication2.getInstance().getSettingsStore()
				.getBooleanConfig(
						"disable_message_service")) {
			MessageServiceSwitcher.stopMessageService(context);

		}
	}

	/**
	 * The order matters: the message center is unbound first, while the mode, mobile number and
	 * disable flag it reads are still in place. Site selection is then locked, storage, recent
	 * stocks and config are cleared, preference caches are reset and reloaded, and a restart
	 * dialog is shown.
	 */
	protected final void resetAllData() {
		// 先注销消息中心
		registerMessageCenter(this, messageHandler);

		SiteSelector.getInstance().lockSelection();
		AppStorage.getInstance().clear();
		WinnerApplication2.getInstance().getSettingsStore().clearRecentStocks();
		WinnerApplication2.getInstance().getSettingsStore().clearConfig();

		// 删除preference 缓存
		WinnerApplication2.getInstance().getPreferences().resetCaches();

		// Reloads configuration right after the caches are reset, so later reads do not see empty
		// values.
		WinnerApplication2.getInstance().getPreferences().loadConfig();

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this)
				.edit();
		editor.putString("pref_content_text_size_key", "16");

		// commit writes synchronously, so the text size value is saved before the restart dialog
		// appears.
		editor.commit();
		DatabaseStore prefDBHelper = DatabaseStore
				.getInstance(this.getApplicationContext());
		// Resets the records for versions 3 and 4 under the name "version" with an id of "0" and
		// empty sizes and times.
		insertOrUpdateRecord(prefDBHelper, "version", "", 3, "", "", "0");
		insertOrUpdateRecord(prefDBHelper, "version", "", 4, "", "", "0");

		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.confirm_title).setMessage("重置成功，需要重启系统！");
		DialogInterface.OnClickListener listener = new ResetSuccessListener(
				this);
		builder.setPositiveButton(android.R.string.ok, listener);
		// The dialog cannot be dismissed, so only the OK button, handled by ResetSuccessListener,
		// leaves it.
		builder.setCancelable(false);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	@Override
	protected void onResume() {
		// These labels are refreshed on every resume, so changes made on screens opened from here
		// show when the user returns.
		super.onResume();
		DoubleTextViewPreference tempSiteSelectPreference = (DoubleTextViewPreference) findPreference("pref_site_select");
		if (tempSiteSelectPreference != null) {
			tempSiteSelectPreference.setText((serverPort != null ? serverPort : "") + ">");
		}

		// The upgrade label appears only when the suggested version compares above the built-in
		// 5.7.3.2.
		if (StringUtils.compareVersion("5.7.3.2",
				WinnerApplication2.getInstance().getPreferences()
						.getValue("c_update_sug_ver")) < 0) {
			updatePreference.setText("<有版本升级>");
		}

		DoubleTextViewPreference isRegPreference = (DoubleTextViewPreference) findPreference("pref_is_reg");
		if (isRegPreference != null) {

			// Shows an "activated" or "not activated" marker, depending on isUserActivated.
			String text = "<"
					+ (WinnerApplication2.getInstance().getSettingsStore()
							.isUserActivated() ? "已" : "未") + "注册>";
			isRegPreference.setText(text);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts; key repeats from a held back key go straight to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 如果点击BACK时当前键盘已经显示, 则隐藏键盘并继续停留在当前activity上
			if ((softKeyBoard != null && softKeyBoard.isShowing())
					|| (altSoftKeyBoard != null && altSoftKeyBoard.isShowing())) {
				MySoftKeyBoard keyBoard = null;
				// When both keyboards are showing, only softKeyBoard is hidden on this press.
				if (softKeyBoard != null && softKeyBoard.isShowing()) {
					keyBoard = softKeyBoard;
				} else if (altSoftKeyBoard != null
						&& altSoftKeyBoard.isShowing()) {
					keyBoard = altSoftKeyBoard;
				}
				if (keyBoard != null) {
					keyBoard.hideAndRestoreLayout();
				}
				return true; // 该次点击时间会被“吃掉” 不会再进入到super.onKeyDown中处理
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// 在方向改变前, restore一下键盘对页面上其他元素的影响
		if (softKeyBoard != null) {
			// softKeyBoard is dropped so TitleClickListener builds a new one after the change,
			// while altSoftKeyBoard is only hidden and kept.
			softKeyBoard.hideAndRestoreLayout();
			softKeyBoard = null;
		}
		if (altSoftKeyBoard != null) {
			altSoftKeyBoard.hideAndRestoreLayout();
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// A CheckBoxPreference has already toggled its checked state before this listener runs, so
		// isChecked below reads the new value.
		String key = preference.getKey();
		// 帮助
		if (key.equals(getResources().getString(R.string.pref_help_key))) {
			if (talkingDataEnable.equals("1")) {
				TCAgent.onEvent(this, "100000", "帮助声明");
			}
			ActivityNavigator.navigate(this, "1-19");
			// Only the help branch returns true; every other branch falls through to return false.
			return true;
		} else if (key.equals("about")) {
			if (talkingDataEnable.equals("1")) {
				TCAgent.onEvent(this, "100000", "关于");
			}
			ActivityNavigator.navigate(this, "1-91");
		} else if (key.equals("pref_common_notice_key")) {
			if (talkingDataEnable.equals("1")) {
				TCAgent.onEvent(this, "100000", "首页公告打钩");
			}
			// Flips the stored flag no matter what the checkbox shows, and the new value applies
			// only after a restart, as the toast says.
			boolean openNotice = WinnerApplication2.getInstance()
					.getSettingsStore()
					.getBooleanConfig("is_common_notice_switch_open");
			if (openNotice) {
				WinnerApplication2.getInstance().getSettingsStore()
						.setConfigValue("is_common_notice_switch_open", "false");
			} else {
				WinnerApplication2.getInstance().getSettingsStore()
						.setConfigValue("is_common_notice_switch_open", "true");
			}
			StringUtils.showToast("修改成功，请退出程序，重新进入！");
		} else if (key.equals("pref_login_security_key")) {
			// Flips the preference flag; onCreate shows the checkbox as its inverse.
			boolean open = WinnerApplication2.getInstance().getPreferences()
					.getBoolean("trade_login_show_security_info");
			if (open) {
				WinnerApplication2.getInstance().getPreferences()
						.setValue("trade_login_show_security_info", "false");
			} else {
				WinnerApplication2.getInstance().getPreferences()
						.setValue("trade_login_show_security_info", "true");
			}
		} else if (key.equals("disable_message_service")) {
			boolean checkState = ((CheckBoxPreference) preference).isChecked();
			// The new state is saved first, and the service is started or stopped only when its
			// running state disagrees with that setting.
			WinnerApplication2.putSetting(preference.getKey(),
					String.valueOf(checkState));
			if (checkState
					&& StringUtils.isServiceRunning(MessageServiceSwitcher.getServiceClass(),
							this)) {
				MessageServiceSwitcher.stopMessageService(this);
			} else if (!checkState
					&& !StringUtils.isServiceRunning(MessageServiceSwitcher.getServiceClass(),
							this)) {
				MessageServiceSwitcher.startMessageService(this);
			}

			// Turning the service off also unbinds the message center, which acts only under menu
			// 1-22 and mode "1".
			if (checkState) {
				registerMessageCenter(this,
						messageHandler);
			}
			// While off is pending, the checkbox is locked with a pending summary and
			// DisableServiceRunnable is posted on messageHandler 5000 ms later; onDestroy removes
			// that callback.
			if (checkState) {
				((CheckBoxPreference) preference).setEnabled(false);
				((CheckBoxPreference) preference).setSummary("正在关闭中.");
				messageHandler.postDelayed(disableServiceRunnable, 5000);
			}

		} else if (key.equals("pref_recommend_key")) {
			// Users who must complete their details go to login, either directly in
			// user_active_mode 1 or through menu 1-3, with next_activity_id set to 1-28; others
			// open 1-28 directly.
			if (WinnerApplication2.getInstance().getSettingsStore()
					.needPerfectUserInfo()) {

				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-28");

				if (WinnerApplication2.getInstance().getPreferences()
						.getIntValue("user_active_mode") == 1) {
					intent.setClass(this, UserLoginActivity.class);
					ActivityJumper.startIntentDirect(this, intent);
				} else {
					ActivityNavigator.navigate(this, "1-3", intent);
				}
			} else {
				ActivityNavigator.navigate(this, "1-28");
			}
		}
		return false;
	}

	@Override
	public ActivityStruct getActivityStruct() {
		// Looked up with the activity_id extra read in onCreate.
		return MenuRegistry.getInstance().getEntry(activityId);
	}

	private Runnable disableServiceRunnable = new DisableServiceRunnable(this);
	/**
	 * Shared by registerMessageCenter's unbind call and the delayed disable runnable.
	 */
	ResponseHandler messageHandler = new MessageResponseHandler(this);

	@Override
	protected void onDestroy() {
		// Removes the pending disable runnable so it cannot run after the activity is destroyed.
		messageHandler.removeCallbacks(disableServiceRunnable);

		// Writes back the density captured in onCreate, unless it is still 0.
		if (originalDensity != 0) {
			getResources().getDisplayMetrics().scaledDensity = originalDensity;
		}
		super.onDestroy();
	}
}
