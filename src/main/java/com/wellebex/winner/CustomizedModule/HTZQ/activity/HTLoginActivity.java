/*
 * Runs the trade login screen: it picks a business from the connection manager's account list,
 * restores any remembered account for it, and sends a login packet built for that business type.
 * onWellebexCreate reads the launch extras and sets up pickers, the soft keyboard and inputs;
 * loadTradeTypes and restoreRememberedAccount must run before the pickers get their options.
 * login() chooses one of four request packets by tradeType.getType(), or a LoginRequest when
 * isAccountSelected is set, and sends it to responseHandler. handleLoginResponse reads notices
 * back from the packet that was sent, and goToNextPage decides where the user goes. The methods
 * share tradeType, selectedIndex, accountOptions and safetyItems, so a switch of business must
 * refresh all of them through selectTradeType.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.net.app.packet.request.LoginRequest;
import com.wellebex.trade.request2.TradeLoginRequest;
import com.wellebex.trade.password.SessionRequest;
import com.wellebex.trade.request.fund.UserAuthRequest;
import com.wellebex.trade.request5.ContentSubmitRequest;
import com.wellebex.trade.request5.SecurityRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.trade.request5.IdentityVerifyRequest;
import com.wellebex.winner.CustomizedModule.HTZQ.trade.TimeIntervalItem;
import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.PickerBuilder;
import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.PickerDialog;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.bridge.hybrid.HybridLoginState;
import com.wellebex.winner.model.AccountOption;
import com.wellebex.winner.model.AccountRecord;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DialogHelper;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HTLoginActivity extends TradeAbstractActivity {
	/**
	 * Extra account option that restoreRememberedAccount appends in hybrid mode when the
	 * business's own entries have no option with the same name.
	 */
	static final AccountOption userAccountOption = new AccountOption("用户账号", "1", "0");
	TextView accountTypeView;
	AutoCompleteTextView accountInput;
	EditText passwordInput;
	EditText safetyPasswordInput;
	ImageAffix captchaView;
	CheckBox rememberCheck;
	private Button loginButton;
	private Button resettingButton;
	PickerDialog accountPicker;
	PickerDialog dateRangePicker;
	ProgressDialog progressDialog;
	private ScrollView scrollView;
	/**
	 * Position of the current business in the account list; it is the suffix of the
	 * remembered-login keys, so index 1 reads "remember1", "account1", "branchno1" and "acctype1".
	 */
	int selectedIndex;
	/**
	 * Current business; getType() values 1 to 4 decide which login packet is built and which tab
	 * goToNextPage opens.
	 */
	Business tradeType;
	TextView dateRangeView;
	/**
	 * Copy of tradeType's entries, with userAccountOption possibly appended; positions match
	 * accountPicker's options.
	 */
	ArrayList<AccountOption> accountOptions;
	private List<AccountRow> accountInfos;
	/**
	 * goToNextPage reads this: 200 routes to a trade tab, 28017 opens page "2-6", and any other
	 * value only finishes.
	 */
	int errorCode;
	/**
	 * When false and the business type is 1 or 3, handleLoginResponse sends RequestPacket(103,
	 * 28034) instead of moving on.
	 */
	boolean eligChecked;
	String sessionKey;
	String corpCode;
	String corpName;
	String warningText;
	String noticeText;
	String riskWarningText;
	boolean corpNeedsConfirm;
	String hybridTitle;
	String mobileNumber;
	String idType;
	String idNumber;
	/**
	 * 交易类别
	 **/
	private ArrayList<CharSequence> tradeTypes;
	private Intent launchIntent;
	private String nextActivityId;
	private TextView openAccountButton;
	/**
	 * The packet fields are kept after sending because handleLoginResponse reads alert, notice and
	 * risk messages back from securitiesLoginPacket and marginLoginPacket.
	 */
	LoginRequest accountLoginPacket;
	LoginInfoResponse securitiesLoginPacket;
	UserAuthRequest optionLoginPacket;
	SessionRequest futuresLoginPacket;
	TradeLoginRequest marginLoginPacket;
	/**
	 * Idle intervals in seconds for dateRangePicker, filled in onWellebexCreate.
	 */
	ArrayList<TimeIntervalItem> dateRanges;
	/**
	 * Column into row 1 of tradeType.getTable() that gives the branch code; -1 means login() keeps
	 * its default "1001" and the suggestion filters use "".
	 */
	int selectedAccountIndex = 0;
	int loginRequestId = 0;
	/**
	 * handleAccountLoginResponse accepts an event only when its id equals this value or is 0.
	 */
	int accountLoginRequestId = 0;
	boolean isMarginLogin = false;
	boolean isOptionLogin = false;
	/**
	 * True when any of the five hybrid flags below is set; it changes the title, the account
	 * options and the post-login navigation.
	 */
	boolean isHybridMode = false;
	boolean hybridDt = false;
	boolean hybridIr = false;
	boolean hybridData = false;
	boolean hybridPc = false;
	boolean hybridMi = false;
	boolean isAccountSelected = false;
	/**
	 * 帐号类型是否可用
	 */
	private boolean accountEnable = false;
	/**
	 * Built by buildSafetyItems from a pipe-separated code list; the type of the first item is the
	 * safety type that login() sends.
	 */
	List<SafetyItem> safetyItems = new ArrayList<>(4);
	private String[] intervalNames = {"1分钟", "10分钟", "30分钟", "2小时", "1天"};
	String openAccountUrl = null;
	private AdapterView.OnItemSelectedListener accountTypeSelectedListener = new IntervalSpinnerListener(this);
	private View.OnClickListener clickListener = new LoginClickListener(this);
	/**
	 * Position, within the rows kept by onActivityResult, of the account the user picked.
	 */
	private int matchedRowIndex = 0;
	/**
	 * Stays true only through the first loadTradeTypes call, so the appended user option is
	 * preselected only on first load when nothing is remembered.
	 */
	private boolean isFirstLoad = true;
	boolean loginFinished = false;
	Handler responseHandler = new LoginResultHandler(this);
	CompoundButton.OnCheckedChangeListener safetyCheckedListener = new SecurityInfoToggleListener(this);
	private InfoItemListener scrollMenuListener = new TradeMenuListener(this);
	ClickableSpan openAccountSpan = new OpenAccountSpan(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_ht_login_activity);
		ConnectionManager.initBackupChannel();
		// The eligibility request is needed only when counter_type is "2" and is_elig_auto_test is
		// set; in every other setup it counts as already checked.
		if (!WinnerApplication2.getInstance().getPreferences().getString("counter_type").equals("2")
				|| !WinnerApplication2.getInstance().getPreferences().getBoolean("is_elig_auto_test")) {
			eligChecked = true;
		}
		hybridDt = getIntent().getExtras().getBoolean("isHybridDt");
		hybridIr = getIntent().getExtras().getBoolean("isHybridIr");
		hybridData = getIntent().getExtras().getBoolean("isHybridData");
		hybridMi = getIntent().getExtras().getBoolean("isHybridMi");
		hybridPc = getIntent().getExtras().getBoolean("isHybridPc");
		// Any one hybrid flag is enough to switch the screen to hybrid mode.
		isHybridMode = hybridDt || hybridIr || hybridData || hybridPc || hybridMi;
		accountEnable = getIntent().getBooleanExtra("isAccountEnable", false);

		launchIntent = getIntent();
		nextActivityId = launchIntent.getStringExtra("next_activity_id");
		hybridTitle = launchIntent.getExtras().getString("HybridDtTitle");
		// Durations are in seconds: 60, 600, 1800, 7200 and 86400.
		ArrayList<TimeIntervalItem> timeIntervalItem = new ArrayList<TimeIntervalItem>();
		timeIntervalItem.add(new TimeIntervalItem("1分钟", 60));
		timeIntervalItem.add(new TimeIntervalItem("10分钟", 60 * 10));
		timeIntervalItem.add(new TimeIntervalItem("30分钟", 60 * 30));
		timeIntervalItem.add(new TimeIntervalItem("2小时", 60 * 60 * 2));
		timeIntervalItem.add(new TimeIntervalItem("1天", 60 * 60 * 24));
		dateRanges = timeIntervalItem;

		accountTypeView = (TextView) findViewById(R.id.account_type);
		accountTypeView.setOnClickListener(clickListener);
		accountInput = (AutoCompleteTextView) findViewById(R.id.accountedit);
		// Suggestions from refreshAccountSuggestions appear after one typed character.
		accountInput.setThreshold(1);
		accountInput.setText("");
		accountInput.setOnFocusChangeListener(new TalkingDataFocusListener(this));

		passwordInput = (EditText) findViewById(R.id.password);
		safetyPasswordInput = (EditText) findViewById(R.id.safety_password);
		rememberCheck = (CheckBox) findViewById(R.id.remember);
		loginButton = (Button) findViewById(R.id.login_btn);
		resettingButton = (Button) findViewById(R.id.resetting_btn);
		captchaView = (ImageAffix) findViewById(R.id.captcha_view);
		dateRangeView = (TextView) findViewById(R.id.tradetime);

		dateRangeView.setOnClickListener(clickListener);
		passwordInput.setOnFocusChangeListener(new PasswordTalkingDataFocusListener(this));
		safetyPasswordInput.setOnFocusChangeListener(new FocusLogListener(this));
		rememberCheck.setOnCheckedChangeListener(new CheckedChangeTrackListener(this));
		loginButton.setOnClickListener(clickListener);
		captchaView.setOnClickListener(clickListener);
		resettingButton.setOnClickListener(clickListener);

		// The open-account address comes from a different preference key depending on the app
		// type.
		if (WinnerApplication2.getInstance().getFileManager().getAppType().equals("trade")) {
			openAccountUrl = WinnerApplication2.getInstance().getPreferences()
					.getString("trade_open_account_url_third");
		} else {
			openAccountUrl = WinnerApplication2.getInstance().getPreferences()
					.getString("trade_open_account_url_normal");
		}

		openAccountButton = (TextView) findViewById(R.id.open_account_btn);
		SpannableString ss = new SpannableString("你还没有交易账号？立即开户");
		// The string has 13 characters, so the span from 9 to 13 covers its last four characters,
		// the link text after the question mark.
		ss.setSpan(openAccountSpan, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		openAccountButton.setText(ss);
		openAccountButton.setMovementMethod(LinkMovementMethod.getInstance());

		// Display height and width are stored in TradeRouter's static fields mode and maxRetries
		// as they stand.
		Display display = getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		TradeRouter.mode = h;
		TradeRouter.maxRetries = w;

		// Must run before the pickers are built: it calls restoreRememberedAccount, which fills
		// accountOptions, and accountPicker.setOptions below reads that list.
		loadTradeTypes();

		accountPicker = new PickerBuilder(this, new AccountSelectListener(this))
				.setLayoutRes(R.layout.pickerview_layout, new AccountPickerHolder(this)).applyStyle().build();

		accountPicker.setOptions(accountOptions);

		dateRangePicker = new PickerBuilder(this, new TimeIntervalSelectListener(this))
				.setLayoutRes(R.layout.pickerview_layout, new TimePickerHolder(this)).applyStyle().build();

		dateRangePicker.setOptions(dateRanges);

		// The initial idle-interval selection comes from TimeIntervalItem.bindSelectedInterval,
		// given the view and the interval list.
		dateRangePicker.setSelectOptions(TimeIntervalItem.bindSelectedInterval(dateRangeView, dateRanges));

		scrollView = (ScrollView) findViewById(R.id.sv);
		// One soft keyboard serves all three inputs and scrolls inside the ScrollView.
		softKeyBoard = new MySoftKeyBoard(HTLoginActivity.this, 0);
		softKeyBoard.setContainer(scrollView);
		softKeyBoard.bindEditText(safetyPasswordInput);
		softKeyBoard.bindEditText(accountInput);
		softKeyBoard.bindEditText(passwordInput);

		Bundle data = getIntent().getExtras();
		// Extras are checked in order: timeout dialog, token-error dialog, otherwise prefill from
		// login arguments.
		if (data != null) {
			if (data.getBoolean("ifshowdialog")) {
				new AlertDialog.Builder(HTLoginActivity.this).setMessage(R.string.tip_trade_outtime)
						.setPositiveButton("确定", new TimeoutDialogListener(this)).show();
			} else if (data.getBoolean("SHOW_TOKEN_ERROR")) {
				new AlertDialog.Builder(HTLoginActivity.this).setMessage(R.string.tip_trade_token_error)
						.setPositiveButton("确定", new TokenErrorDialogListener(this)).show();
			} else {
				String account = data.getString("login_account");
				String accountType = data.getString("login_account_type");

				String tradeTypeCode;
				// The trade type code comes from the string extra, or from the int extra
				// "tradeType", where getInt gives 0 when the key is absent, which turns into "0".
				if (data.getString("login_trade_type") == null) {
					tradeTypeCode = String.valueOf(data.getInt("tradeType"));
				} else {
					tradeTypeCode = data.getString("login_trade_type");
				}

				List<Business> businesses = WinnerApplication2.getInstance().getConnectionManager().getAccountList();
				// A blank or "0" code falls back to the first business, so with type 3 first in
				// the list the code becomes "3".
				if ((StringUtils.isBlank(tradeTypeCode) || tradeTypeCode.equals("0"))
						&& businesses != null && businesses.size() > 0) {
					tradeTypeCode = String.valueOf(businesses.get(0).getType());
				}

				applyLoginArgs(account, accountType, tradeTypeCode);
			}
		}
		// The idle lock timer stays stopped while the login screen is shown.
		IdleLockTimer.getInstance().stopTimer();
	}

	@Override
	public CharSequence getCustomeTitle() {
		if (isHybridMode) {
			return "用户登录";
		}
		return "交易登录";
	}

	/**
	 * Turns a business type code into a tab position, selects an account-type option by display
	 * name, and prefills the account. For example, code "3" with businesses.get(2).getType() == 3
	 * gives tradeType 2 and selectTab(2). If the code does not parse, tradeType stays -1 and only
	 * a business of type -1 would match.
	 */
	private void applyLoginArgs(String account, String accountType, String tradeTypeCode) {
		if (!StringUtils.isEmpty(tradeTypeCode)) {
			int tradeType = -1;
			List<Business> businesses = WinnerApplication2.getInstance().getConnectionManager().getAccountList();
			boolean hasTradeType = false;
			try {
				tradeType = Integer.parseInt(tradeTypeCode);
			} catch (Exception e) {
			}
			for (int i = 0; i < businesses.size(); i++) {
				if (businesses.get(i).getType() == tradeType) {
					hasTradeType = true;
					tradeType = i;
					break;
				}
			}
			if (hasTradeType) {
				Business business = businesses.get(tradeType);
				if (scrollMenuBar != null) {
					scrollMenuBar.selectTab(tradeType);
				}
			}
		}
		if (!StringUtils.isEmpty(accountType)) {
			int accIndex = -1;
			for (int x = 0; x < accountOptions.size(); x++) {
				// Account types are matched by display name, not by type code.
				if (accountType.equals(accountOptions.get(x).name)) {
					accIndex = x;
					break;
				}
			}
			if (accIndex >= 0 && accIndex < accountOptions.size()) {
				accountPicker.setSelectOptions(accIndex);
			}
		}
		if (!StringUtils.isEmpty(account)) {
			accountInput.setText(account);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Builds the tab labels from the business names, then restyles the radio group so the
		// first button looks selected and the others unselected.
		if (tradeTypes != null && tradeTypes.size() > 0) {
			String[] items = new String[tradeTypes.size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = (String) tradeTypes.get(i);
			}

			scrollMenuBar.setItems(items);

			scrollMenuBar.setTextColorRes(R.color.white_list_bg);
			RadioGroup rg = (RadioGroup) scrollMenuBar.getChildAt(0).findViewById(R.id.radioGroup);
			scrollMenuBar.getChildAt(0).findViewById(R.id.index_layout).setVisibility(View.GONE);
			rg.setBackgroundColor(WinnerApplication2.getInstance().getContext().getResources()
					.getColor(R.color.title_bg_red));
			rg.setGravity(Gravity.CENTER);
			for (int i = 0; i < rg.getChildCount(); i++) {
				RadioButton radioButton = (RadioButton) rg.getChildAt(i);
				radioButton.setPadding(10, 10, 10, 10);
				radioButton.setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources()
						.getDrawable(R.drawable.title_radio_unselected_bg));
				radioButton.setTextColor(WinnerApplication2.getInstance().getContext().getResources()
						.getColor(R.color.white_list_bg));
				radioButton.setGravity(Gravity.CENTER_VERTICAL);
			}
			rg.getChildAt(0).setBackgroundDrawable(
					WinnerApplication2.getInstance().getContext().getResources()
							.getDrawable(R.drawable.title_radio_selected_bg));
			((RadioButton) rg.getChildAt(0))
					.setTextColor(WinnerApplication2.getInstance().getContext().getResources()
							.getColor(R.color.title_bg_red));
		}

		// The "tradeType" extra is a business type code; it is mapped to a tab position by
		// comparing names with Business.describeType, and with no break the last matching position
		// wins.
		int selection = launchIntent.getIntExtra("tradeType", -1);
		Boolean showMenuTitle = launchIntent.getBooleanExtra("showScrollMenuBraTitle", false);
		if (selection != -1) {
			int typeCode = selection;
			selection = -1;
			for (int i = 0; i < tradeTypes.size(); i++) {
				if (tradeTypes.get(i).equals(Business.describeType(typeCode))) {
					selection = i;
				}
			}

			// Unless the menu bar title is requested, a matched business hides the tab bar, shows
			// its name as the title, and reloads that business through selectTradeType.
			if (!showMenuTitle && selection != -1) {
				titleText.setVisibility(View.VISIBLE);
				scrollMenuBar.setVisibility(View.GONE);
				titleText.setText(tradeTypes.get(selection));
				tradeType = WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(selection);
				selectedIndex = selection;
				selectTradeType(selection);
			}
		}
		scrollMenuBar.setOnTabChangedListener(scrollMenuListener);
	}

	@Override
	public void setRightHomeButtonText(ImageButton button) {
		// When the page config has key "1-31", the right button opens that page and its image
		// depends on whether getSafeInputVersion() is above 30.
		if (getWinnerApplication().getFileManager().getPageConfig().containsKey("1-31")) {
			if (button != null) {
				if (StringUtils.getSafeInputVersion() > 30) {
					button.setImageResource(R.drawable.home_title_btn_anquanshengji);
				} else {
					button.setImageResource(R.drawable.home_title_btn_anquan);
				}
			}
		} else {
			super.setRightHomeButtonText(button);
		}
	}

	@Override
	public void handleRightHomeButton() {
		if (getWinnerApplication().getFileManager().getPageConfig().containsKey("1-31")) {
			ActivityJumper.navigate(this, "1-31");
		} else {
			super.handleRightHomeButton();
		}
	}

	/**
	 * safetyType is an index into safetyItems and must be below its size. Code "1" shows plain
	 * single-line text, "2", "3" and "6" mask the input with their own hints, an empty type hides
	 * the field, and any other code leaves the field unchanged.
	 */
	void updateSafetyInput(int safetyType) {
		SafetyItem item = safetyItems.get(safetyType);
		if (item == null) {
			return;
		}

		String type = item.getType();
		if (TextUtils.isEmpty(type)) {
			safetyPasswordInput.setVisibility(View.GONE);
		} else {
			if (type.equals("1")) {
				safetyPasswordInput.setHint(R.string.login_safety_verify_hint);
				safetyPasswordInput.setTransformationMethod(SingleLineTransformationMethod.getInstance());
			} else if (type.equals("2")) {
				safetyPasswordInput.setHint(R.string.login_safety_comm_hint);
				safetyPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else if (type.equals("3")) {
				safetyPasswordInput.setHint(R.string.login_safety_dyn_hint);
				safetyPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else if (type.equals("6")) {
				safetyPasswordInput.setHint(R.string.login_safety_sms_hint);
				safetyPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
		}
	}

	/**
	 * Empties account, password and safety inputs.
	 */
	protected final void clearInputs() {
		accountInput.setText("");
		passwordInput.setText("");
		safetyPasswordInput.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 returns the picked account as an action of the form "account&type". Saved rows
		// are kept when their sixth field equals that type, and matchedRowIndex records where the
		// picked account landed in the kept list. Request 1 with RESULT_OK either drops the
		// current connection and finishes, when "limit_trade_login_about" is set, or continues to
		// goToNextPage.
		int i = 0;
		if (requestCode == 0) {
			if (resultCode != RESULT_CANCELED) {
				String[] actions = data.getAction().split("&");
				String accountFromSelected = "";
				String accountTypeFromSelected = "";
				// Only an action that splits into exactly two parts fills the account and type;
				// otherwise both stay empty strings.
				if (actions != null && actions.length == 2) {
					accountFromSelected = actions[0];
					accountTypeFromSelected = actions[1];
				}

				String[] rows = getWinnerApplication().getSettingsStore().getSavedAccountRows();
				if (rows != null) {
					if (rows.length == 0) {
						return;
					}
					accountInfos = new ArrayList<AccountRow>();
					for (int j = 0; j < rows.length; j++) {
						AccountRow accountRow = new AccountRow(this);
						String row = rows[j];
						if (row != null) {
							String[] infos = row.split("&");
							// A saved row must have at least six '&'-separated fields: id, trade
							// name, account type name, account type code, account and trade type.
							if (infos.length >= 6) {
								accountRow.id = infos[0];
								accountRow.tradeName = infos[1];
								accountRow.accountTypeName = infos[2];
								accountRow.accountTypeCode = infos[3];
								accountRow.account = infos[4];
								accountRow.tradeType = infos[5];
							}
						}

						if (accountRow.tradeType.equals(accountTypeFromSelected)) {
							accountInfos.add(accountRow);
							if (accountRow.account.equals(accountFromSelected)) {
								matchedRowIndex = accountInfos.size() - 1;
							}
						}
					}

					if (WinnerApplication2.getInstance().getConnectionManager().getAccountList() != null) {
						// The scan returns at the first business whose type code equals the picked
						// type.
						for (; i < WinnerApplication2.getInstance().getConnectionManager().getAccountList().size(); i++) {
							if (accountTypeFromSelected.equals("" + WinnerApplication2.getInstance()
									.getConnectionManager().getAccountList().get(i).getType())) {
								return;
							}
						}
					}
				}
			}
		} else if (requestCode == 1 && resultCode == RESULT_OK) {
			if (data.getBooleanExtra("limit_trade_login_about", false)) {
				WinnerApplication2.getInstance().getConnectionManager().removeCurrent();
				finish();
				return;
			}
			goToNextPage();
		}
	}

	/**
	 * Loads the business list into tab names and maps the stored "tradetype" preference, a type
	 * code, to its list position. With an empty list the screen shows a toast and finishes. It
	 * then restores the remembered account for that position.
	 */
	private void loadTradeTypes() {
		if (WinnerApplication2.getInstance().getConnectionManager().getAccountList().size() == 0) {
			showToast("未配置交易！");
			finish();
			return;
		}
		tradeType = WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(0);

		if (WinnerApplication2.getInstance().getConnectionManager().getAccountList().size() > 0) {
			tradeTypes = new ArrayList<>();
			for (int i = 0; i < WinnerApplication2.getInstance().getConnectionManager().getAccountList().size(); i++) {
				String name = WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(i).getName();
				// Names are de-duplicated, so two businesses with the same name share one tab
				// label.
				if (!tradeTypes.contains(name))
					tradeTypes.add(name);
			}
			DatabaseStore prefs = DatabaseStore.getInstance(getApplicationContext());
			String selectedTradeTypeIdStr = prefs.get("tradetype");
			if (selectedTradeTypeIdStr != null) {
				try {
					List<Business> businesses = WinnerApplication2.getInstance().getConnectionManager().getAccountList();
					int tradeType = -1;
					try {
						tradeType = Integer.parseInt(selectedTradeTypeIdStr);
					} catch (Exception e) {
					}
					// The stored value is a type code; a stored "3" where the business at index 2
					// has type 3 gives selectedIndex 2, and an unparsable value matches nothing
					// and keeps the old index.
					for (int i = 0; i < businesses.size(); i++) {
						if (businesses.get(i).getType() == tradeType) {
							selectedIndex = i;
							break;
						}
					}

				} catch (NumberFormatException e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
			}

			launchIntent.getIntExtra("tradeType", -1);
		}
		restoreRememberedAccount();

		isFirstLoad = false;
	}

	/**
	 * 恢复上次登录的帐号
	 */
	private void restoreRememberedAccount() {
		// Rebuilds accountOptions from the current business and fills the inputs from the
		// remembered-login keys for selectedIndex. It then rebuilds the safety items from the
		// business's safety types.
		accountOptions = tradeType.getEntries();
		if (accountOptions == null) {
			accountOptions = new ArrayList<>();
		} else {
			// The list is cloned so that appending userAccountOption does not grow the business's
			// own entry list.
			accountOptions = (ArrayList<AccountOption>) accountOptions.clone();
		}

		boolean userAccount = false;

		for (int i = 0; i < accountOptions.size(); i++) {
			if (userAccountOption.name.equals(accountOptions.get(i).name)) {
				userAccount = true;
			}
		}

		int type = 0;
		// In hybrid mode, when no entry has the user option's name, the option is appended and
		// type points at it; otherwise type stays 0.
		if (!userAccount && isHybridMode) {
			accountOptions.add(userAccountOption);
			type = accountOptions.size() - 1;
		}

		DatabaseStore prefs = DatabaseStore.getInstance(getApplicationContext());
		boolean rememberAccount = "true".equals(prefs.get("remember" + selectedIndex));
		rememberCheck.setChecked(rememberAccount);

		if (rememberAccount) {
			// A login_account extra takes priority over the remembered account.
			if (getIntent().getStringExtra("login_account") == null) {
				String account = prefs.get("account" + selectedIndex);
				accountInput.setText(account);
			}

			passwordInput.setText("");
			String marketCode = prefs.get("branchno" + selectedIndex);
			String accountType = prefs.get("acctype" + selectedIndex);

			if (marketCode != null) {
				int marketCodeIndex = 0;
				try {
					marketCodeIndex = Integer.parseInt(marketCode);
				} catch (NumberFormatException e) {
				}
			}

			// acctype picks the option shown as the account type; a missing or unparsable value
			// gives option 0.
			int accountTypeIndex = 0;
			if (accountType != null) {
				try {
					accountTypeIndex = Integer.parseInt(accountType);
				} catch (NumberFormatException e) {
				}
			}

			if (isHybridMode) {
				TCAgent.onEvent(this, "200036");
				AccountOption opt = accountOptions.get(type);
				accountTypeView.setText(opt.name);
			} else {
				TCAgent.onEvent(this, "200036");
				accountTypeView.setText(accountOptions.get(accountTypeIndex).name);
			}
			if (passwordInput.getText().length() > 0) {
				passwordInput.requestFocus();
			} else {
				passwordInput.requestFocus();
			}
		} else {
			// When nothing is remembered, the checkbox still starts checked and the account field
			// is cleared.
			rememberCheck.setChecked(true);
			accountInput.setText("");

			accountInput.requestFocus();
			// The appended user option is shown only on the first load in hybrid mode; later
			// reloads show option 0.
			if (isHybridMode & isFirstLoad) {
				TCAgent.onEvent(this, "200036");
				AccountOption opt = accountOptions.get(type);
				accountTypeView.setText(opt.name);
			} else {
				TCAgent.onEvent(this, "200036");
				accountTypeView.setText(accountOptions.get(0).name);
			}
			passwordInput.setText("");
		}

		if (launchIntent.getBooleanExtra("add_stock_account_login", false)) {
			accountInput.setText("");
			// One-shot flag: clearing it on the intent keeps later reloads from emptying the
			// account again.
			launchIntent.putExtra("add_stock_account_login", false);
		}

		// Cleared first so items from the previously selected business do not pile up.
		if (safetyItems.size() > 0) {
			safetyItems.clear();
		}

		buildSafetyItems(tradeType.getSafetyTypes());
	}

	/**
	 * Parses a pipe-separated list of safety codes into safetyItems. "1", "2", "3" and "6" each
	 * add an item, empty segments and unknown codes are skipped, and a "0" segment clears the list
	 * and stops. For example "1|3" gives captcha and dynamic-password items, while "2|0|3" ends
	 * empty. A null, empty or "0" argument clears the list.
	 */
	void buildSafetyItems(String safetyType) {
		if (!TextUtils.isEmpty(safetyType) && !safetyType.equals("0")) {
			String[] t = safetyType.split("\\|");
			for (int i = 0; i < t.length; i++) {
				Map<String, Object> option = new HashMap<String, Object>(2);
				option.put("safety_type", t[i]);

				String st = t[i];
				if (TextUtils.isEmpty(st)) {
					continue;
				}

				if (st.equals("0")) {
					if (safetyItems.size() > 0) {
						safetyItems.clear();
					}
					break;
				}

				SafetyItem item = null;
				if (st.equals("1")) {
					item = new SafetyItem(this, getResources().getString(R.string.yanzhengma_label), st);
				} else if (st.equals("2")) {
					item = new SafetyItem(this, "通讯密码", st);
				} else if (st.equals("3")) {
					item = new SafetyItem(this, "动态口令", st);
				} else if (st.equals("6")) {
					item = new SafetyItem(this, "短信密码", st);
				}
				if (item != null)
					safetyItems.add(item);
			}
		} else {
			if (safetyItems.size() > 0) {
				safetyItems.clear();
			}
		}

		// Only a single captcha item sets up the safety input here; with several items the input
		// is not changed by this method.
		if (safetyItems.size() == 1) {
			SafetyItem da = safetyItems.get(0);

			if (da == null) {
				return;
			}
			String st = da.getType();
			if (!TextUtils.isEmpty(st) && st.equals("1")) {
				updateSafetyInput(0);
			}
		}
	}

	/**
	 * Fills the account autocomplete with the saved accounts that match the current business type,
	 * the selected account type code and the branch code. Saved accounts are comma-separated
	 * records in "winner_trade_acfcount"; entries that AccountRecord.parse cannot read are
	 * skipped. With no saved value the adapter is left as it was.
	 */
	final void refreshAccountSuggestions() {
		DatabaseStore prefs = DatabaseStore.getInstance(this);
		String savedAccounts = prefs.get("winner_trade_acfcount");
		if (savedAccounts == null) {
			return;
		}

		int tradeTypeId = tradeType.getType();
		String accountTypeCode = tradeType.getEntries().get(accountPicker.getSelectedIndex()).typeCode;
		String marketCode = "";
		if (selectedAccountIndex != -1 && tradeType.getTable() != null) {
			marketCode = tradeType.getTable()[1][selectedAccountIndex];
		}

		String[] t = savedAccounts.split(",");
		List<String> matchedNames = new ArrayList<String>();
		for (String s : t) {
			AccountRecord acc = AccountRecord.parse(s);
			if (acc != null && acc.getTradeType() == tradeTypeId && acc.getAccountType().equals(accountTypeCode)
					&& acc.getBranchCode().equals(marketCode)) {
				matchedNames.add(acc.getAccount());
			}
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.trade_login_account_dropdown_item,
				matchedNames);
		accountInput.setAdapter(adapter);
	}

	/**
	 * Any failure, such as a selection beyond accountOptions, logs the exception and falls back to
	 * "1".
	 */
	final String getAccountTypeCode() {
		try {
			return String.valueOf(accountOptions.get(accountPicker.getSelectedIndex()).typeCode);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return "1";
		}
	}

	/**
	 * Same lookup as getAccountTypeCode, but for the display name, with "账号" as the fallback.
	 */
	final String getAccountTypeName() {
		try {
			return String.valueOf(accountOptions.get(accountPicker.getSelectedIndex()).name);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			return "账号";
		}
	}

	/**
	 * Shows warningText first, then noticeText, each in a dialog whose listener takes over; only
	 * when both are blank does it navigate. Navigation goes in this order: my_hold_page finishes,
	 * icon_home_data is passed on as a local broadcast, from_activity_id navigates there,
	 * nextActivityId is honoured, and otherwise errorCode and the business type choose the route.
	 */
	final void goToNextPage() {
		String text;
		DialogInterface.OnClickListener listener;
		if (!StringUtils.isBlank(warningText)) {
			text = warningText;
			listener = new WarningDialogListener(this);
		} else {
			if (StringUtils.isBlank(noticeText)) {
				if (launchIntent.getBooleanExtra("my_hold_page", false)) {
					finish();
					return;
				}
				loginFinished = false;
				Intent intent = getIntent();
				if (intent.getSerializableExtra("icon_home_data") != null) {
					Intent broadcast = new Intent("com.wellebex.hsnet.maidanbao.local.homeiconjump");
					broadcast.putExtra("icon_home_data", intent.getSerializableExtra("icon_home_data"));
					LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
					finish();
					return;
				}
				// This route returns without finishing the activity, unlike the other routes.
				if (!StringUtils.isEmpty(getIntent().getStringExtra("from_activity_id"))) {
					ActivityJumper.navigateWithIntent(this, getIntent().getStringExtra("from_activity_id"), getIntent());
					return;
				}
				if (nextActivityId != null) {
					// Both "my_info" targets query the user info for the current session's client
					// and branch with responseHandler; only "my_info_login" also opens page
					// "1-33".
					if (nextActivityId.equals("my_info_login_return")
							|| intent.getBooleanExtra("my_info_switch_account", false)) {
						TradeRequests.queryUserInfo(
								WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getClientId(),
								WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getBranchNo(),
								responseHandler);
					} else if (nextActivityId.equals("my_info_login")) {
						TradeRequests.queryUserInfo(
								WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getClientId(),
								WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getBranchNo(),
								responseHandler);
						ActivityJumper.navigateWithIntent(this, "1-33", new Intent());
					} else {
						ActivityJumper.navigateWithIntent(this, nextActivityId, intent);
					}
				} else if (errorCode != 200) {
					if (errorCode == 28017) {
						ActivityJumper.navigateWithIntent(this, "2-6", intent);
					}
				} else {
					// Business types map to trade tabs: 1 to tab 0, 3 to tab 1 and 4 to tab 2; any
					// other type gives -1 and navigates to nextActivityId instead.
					int type = tradeType.getType();
					int tabIndex = 2;
					if (type == 1) {
						tabIndex = 0;
					} else if (tradeType.getType() == 3) {
						tabIndex = 1;
					} else if (tradeType.getType() != 4) {
						tabIndex = -1;
					}
					if (tabIndex != -1) {
						BasePage page = TradeRouter.getInstance().getCurrentView();
						// An account login skips the tab switch, and its marker extra is removed
						// so the next pass through here does switch.
						if (!intent.getBooleanExtra("is_account_login", false)) {
							if (page != null && page instanceof TradeHomeView) {
								((TradeHomeView) page).setCurrentTab(tabIndex);
							} else {
								ActivityJumper.switchPage(this, nextActivityId, intent);
							}
						}
						intent.removeExtra("is_account_login");
					} else {
						ActivityJumper.navigateWithIntent(this, nextActivityId, intent);
					}
				}
				finish();
				return;
			}
			text = noticeText;
			listener = new NoticeDialogListener(this);
		}
		StringUtils.showAlert(this, text, listener);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent event) {
		// In standalone mode the back key first closes an open soft keyboard, and otherwise shows
		// the exit dialog; the key is consumed either way.
		if (getWinnerApplication().getFileManager().isStandalone()) {
			if (pKeyCode == KeyEvent.KEYCODE_BACK) {
				if ((subSoftKeyBoard != null && subSoftKeyBoard.isShowing())
						|| (softKeyBoard != null && softKeyBoard.isShowing())) {
					dismissSoftKeyBoard();
					return true;
				} else {
					DialogHelper.showExitDialog(this);
				}
				return true;
			}
		}
		return super.onKeyDown(pKeyCode, event);
	}

	@Override
	public void handleLeftHomeButton() {
		// In standalone mode the left button closes any open soft keyboard and still shows the
		// exit dialog.
		if (getWinnerApplication().getFileManager().isStandalone()) {
			if ((subSoftKeyBoard != null && subSoftKeyBoard.isShowing())
					|| (softKeyBoard != null && softKeyBoard.isShowing())) {
				dismissSoftKeyBoard();
			}
			DialogHelper.showExitDialog(this);
			return;
		}
		super.handleLeftHomeButton();
	}

	@Override
	public final void refresh() {
		super.refresh();
	}

	/**
	 * A position beyond the account list clears isAccountSelected and changes nothing else.
	 * Otherwise the business at that position becomes current, its remembered login is restored
	 * using the current selectedIndex, and the account suggestions are refreshed, so callers set
	 * selectedIndex first.
	 */
	void selectTradeType(int position) {
		if (position >= WinnerApplication2.getInstance().getConnectionManager().getAccountList().size()) {
			isAccountSelected = false;
			return;
		}

		tradeType = WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(position);

		restoreRememberedAccount();

		refreshAccountSuggestions();
	}

	/**
	 * Removes the risk text and the default message from the notice so neither is shown twice,
	 * then collapses runs of line breaks into one, so "A\r\n\r\nB" becomes "A\nB". The character
	 * class also contains '|', so pipes become line breaks too. A blank notice leaves the field
	 * unchanged.
	 */
	void setCleanNoticeText(String holder, String defaultMessage, String noticeText) {
		if (!StringUtils.isBlank(noticeText)) {
			if (!StringUtils.isBlank(holder)) {
				noticeText = noticeText.replace(holder, "");
			}
			if (!StringUtils.isBlank(defaultMessage)) {
				noticeText = noticeText.replace(defaultMessage, "");
			}
			noticeText = noticeText.replaceAll("[\n|\r]+", "\n").trim();

			this.noticeText = noticeText;
		}
	}

	/**
	 * With isAccountSelected, account, password and safety password are all required, and a
	 * LoginRequest is sent with department "10000" and a timeout. Otherwise a packet is built for
	 * business type 1 to 4 and filled with safety type, business code, branch, account type,
	 * account, password and device info. The safety type is the first item's code, or "0" when
	 * there are no safety items.
	 */
	void login() {
		String branchCode = "1001";
		if (isAccountSelected) {
			accountLoginPacket = new LoginRequest();
			String account = accountInput.getText().toString();
			String password = passwordInput.getText().toString();
			String safetyPassword = safetyPasswordInput.getText().toString();
			if (account.length() != 0 && password.length() != 0 && safetyPassword.length() != 0) {
				progressDialog = ProgressDialog.show(this, null, "登录中...", true);
				progressDialog.setCancelable(true);
				accountLoginPacket.setUserNo(account);
				accountLoginPacket.setPasswords(password);
				accountLoginPacket.setDepartNo("10000");
				accountLoginRequestId = ConnectionManager.sendRequestWithTimeout(accountLoginPacket, responseHandler, false);
			} else {
				new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_dialog_text)
						.setPositiveButton(R.string.dialog_ok_btn_text, null).show();
			}
			loginFinished = false;
			return;
		}
		if (1 == tradeType.getType()) {
			securitiesLoginPacket = new LoginInfoResponse();
		} else if (2 == tradeType.getType()) {
			futuresLoginPacket = new SessionRequest();
		} else if (3 == tradeType.getType()) {
			marginLoginPacket = new TradeLoginRequest();
		} else if (4 == tradeType.getType()) {
			optionLoginPacket = new UserAuthRequest();
		}
		String safetyType = "0";
		if (safetyItems.size() > 0) {
			safetyType = safetyItems.get(0).getType();
		}
		String account = accountInput.getText().toString();
		if (selectedAccountIndex != -1 && tradeType.getTable() != null) {
			branchCode = tradeType.getTable()[1][selectedAccountIndex];
		}
		if (1 == tradeType.getType()) {
			securitiesLoginPacket.setSafetyType(safetyType);
			securitiesLoginPacket.setCode(tradeType.getCode());
			securitiesLoginPacket.setBranchNo(branchCode);
		} else if (2 == tradeType.getType()) {
			futuresLoginPacket.setSafetyType(safetyType);
			futuresLoginPacket.setCode(tradeType.getCode());
			futuresLoginPacket.setBranchNo(branchCode);
		} else if (3 == tradeType.getType()) {
			marginLoginPacket.setSafetyType(safetyType);
			marginLoginPacket.setCode(tradeType.getCode());
			marginLoginPacket.setBranchNo(branchCode);
		} else if (4 == tradeType.getType()) {
			optionLoginPacket.setSafetyType(safetyType);
			optionLoginPacket.setCode(tradeType.getCode());
			optionLoginPacket.setBranchNo(branchCode);
		}
		String password = passwordInput.getText().toString();
		String safetyPassword = safetyPasswordInput.getText().toString();
		// The safety password is required only for the captcha type "1"; other safety types may be
		// sent empty.
		if (account.length() != 0 && password.length() != 0
				&& (!safetyType.equals("1") || safetyPassword.length() != 0)) {
			// 验证码在本地校验
			if (safetyType.equals("1") && !safetyPassword.equals(captchaView.getCode())) {
				passwordInput.setText("");
				passwordInput.requestFocus();
				safetyPasswordInput.setText("");
				new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_captcha_text)
						.setPositiveButton(R.string.dialog_ok_btn_text, null).show();
				return;
			}
			progressDialog = ProgressDialog.show(this, null, "登录中...", true);
			progressDialog.setCancelable(true);
			int optionIndex = accountPicker.getSelectedIndex();
			isMarginLogin = false;
			// isOptionLogin is set before sending; isMarginLogin becomes true only after the
			// margin packet is sent.
			isOptionLogin = 4 == tradeType.getType();
			RequestPacket request;
			if (1 == tradeType.getType()) {
				securitiesLoginPacket.setAccountType(tradeType.getEntries().get(optionIndex).typeCode);
				securitiesLoginPacket.setSubType(tradeType.getEntries().get(optionIndex).marketCode);
				securitiesLoginPacket.setAccount(account);
				securitiesLoginPacket.setPassword(password);
				securitiesLoginPacket.setClientInfo(getWinnerApplication().getSettingsStore().getDeviceInfo());
				// Safety code "2" fills the communication password, which types 1 and 3 also copy
				// into the safety password; "3" fills the dynamic password and "6" the SMS code.
				if (safetyType.equals("2")) {
					securitiesLoginPacket.setCommPassword(safetyPassword);
					securitiesLoginPacket.setSafetyPassword(safetyPassword);
				} else if (safetyType.equals("3")) {
					securitiesLoginPacket.setDynamicPassword(safetyPassword);
				} else if (safetyType.equals("6")) {
					securitiesLoginPacket.setSmsCode(safetyPassword);
				}
				request = securitiesLoginPacket;
				loginRequestId = TradeRequests.send(request, responseHandler);
			} else if (2 == tradeType.getType()) {
				futuresLoginPacket.setAccountType(tradeType.getEntries().get(optionIndex).typeCode);
				futuresLoginPacket.setAccount(account);
				futuresLoginPacket.setPassword(password);
				futuresLoginPacket.setClientInfo(getWinnerApplication().getSettingsStore().getDeviceInfo());
				if (safetyType.equals("2")) {
					futuresLoginPacket.setCommPassword(safetyPassword);
				} else if (safetyType.equals("3")) {
					futuresLoginPacket.setDynamicPassword(safetyPassword);
				} else {
					safetyType.equals("6");
				}
				request = futuresLoginPacket;
				loginRequestId = TradeRequests.send(request, responseHandler);
			} else if (3 == tradeType.getType()) {
				marginLoginPacket.setAccountType(tradeType.getEntries().get(optionIndex).typeCode);
				marginLoginPacket.setSubType(tradeType.getEntries().get(optionIndex).marketCode);
				marginLoginPacket.setAccount(account);
				marginLoginPacket.setPassword(password);
				marginLoginPacket.setClientInfo(getWinnerApplication().getSettingsStore().getDeviceInfo());
				if (safetyType.equals("2")) {
					marginLoginPacket.setCommPassword(safetyPassword);
					marginLoginPacket.setSafetyPassword(safetyPassword);
				} else if (safetyType.equals("3")) {
					marginLoginPacket.setDynamicPassword(safetyPassword);
				} else if (safetyType.equals("6")) {
					marginLoginPacket.setSmsCode(safetyPassword);
				}
				loginRequestId = TradeRequests.send(marginLoginPacket, responseHandler);
				isMarginLogin = true;
			} else if (4 == tradeType.getType()) {
				optionLoginPacket.setAccountType(tradeType.getEntries().get(optionIndex).typeCode);
				optionLoginPacket.setSubType(tradeType.getEntries().get(optionIndex).marketCode);
				optionLoginPacket.setAccount(account);
				optionLoginPacket.setPassword(password);
				optionLoginPacket.setClientInfo(getWinnerApplication().getSettingsStore().getDeviceInfo());
				if (safetyType.equals("2")) {
					optionLoginPacket.setCommPassword(safetyPassword);
				} else if (safetyType.equals("3")) {
					optionLoginPacket.setDynamicPassword(safetyPassword);
				} else if (safetyType.equals("6")) {
					optionLoginPacket.setSmsCode(safetyPassword);
				}
				request = optionLoginPacket;
				loginRequestId = TradeRequests.send(request, responseHandler);
			}
			loginFinished = false;
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_dialog_text)
				.setPositiveButton(R.string.dialog_ok_btn_text, null).show();
	}

	/**
	 * Called after a login reply. For types 1 and 3 it first sends the eligibility request if
	 * still needed, then reads notice, warning and risk texts from the sent packet. The session's
	 * corp_valid_flag decides whether a risk confirmation dialog comes before goToNextPage. Other
	 * types clear the texts and go straight to goToNextPage.
	 */
	void handleLoginResponse() {
		int type = tradeType.getType();
		int flagIndex = 3;
		{
			if (!eligChecked && (tradeType.getType() == 1 || tradeType.getType() == 3)) {
				TradeRequests.send(new RequestPacket(103, 28034), responseHandler);
				return;
			}
			int currentType = tradeType.getType();
			CorpRejectListener rejectListener = null;
			if (currentType == 1) {
				noticeText = securitiesLoginPacket.getAlertMessage();
				// noticeText takes the alert message and warningText takes the notice message, and
				// goToNextPage shows warningText first.
				warningText = securitiesLoginPacket.getNoticeMessage();
				riskWarningText = securitiesLoginPacket.getRiskMessage();
				// Confirmation is needed in simple mode, or whenever the risk-valid flag is not
				// "1".
				corpNeedsConfirm = StringUtils.isSimpleMode() || !"1".equals(securitiesLoginPacket.getRiskValidFlag());
				setCleanNoticeText(riskWarningText, warningText, noticeText);
				if (!StringUtils.isBlank(riskWarningText)) {
					String flag = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
							.getLoginInfo().get("corp_valid_flag");
					if (StringUtils.isBlank(flag)) {
						flag = "0";
					}
					// A blank flag counts as "0" and goes straight on; "1", "2" and "3" show the
					// risk text in a confirm dialog; any other flag gives -1 and falls through to
					// goToNextPage.
					switch (flag) {
						case "0":
							flagIndex = 0;
							break;
						case "1":
							flagIndex = 1;
							break;
						case "2":
							flagIndex = 2;
							break;
						case "3":
							break;
						default:
							flagIndex = -1;
							break;
					}
					switch (flagIndex) {
						case 0:
							goToNextPage();
							return;
						case 1:
						case 2:
						case 3: {
							DialogInterface.OnClickListener listener;
							// When confirmation is needed and the flag is "1" or "2", only
							// CorpConfirmListener is used and the reject listener stays null;
							// otherwise accept and reject listeners are both set.
							if (corpNeedsConfirm && (flag.equals("2") || flag.equals("1"))) {
								listener = new CorpConfirmListener(this);
							} else {
								listener = new CorpAcceptListener(this);
								rejectListener = new CorpRejectListener(this);
							}
							StringUtils.showConfirm(this, riskWarningText, listener, rejectListener);
							return;
						}
						default:
							break;
					}
				}
				goToNextPage();
				return;
			}
			// Margin logins use the same flag mapping but always pass the margin-specific accept
			// and reject listeners, and they have no warning text.
			if (tradeType.getType() == 3) {
				noticeText = marginLoginPacket.getAlertMessage();
				warningText = null;
				riskWarningText = marginLoginPacket.getRiskMessage();
				if (StringUtils.isSimpleMode()) {
					corpNeedsConfirm = true;
				} else {
					corpNeedsConfirm = false;
				}
				setCleanNoticeText(riskWarningText, warningText, noticeText);
				if (!StringUtils.isBlank(riskWarningText)) {
					String flag = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
							.getLoginInfo().get("corp_valid_flag");
					if (StringUtils.isBlank(flag)) {
						flag = "0";
					}
					switch (flag) {
						case "0":
							flagIndex = 0;
							break;
						case "1":
							flagIndex = 1;
							break;
						case "2":
							flagIndex = 2;
							break;
						case "3":
							break;
						default:
							flagIndex = -1;
							break;
					}
					switch (flagIndex) {
						case 0:
							goToNextPage();
							return;
						case 1:
						case 2:
						case 3: {
							MarginCorpAcceptListener acceptListener = new MarginCorpAcceptListener(this);
							MarginCorpRejectListener marginRejectListener = new MarginCorpRejectListener(this);
							StringUtils.showConfirm(this, riskWarningText, acceptListener, marginRejectListener);
							return;
						}
						default:
							break;
					}
				}
				goToNextPage();
				return;
			}
			noticeText = null;
			warningText = null;
			riskWarningText = null;
			if (StringUtils.isSimpleMode()) {
				corpNeedsConfirm = true;
			} else {
				corpNeedsConfirm = false;
			}
		}
		goToNextPage();
	}

	/**
	 * Copies corpCode and corpName into the current session with corp flag "0", only when both are
	 * non-blank.
	 */
	void applyCorpInfo() {
		if (!StringUtils.isBlank(corpCode)) {
			if (StringUtils.isBlank(corpName)) {
				return;
			}
			AccountInfo session = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession();
			session.setCorpCode(corpCode);
			session.setCorpName(corpName);
			session.setCorpFlag("0");
		}
	}

	/**
	 * Handles the reply to the account login sent by login(). After navigating to the hybrid page
	 * chosen by the first set flag, it saves or forgets the account under both the plain keys and
	 * the keys suffixed with selectedIndex. Replies with another event id, other than 0, are
	 * ignored.
	 */
	void handleAccountLoginResponse(ResponseMessage event) {
		accountLoginPacket = new LoginRequest(event.getData());
		if (event.getEventId() == accountLoginRequestId || event.getEventId() == 0) {
			loginFinished = true;
			// Function id 20056 records the typed account in HybridLoginState.lastAccount.
			if (event.getFunctionId() == 20056) {
				HybridLoginState.lastAccount = accountInput.getText().toString();
			}
			Intent intent = new Intent();
			String webUrl = getIntent().getStringExtra("web_url");
			if (webUrl != null) {
				intent.putExtra("web_url", webUrl);
			}
			if (hybridTitle != null) {
				intent.putExtra("title", hybridTitle);
			}
			// Navigation, the success toast and finish are skipped when the activity is already
			// finishing, but the preference updates below still run.
			if (!isFinishing()) {
				if (hybridDt) {
					ActivityJumper.navigateWithIntent(this, "1-24", intent);
				} else if (hybridIr) {
					ActivityJumper.navigateWithIntent(this, "1-25", intent);
				} else if (hybridData) {
					ActivityJumper.navigateWithIntent(this, "1-93", intent);
				} else if (hybridPc) {
					ActivityJumper.navigateWithIntent(this, "1-34", intent);
				} else if (hybridMi) {
					ActivityJumper.navigateWithIntent(this, "1-33", intent);
				}
				showToast("登陆成功");
				HybridLoginState.loggedIn = true;
				finish();
			}
			DatabaseStore prefs = DatabaseStore.getInstance(getApplicationContext());
			boolean checked = rememberCheck.isChecked();
			runOnUiThread(new AccountQueryRunnable(this, prefs, checked));
			if (rememberCheck.isChecked()) {
				// The writes are grouped in one database transaction, synchronized on the shared
				// DatabaseStore instance.
				synchronized (prefs) {
					prefs.getDatabase().beginTransaction();
					prefs.put("remember", "true");
					prefs.put("account", accountInput.getText().toString());
					prefs.put("remember" + selectedIndex, "true");
					prefs.put("account" + selectedIndex, accountInput.getText().toString());
					prefs.getDatabase().setTransactionSuccessful();
					prefs.getDatabase().endTransaction();
					return;
				}
			}
			// With the checkbox cleared, only the per-index keys are removed; the plain "remember"
			// and "account" keys stay.
			synchronized (prefs) {
				prefs.getDatabase().beginTransaction();
				prefs.remove("remember" + selectedIndex);
				prefs.remove("account" + selectedIndex);
				prefs.getDatabase().setTransactionSuccessful();
				prefs.getDatabase().endTransaction();
			}
		}
	}

	/**
	 * Requests an identity-verification SMS with auth code type "H1", using the id and mobile
	 * stored by showSmsPasswordDialog, the client id and branch from the reply, and the current
	 * safety type, or "0" when there are no items. idNumber must be set before this runs.
	 */
	void sendSmsCodeRequest(ResponseMessage event) {
		ContentSubmitRequest response = new ContentSubmitRequest(event.getData());
		String safetyType = safetyItems.size() > 0 ? safetyItems.get(0).getType() : "0";
		IdentityVerifyRequest request = new IdentityVerifyRequest();
		request.setIdNo(idNumber);
		request.setIdKind(idType);
		request.setMobiletelephone(mobileNumber);
		request.setAuthCodeType("H1");
		request.setEntrustSafety(safetyType);
		request.setClientId(response.getClientId());
		request.setBranchNo(response.getBranchNo());
		TradeRequests.send(request, responseHandler);
	}

	/**
	 * Shows the user's mobile number with the digits at positions 3 to 6 masked when it has more
	 * than 8 characters, so "13812345678" shows as "138****5678". The mobile number and id type
	 * are kept for sendSmsCodeRequest, and the id number input is handed to the submit listener.
	 */
	void showSmsPasswordDialog(ResponseMessage event) {
		SecurityRequest response = new SecurityRequest(event.getData());
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = ((LayoutInflater) getSystemService("layout_inflater"))
				.inflate(R.layout.trade_user_mobile_query, null);
		TextView phoneView = (TextView) view.findViewById(R.id.phone);
		EditText idNumberInput = (EditText) view.findViewById(R.id.id_num);
		TextView idTypeView = (TextView) view.findViewById(R.id.id_type);
		mobileNumber = response.getMobiletelephone();
		idType = response.getIdKind();
		char[] digits = mobileNumber.toCharArray();
		// 隐藏手机号第4至7位
		if (digits.length > 8) {
			digits[6] = '*';
			digits[5] = '*';
			digits[4] = '*';
			digits[3] = '*';
		}
		phoneView.setText(new String(digits));
		idTypeView.setText(StringUtils.getIdTypeName(idType));
		builder.setTitle("获取短信密码");
		builder.setView(view);
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("获取验证码", new AccountPasswordSubmitListener(this, idNumberInput)).create().show();
	}

	/**
	 * Posts the session save to the UI thread.
	 */
	void saveSessionOnUiThread(DatabaseStore prefs, boolean remember, AccountInfo session) {
		runOnUiThread(new AccountModelQueryRunnable(this, session, prefs, remember));
	}

	/**
	 * Adds the current account record to the comma-separated "winner_trade_acfcount" value, or
	 * removes it from that value. Adding prepends the record, inserts the key when absent, and
	 * skips records already found as a substring. Removing blanks the record and collapses the
	 * ",," it leaves, so removing B from "A,B,C" gives "A,C".
	 */
	void updateSavedAccounts(boolean add) {
		int tradeTypeId = tradeType.getType();
		String accountTypeCode = tradeType.getEntries().get(accountPicker.getSelectedIndex()).typeCode;
		String record = AccountRecord.encode(tradeTypeId, accountTypeCode,
				selectedAccountIndex != -1 && tradeType.getTable() != null
						? tradeType.getTable()[1][selectedAccountIndex] : "",
				accountInput.getText().toString());
		String savedAccounts = DatabaseStore.getInstance(this).get("winner_trade_acfcount");
		String updated;
		DatabaseStore prefs;
		if (add) {
			if (savedAccounts == null) {
				DatabaseStore.getInstance(this).insert("winner_trade_acfcount", record, null);
				return;
			}
			if (savedAccounts.indexOf(record) != -1) {
				return;
			}
			updated = record + "," + savedAccounts;
			updated = updated.replace(",,", ",");
			prefs = DatabaseStore.getInstance(this);
		} else {
			if (savedAccounts == null || savedAccounts.indexOf(record) == -1) {
				return;
			}
			updated = savedAccounts.replace(record, "");
			updated = updated.replace(",,", ",");
			prefs = DatabaseStore.getInstance(this);
		}
		prefs.update("winner_trade_acfcount", updated, null);
	}

	/**
	 * Marks the launching intent as coming from login and opens page "1-21-4-27-1" with it.
	 */
	void openLimitPage() {
		Intent intent = getIntent();
		intent.putExtra("limit_from_loginactivity", true);
		ActivityJumper.openPage(this, "1-21-4-27-1", intent);
	}

	/**
	 * This screen always shows a close button.
	 */
	@Override
	public boolean showCloseBtn() {
		return true;
	}
}
