/*
 * Runs the trade login screen: the user picks a business from the connection manager's account
 * list, then a branch, an account type and a verification method, and enters an account, a
 * password and a safety code. `login()` builds one request type for each business type 1 to 4, or
 * a plain `LoginRequest` when `isSimpleLogin` is set, and sends it with `networkHandler` as the
 * reply handler. Package-private fields and methods such as `checkEligibility`,
 * `navigateAfterLogin`, `handleSimpleLoginResponse`, `requestSmsCode` and `showMobileDialog` are
 * open to the listener and handler objects built with this activity. `currentTradeType` and
 * `tradeTypeIndex` form the shared state. The first chooses which request and form rows apply. The
 * second is the suffix of the per-business `DatabaseStore` keys, so `refreshBranchAndAccount` must
 * run after either one changes.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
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
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.net.app.packet.request.LoginRequest;
import com.wellebex.trade.request2.TradeLoginRequest;
import com.wellebex.trade.password.SessionRequest;
import com.wellebex.trade.request.fund.UserAuthRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.trade.request5.SecurityRequest;
import com.wellebex.trade.request5.IdentityVerifyRequest;
import com.wellebex.trade.request5.ContentSubmitRequest;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.NewTradeHomeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.bridge.hybrid.HybridLoginState;
import com.wellebex.winner.model.AccountOption;
import com.wellebex.winner.model.AccountRecord;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DialogHelper;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the handler-leak lint warning, because `networkHandler` is an instance field built
 * from this activity.
 */
@SuppressLint("HandlerLeak")
public class LoginActivity extends TradeAbstractActivity {
  /**
   * Shows one entry for each distinct business code, in the order held in `tradeTypeNames`.
   */
  private Spinner tradeTypeSpinner;
  private TableRow tradeTypeRow;
  /**
   * The intent that started the activity. `onResume` and `refreshBranchAndAccount` read it again
   * later, and `refreshBranchAndAccount` resets its `add_stock_account_login` extra so that the
   * account field is cleared only once.
   */
  private Intent launchIntent;
  AutoCompleteTextView accountEdit;
  EditText passwordEdit, safetyPassword;
  ImageAffix captchaView;
  CheckBox rememberBox;
  Spinner salesDepartmentSpinner, accountTypeSpinner;
  private TableRow accountRow;
  private Button loginButton, cancelButton, resettingButton;
  private TextView captchaReload;
  ProgressDialog progressDialog;
  TableRow verifyRow;
  TableRow safetyPwdRow;
  TableRow safetyTypeRow;
  private TextView safetyPwdLabel;
  Spinner safetyTypeSpinner;
  private Button getCodeButton;

  /**
   * Added to the account-type choices in hybrid mode when the selected business has no entry with
   * the same label; the match is on label only.
   */
  static final AccountOption defaultAccountType = new AccountOption("用户账号", "1", "0");
  String tokenSeq;
  String talkingDataEnable =
      WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable");
  /**
   * Index into the connection manager's account list, appended to the `DatabaseStore` keys
   * `remember`, `account`, `branchno` and `acctype` so that each business keeps its own remembered
   * form values.
   */
  int tradeTypeIndex;
  /**
   * The business whose type (1, 2, 3 or 4) decides the request class, the account-type entries,
   * the branch table and the safety methods.
   */
  Business currentTradeType;
  /**
   * Event id returned by `TradeRequests.sendRequestResult` for the last business login.
   */
  int tradeRequestId = 0;
  /**
   * Event id of the last simple login; `handleSimpleLoginResponse` accepts only a reply with this
   * id or id 0.
   */
  int loginRequestId = 0;
  /**
   * True when any of the five flags below was passed as a true extra. It changes the title and the
   * account-type default and marks simple-login routing.
   */
  boolean isHybrid = false;
  boolean isHybridDt = false;
  boolean isHybridIr = false;
  boolean isHybridData = false;
  boolean isHybridPc = false;
  boolean isHybridMi = false;
  /**
   * Menu id to open after a successful login, taken from the `next_activity_id` extra and
   * interpreted in `navigateAfterLogin`.
   */
  private String nextActivityId;
  /**
   * Distinct business codes in order of first appearance; for example, codes A, B, A give names A
   * and B. They feed both the trade-type spinner and the scroll menu tabs.
   */
  private ArrayList<CharSequence> tradeTypeNames;
  private String ytzPackageName = "com.jalvirex.android.gd_ytz";
  private String guideActivityName = "com.jalvirex.android.invest_sd.activities.GuideActivity";
  private ScrollView scrollView;
  private Spinner tradeTimeSpinner;
  private TextView tradeTimeLabel;
  LoginRequest loginRequest;
  /**
   * Request objects are kept as fields, because `checkEligibility` later reads alert, notice, risk
   * and risk-valid values from the stock and margin ones.
   */
  LoginInfoResponse stockLoginRequest;
  UserAuthRequest optionLoginRequest;
  SessionRequest fundLoginRequest;
  TradeLoginRequest marginLoginRequest;
  /**
   * Stored login records filled by `onActivityResult` for request code 0, keeping only those whose
   * session field matches the returned value.
   */
  private List<LoginInfo> accountOptions;

  /**
   * `showMobileDialog` fills `mobileNumber` and `idType` from the server reply, and
   * `requestSmsCode` sends them together with `idNumber`.
   */
  String mobileNumber;// 取保单元手机号
  String idType;// 证件类型
  String idNumber;// 证件号码
  String hybridDtTitle;
  // 是否需要风险测评
  boolean riskFlag;
  // 风险测评提示内容
  String riskMessage;
  /**
   * `navigateAfterLogin` shows `noticeMessage` first, and `alertMessage` only when there is no
   * notice, unless `noInteractiveNotice` is set.
   */
  String alertMessage;
  String noticeMessage;
  String userAccountName;
  String userAccountId;
  String pendingTitle;
  /**
   * When false for a stock or margin business, `checkEligibility` first sends one extra query and
   * sets it to true, so that the next call goes into the message checks.
   */
  boolean eligAutoTest;
  private boolean accountEnabled = false;
  /**
   * `navigateAfterLogin` picks tab switching when this equals 200 or 28017.
   */
  int lastErrorCode;
  boolean isMarginRequest = false;
  boolean isOptionRequest = false;
  /**
   * Routes `login()` to the plain `LoginRequest` path. `switchTradeType` clears it when the index
   * is past the account list.
   */
  boolean isSimpleLogin = false;
  /**
   * Once true, a `corp_valid_flag` of "0" no longer sends `checkEligibility` straight to
   * navigation.
   */
  boolean riskReminderShown;
  /**
   * Lets `checkEligibility` send the client-profile query only once per login round.
   * `navigateAfterLogin` sets it back to true.
   */
  boolean firstRiskCheck = true;
  boolean noInteractiveNotice = false;
  /**
   * Position, within `accountOptions`, of the record whose token matched the returned branch
   * value.
   */
  private int selectedAccountIndex = 0;
  /**
   * True only during the `refreshBranchAndAccount` call made from `onWellebexCreate`. In hybrid
   * mode it preselects the default account type even when nothing is remembered.
   */
  private boolean isFirstLoad = true;
  boolean loginFinished = false;

  /**
   * One shared handler for the get-code, login, cancel, reset, captcha-reload and captcha-image
   * clicks.
   */
  private View.OnClickListener buttonClickListener = new LoginActivityClickListener(this);

  /**
   * Rebuilt for each business by `loadSafetyTypes`. The safety spinner's adapter wraps this list,
   * so spinner positions index straight into it.
   */
  List<AccountItem> safetyItems = new ArrayList<AccountItem>(4);
  // 下单，查询倒计时设置
  private String[] tradeTimeOptions = new String[] {"1分钟", "10分钟", "30分钟", "2小时", "1天"};
  /**
   * Open-account address, read from the preferences according to the application mode.
   */
  private String tradeOpenAccountUrl = null;

  /**
   * Reacts to a new verification method in the safety-type spinner.
   */
  private AdapterView.OnItemSelectedListener safetyTypeListener =
      new AccountSpinnerListener(this);

