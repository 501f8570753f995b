/*
 * Handles account login. On create it copies the client id and password from the connection
 * manager's current account, takes the first configured business as the selected account, builds
 * the security-mode list from that business's description, and at once sends a login request with
 * the stored password. loadSafetyTypes fills safetyTypes and shows or hides the mode and password
 * rows. sendLoginRequest then uses the spinner position as an index into that same list, so the
 * adapter and the list must stay in step. Replies arrive through handler, and the OK button goes
 * through LoginClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户登录界面。 用户输入账户信息、账户密码。根据服务器的要求。填写其他的加密字段。如交易密码、通用信息字段等。
 */
public class DBWLoginActivity extends TradeAbstractActivity {

	EditText passwordEditText;

	private Button okButton;

	EditText safetyPasswordEditText;

	/**
	 * Business whose name, table and description feed the login request; onWellebexCreate sets it
	 * to the first entry of the business list.
	 */
	Business selectedAccount;

	TextView safetyPwdLabel;

	/** 通讯密码和动态口令窗口。 */
	private TableRow safetyPwdRow;

	/** 安全方式窗口。 */
	private TableRow safetyTypeRow;

	/** 安全方式下拉列表。 */
	private Spinner safetyTypeSpinner;

	TextView clientIdText;

	/** 验证码。 */
	TableRow verifyRow;

	/**
	 * Replaced by a new instance on every sendLoginRequest call.
	 */
	private LoginInfoResponse loginRequest;

	/**
	 * Read from the "dbw_login" extra, which defaults to true, and decides which of the two title
	 * strings getCustomeTitle returns.
	 */
	boolean isDbwLogin = false;

	/**
	 * Holds the id returned by sendLoginInfoRequest for the latest request sent, and stays 0 until
	 * one is sent.
	 */
	private int requestId = 0;

	/**
	 * Security modes built by loadSafetyTypes and used as the spinner's data; an empty list means
	 * no mode or extra password goes into the request.
	 */
	List<SafetyType> safetyTypes = new ArrayList<SafetyType>(4);

	AdapterView.OnItemSelectedListener safetyTypeListener = new LoginSpinnerListener(this);