  /**
   * Binds every view, fills the business, branch and account-type choices, restores remembered
   * values, then prefills or warns according to the launch extras. Listeners are attached before
   * the spinners are filled, so selection callbacks see populated fields.
   */
  @Override
  public void onWellebexCreate(Bundle savedInstanceState) {
    /**
     * 布局
     */
    setContentView(R.layout.trade_login_activity);
    // Prepares the connection manager's backup channel before any login request can be sent.
    ConnectionManager.initBackupChannel();
    // `eligAutoTest` becomes true unless the counter type is "2" and `is_elig_auto_test` is on. In
    // that case the extra query in `checkEligibility` runs first.
    if (!(WinnerApplication2.getInstance().getPreferences().getString("counter_type")
        .equals("2") && WinnerApplication2.getInstance().getPreferences()
        .getBoolean("is_elig_auto_test"))) {
      eligAutoTest = true;
    }
    // `getExtras()` is used without a null check here, so the activity must be started with an
    // extras bundle.
    isHybridDt = getIntent().getExtras().getBoolean("isHybridDt");
    isHybridIr = getIntent().getExtras().getBoolean("isHybridIr");
    isHybridData = getIntent().getExtras().getBoolean("isHybridData");
    isHybridMi = getIntent().getExtras().getBoolean("isHybridMi");
    isHybridPc = getIntent().getExtras().getBoolean("isHybridPc");
    isHybrid = isHybridDt || isHybridIr || isHybridData || isHybridPc||isHybridMi;


    // Without `isAccountEnable` set to true, the trade-type spinner is shown disabled further
    // down.
    accountEnabled = getIntent().getBooleanExtra("isAccountEnable", false);
    launchIntent = getIntent();
    nextActivityId = launchIntent.getStringExtra("next_activity_id");
    hybridDtTitle = launchIntent.getExtras().getString("HybridDtTitle");
    tradeTypeRow = (TableRow) findViewById(R.id.tradeTypeRow);
    accountRow = (TableRow) findViewById(R.id.inputtyperow);
    // 交易类型
    tradeTypeSpinner = (Spinner) findViewById(R.id.tradetypespinner);

    safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
    safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type);
    safetyTypeSpinner.setOnItemSelectedListener(safetyTypeListener);
    safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label);
    verifyRow = (TableRow) findViewById(R.id.verify_row);
    getCodeButton = (Button) findViewById(R.id.getCode);
    getCodeButton.setOnClickListener(buttonClickListener);
    safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);
    salesDepartmentSpinner = (Spinner) findViewById(R.id.sales_department);
    accountTypeSpinner = (Spinner) findViewById(R.id.account_type);
    findViewById(R.id.inputtyperow);

    // 账号
    accountEdit = (AutoCompleteTextView) findViewById(R.id.accountedit);
    accountEdit.setThreshold(1);
    accountEdit.setText("");// 清空账号
    accountEdit.setOnFocusChangeListener(new UsernameFocusListener(this));

    // 密码
    passwordEdit = (EditText) findViewById(R.id.password);
    safetyPassword = (EditText) findViewById(R.id.safety_password);
    captchaReload = (TextView) findViewById(R.id.captcha_reload);
    rememberBox = (CheckBox) findViewById(R.id.remember);
    // 登录按钮
    loginButton = (Button) findViewById(R.id.login_btn);
    cancelButton = (Button) findViewById(R.id.cancel_btn);
    resettingButton = (Button) findViewById(R.id.resetting_btn);
    captchaView = (ImageAffix) findViewById(R.id.captcha_view);
    tradeTimeSpinner = (Spinner) findViewById(R.id.tradetime);
    tradeTimeLabel = (TextView) findViewById(R.id.a_tv);

    // The trade-time spinner and its label become visible only when the stored string under this
    // key equals this literal; otherwise they keep their layout visibility.
    if ("app_type".equals(WinnerApplication2.getInstance().getPreferences().getString("sxzq"))) {
      tradeTimeSpinner.setVisibility(View.VISIBLE);
      tradeTimeLabel.setVisibility(View.VISIBLE);
    }

    // 密码获取焦点
    passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));

    // 安全密码
    safetyPassword.setOnFocusChangeListener(new CaptchaFocusListener(this));
    rememberBox.setOnCheckedChangeListener(new SaveCheckedListener(this));

    cancelButton.setOnClickListener(buttonClickListener);
    loginButton.setOnClickListener(buttonClickListener);
    captchaReload.setOnClickListener(buttonClickListener);
    captchaView.setOnClickListener(buttonClickListener);
    resettingButton.setOnClickListener(buttonClickListener);
    // In "trade" app mode the third-party open-account address is used; any other mode uses the
    // normal one.
    tradeOpenAccountUrl =
        (WinnerApplication2.getInstance().getFileManager().getAppMode().equals("trade") ? WinnerApplication2
            .getInstance().getPreferences().getString("trade_open_account_url_third")
            : WinnerApplication2.getInstance().getPreferences()
                .getString("trade_open_account_url_normal"));

    // 获取屏幕宽高
    Display display = getWindowManager().getDefaultDisplay();
    int width = display.getWidth();
    int height = display.getHeight();
    // Stores the screen height and width in these two static fields of `TradeRouter`.
    TradeRouter.mode = height;
    TradeRouter.maxRetries = width;
    // With no configured business, the screen shows a toast and finishes. `finish()` does not
    // return, so the statements after this if/else still run.
    if (WinnerApplication2.getInstance().getConnectionManager().getAccountList().size() == 0) {
      showToast("未配置交易！");
      finish();
    } else {
      // The first business is the default until a selection or an extra changes it.
      currentTradeType =
          WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(0);

      if (WinnerApplication2.getInstance().getConnectionManager().getAccountList().size() > 0) {
        tradeTypeNames = new ArrayList<CharSequence>();
        for (int i = 0; i < WinnerApplication2.getInstance().getConnectionManager().getAccountList()
            .size(); i++) {
          String name =
              WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(i)
                  .getCode();
          if (!tradeTypeNames.contains(name)) {
            tradeTypeNames.add(name);
          }
        }
        ArrayAdapter<CharSequence> arrayAdapter =
            new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                tradeTypeNames.toArray(new CharSequence[] {}));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeTypeSpinner.setAdapter(arrayAdapter);
        // The stored `tradetype` value is a business type number, which is turned into a list
        // index. For example, a stored "3" with types [1, 3, 4] gives `tradeTypeIndex` 1. An
        // unparsable value becomes -1, matches nothing and leaves the index at 0.
        String prevTradeType = DatabaseStore.getInstance(getApplicationContext()).getString(
            "tradetype");
        if (prevTradeType != null) {
          try {
            List<Business> list =
                WinnerApplication2.getInstance().getConnectionManager().getAccountList();
            int tradeTypeParsed = -1;
            try {
              tradeTypeParsed = Integer.parseInt(prevTradeType);
            } catch (Exception e) {
            }
            for (int i = 0; i < list.size(); ++i) {
              if (list.get(i).getType() == tradeTypeParsed) {
                tradeTypeIndex = i;
                break;
              }
            }
          } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
          }
        }
        tradeTypeSpinner.setOnItemSelectedListener(new TradeTypeSelectedListener(this));
        // A `tradeType` extra is turned into a display name by `Business.describeType`, and that
        // name into a spinner position.
        int tradeType = launchIntent.getIntExtra("tradeType", -1);
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> adapter =
            (ArrayAdapter<String>) tradeTypeSpinner.getAdapter();
        if (tradeType != -1) {
          int position =
              adapter.getPosition(String.valueOf(Business.describeType(tradeType)));
          tradeTypeSpinner.setSelection(position);
        }
        if (!accountEnabled) {
          tradeTypeSpinner.setEnabled(false);
          tradeTypeSpinner.setBackgroundResource(R.drawable.unselectbox);
        } else {
          tradeTypeSpinner.setBackgroundResource(R.drawable.selectbox);
        }
      } else {
        tradeTypeRow.setVisibility(View.GONE);
      }
      // Order: the time spinner, then the form for `currentTradeType` and `tradeTypeIndex`.
      // `isFirstLoad` is cleared last, so later refreshes caused by business switches do not force
      // the hybrid default.
      setupTradeTimeSpinner();
      refreshBranchAndAccount();
      isFirstLoad = false;
    }
    if (!(WinnerApplication2.getInstance().getPreferences().getString("counter_type")
        .equals("2") && WinnerApplication2.getInstance().getPreferences()
        .getBoolean("is_elig_auto_test"))) {
      eligAutoTest = true;
    }
    accountTypeSpinner.setOnItemSelectedListener(new BranchSelectedListener(this));
    scrollView = (ScrollView) findViewById(R.id.sv);
    // The custom soft keyboard scrolls `scrollView` and serves the safety, account and password
    // fields.
    softKeyBoard = new MySoftKeyBoard(this, 0);
    softKeyBoard.setContainer(scrollView);
    softKeyBoard.bindEditText(safetyPassword);
    softKeyBoard.bindEditText(accountEdit);
    softKeyBoard.bindEditText(passwordEdit);
    // The timeout and token-error dialogs take priority over prefilling. Only when neither flag is
    // set are the `login_account*` extras applied.
    if (getIntent().getExtras() != null) {
      if (getIntent().getExtras().getBoolean("ifshowdialog")) {
        new AlertDialog.Builder(this).setMessage(R.string.tip_trade_outtime)
            .setPositiveButton("确定", new ClearInputDialogListener(this)).show();
      } else if (getIntent().getExtras().getBoolean("SHOW_TOKEN_ERROR")) {
        new AlertDialog.Builder(this).setMessage(R.string.tip_trade_token_error)
            .setPositiveButton("确定", new EmptyDialogListener(this)).show();
      } else {
        String loginAccount = getIntent().getExtras().getString("login_account");
        String loginAccountType = getIntent().getExtras().getString("login_account_type");
        // Falls back to the int `tradeType` extra as a string; a missing int gives "0".
        String loginTradeType = getIntent().getExtras().getString("login_trade_type") == null ? String
            .valueOf(getIntent().getExtras().getInt("tradeType"))
            : getIntent().getExtras().getString("login_trade_type");

        List<Business> accountListTemp =
            WinnerApplication2.getInstance().getConnectionManager().getAccountList();

        // A blank or "0" trade type means the first configured business, so starting with no type
        // extras selects list entry 0.
        if ((StringUtils.isBlank(loginTradeType) || loginTradeType.equals("0"))
            && accountListTemp != null && accountListTemp.size() > 0) {
          loginTradeType = String.valueOf(accountListTemp.get(0).getType());
        }

        fillLoginFields(loginAccount, loginAccountType, loginTradeType);
      }
    }
    // Stops the idle lock timer while the login form is open.
    IdleLockTimer.getInstance().stopTimer();
  }

  @Override
  public CharSequence getCustomeTitle() {
    // Hybrid launches show a user-login title instead of a trade-login title.
    if (isHybrid) {
      return "用户登录";
    }
    return "交易登录";
  }

  /**
   * Applies a business, an account type and an account in that order. The account type and account
   * are looked up in the spinners the business choice just refreshed.
   */
  private void fillLoginFields(String account, String accountType, String tradeType) {
    if (!StringUtils.isEmpty(tradeType)) {
      List<Business> list =
          WinnerApplication2.getInstance().getConnectionManager().getAccountList();
      // A numeric type is swapped for the code of the matching business, and the scroll tab at
      // that index is selected. For example, "3" with types [1, 3] becomes the code of entry 1. A
      // non-numeric string is looked up as a code as it stands.
      int tradeTypeAsInt = -1;
      try {
        tradeTypeAsInt = Integer.parseInt(tradeType);
      } catch (Exception e) {
      }
      for (int i = 0; i < list.size(); ++i) {
        if (list.get(i).getType() == tradeTypeAsInt) {
          tradeType = list.get(i).getCode();
          if (scrollMenuBar != null) {
            scrollMenuBar.selectTab(i);
          }
          break;
        }
      }
      @SuppressWarnings("unchecked")
      ArrayAdapter<String> adapter =
          (ArrayAdapter<String>) tradeTypeSpinner.getAdapter();
      int position = adapter.getPosition(tradeType);
      // `getPosition` gives -1 for an unknown code, so an unknown value leaves the selection
      // unchanged.
      if (position >= 0 && position < adapter.getCount()) {
        tradeTypeSpinner.setSelection(position);
      }
    }
    if (!StringUtils.isEmpty(accountType)) {
      @SuppressWarnings("unchecked")
      ArrayAdapter<AccountOption> adapter =
          (ArrayAdapter<AccountOption>) accountTypeSpinner.getAdapter();
      int found = -1;
      for (int i = 0; i < adapter.getCount(); ++i) {
        // Account types are matched by label, not by code.
        if (accountType.equals(adapter.getItem(i).label)) {
          found = i;
          break;
        }
      }
      if (found >= 0 && found < adapter.getCount()) {
        accountTypeSpinner.setSelection(found);
      }
    }
    if (!StringUtils.isEmpty(account)) {
      accountEdit.setText(account);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rebuilds the scroll menu tabs from the business names on each resume. The tabs get padding,
    // colours and centring, and the first tab is drawn as selected.
    if (tradeTypeNames != null && tradeTypeNames.size() > 0) {
      String[] titles = new String[tradeTypeNames.size()];
      for (int i = 0; i < titles.length; i++) {
        titles[i] = (String) tradeTypeNames.get(i);
      }
      scrollMenuBar.setItems(titles);
      scrollMenuBar.setTextColorRes(R.color.white_list_bg);
      RadioGroup roup =
          (RadioGroup) scrollMenuBar.getChildAt(0).findViewById(R.id.radioGroup);
      scrollMenuBar.getChildAt(0).findViewById(R.id.index_layout).setVisibility(View.GONE);
      roup.setBackgroundColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
      roup.setGravity(Gravity.CENTER);
      for (int i = 0; i < roup.getChildCount(); i++) {
        RadioButton childType = (RadioButton) roup.getChildAt(i);
        childType.setPadding(10, 10, 10, 10);
        childType.setBackgroundDrawable(WinnerApplication2.getInstance().getContext()
            .getResources().getDrawable(R.drawable.title_radio_unselected_bg));
        childType.setTextColor(WinnerApplication2.getInstance().getContext().getResources()
            .getColor(R.color.white_list_bg));
        childType.setGravity(Gravity.CENTER_VERTICAL);
      }
      roup.getChildAt(0).setBackgroundDrawable(WinnerApplication2.getInstance().getContext().getResources().getDrawable(R.drawable.title_radio_selected_bg));
      ((RadioButton) roup.getChildAt(0))
          .setTextColor(WinnerApplication2.getInstance().getContext().getResources().getColor(R.color.title_bg_red));
    }
    // A string `trade_type` extra overrides the int one: "stock" maps to 1, "margin" to 3 and
    // "option" to 4, and any other value leaves the int extra in place.
    int tradeType = launchIntent.getIntExtra("tradeType", -1);
    if (!TextUtils.isEmpty(launchIntent.getStringExtra("trade_type"))) {
      String stringType = launchIntent.getStringExtra("trade_type");
      if (stringType.equals("stock"))
        tradeType = 1;
      else if (stringType.equals("margin"))
        tradeType = 3;
      else if (stringType.equals("option"))
        tradeType = 4;
    }
    Boolean showScrollMenuBraTitle =
        launchIntent.getBooleanExtra("showScrollMenuBraTitle", false);
    // Turns a business type into the position of its name in tradeTypeNames. For example, a type
    // whose description equals the second name becomes index 1. If no name matches, it stays -1.
    int selectedIndex = -1;
    if (tradeType != -1) {
      for (int i = 0; i < tradeTypeNames.size(); i++) {
        if (tradeTypeNames.get(i).equals(Business.describeType(tradeType))) {
          selectedIndex = i;
        }
      }
      // When a business was resolved and the caller did not ask for the tab bar, a fixed title
      // replaces the tabs. The matching index is then used both as the account-list index and for
      // `switchTradeType`.
      if (showScrollMenuBraTitle == false && selectedIndex != -1) {
        titleText.setVisibility(View.VISIBLE);
        scrollMenuBar.setVisibility(View.GONE);
        titleText.setText(tradeTypeNames.get(selectedIndex));
        currentTradeType =
            WinnerApplication2.getInstance().getConnectionManager().getAccountList()
                .get(selectedIndex);
        tradeTypeIndex = selectedIndex;
        switchTradeType(selectedIndex);
      }
    }
    // Registered again on every resume, so tab changes route through `scrollMenuListener`.
    scrollMenuBar.setOnTabChangedListener(scrollMenuListener);
  }

  @Override
  public void setRightHomeButtonText(ImageButton rightHomeButton) {
    // When menu "1-31" is configured, the search button's icon depends on whether
    // `StringUtils.getLimitDays()` exceeds 30, and the passed button is not touched.
    if (getWinnerApplication().getFileManager().getMenuMap().containsKey("1-31")) {
      if (searchButton != null) {
        if (StringUtils.getLimitDays() > 30) {
          searchButton.setImageResource(R.drawable.home_title_btn_anquanshengji);
        } else {
          searchButton.setImageResource(R.drawable.home_title_btn_anquan);
        }
      }

    } else
      super.setRightHomeButtonText(rightHomeButton);

  }

  @Override
  public void handleRightHomeButton() {
    // The right title button opens menu "1-31" when it is configured.
    if (getWinnerApplication().getFileManager().getMenuMap().containsKey("1-31")) {
      ActivityJumper.navigate(this, "1-31");
    } else
      super.handleRightHomeButton();
  }

  /**
   * @return 是否为营业部集中交易
   */
  static boolean isSecuCenterTrade() {
    // When true, `refreshBranchAndAccount` hides the branch row whatever the business's branch
    // table holds.
    return WinnerApplication2.getInstance().getPreferences().getBoolean("trade_secu_centertrade");
  }

  /**
   * `index` is a safety-spinner position and must lie within `safetyItems`; the null check only
   * covers a null element.
   */
  void applySafetyType(int index) {
    AccountItem safetyItem = safetyItems.get(index);
    if (safetyItem == null) {
      return;
    }
    String safetyTypeStr = safetyItem.getValue();
    String name = safetyItem.getName();
    // An empty method value hides the verify row, the get-code button and the safety field, and
    // returns before the label is updated.
    if (TextUtils.isEmpty(safetyTypeStr)) {
      verifyRow.setVisibility(View.GONE);
      getCodeButton.setVisibility(View.GONE);
      safetyPassword.setVisibility(View.GONE);
      return;
    } else if (safetyTypeStr.equals("1")) {
      // 验证码
      String winnerAppType =
          WinnerApplication2.getInstance().getPreferences().getString("app_type");
      // Captcha input is plain text; the captcha row is hidden only when `app_type` is "sxzq".
      if ("sxzq".equals(winnerAppType)) {
        verifyRow.setVisibility(View.GONE);
      } else {
        verifyRow.setVisibility(View.VISIBLE);
      }
      getCodeButton.setVisibility(View.GONE);
      safetyPassword.setHint(R.string.login_safety_verify_hint);
      safetyPassword.setTransformationMethod(SingleLineTransformationMethod.getInstance());
    } else if (safetyTypeStr.equals("2")) {
      // 通讯密码
      verifyRow.setVisibility(View.GONE);
      getCodeButton.setVisibility(View.GONE);
      safetyPassword.setHint(R.string.login_safety_comm_hint);
      safetyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else if (safetyTypeStr.equals("3")) {
      // 动态口令
      verifyRow.setVisibility(View.GONE);
      getCodeButton.setVisibility(View.GONE);
      safetyPassword.setHint(R.string.login_safety_dyn_hint);
      safetyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else if (safetyTypeStr.equals("6")) {
      // 短信密码
      verifyRow.setVisibility(View.GONE);
      // Only the SMS method shows the get-code button that starts the SMS request flow.
      getCodeButton.setVisibility(View.VISIBLE);
      safetyPassword.setHint(R.string.login_safety_sms_hint);
      safetyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    // The label follows the selected method; a value outside 1, 2, 3 and 6 changes only this
    // label.
    safetyPwdLabel.setText(name);
  }

  /**
   * Clears the account, password and safety fields, leaving the spinner selections as they are.
   */
  protected final void clearInputs() {
    accountEdit.setText("");
    passwordEdit.setText("");
    safetyPassword.setText("");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request 0 returns an action of the form "first&second", for example "1001&3". The first part
    // is compared with each record's token and the second with its session field and with business
    // types. Any other shape leaves both parts empty.
    if (requestCode == 0) {
      if (resultCode != RESULT_CANCELED) {
        String branchNo = data.getAction();
        String[] branchNos = branchNo.split("&");
        String tempbranchNo = "";
        String tempsessionId = "";

        if (branchNos != null && branchNos.length == 2) {
          tempbranchNo = branchNos[0];
          tempsessionId = branchNos[1];
        }

        String[] loginInfoStrings = getWinnerApplication().getSettingsStore().getAccountRecords();
        if (loginInfoStrings == null || loginInfoStrings.length == 0) {
          return;
        } else {
          accountOptions = new ArrayList<LoginInfo>();
          for (int i = 0; i < loginInfoStrings.length; i++) {
            LoginInfo loginInfo = new LoginInfo(this);
            if (loginInfoStrings[i] != null) {
              // Saved records are "&"-joined, and only records with at least six fields fill their
              // values, in the order account, password, captcha, branch, token, session.
              String[] item = loginInfoStrings[i].split("&");
              if (item != null && item.length >= 6) {
                loginInfo.account = item[0];
                loginInfo.password = item[1];
                loginInfo.captcha = item[2];
                loginInfo.branch = item[3];
                loginInfo.token = item[4];
                loginInfo.sessionId = item[5];
              }
            }
            if (loginInfo.sessionId.equals(tempsessionId)) {
              accountOptions.add(loginInfo);
              if (loginInfo.token.equals(tempbranchNo)) {
                // The last matching record whose token equals the first part becomes the selected
                // one.
                selectedAccountIndex = accountOptions.size() - 1;
              }
            }
          }
          if (WinnerApplication2.getInstance().getConnectionManager().getAccountList() != null) {
            for (int i = 0; i < WinnerApplication2.getInstance().getConnectionManager()
                .getAccountList().size(); i++) {
              // Selects the business whose type, as text, equals the second part; for example, "3"
              // selects the first business of type 3.
              if (tempsessionId.equals("" + WinnerApplication2.getInstance().getConnectionManager()
                  .getAccountList().get(i).getType())) {
                try {
                  tradeTypeSpinner.setSelection(i);
                  break;
                } catch (Exception e) {
                  ThrowableExtension.printStackTrace(e);
                }
              }
            }
          }
        }
      }
    } else if (requestCode == 1) {
      // Request 1 with OK either drops the current connection and closes when
      // `limit_trade_login_about` is set, or continues the normal post-login routing.
      if (resultCode == RESULT_OK) {
        if (data.getBooleanExtra("limit_trade_login_about", false)) {
          WinnerApplication2.getInstance().getConnectionManager().removeCurrent();
          finish();
        } else {
          navigateAfterLogin();
        }
      }
    }

  }

  /**
   * Converts each option to milliseconds and selects the first one equal to the stored
   * `trade_timeinterval`. For example, "2小时" gives 60 × 2 = 120 minutes, which is 7,200,000 ms,
   * and "1天" gives 1,440 minutes, which is 86,400,000 ms. With no match the spinner keeps position
   * 0.
   */
  private void setupTradeTimeSpinner() {
    ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_layout, tradeTimeOptions);
    adapter.setDropDownViewResource(R.layout.spinner_select_dialog_checkitem);
    tradeTimeSpinner.setAdapter(adapter);
    for (int i = 0; i < tradeTimeOptions.length; i++) {
      int interval = 0;
      if (i == tradeTimeOptions.length - 1) {
        interval =
            60 * 24
                * Integer.parseInt(tradeTimeOptions[i].replaceAll("天", ""));
      } else if (i == tradeTimeOptions.length - 2) {
        interval =
            60 * Integer.parseInt(tradeTimeOptions[i].replaceAll("小时", ""));
      } else {
        interval =
            Integer.parseInt(tradeTimeOptions[i].replaceAll("分钟", ""));
      }
      // 分钟换算为毫秒
      interval *= 60 * 1000;
      if (interval == WinnerApplication2.getInstance().getPreferences().getInt("trade_timeinterval")) {
        tradeTimeSpinner.setSelection(i);
        break;
      }
    }
    tradeTimeSpinner.setOnItemSelectedListener(new TimeIntervalSelectedListener(this));
  }

  /**
   * 刷新界面，随交易类型而变化
   */
  final void refreshBranchAndAccount() {
    // The branch row is hidden for centralised trading, a missing table, or a table whose first
    // row is empty. Otherwise row 0 supplies the names and row 1 the codes used by `login` and the
    // recent-account methods.
    if (isSecuCenterTrade()
        || currentTradeType.getTable() == null
        || (currentTradeType.getTable() != null && currentTradeType.getTable().length > 0 && currentTradeType
            .getTable()[0].length <= 0)) {
      this.findViewById(R.id.stock_branchs).setVisibility(View.GONE);
    } else {
      this.findViewById(R.id.stock_branchs).setVisibility(View.VISIBLE);
      ArrayAdapter<String> branchAdapter =
          new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
              currentTradeType.getTable()[0]);
      branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      salesDepartmentSpinner.setAdapter(branchAdapter);
    }
    // The entries are cloned, so adding the default account type does not change the business's
    // own list.
    ArrayList<AccountOption> entries = currentTradeType.getEntries();
    if (entries == null) {
      entries = new ArrayList<AccountOption>();
    } else {
      entries = (ArrayList<AccountOption>) entries.clone();
    }
    boolean foundAccount = false;
    for (int i = 0; i < entries.size(); ++i) {
      if (defaultAccountType.label.equals(entries.get(i).label)) {
        foundAccount = true;
      }
    }
    int accountTypePosition = 0;
    // Only hybrid mode adds the default account type, and only when no entry has its label; it
    // then goes last and becomes the preselected position.
    if (!foundAccount && isHybrid) {
      entries.add(defaultAccountType);
      accountTypePosition = entries.size() - 1;
    }
    ArrayAdapter<AccountOption> typeAdapter =
        new ArrayAdapter<AccountOption>(this, android.R.layout.simple_spinner_item,
            entries.toArray(new AccountOption[] {}));
    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    accountTypeSpinner.setAdapter(typeAdapter);

    DatabaseStore prefStore =
        DatabaseStore.getInstance(getApplicationContext());
    // Remembered values are read under keys suffixed by `tradeTypeIndex`, and only the exact
    // string "true" counts as remembered.
    Boolean isRemember = "true".equals(prefStore.getString("remember"
        + tradeTypeIndex));
    rememberBox.setChecked(isRemember);
    if (isRemember) {
      // A `login_account` extra takes precedence, so the remembered account is not written over
      // it.
      if (getIntent().getStringExtra("login_account") == null) {
        // 设置帐号
        String account = prefStore.getString("account" + tradeTypeIndex);
        accountEdit.setText(account);
      }
      // 设置密码为空
      passwordEdit.setText("");
      String branchNoStr = prefStore.getString("branchno" + tradeTypeIndex);
      String accountTypeStr = prefStore.getString("acctype" + tradeTypeIndex);
      // A missing or unparsable branch or account-type index falls back to 0.
      int branchNo = 0;
      try {
        if (branchNoStr != null) {
          branchNo = Integer.parseInt(branchNoStr);
        }
      } catch (NumberFormatException e) {
      }
      int accountType = 0;
      try {
        if (accountTypeStr != null) {
          accountType = Integer.parseInt(accountTypeStr);
        }
      } catch (NumberFormatException e) {
      }
      salesDepartmentSpinner.setSelection(branchNo);
      if (isHybrid) {
        accountTypeSpinner.setSelection(accountTypePosition);
      } else {
        // The stored account type is clamped to the last adapter position; for example, a stored 5
        // with three entries selects position 2.
        accountType =
            accountType >= accountTypeSpinner.getAdapter().getCount() ? accountTypeSpinner.getAdapter()
                .getCount() - 1
                : accountType;
        accountTypeSpinner.setSelection(accountType);
      }
      passwordEdit.requestFocus();
    } else {
      // Without a remembered entry, the form starts empty with the remember box ticked and focus
      // on the account field.
      rememberBox.setChecked(true);
      accountEdit.setText("");
      accountEdit.requestFocus();
      salesDepartmentSpinner.setSelection(0);
      if (isHybrid && isFirstLoad) {
        accountTypeSpinner.setSelection(accountTypePosition);
      } else {
        accountTypeSpinner.setSelection(0);
      }
      passwordEdit.setText("");
    }

    // The `add_stock_account_login` extra clears the account only once. Resetting the extra on the
    // kept intent stops later refreshes from clearing it again.
    if (launchIntent.getBooleanExtra("add_stock_account_login", false)) {
      accountEdit.setText("");
      launchIntent.putExtra("add_stock_account_login", false);
    }

    // Cleared first because `loadSafetyTypes` only appends.
    if (safetyItems.size() > 0) {
      safetyItems.clear();
    }
    // The description holds the business's "|"-separated verification method codes.
    String safetyTypes = currentTradeType.getDescription();
    loadSafetyTypes(safetyTypes);
  }

  /**
   * 设置验证方式
   */
  void loadSafetyTypes(String desc) {
    // An empty description or "0" leaves no verification method.
    if (TextUtils.isEmpty(desc) || desc.equals("0")) {
      if (safetyItems.size() > 0) {
        safetyItems.clear();
      }
    } else {
      // For example, "1|6" gives captcha and SMS items, and "1|0|2" stops at "0" with the list
      // emptied. Codes other than 1, 2, 3 and 6 are skipped.
      String[] safetyTypes = desc.split("\\|");
      for (String subType : safetyTypes) {
        Map<String, Object> map = new HashMap<String, Object>(2);
        map.put("safety_type", subType);
        if (!TextUtils.isEmpty(subType)) {
          if (subType.equals("0")) {
            if (safetyItems.size() > 0) {
              safetyItems.clear();
            }
            break;
          }
          AccountItem item = null;
          if (subType.equals("1")) {
            // 验证码
            item =
                new AccountItem(this, getResources().getString(R.string.yanzhengma_label),
                    subType);
          } else if (subType.equals("2")) {
            // 通讯密码
            item = new AccountItem(this, "通讯密码", subType);
          } else if (subType.equals("3")) {
            // 动态口令
            item = new AccountItem(this, "动态口令", subType);
          } else if (subType.equals("6")) {
            // 短信密码
            item = new AccountItem(this, "短信密码", subType);
          }
          if (item != null) {
            safetyItems.add(item);
          }
        }
      }
    }
    // The adapter is replaced only when there are items; with none, the rows are hidden below
    // instead.
    if (safetyItems.size() > 0) {
      ArrayAdapter<AccountItem> safetyTypeAdapter =
          new ArrayAdapter<AccountItem>(this, android.R.layout.simple_spinner_item, safetyItems);
      safetyTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      safetyTypeSpinner.setAdapter(safetyTypeAdapter);
    }
    // A single captcha method hides the selector and is applied at once. A single method of
    // another kind leaves the rows as they are.
    if (safetyItems.size() == 1) {
      AccountItem accountItem = safetyItems.get(0);
      if (accountItem == null) {
        return;
      }
      String safetyType = accountItem.getValue();
      if (!TextUtils.isEmpty(safetyType)) {
        if (safetyType.equals("1")) {
          safetyTypeRow.setVisibility(View.GONE);
          applySafetyType(0);
        }
      }
    } else if (safetyItems.size() == 0) {
      safetyTypeRow.setVisibility(View.GONE);
      verifyRow.setVisibility(View.GONE);
      safetyPwdRow.setVisibility(View.GONE);
    }
  }

  /**
   * 加载所有用户最近登录帐号，形成提示。
   */
  final void loadRecentAccounts() {
    // 加载下拉菜单
    String usedAccounts =
        DatabaseStore.getInstance(this).getString("winner_trade_acfcount");
    // Recent accounts are comma-separated records under `winner_trade_acfcount`. Only records with
    // the current business type, account-type code and branch code are offered as suggestions.
    if (usedAccounts == null) {
      return;
    }
    int currentAccountType = currentTradeType.getType();
    // The account-type code is read from the business's own entries at the spinner position.
    String currentAccountName =
        (currentTradeType.getEntries()).get(accountTypeSpinner.getSelectedItemPosition()).code;
    String currentBranchNo = "";
    // With no branch selected, or no table, the branch code stays "", which matches what
    // `saveRecentAccount` stores in the same case.
    int currentBranchIndex = salesDepartmentSpinner.getSelectedItemPosition();
    if (currentBranchIndex != -1 && currentTradeType.getTable() != null) {
      currentBranchNo = currentTradeType.getTable()[1][currentBranchIndex];
    }
    String[] items = usedAccounts.split(",");

    AccountRecord accountRecord;
    List<String> accountList = new ArrayList<String>();
    for (String item : items) {
      accountRecord = AccountRecord.parse(item);
      if (accountRecord == null) {
        continue;
      }
      if (accountRecord.getType() == currentAccountType
          && accountRecord.getAccountType().equals(currentAccountName)
          && accountRecord.getBranchCode().equals(currentBranchNo)) {
        accountList.add(accountRecord.getAccountId());
      }
    }
    ArrayAdapter<String> adapter =
        new ArrayAdapter<String>(this, R.layout.trade_login_account_dropdown_item, accountList);
    accountEdit.setAdapter(adapter);
  }

  /**
   * 获得帐户类型
   */
  final String getSelectedAccountType() {
    // Returns the selected account type's code. On any failure, such as no adapter or no
    // selection, it returns "1".
    try {
      ArrayAdapter<AccountOption> adapter =
          (ArrayAdapter<AccountOption>) accountTypeSpinner.getAdapter();
      return String.valueOf(adapter.getItem(accountTypeSpinner.getSelectedItemPosition()).code);
    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
      return "1";
    }
  }

  /**
   * 获得帐户名称
   */
  final String getSelectedAccountName() {
    // Same lookup as `getSelectedAccountType`, returning the label instead, with a fixed fallback
    // label.
    try {
      ArrayAdapter<AccountOption> adapter =
          (ArrayAdapter<AccountOption>) accountTypeSpinner.getAdapter();
      return String.valueOf(adapter.getItem(accountTypeSpinner.getSelectedItemPosition()).label);
    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
      return "账号";
    }
  }

  /**
   * Leaves the login screen after success. A notice or alert dialog is shown first when present;
   * otherwise the flow either just closes or routes by icon data, source menu, next menu or error
   * code. Every routed path ends in `finish()`.
   */
  final void navigateAfterLogin() {
    // Reset so that the next login round sends the eligibility query again.
    firstRiskCheck = true;
    int currentPart = -1;
    if (!StringUtils.isBlank(noticeMessage) && !noInteractiveNotice) {
      StringUtils.showAlert(LoginActivity.this, noticeMessage,
          new ResetAfterClearListener(this));
    } else if (!StringUtils.isBlank(alertMessage) && !noInteractiveNotice) {
      StringUtils.showAlert(LoginActivity.this, alertMessage,
          new ResetAfterClearAltListener(this));
    } else if (launchIntent.getBooleanExtra("my_hold_page", false) != false
        || launchIntent.getBooleanExtra("is_only_login", false)) {
      finish();
    } else {
      loginFinished = false;
      Intent iData = getIntent();
      // Home-icon data is handed back through a local broadcast instead of opening a page.
      if (iData.getSerializableExtra("icon_home_data") != null) {
        Intent broadIntent = new Intent("com.wellebex.hsnet.maidanbao.local.homeiconjump");
        broadIntent.putExtra("icon_home_data",
            iData.getSerializableExtra("icon_home_data"));
        LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(broadIntent);
        finish();
        return;
      }
      if (!StringUtils.isEmpty(getIntent().getStringExtra("from_activity_id"))) {
        String frommenuid = getIntent().getStringExtra("from_activity_id");
        ActivityJumper.navigate(LoginActivity.this, frommenuid, getIntent());
        finish();
        return;
      }
      // "my_info_login_return" and account switching only send the session query, then close.
      // "my_info_login" also opens menu "1-33" with a fresh intent, and any other id opens that
      // menu with the launch intent.
      if (nextActivityId != null) {
        String id = nextActivityId;
        if (nextActivityId.equals("my_info_login_return")
            || iData.getBooleanExtra("my_info_switch_account", false) == true) {
          TradeRequests.sendSessionQuery(
              WinnerApplication2.getInstance().getConnectionManager().getCurrent()
                  .getClientId(), WinnerApplication2.getInstance().getConnectionManager()
                  .getCurrent().getFundAccount(), networkHandler);
        } else {
          if (nextActivityId.equals("my_info_login")) {
            TradeRequests.sendSessionQuery(
                WinnerApplication2.getInstance().getConnectionManager().getCurrent()
                    .getClientId(), WinnerApplication2.getInstance().getConnectionManager()
                    .getCurrent().getFundAccount(), networkHandler);
            id = "1-33";
            iData = new Intent();
          }
          ActivityJumper.navigate(LoginActivity.this, id, iData);
        }
      } else if (lastErrorCode == 200 || lastErrorCode == 28017) {
        if (currentTradeType.getType() == 1) {
          currentPart = 0;
        } else if (currentTradeType.getType() == 3) {
          currentPart = 1;
        } else if (currentTradeType.getType() == 4) {
          currentPart = 2;
        }
        if (currentPart != -1) {
          // The trade home has a page per business of this list, a futures one included.
          currentPart = getWinnerApplication().getConnectionManager().getTradeTypes().indexOf(currentTradeType);
          BasePage basePage = TradeRouter.getInstance().getCurrentView();
          // An `is_account_login` launch skips tab switching, and the extra is removed so that it
          // applies only once.
          if (!iData.getBooleanExtra("is_account_login", false)) {
            if (basePage != null && basePage instanceof TradeHomeView) {
              ((TradeHomeView) basePage).setCurrentTab(currentPart);
            } else if (basePage != null && basePage instanceof NewTradeHomeView) {
              ((NewTradeHomeView) basePage).selectTab(currentPart);
            } else {
              ActivityJumper.navigate(LoginActivity.this, nextActivityId, iData);
            }
          }
          iData.removeExtra("is_account_login");
        } else {
          ActivityJumper.navigate(LoginActivity.this, nextActivityId, iData);
        }
      } else if (lastErrorCode == 28017) {
        ActivityJumper.navigate(LoginActivity.this, "2-6", iData);
      }
      finish();
    }
  }

  /**
   * Receives every reply of the requests sent from this screen.
   */
  Handler networkHandler = new LoginResultHandler(this);

  CompoundButton.OnCheckedChangeListener rememberCheckListener =
      new SecurityInfoCheckListener(this);

  /**
   * Attached to the scroll menu on each resume to react to tab selection.
   */
  private InfoItemListener scrollMenuListener = new TitleRadioSelectListener(this);

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // In simple mode, Back first closes an open soft keyboard and otherwise asks whether to exit;
    // either way the key is consumed.
    if (WinnerApplication2.getInstance().getFileManager().isSimpleMode()
        && keyCode == KeyEvent.KEYCODE_BACK) {
      if ((subSoftKeyBoard != null && subSoftKeyBoard.isShowing())
          || (softKeyBoard != null && softKeyBoard.isShowing())) {
        dismissSoftKeyBoard();
        return true;
      }
      DialogHelper.showExitDialog(LoginActivity.this);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void handleLeftHomeButton() {
    // Unlike Back, the left title button in simple mode closes the keyboard and still shows the
    // exit dialog.
    if (WinnerApplication2.getInstance().getFileManager().isSimpleMode()) {
      if ((subSoftKeyBoard != null && subSoftKeyBoard.isShowing())
          || (softKeyBoard != null && softKeyBoard.isShowing())) {
        dismissSoftKeyBoard();
      }
      DialogHelper.showExitDialog(LoginActivity.this);
    } else {
      super.handleLeftHomeButton();
    }
  }

  @Override
  public final void refresh() {
    super.refresh();
  }

  /**
   * 切换Trade类型
   */
  final void switchTradeType(int tradeTypeIdx) {
    // An index past the end of the account list hides the account and safety rows and clears
    // `isSimpleLogin` without changing the business.
    if (tradeTypeIdx >= WinnerApplication2.getInstance().getConnectionManager().getAccountList()
        .size()) {
      isSimpleLogin = false;
      accountRow.setVisibility(View.GONE);
      safetyTypeRow.setVisibility(View.GONE);
      verifyRow.setVisibility(View.GONE);
      safetyPwdRow.setVisibility(View.GONE);
      return;
    }
    // The safety rows are made visible again before the refresh, so `loadSafetyTypes` can hide the
    // ones the new business lacks.
    safetyTypeRow.setVisibility(View.VISIBLE);
    verifyRow.setVisibility(View.VISIBLE);
    safetyPwdRow.setVisibility(View.VISIBLE);
    currentTradeType =
        WinnerApplication2.getInstance().getConnectionManager().getAccountList().get(tradeTypeIdx);
    // The refresh must run before `loadRecentAccounts`, because the suggestions filter on the
    // spinners the refresh repopulates.
    refreshBranchAndAccount();
    loadRecentAccounts();
    accountRow.setVisibility(View.VISIBLE);
  }

  /**
   * Removes the texts of expr1 and expr2 from input, as literal text, and stores the result in
   * alertMessage. When input is blank, alertMessage keeps its previous value.
   */
  final void cleanAlertMessage(String expr1, String expr2, String input) {
    if (!StringUtils.isBlank(input)) {
      if (!StringUtils.isBlank(expr1)) {
        // `replace` works on literal text, so regex characters in the risk or notice text have no
        // special effect.
        input = input.replace(expr1, "");
      }
      if (!StringUtils.isBlank(expr2)) {
        input = input.replace(expr2, "");
      }
      // Each run of newline, carriage-return or "|" characters becomes a single newline; for
      // example, "A\r\n\r\nB" becomes "A\nB".
      input = input.replaceAll("[\n|\r]+", "\n");
      input = input.trim();
      alertMessage = input;
    }
  }

  /**
   * 提交登录请求
   */
  void login() {
    // The default branch code, used when no branch is selected or the business has no table.
    String branchNo = "1001";
    // A simple login needs all three fields, including the safety field, whatever the method. It
    // always sends department "10000" and does not send the safety value.
    if (isSimpleLogin) {
      loginRequest = new LoginRequest();
      String account = accountEdit.getText().toString();
      String password = passwordEdit.getText().toString();
      String safetyPwd = safetyPassword.getText().toString();
      if (account.length() != 0 && password.length() != 0 && safetyPwd.length() != 0) {
        progressDialog = ProgressDialog.show(this, null, "登录中...", true);
        progressDialog.setCancelable(true);
        loginRequest.setUserNo(account);
        loginRequest.setPasswords(password);
        loginRequest.setDepartNo("10000");
        // The returned id lets `handleSimpleLoginResponse` recognise the matching reply.
        loginRequestId = ConnectionManager.sendRequestWithTimeout(loginRequest, networkHandler, false);
      } else {
        new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_dialog_text)
            .setPositiveButton(R.string.dialog_ok_btn_text, null).show();
      }
      loginFinished = false;
      return;
    }
    // One request object is created for each business type: 1 stock, 2 fund, 3 margin, 4 option.
    if (1 == currentTradeType.getType()) {
      stockLoginRequest = new LoginInfoResponse();
    } else if (2 == currentTradeType.getType()) {
      fundLoginRequest = new SessionRequest();
    } else if (3 == currentTradeType.getType()) {
      marginLoginRequest = new TradeLoginRequest();
    } else if (4 == currentTradeType.getType()) {
      optionLoginRequest = new UserAuthRequest();
    }
    // "0" stands for no verification method. Otherwise the value comes from the `safetyItems`
    // entry at the spinner's position.
    String safetyType = "0";
    if (safetyItems.size() > 0) {
      safetyType = safetyItems.get(safetyTypeSpinner.getSelectedItemPosition()).getValue();
    }
    String account = accountEdit.getText().toString();
    int branchIndex = salesDepartmentSpinner.getSelectedItemPosition();
    if (branchIndex != -1 && currentTradeType.getTable() != null) {
      branchNo = currentTradeType.getTable()[1][branchIndex];
    }
    if (1 == currentTradeType.getType()) {
      stockLoginRequest.setSafetyType(safetyType);
      stockLoginRequest.setCode(currentTradeType.getCode());
      stockLoginRequest.setBranchNo(branchNo);
    } else if (2 == currentTradeType.getType()) {
      fundLoginRequest.setSafetyType(safetyType);
      fundLoginRequest.setCode(currentTradeType.getCode());
      fundLoginRequest.setBranchNo(branchNo);
    } else if (3 == currentTradeType.getType()) {
      marginLoginRequest.setSafetyType(safetyType);
      marginLoginRequest.setCode(currentTradeType.getCode());
      marginLoginRequest.setBranchNo(branchNo);
    } else if (4 == currentTradeType.getType()) {
      optionLoginRequest.setSafetyType(safetyType);
      optionLoginRequest.setCode(currentTradeType.getCode());
      optionLoginRequest.setBranchNo(branchNo);
    }
    String password = passwordEdit.getText().toString();
    String safetyPwd = safetyPassword.getText().toString();
    // Only the captcha method requires the safety field; with other methods an empty safety value
    // is still sent.
    if (account.length() != 0 && password.length() != 0
        && (!safetyType.equals("1") || safetyPwd.length() != 0)) {
      // 验证码校验失败
      if (safetyType.equals("1") && !safetyPwd.equals(captchaView.getCode())) {
        passwordEdit.setText("");
        passwordEdit.requestFocus();
        safetyPassword.setText("");
        new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_captcha_text)
            .setPositiveButton(R.string.dialog_ok_btn_text, null).show();
        return;
      }
      progressDialog = ProgressDialog.show(this, null, "登录中...", true);
      progressDialog.setCancelable(true);
      // The account-type spinner position indexes the business's own entry list.
      int accountIndex = accountTypeSpinner.getSelectedItemPosition();
      isMarginRequest = false;
      // `isOptionRequest` holds for type 4, while `isMarginRequest` becomes true only after the
      // margin request is sent.
      isOptionRequest = 4 == currentTradeType.getType();
      if (1 == currentTradeType.getType()) {
        stockLoginRequest.setAccountType(currentTradeType.getEntries().get(accountIndex).code);
        stockLoginRequest.setSubType(currentTradeType.getEntries().get(accountIndex).contentType);
        stockLoginRequest.setAccount(account);
        stockLoginRequest.setPassword(password);
        stockLoginRequest.setClientInfo(getWinnerApplication().getSettingsStore().getClientInfo());
        // Method "2" fills both the communication and the safety password for stock and margin,
        // but only the communication password for option. "3" fills the dynamic password and "6"
        // the SMS code.
        if (safetyType.equals("2")) {
          stockLoginRequest.setCommPassword(safetyPwd);
          stockLoginRequest.setSafetyPassword(safetyPwd);
        } else if (safetyType.equals("3")) {
          stockLoginRequest.setDynamicPassword(safetyPwd);
        } else if (safetyType.equals("6")) {
          stockLoginRequest.setSmsCode(safetyPwd);
        }
        // Keeps the event id of the business login for matching its reply.
        tradeRequestId = TradeRequests.sendRequestResult(stockLoginRequest, networkHandler);
      } else if (2 == currentTradeType.getType()) {
        fundLoginRequest.setAccountType(currentTradeType.getEntries().get(accountIndex).code);
        fundLoginRequest.setAccount(account);
        fundLoginRequest.setPassword(password);
        fundLoginRequest.setClientInfo(getWinnerApplication().getSettingsStore().getClientInfo());
        if (safetyType.equals("2")) {
          fundLoginRequest.setCommPassword(safetyPwd);
        } else if (safetyType.equals("3")) {
          fundLoginRequest.setDynamicPassword(safetyPwd);
        } else if (safetyType.equals("6")) {
          // 短信密码不提交
        }
        tradeRequestId = TradeRequests.sendRequestResult(fundLoginRequest, networkHandler);
      } else if (3 == currentTradeType.getType()) {
        marginLoginRequest.setAccountType(currentTradeType.getEntries().get(accountIndex).code);
        marginLoginRequest.setSubType(currentTradeType.getEntries().get(accountIndex).contentType);
        marginLoginRequest.setAccount(account);
        marginLoginRequest.setPassword(password);
        marginLoginRequest.setClientInfo(getWinnerApplication().getSettingsStore().getClientInfo());
        if (safetyType.equals("2")) {
          marginLoginRequest.setCommPassword(safetyPwd);
          marginLoginRequest.setSafetyPassword(safetyPwd);
        } else if (safetyType.equals("3")) {
          marginLoginRequest.setDynamicPassword(safetyPwd);
        } else if (safetyType.equals("6")) {
          marginLoginRequest.setSmsCode(safetyPwd);
        }
        tradeRequestId = TradeRequests.sendRequestResult(marginLoginRequest, networkHandler);
        isMarginRequest = true;
      } else if (4 == currentTradeType.getType()) {
        optionLoginRequest.setAccountType(currentTradeType.getEntries().get(accountIndex).code);
        optionLoginRequest.setSubType(currentTradeType.getEntries().get(accountIndex).contentType);
        optionLoginRequest.setAccount(account);
        optionLoginRequest.setPassword(password);
        optionLoginRequest.setClientInfo(getWinnerApplication().getSettingsStore().getClientInfo());
        if (safetyType.equals("2")) {
          optionLoginRequest.setCommPassword(safetyPwd);
        } else if (safetyType.equals("3")) {
          optionLoginRequest.setDynamicPassword(safetyPwd);
        } else if (safetyType.equals("6")) {
          optionLoginRequest.setSmsCode(safetyPwd);
        }
        tradeRequestId = TradeRequests.sendRequestResult(optionLoginRequest, networkHandler);
      }
      loginFinished = false;
      return;
    }
    // Reached when the account, the password or a required captcha is empty.
    new AlertDialog.Builder(this).setMessage(R.string.longin_invalid_dialog_text)
        .setPositiveButton(R.string.dialog_ok_btn_text, null).show();
  }

  /**
   * 登录成功后检查适当性及风险测评提示
   */
  void checkEligibility() {
    // With the eligibility check on, the first call of a round only sends the client-profile query
    // and returns. `firstRiskCheck` stops a repeat until `navigateAfterLogin` resets it.
    boolean eligCheck = StringUtils.isEligibilityCheck();
    if (eligCheck && firstRiskCheck) {
      firstRiskCheck = false;
      if (currentTradeType.getType() == 1 || StringUtils.isEligibilityCheck()) {
        TradeRequests.sendRequestResult(new ClientProfileRequest(), networkHandler);
        return;
      }
      if (currentTradeType.getType() == 3) {
        ClientProfileRequest query = new ClientProfileRequest();
        query.setSubSystemNo(112);
        TradeRequests.sendRequestResult(query, networkHandler);
        return;
      }
    }
    // A margin business with the eligibility check off skips the risk messages entirely.
    if (!StringUtils.isEligibilityCheck() && currentTradeType.getType() == 3) {
      navigateAfterLogin();
      return;
    }
    // Stock and margin businesses enter this branch only once `eligAutoTest` is true. Otherwise
    // they fall to the end, where the flag is set and request 103/28034 is sent first.
    if (eligAutoTest || currentTradeType.getType() != 1 && currentTradeType.getType() != 3) {
      if (currentTradeType.getType() != 1 && !StringUtils.isEligibilityCheck()) {
        if (currentTradeType.getType() == 3) {
          // For margin, the alert is stripped of the risk text. A non-empty alert with a risk
          // message then shows the choice dialog only when `corp_valid_flag` is 1, 2 or 3.
          alertMessage = marginLoginRequest.getAlertMessage();
          noticeMessage = null;
          riskMessage = marginLoginRequest.getRiskMessage();
          riskFlag = StringUtils.isEligibilityCheck();
          cleanAlertMessage(riskMessage, noticeMessage, alertMessage);
          if (!TextUtils.isEmpty(alertMessage)) {
            if (StringUtils.isBlank(riskMessage)) {
              navigateAfterLogin();
              return;
            }
            String validFlag = WinnerApplication2.getInstance().getConnectionManager()
                .getCurrent().getProperties().get("corp_valid_flag");
            if (StringUtils.isBlank(validFlag)) {
              validFlag = "0";
            }
            if (validFlag.equals("0")
                || !validFlag.equals("1") && !validFlag.equals("2") && !validFlag.equals("3")) {
              navigateAfterLogin();
              return;
            }
            StringUtils.showChoice(this, riskMessage, new LimitPageListener(this),
                new DismissRefreshListener(this));
            return;
          }
        } else {
          alertMessage = null;
          noticeMessage = null;
          riskMessage = null;
          riskFlag = StringUtils.isEligibilityCheck();
        }
      } else {
        // Reads the current account's `corp_valid_flag` and `corp_risk_level` properties to pick
        // which messages to show.
        String validFlag = WinnerApplication2.getInstance().getConnectionManager()
            .getCurrent().getProperties().get("corp_valid_flag");
        String riskLevel = WinnerApplication2.getInstance().getConnectionManager()
            .getCurrent().getProperties().get("corp_risk_level");
        // A risk level of 10 or more, for example "12", takes the messages from the business's own
        // login request.
        if (!StringUtils.isBlank(riskLevel) && Integer.parseInt(riskLevel) >= 10) {
          if (currentTradeType.getType() != 3) {
            alertMessage = stockLoginRequest.getAlertMessage();
            noticeMessage = stockLoginRequest.getNoticeMessage();
            riskMessage = stockLoginRequest.getRiskMessage();
          } else {
            alertMessage = marginLoginRequest.getAlertMessage();
            noticeMessage = marginLoginRequest.getNoticeMessage();
            riskMessage = marginLoginRequest.getRiskMessage();
          }
        } else if (!validFlag.equals("1") && !validFlag.equals("2") && !validFlag.equals("3")) {
          if (currentTradeType.getType() != 3) {
            noticeMessage = stockLoginRequest.getNoticeMessage();
          }
          riskMessage = "尊敬的投资者，风险测评是投资者适当性管理的重要依据，请您尽快完成新版风险测评。";
          riskReminderShown = true;
        } else {
          if (currentTradeType.getType() != 3) {
            alertMessage = stockLoginRequest.getAlertMessage();
            noticeMessage = stockLoginRequest.getNoticeMessage();
            riskMessage = stockLoginRequest.getRiskMessage();
          } else {
            alertMessage = marginLoginRequest.getAlertMessage();
            noticeMessage = marginLoginRequest.getNoticeMessage();
            riskMessage = marginLoginRequest.getRiskMessage();
          }
        }
        // `riskFlag` is true whenever the request's risk-valid flag is anything but "1".
        riskFlag = currentTradeType.getType() == 3
            ? !"1".equals(marginLoginRequest.getRiskValidFlag())
            : !"1".equals(stockLoginRequest.getRiskValidFlag());
        cleanAlertMessage(riskMessage, noticeMessage, alertMessage);
        // Decision order: a blank risk message navigates, and a blank flag counts as "0". A "0"
        // flag not yet reminded navigates, and a flag outside 0 to 3 navigates. Stock with
        // `riskFlag` and flag 1 or 2 gets the evaluation dialog, margin gets a confirm dialog, and
        // the rest get the choice dialog.
        if (!TextUtils.isEmpty(alertMessage) || !StringUtils.isBlank(riskMessage)) {
          if (StringUtils.isBlank(riskMessage)) {
            navigateAfterLogin();
            return;
          }
          String currentFlag = WinnerApplication2.getInstance().getConnectionManager()
              .getCurrent().getProperties().get("corp_valid_flag");
          if (StringUtils.isBlank(currentFlag)) {
            currentFlag = "0";
          }
          // When the fixed reminder was set just above, a "0" flag falls through. For a stock
          // business with a low risk level it therefore ends at the choice dialog.
          if (currentFlag.equals("0") && !riskReminderShown) {
            riskReminderShown = true;
            navigateAfterLogin();
            return;
          }
          if (!currentFlag.equals("1") && !currentFlag.equals("2") && !currentFlag.equals("3")
              && !currentFlag.equals("0")) {
            navigateAfterLogin();
            return;
          }
          if (currentTradeType.getType() != 3 && riskFlag
              && (currentFlag.equals("2") || currentFlag.equals("1"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_waring_defalut);
            builder.setMessage(riskMessage);
            builder.setPositiveButton("去评测", new AboutLimitDialogListener(this));
            builder.show();
            return;
          }
          if (currentTradeType.getType() == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_waring_defalut);
            builder.setMessage(riskMessage);
            builder.setPositiveButton("确定", new ResetDialogListener(this));
            builder.show();
            return;
          }
          StringUtils.showChoice(this, riskMessage, new LimitPageListener(this),
              new CancelDialogListener(this));
          return;
        }
      }
      navigateAfterLogin();
      return;
    }
    eligAutoTest = true;
    TradeRequests.sendRequestResult(new RequestPacket(103, 28034), networkHandler);
  }

  void updateCurrentAccount() {
    // Copies the user's account name and id into the current account and sets its state to "0",
    // but only when both values are non-blank.
    if (!StringUtils.isBlank(userAccountName)) {
      if (StringUtils.isBlank(userAccountId)) {
        return;
      }
      AccountInfo current = WinnerApplication2.getInstance().getConnectionManager().getCurrent();
      current.setAccountName(userAccountName);
      current.setAccountId(userAccountId);
      current.setAccountState("0");
    }
  }

  /**
   * 处理简易登录应答
   */
  void handleSimpleLoginResponse(ResponseMessage event) {
    loginRequest = new LoginRequest(event.getData());
    // A reply is handled only when its id matches the sent request or is 0.
    if (event.getEventId() == loginRequestId || event.getEventId() == 0) {
      loginFinished = true;
      // Function 20056 also records the entered account in `HybridLoginState`.
      if (event.getFunctionId() == 20056) {
        HybridLoginState.lastAccount = accountEdit.getText().toString();
      }
      Intent intent = new Intent();
      String webUrl = getIntent().getStringExtra("web_url");
      if (webUrl != null) {
        intent.putExtra("web_url", webUrl);
      }
      if (hybridDtTitle != null) {
        intent.putExtra("title", hybridDtTitle);
      }
      // The first true hybrid flag, in the order Dt, Ir, Data, Pc, Mi, picks the target menu. The
      // page address and title extras are passed along.
      if (!isFinishing()) {
        if (isHybridDt) {
          ActivityJumper.navigate(this, "1-24", intent);
        } else if (isHybridIr) {
          ActivityJumper.navigate(this, "1-25", intent);
        } else if (isHybridData) {
          ActivityJumper.navigate(this, "1-93", intent);
        } else if (isHybridPc) {
          ActivityJumper.navigate(this, "1-34", intent);
        } else if (isHybridMi) {
          ActivityJumper.navigate(this, "1-33", intent);
        }
        showToast("登录成功");
        HybridLoginState.loggedIn = true;
        finish();
      }
      // `finish()` does not stop this method, so the remember settings below are still written
      // after closing starts.
      DatabaseStore store = DatabaseStore.getInstance(getApplicationContext());
      boolean checked = rememberBox.isChecked();
      runOnUiThread(new LoginRequestRunnable(this, store, checked));
      // Ticked: the global and per-business remember and account keys are written in one
      // transaction under the store's lock. Unticked: only the per-business keys are removed.
      if (rememberBox.isChecked()) {
        synchronized (store) {
          store.getDatabase().beginTransaction();
          store.putString("remember", "true");
          store.putString("account", accountEdit.getText().toString());
          store.putString("remember" + tradeTypeIndex, "true");
          store.putString("account" + tradeTypeIndex, accountEdit.getText().toString());
          store.getDatabase().setTransactionSuccessful();
          store.getDatabase().endTransaction();
          return;
        }
      }
      synchronized (store) {
        store.getDatabase().beginTransaction();
        store.remove("remember" + tradeTypeIndex);
        store.remove("account" + tradeTypeIndex);
        store.getDatabase().setTransactionSuccessful();
        store.getDatabase().endTransaction();
      }
    }
  }

  /**
   * 请求发送短信密码
   */
  void requestSmsCode(ResponseMessage event) {
    // Sends the identity data from the mobile dialog with auth code type "H1". The current safety
    // method, or "0" when there is none, and the client id and fund account from the reply go with
    // it.
    ContentSubmitRequest response = new ContentSubmitRequest(event.getData());
    String safetyType = safetyItems.size() > 0
        ? safetyItems.get(safetyTypeSpinner.getSelectedItemPosition()).getValue() : "0";
    IdentityVerifyRequest request = new IdentityVerifyRequest();
    request.setIdNo(idNumber);
    request.setIdKind(idType);
    request.setMobiletelephone(mobileNumber);
    request.setAuthCodeType("H1");
    request.setEntrustSafety(safetyType);
    request.setClientId(response.getClientId());
    request.setFundAccount(response.getFundAccount());
    TradeRequests.sendRequestResult(request, networkHandler);
  }

  /**
   * 显示预留手机号，输入证件号码获取短信密码
   */
  void showMobileDialog(ResponseMessage event) {
    // Shows the reserved mobile number from the reply with four digits masked and asks for the ID
    // number before an SMS code is requested.
    SecurityRequest response = new SecurityRequest(event.getData());
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View view = ((LayoutInflater) getSystemService("layout_inflater"))
        .inflate(R.layout.trade_user_mobile_query, null);
    TextView phoneView = (TextView) view.findViewById(R.id.phone);
    EditText idNumberEdit = (EditText) view.findViewById(R.id.id_num);
    TextView idTypeView = (TextView) view.findViewById(R.id.id_type);
    mobileNumber = response.getMobiletelephone();
    idType = response.getIdKind();
    // 隐藏手机号中间四位
    char[] chars = mobileNumber.toCharArray();
    // Positions 3 to 6 are masked only for numbers longer than eight characters; for example,
    // "12345678901" shows as "123****8901".
    if (chars.length > 8) {
      chars[6] = '*';
      chars[5] = '*';
      chars[4] = '*';
      chars[3] = '*';
    }
    phoneView.setText(new String(chars));
    idTypeView.setText(StringUtils.getIdTypeName(idType));
    builder.setTitle("获取短信密码");
    builder.setView(view);
    builder.setNegativeButton("取消", null);
    // The confirm handler receives the ID-number field so that it can read what the user typed.
    builder.setPositiveButton("获取验证码", new LoginSubmitDialogListener(this, idNumberEdit)).create().show();
  }

  void postAccountUpdate(DatabaseStore store, boolean remember, AccountInfo session) {
    // Posts the session update to the UI thread, together with the store and remember choice.
    runOnUiThread(new LoginRequestWithModelRunnable(this, session, store, remember));
  }

  /**
   * 保存或删除最近登录帐号
   */
  void saveRecentAccount(boolean add) {
    // Records are built from business type, account-type code, branch code (or "") and account, so
    // they match the filter in `loadRecentAccounts`.
    int type = currentTradeType.getType();
    String accountType =
        currentTradeType.getEntries().get(accountTypeSpinner.getSelectedItemPosition()).code;
    int branchIndex = salesDepartmentSpinner.getSelectedItemPosition();
    String record = AccountRecord.format(type, accountType,
        branchIndex != -1 && currentTradeType.getTable() != null
            ? currentTradeType.getTable()[1][branchIndex] : "",
        accountEdit.getText().toString());
    String saved = DatabaseStore.getInstance(this).getString("winner_trade_acfcount");
    String updated;
    DatabaseStore store;
    if (add) {
      // Adding creates the key when nothing is saved, skips a record already present and otherwise
      // prepends it. Presence is a substring test.
      if (saved == null) {
        DatabaseStore.getInstance(this).putValue("winner_trade_acfcount", record, null);
        return;
      }
      if (saved.indexOf(record) != -1) {
        return;
      }
      updated = record + "," + saved;
      updated = updated.replace(",,", ",");
      store = DatabaseStore.getInstance(this);
    } else {
      // Removing deletes the record's text and collapses ",,"; for example, removing r1 from
      // "r1,r2" leaves ",r2".
      if (saved == null || saved.indexOf(record) == -1) {
        return;
      }
      updated = saved.replace(record, "");
      updated = updated.replace(",,", ",");
      store = DatabaseStore.getInstance(this);
    }
    store.updateValue("winner_trade_acfcount", updated, null);
  }

  void openLimitPage() {
    // The flag is put on the activity's own launch intent, so it stays there for later reads of
    // `getIntent()`.
    Intent intent = getIntent();
    intent.putExtra("limit_from_loginactivity", true);
    ActivityJumper.navigate(this, "1-21-4-27-1", intent);
  }
}