	boolean needsInit = true;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		isDbwLogin = getIntent().getBooleanExtra("dbw_login", true);
		this.setContentView(R.layout.trade_securitiesmargin_dbwlogin_activity);
		this.clientIdText = (TextView) findViewById(R.id.clientID);
		passwordEditText = (EditText) findViewById(R.id.passwordet);
		safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);

		safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type); // 登录方式。

		safetyTypeSpinner.setOnItemSelectedListener(safetyTypeListener);

		safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label); // 通讯/动态口令标签。
		verifyRow = (TableRow) findViewById(R.id.verify_row); // 验证码行。
		safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);
		safetyPasswordEditText = (EditText) findViewById(R.id.safety_password); // 通讯密码。

		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(okClickListener);

		subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		subSoftKeyBoard.bindEditText(passwordEditText);
		subSoftKeyBoard.bindEditText(safetyPasswordEditText);

		// The fields are filled only when the client id is not null; otherwise they keep whatever
		// the layout gives them.
		if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
				.getClientId() != null) {
			String accountNumber = WinnerApplication2.getInstance()
					.getConnectionManager().getCurrentAccount().getClientId();
			this.clientIdText.setText(accountNumber);
			this.passwordEditText.setText(WinnerApplication2.getInstance()
					.getConnectionManager().getCurrentAccount().getPassword());
		}
		// 列出所有的被配置的交易。供用户选择。
		List businesses = WinnerApplication2.getInstance()
				.getConnectionManager().getBusinessList();
		// With no configured business the activity finishes and returns before the security modes
		// are loaded or any request is sent.
		if (businesses.size() == 0) {
			this.showToast("未配置交易！");
			this.finish();
			return;
		} else {
			this.selectedAccount = (Business) businesses.get(0); // 默认第一个。
		}

		// loadSafetyTypes only appends entries, so any earlier entries are cleared first.
		if (safetyTypes.size() > 0) {
			safetyTypes.clear();
		}
		this.loadSafetyTypes(selectedAccount.getDescription());

		// The stored password is sent here, not the text in the field, so login starts without
		// user input; an empty client id shows the invalid-input dialog instead of a request.
		sendLoginRequest(WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount().getPassword());

	}

	public Handler handler = new LoginHandler(this);

	/**
	 * 加载安全方式供用户选择。
	 * 
	 * @param safeties
	 */
	void loadSafetyTypes(String safeties) {
		if (!TextUtils.isEmpty(safeties) && !safeties.equals("0")) {

			String[] array = safeties.split("\\|");

			for (String str : array) {
				Map<String, String> subMap = new HashMap<String, String>(2);
				subMap.put("safety_type", str);
				if (TextUtils.isEmpty(str)) {
					continue;
				} else if (str.equals("0")) {
					// 不需要密码。
					if (safetyTypes.size() > 0) {
						safetyTypes.clear();
					}
					break;
				} else if (str.equals("2")) {
					// 通讯密码。
					SafetyType safetyType = new SafetyType(this, "通讯密码", str);
					safetyTypes.add(safetyType);
				} else if (str.equals("3")) {
					// 动态口令。
					SafetyType safetyType = new SafetyType(this, "动态口令", str);
					safetyTypes.add(safetyType);
				}

			}
		} else {
			// 不需要密码。
			if (safetyTypes.size() > 0) {
				safetyTypes.clear();
			}

		}

		// A non-empty list shows the mode and password rows and binds the list to the spinner,
		// while verifyRow is left unchanged; an empty list hides all three rows.
		if (safetyTypes.size() > 0) {
			// 要显示密码部分。
			safetyTypeRow.setVisibility(View.VISIBLE);
			safetyPwdRow.setVisibility(View.VISIBLE);
			ArrayAdapter adapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, safetyTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			safetyTypeSpinner.setAdapter(adapter);
		} else {
			safetyTypeRow.setVisibility(View.GONE);
			verifyRow.setVisibility(View.GONE);
			safetyPwdRow.setVisibility(View.GONE);
		}

	}

	private View.OnClickListener okClickListener = new LoginClickListener(this);

	@Override
	public CharSequence getCustomeTitle() {
		if (isDbwLogin) {
			return getResources().getString(R.string.rr_tjdbw);
		} else {
			return getResources().getString(R.string.rr_fhdbw);
		}

	}

	/**
	 * Builds a new request from the screen and sends it, or shows an alert when either the client
	 * id or the given password is empty. The branch number is "1001" unless the selected business
	 * has a table.
	 */
	final void sendLoginRequest(String password) {

		String accountNumber = this.clientIdText.getText().toString();

		String branchNo = "1001";
		loginRequest = new LoginInfoResponse();

		if (safetyTypes.size() > 0) {
			// The selected position is used directly as an index into safetyTypes, which relies on
			// the adapter having been built from that list.
			int position = safetyTypeSpinner.getSelectedItemPosition();
			String safetyType = safetyTypes.get(position).getCode();
			String safetyPwd = this.safetyPasswordEditText.getText().toString();

			loginRequest.setEntrustSafety(safetyType);
			// Mode "2" puts the typed text into both communication password fields, and mode "3"
			// puts it into the dynamic password field.
			if (safetyType.equals("2")) {
				// 通讯密码。
				loginRequest.setCommPwd(safetyPwd);
				loginRequest.setCommpassword(safetyPwd);
			} else if (safetyType.equals("3")) {
				loginRequest.setDynPwd(safetyPwd);
				// 动态口令。
			}
		}

		loginRequest.setAccountName(this.selectedAccount.getName());
		if (selectedAccount.getTable() != null) {
			// The table must have at least two rows, because the branch number is read from row 1,
			// column 0.
			branchNo = selectedAccount.getTable()[1][0];
		}

		loginRequest.setBranchNo(branchNo);

		// The check runs after the mode, account name and branch are set, so the request object is
		// built even when nothing is sent.
		if ((accountNumber.length() == 0) || (password.length() == 0)) {
			new AlertDialog.Builder(this).setMessage(
					R.string.longin_invalid_dialog_text).setPositiveButton(
					R.string.dialog_ok_btn_text, null).show();
		} else {
			showProgressDialog();
			loginRequest.setInputContent("6");
			loginRequest.setContentType("0");
			loginRequest.setPassword(password);
			loginRequest.setAccountContent(accountNumber);
			loginRequest.setOpStation(getWinnerApplication()
					.getSettingsStore().getOpStation());
			showProgressDialog();

			this.requestId = TradeRequests.sendLoginInfoRequest(loginRequest,
					this.handler);
		}
	}
}
