/*
 * Runs the form that moves a stock holding between the session's current account and that
 * account's parent, `accountInfo`. `submitMode`, set from the launching intent, chooses one of the
 * two directions. On create it may send the user to a login screen, reads the
 * `margin_guarantee_submit` preference into `marginType`, binds views and listeners, and sends a
 * first account query. Stock lookup replies go to `handleStockQuery` and then `handleStockInfo`,
 * which fill the name, market, seat and account fields; depending on `marginType` they then send a
 * seat login, an account query, a cancel-entrust query or a ratio request, each answered through
 * `responseHandler`. `submit`, `sendGuaranteeEntrust`, `submitGuarantee` and `sendGuaranteeSerial`
 * build requests from the shared fields `tokenPacket`, `exchangeType`, `accountInfo`, `serialNo`
 * and the edit texts.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request2.EnableAmountQueryRequest;
import com.wellebex.trade.request5.BankSerialRequest;
import com.wellebex.trade.request5.CancelEntrustRequest;
import com.wellebex.trade.request5.StockBaseRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request2.AssureRatioRequest;
import com.wellebex.trade.request2.CreditAccountRequest;
import com.wellebex.trade.request5.StockHoldingRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.bus.stock.EntrustSubmitHelper;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The base class's `onWellebexCreate` is called only after this class has bound its views and
 * listeners.
 */
public class DanBWDActivity extends TradeAbstractActivity
{

	/**
	 * Builds a dialog the user cannot dismiss with Back; its only button has a null listener, so
	 * tapping it just closes the dialog. It must run on the UI thread with a live activity.
	 */
	public static void showWarning(Activity act,String msg){
		AlertDialog.Builder msgerror = new AlertDialog.Builder(act);
        //设置当前警告框的标题
        msgerror.setTitle("温馨提示");
        msgerror.setPositiveButton(R.string.dialog_ok_btn_text, null);
        msgerror.setCancelable(false);
        msgerror.setMessage(msg);
        //显示当前的警告框信息
        msgerror.show();
	}

	private ImageView stockAccountButton;

	protected TradeQueryListView chicangView;
	/**
	 * Reset to false by `resetInput`.
	 */
	boolean submitted = false;
	/**
	 * The stock currently on the form. It is null after `setCodeText`, after `resetInput` and
	 * after an index lookup, and `validateInput` refuses while it is null. After a failed lookup,
	 * `updateQuote` leaves a placeholder here that carries only the typed code.
	 */
	TokenPacket tokenPacket;
	EditText stockAccountEdit;
	private LinearLayout stockAccountLine;
	StockInfoRequest2 stockInfo;
	AutoCompleteTextView codeEdit;
	MultiRecordResponse recordResponse;
	/**
	 * Market of the current stock, set by `handleStockInfo`. The values "1" and "D" are tested in
	 * several places to drop the counterpart account and seat.
	 */
	String exchangeType;
	TextView nameText;
	/**
	 * Seat value looked up for the first agreement account of the stock's market in
	 * `handleStockInfo`.
	 */
	String holderValue;
	TextView buySellAmountText;
	EditText quantityEdit;
	Button okButton;
	TableRow seatNoRow;
	EditText seatNoEdit;
	
	private TableRow stockAccountRow;
	TextView counterpartAccountText;
	EditText comStockAccountEdit;
	/**
	 * Optional in `submit`, where it is sent only when non-blank; `sendGuaranteeSerial` sends it
	 * as the serial of the entrust to cancel.
	 */
	String serialNo;
	private TableRow comNumRow;
	/**
	 * The current account's parent, used for every "Comm" field of the transfer and for the
	 * counterpart fund account text.
	 */
	AccountInfo accountInfo;
	
	/**
	 * Built by `applyStockBase` and handed to `entrustSubmitHelper`; it stays null until that
	 * reply arrives.
	 */
	KeyValue keyValue;
	/**
	 * True for activity id "1-21-9-4-1", false for "1-21-9-4-2" and for any other id. It picks the
	 * title, the dialog wording, `gh_type` "1" or "2", the account query and the helper call.
	 */
	boolean submitMode = false;
	Spinner accountSpinner;
	private Map<String, String> cachedValues = null;
	private boolean initialized = false;
	/**
	 * Stays true only when `marginType` is 0.
	 */
	boolean defaultFlag = true;
	private boolean pendingRefresh = false;
	EntrustSubmitHelper entrustSubmitHelper;
	int pageIndex = 0;

	/**
	 * A copy of `margin_guarantee_submit` taken once on create. It is read even when the activity
	 * runs in return mode.
	 */
	int marginType = 0;

	boolean queryFlag;
	/**
	 * Id returned by the last query sent in `requestAccounts`; it stays -1 when no query was sent.
	 */
	int requestId = -1;
	/**
	 * Every request in this class routes its reply here.
	 */
	Handler responseHandler = new DanBWDHandler(this);

	/**
	 * Set by DanBWDInputListener when the code field overflowed; StockCodeChangeListener then skips
	 * the one text change that follows and clears it.
	 */
	boolean suppressCodeChange = false;
	/**
	 * Set while the code field holds a partial code, so that emptying it afterwards resets the form.
	 */
	boolean stockCodeCleared = false;
	/**
	 * List entry (the code picked from a list, kept in codeSource) instead of the code field. No
	 * screen of this activity turns it on.
	 */
	boolean listMode = false;
	String codeSource;
	/**
	 * Quantity parsed by the list-entry confirmation.
	 */
	int entrustAmount;
	/**
	 * Whether a failed submission offers an "unfreeze" button instead of refreshing at once.
	 */
	boolean showUnfreezeOption = false;
	/**
	 * The session account the last stock account reply (28035) was loaded into; its account table
	 * feeds the account picker for types 0 and 4.
	 */
	AccountInfo enableAmountRequest;
	
	/**
	 * This re-reads the preference on every call, while marginType is a copy taken in
	 * onWellebexCreate.
	 */
	private static int getGuaranteeSubmitValue(){
		return WinnerApplication2.getInstance().getPreferences().getInt("margin_guarantee_submit");
	}
	/**
	 * The login redirect runs before `setContentView`, so an instance that redirects finishes
	 * without inflating anything. The launching intent is passed on, so its extras reach screen
	 * "1-21-9-4-6", and `dbw_login` tells that screen which direction was requested.
	 */
	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
		
		Intent localIt = getIntent();
		String activityId = localIt.getStringExtra("next_activity_id");
		if (activityId.equals("1-21-9-4-1")) {
			int value = WinnerApplication2.getInstance().getPreferences().getInt("margin_guarantee_submit");
			// A login is needed only when the mode's preference is 0 or 4 and the session account
			// has no parent. For other preference values no parent is required here.
			boolean necessaryLogin = (value == 0 || value == 4) && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getParent() == null;
			if (necessaryLogin) {
				localIt.putExtra("dbw_login", true);
				ActivityJumper.navigate(this, "1-21-9-4-6", localIt);
				finish();
				return;
			}
			submitMode = true;
		} else if (activityId.equals("1-21-9-4-2")) {
			// The return direction checks `margin_guarantee_back`, but `marginType` below is still
			// read from the submit preference.
			int value = WinnerApplication2.getInstance().getPreferences().getInt("margin_guarantee_back");
			boolean necessaryLogin = (value == 0 || value == 4) && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getParent() == null;
			if (necessaryLogin) {
				localIt.putExtra("dbw_login", false);
				ActivityJumper.navigate(this, "1-21-9-4-6", localIt);
				finish();
				return;
			}
			submitMode = false;
		}
		marginType = WinnerApplication2.getInstance().getPreferences().getInt("margin_guarantee_submit");
		if (marginType != 0) {
			defaultFlag = false;
		}
		// The redirect above guarantees a parent only for preference values 0 and 4.
		accountInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getParent();
        setContentView(R.layout.trade_securitiesmargin_dbw_activity);

		this.accountSpinner = (Spinner) findViewById(R.id.myStockAccountSp);
		this.nameText = (TextView) findViewById(R.id.name_tv);
		this.codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		this.codeEdit.setOnItemClickListener(new StockItemClickListener(this));
		this.counterpartAccountText = (TextView) findViewById(R.id.duiFangZiJinAccount);
		this.comNumRow = (TableRow) findViewById(R.id.com_num_no);
		// `buySellAmountText` is bound only in return mode, which is why `resetInput` touches it
		// only then.
		if (!submitMode) {
			this.buySellAmountText = (TextView) findViewById(R.id.buy_sell_amount);
		} else {
			comNumRow.setVisibility(View.GONE);
		}
		this.stockAccountLine = (LinearLayout) findViewById(R.id.ptstockaccountline);
		this.stockAccountEdit = (EditText) findViewById(R.id.pt_sa_editText);
		this.stockAccountButton = (ImageView) findViewById(R.id.pt_sa_btn);
		this.quantityEdit = (EditText) findViewById(R.id.shuLiang);
		this.okButton = (Button) findViewById(R.id.ok_button);
		comStockAccountEdit = (EditText) findViewById(R.id.com_stockaccoutn_et);
		seatNoRow = (TableRow) findViewById(R.id.input_com_seat_no_row);
		stockAccountRow = (TableRow) findViewById(R.id.com_stock_account);
		seatNoEdit = (EditText) findViewById(R.id.com_seat_no_et);
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		
		softKeyBoard = new MySoftKeyBoard(DanBWDActivity.this, 0);
		softKeyBoard.setContainer(sv);
		softKeyBoard.bindEditText(codeEdit);
		softKeyBoard.bindEditText(quantityEdit);
		
		// With value 2 the counterpart account is typed into `comStockAccountEdit`. Otherwise it
		// is shown in `stockAccountEdit` with a picker button, and the keyboard is bound to match
		// in each case.
		if (getGuaranteeSubmitValue() == 2) {
			stockAccountLine.setVisibility(View.GONE);
			comStockAccountEdit.setVisibility(View.VISIBLE);
			seatNoRow.setVisibility(View.VISIBLE);
			softKeyBoard.bindEditText(comStockAccountEdit);
			softKeyBoard.bindEditText(seatNoEdit);
		} else {
			stockAccountLine.setVisibility(View.VISIBLE);
			comStockAccountEdit.setVisibility(View.GONE);
			seatNoRow.setVisibility(View.VISIBLE);
			softKeyBoard.bindEditText(seatNoEdit);
			softKeyBoard.bindEditText(stockAccountEdit);
		}
		this.stockAccountButton.setOnClickListener(new StockCodeDropdownListener(this));
		accountSpinner.setOnItemSelectedListener(new StockItemSelectedListener(this));
		chicangView = (TradeQueryListView) findViewById(R.id.chicang_view);
		chicangView.initViews();
		chicangView.setOnItemClickListener(new DropdownValueCallback(this));
		// The holder map is created after the base setup and before any holding reply can write
		// into it.
		super.onWellebexCreate(savedInstanceState);
		stockHolderMap = new HashMap<String, String>();
		fillAccountSpinner();

		// The callback reacts to code changes and the listener to overflow of the code field, as
		// described on `suppressCodeChange`.
		ValidatingTextWatcher validatingTextWatcher = new ValidatingTextWatcher(1, 6);
		validatingTextWatcher.setCallback(new StockCodeChangeListener(this));
		validatingTextWatcher.setListener(new DanBWDInputListener(this));
		codeEdit.addTextChangedListener(validatingTextWatcher);
		okButton.setOnClickListener(submitClickListener);
		// The account query is sent at once; `responseHandler` already exists because it is a
		// field initializer.
		requestAccounts();
		entrustSubmitHelper = new EntrustSubmitHelper(this, new DanBWDCallback(this));
    }
	
	/**
	 * Field initializers run at construction, so this listener is already set when
	 * `onWellebexCreate` attaches it.
	 */
	private View.OnClickListener submitClickListener = new SubmitClickListener(this);
	
	/**
	 * The "Crdt" fields come from the session account and the selected spinner account; the "Comm"
	 * fields come from `accountInfo` and the form. It needs `tokenPacket` and `exchangeType` set
	 * by a stock lookup first. It stops early with a message when preference 2 is in force, the
	 * counterpart account is blank and the market is neither "1" nor "D".
	 */
	public final void submit() {
		WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getSortedEntries();
		CreditAccountRequest request = new CreditAccountRequest();
		TradeRequests.applyCommonFields(request);
		//资金帐户
		request.setFundAccountCrdt(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount());
		//证券代码
		request.setStockCode(tokenPacket.getStockCode());
		//市场代码
		request.setExchangeType(exchangeType);
		//股东代码
		request.setStockAccountCrdt(getSelectedAccountCode(accountSpinner));
		//发生数量
		request.setOccurAmount(quantityEdit.getText().toString());
		//委托序号
		if (serialNo != null && serialNo.trim().length() > 0) {
			request.setSerialNo(serialNo);
		}
		//客户代码
		request.setClientIdCrdt(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientId());
		// The credit-side seat is looked up by market and by the selected spinner account with its
		// market label stripped.
		request.setSeatNoCrdt(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getHolderValue(exchangeType, getSelectedAccountCode(accountSpinner)));
		//营业部代码
		request.setBranchNoCrdt(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getBranchNo());
		//对方资金账号
		request.setFundAccountComm(counterpartAccountText.getText().toString());
		if (getGuaranteeSubmitValue() == 2) {
			// The trim makes an all-space entry count as blank.
			if (comStockAccountEdit.getText().toString().trim().length() <= 0 && (!exchangeType.equals("1")) && (!exchangeType.equals("D"))) {
				StringUtils.showMessage(this, "普通股东账号不能为空!");
				return;
			}
			//对方股东账号
			request.setStockAccountComm(comStockAccountEdit.getText().toString());
			//对方席位代码
			request.setSeatNoComm(seatNoEdit.getText().toString());
		} else {
			String seatNo;
			String stockAccount;
			// This is the same condition under which `handleStockInfo` hides the account and seat
			// rows, so those markets send empty values instead of the hidden fields.
			if (marginType == 1 && WinnerApplication2.getInstance().getPreferences().getString("trade_dbw_one_stockaccount").equals("0")) {
				if (exchangeType.equals("1")
						|| exchangeType.equals("D")) {
					seatNo = "";
					stockAccount = "";
				} else {
					seatNo = seatNoEdit.getText().toString();
					// `handleStockInfo` fills this field with entries built as market name, dash,
					// account, which is why the text goes through `stripPrefix`.
					stockAccount = TradeHelper.stripPrefix(stockAccountEdit.getText().toString());
				}
			} else {
				seatNo = seatNoEdit.getText().toString();
				stockAccount = TradeHelper.stripPrefix(stockAccountEdit.getText().toString());
			}
			//对方席位代码
			request.setSeatNoComm(seatNo);
			//对方股东账号
			request.setStockAccountComm(stockAccount);
		}
		//客户代码
		request.setClientIdComm(accountInfo.getClientId());
		//营业部代码
		request.setBranchNoComm(accountInfo.getBranchNo());
		request.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getStationInfo());
		// `gh_type` is "1" in submit mode and "2" in return mode.
		request.setGhType(submitMode ? "1" : "2");
		// The progress dialog is shown before sending; the reply arrives on `responseHandler`.
		showProgressDialog();
		ConnectionManager.sendRequestWithTimeout(request, responseHandler, false);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		if (submitMode) {
			return getResources().getString(R.string.rr_dbwdtj);
		} else {
			return getResources().getString(R.string.rr_dbwdfh);
		}
	}

	/**
	 * Moves the spinner to the first row whose market, in row 0 of the sorted entries, equals
	 * `exchangeType`, then clears the quantity. With two accounts in one market, the first one
	 * wins.
	 */
	private void updateQuote(TokenPacket data) {
		this.tokenPacket = data;
		String code = this.codeEdit.getText().toString();
		CharSequence[][] listInde = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getSortedEntries();
		if (listInde != null) {
			for (int i = 0; i < listInde[0].length; i++) {
				CharSequence key = listInde[0][i];
				if (key.equals(exchangeType)) {
					accountSpinner.setSelection(i);
					break;
				}
			}
		}
		quantityEdit.setText("");
		clearQuantity();
		// An unknown code leaves a placeholder packet holding the typed code, so later code still
		// finds a non-null `tokenPacket`.
		if (this.tokenPacket == null) {
			this.nameText.setText("");
			showToast("股票代码在行情服务器中不存在,请确认!");
			tokenPacket = new TokenPacket();
			tokenPacket.setPayload(code);
			return;
		}
		this.nameText.setText(data.getStockName());
		// 指数不能买卖
		if (data.getTypeValue() == 0) {
			showToast("指数不能进行买卖,请重新输入!");
			tokenPacket = null;
			clearQuantity();
		}
	}
	
	private void clearQuantity() {
		quantityEdit.setText("");
	}

	/** 缓存数据 */
	HashMap<String, String> stockHolderMap;
	/**
	 * 填充股东帐户信息
	 */
	final void fillAccountSpinner() {
		CharSequence[][] listIndex = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getSortedEntries();
		Spinner spinner = accountSpinner;
		if (listIndex != null) {
			int size = listIndex[0].length;
			CharSequence[] dispNames = new CharSequence[size];
			for (int i = 0; i < size; i++) {
				dispNames[i] = StringUtils.getMarketName(listIndex[0][i]) + "-" + listIndex[1][i];
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, dispNames);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
		}
	}
	
	/**
	 * Used by the holding handlers when no holding row matches the typed code. "重置" runs
	 * `FocusCodeListener` and "继续" runs `DialogCancelListener`.
	 */
	private void showConfirmDialog(String code, String name) {
		AlertDialog.Builder msgerror = new AlertDialog.Builder(this);
		StringBuilder sb = new StringBuilder();
		if (submitMode) {
			sb.append("代码为:").append(code).append("的股票 ").append(name).append(" 当前没有持仓,不能做担保提交!");
		} else {
			sb.append("代码为:").append(code).append("的股票 ").append(name).append(" 当前没有持仓,不能做担保返还!");
		}
		String str = sb.toString() + "是否继续委托?";
		msgerror.setTitle("温馨提示");
		msgerror.setIcon(android.R.drawable.ic_dialog_info);
		msgerror.setMessage(str);
		msgerror.setNegativeButton("重置", new FocusCodeListener(this));
		msgerror.setPositiveButton("继续", new DialogCancelListener(this));
		msgerror.setCancelable(false);
		msgerror.show();
	}
	
	/**
	 * Takes a lookup reply positioned on one row. The local `exchangeType` shadows the field, so
	 * `sameMarket` compares the new market with the previous stock's. A blank name or market
	 * clears the form through `updateQuote(null)`.
	 */
	void handleStockInfo(StockInfoRequest2 response) {
		// 显示股票信息
		TokenPacket data = new TokenPacket(response.getStockCode(), (short)response.getStockType());
		data.setToken(StringUtils2.getStockName(response));
		//更新
		nameText.setText(StringUtils2.getStockName(response));
		//设置交易市场
		String exchangeType = response.getExchangeType();
		boolean sameMarket = false;
		if (exchangeType.length() > 0) {
			if (exchangeType.equals(DanBWDActivity.this.exchangeType))
				sameMarket = true;
		}
		// `updateQuote`, called next, matches the spinner against this new value, so the
		// assignment must come first.
		this.exchangeType = exchangeType;
		if (response.getStockName().trim().length() > 0
				&& this.exchangeType.trim().length() > 0) {
			updateQuote(data);
			Map<String, List<String>> accounts = accountInfo.getAgreements();
			WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getParent().getSortedEntries();
			// Type 1 toggles the account and seat rows, then sends a seat login using the account
			// at the spinner position that `updateQuote` just chose.
			if (marginType == 1) {
				if (WinnerApplication2.getInstance().getPreferences().getString("trade_dbw_one_stockaccount").equals("0") && 
						(exchangeType.equals("1") || exchangeType.equals("D"))) {
					stockAccountRow.setVisibility(View.GONE);
					seatNoRow.setVisibility(View.GONE);
				} else {
					stockAccountRow.setVisibility(View.VISIBLE);
					seatNoRow.setVisibility(View.VISIBLE);
				}
				CharSequence[][] listIndex = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
						.getSortedEntries();
				if (listIndex == null) {
					return;
				}
				TradeRequests.sendSeatLogin(responseHandler, WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount(),
						this.exchangeType, listIndex[1][accountSpinner
								.getSelectedItemPosition()].toString());
				return;
			}
			// Type 3 only sends the seat login and skips the agreement handling below.
			if (marginType == 3) {
				CharSequence[][] listIndex = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount()
						.getSortedEntries();
				if (listIndex == null) {
					return;
				}
				TradeRequests.sendSeatLogin(responseHandler, WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount(),
						this.exchangeType, listIndex[1][accountSpinner.getSelectedItemPosition()].toString());
				return;
			}
			// Type 2 only toggles the rows. For types 0 and 4 with no agreements loaded, the
			// account query is sent instead and this pass ends.
			if (marginType != 0 && marginType != 4) {
				if (marginType == 2) {
					if (exchangeType.equals("1")
							|| exchangeType.equals("D")) {
						stockAccountRow.setVisibility(View.GONE);
						seatNoRow.setVisibility(View.GONE);
					} else {
						stockAccountRow.setVisibility(View.VISIBLE);
						seatNoRow.setVisibility(View.VISIBLE);
					}
					return;
				}
			} else if (accounts == null || accounts.size() == 0) {
				TradeRequests.sendAccountQuery(responseHandler, accountInfo);
				return;
			}
			// Only agreement keys equal to the market are used. The first such account fills the
			// seat, the counterpart account and the fund account text, and every account of that
			// market is listed as market name, dash, account.
			Iterator<String> iterator = accounts.keySet().iterator();
			ArrayList<String> list = new ArrayList<String>();
			boolean matched = false;
			while (iterator.hasNext()) {
				String key = iterator.next();
				List<String> value = accounts.get(key);
				if (key.equals(this.exchangeType)) {
					if (matched == false) {
						this.holderValue = accountInfo
								.getHolderValue(this.exchangeType,
										value.get(0));
						seatNoEdit.setText(this.holderValue);
						comStockAccountEdit.setText(value.get(0));
						counterpartAccountText.setText(accountInfo.getFundAccount());
						matched = true;
					}
					for (String holder : value) {
						list.add(StringUtils.getMarketName((CharSequence) key) + "-" + holder);
					}
				}
			}
			if (!matched) {
				showToast("该股票找不到对应股东账号！");
				return;
			}
			// When the market is unchanged, `accountList` and the account field keep the user's
			// earlier choice.
			if (!sameMarket) {
				accountList = list;
				stockAccountEdit.setText(accountList.get(0));
			}
			if (marginType != 0 && marginType != 4) {
				if (marginType == 1) {
					showProgressDialog();
					if (submitMode) {
						TradeRequests.sendCancelEntrust(responseHandler, this.exchangeType, TradeHelper
								.stripPrefix(this.stockAccountEdit.getText().toString()), this.tokenPacket.getStockCode());
					} else {
						TradeRequests.sendCancelReturnEntrust(responseHandler, exchangeType, this.tokenPacket.getStockCode());
					}
				}
				return;
			}
			// For types 0 and 4 the pass ends with a ratio request for the typed code.
			requestSeatInfo(this.codeEdit.getText().toString());
		} else {
			updateQuote(null);
		}
	}
	
	/**
	 * The spinner items must be Strings, which the concatenated labels from `fillAccountSpinner`
	 * are; the market label is removed before returning.
	 */
	static String getSelectedAccountCode(Spinner spinner) {
		String item = (String) spinner.getSelectedItem();
		return TradeHelper.stripPrefix(item);
	}

	/**
	 * 查找股东代码所属的市场
	 */
	final String findAgreementKey(String code) {
		Map<String, List<String>> accounts = accountInfo.getAgreements();
		String key = null;
		if (accounts.size() > 0) {
			Iterator<String> iterator = accounts.keySet().iterator();
			while (iterator.hasNext()) {
				key = iterator.next();
				List<String> value = accounts.get(key);
				if (value != null && value.size() > 0) {
					for (String holder : value) {
						if (code.equals(holder)) { 
							return key;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * 填充股东帐户信息
	 * 将解析的股东代码填充到Spinner里面
	 */
	private void populateAccounts(ArrayList<String> holerList, Spinner spinner) {
		if (spinner == null) {
			return;
		}
	    if (spinner.getAdapter() == null) {
	    	CharSequence[] dispNames = new CharSequence[holerList.size()];
	    	for (int i = 0; i < holerList.size(); i++) {
	    		dispNames[i] = TradeHelper.getDisplayName(holerList.get(i));
	    	}
	    	ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
	    			android.R.layout.simple_spinner_item, dispNames);
	    	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	spinner.setAdapter(adapter);
	    } else {
	    	Iterator<String> iterator = holerList.iterator();
	    	while (iterator.hasNext()) {
	    		String holder = iterator.next();
	    		if (spinner.getAdapter() != null) {
	    			int count = spinner.getAdapter().getCount();
	    			for (int i = 0; i < count; i++) {
	    				String value = (String) spinner.getAdapter().getItem(i);
	    				if (holder.equals(StringUtils.extractAccount(value))) {
	    					spinner.setSelection(i);
	    					break;
	    				}
	    			}
	    		}
	    	}
	    }
	}
	
	/**
	 * Sends the code as typed together with the current `exchangeType`.
	 */
	void requestSeatInfo(String code) {
		AssureRatioRequest request = new AssureRatioRequest();
		request.setStockCode(code);
		request.setExchangeType(exchangeType);
		TradeRequests.sendRequest(request, responseHandler);
	}
	
	/**
	 * The sub type becomes the key and the stock type the value.
	 */
	public final void applyStockBase(StockBaseRequest response) {
		keyValue = new KeyValue();
		keyValue.setKey(response.getSubStockType());
		keyValue.setValue(response.getStockType());
	}
	
	/**
	 * Checks run in order: empty code, then no stock, then quantity. A non-zero state from
	 * `AmountValidator` goes to the same int overload of `showToast` used for
	 * `R.string.codeisnull`.
	 */
	final boolean validateInput() {
		boolean access = true;
		if (TextUtils.isEmpty(codeEdit.getText())) {
			access = false;
			showToast(R.string.codeisnull);
		} else if (this.tokenPacket == null) {
			access = false;
			showToast("无此证券代码！");
		} else {
			int state = AmountValidator.validateAmount(quantityEdit
					.getText().toString());
			if (state != 0) {
				access = false;
				showToast(state);
			}
		}
		return access;
	}
	protected final boolean isDefaultFlag() {
		return defaultFlag;
	}
	
	/**
	 * Clearing the stock first means no earlier stock stays attached to the new code until a
	 * lookup completes.
	 */
	protected final void setCodeText(String code) {
		this.tokenPacket = null;
		this.codeEdit.setText(code);
	}
	
	/**
	 * 初始化时获取股东代码以及对应的市场代码
	 */
	final void requestAccounts() {
		if (submitMode) {
			if (marginType == 4 || marginType == 0) {
				showProgressDialog();
				requestId = TradeRequests.queryAccounts(responseHandler, null, accountInfo,
						true);
			} else if (marginType == 3) {
				showProgressDialog();
				requestId = TradeRequests.queryCreditAccounts(responseHandler);
			}
		} else {
			showProgressDialog();
			requestId = TradeRequests.queryHolders(responseHandler, null, true);
		}
	}
	/**
	 * Entries of the form market name, dash, account for the current stock; the first one is
	 * copied into `stockAccountEdit`.
	 */
	ArrayList<String> accountList = new ArrayList<String>();

	/**
	 * 弹出股东账号选择框
	 */
	void showStockAccountDialog(String[] accounts) {
		ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Light);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(wrapper, android.R.layout.simple_list_item_1, accounts);
		AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
		builder.setTitle("选择股东账号");
		builder.setSingleChoiceItems(adapter, -1, new StockAccountDialogListener(this, accounts));
		builder.setNegativeButton("取消", new DialogCancelListener(this));
		builder.create().show();
	}

	/**
	 * Rebuilds the spinner from the session's sorted entries, replacing any adapter
	 * `populateAccounts` built, as long as those entries are not null.
	 */
	void clearStockInfo() {
		nameText.setText("");
		quantityEdit.setText("");
		fillAccountSpinner();
	}

	/**
	 * Clears the form and the current stock, then focuses the code field.
	 */
	void resetInput() {
		nameText.setText("");
		codeEdit.setText("");
		quantityEdit.setText("");
		tokenPacket = null;
		tokenPacket = null;
		if (!submitMode) {
			buySellAmountText.setText("");
		}
		codeEdit.requestFocus();
		comStockAccountEdit.setText("");
		seatNoEdit.setText("");
		submitted = false;
	}

	/**
	 * Sends only after `validateInput` passes. The account, branch, client, session number and
	 * `UserCode` come from `accountInfo`, while `init_date` comes from the session account.
	 */
	void sendGuaranteeEntrust() {
		if (validateInput()) {
			showProgressDialog();
			BankSerialRequest request = new BankSerialRequest();
			request.putString("fund_account_comm", counterpartAccountText.getText().toString());
			request.setFundAccount(accountInfo.getAccountNo());
			request.setBranchNo(accountInfo.getBranchNo());
			request.setClientId(accountInfo.getClientId());
			request.setStockAccount(TradeHelper.stripPrefix(stockAccountEdit.getText().toString()));
			request.setExchangeType(exchangeType);
			request.setStockCode(codeEdit.getText().toString());
			request.setOccurAmount(quantityEdit.getText().toString());
			request.setSessionNo(accountInfo.getProperties().get("SessionNo"));
			request.putString("init_date", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getProperties().get("init_date"));
			request.putString("UserCode", accountInfo.getProperties().get("UserCode"));
			request.setOpEntrustWay(WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu"));
			request.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getStationInfo());
			ConnectionManager.sendRequestWithTimeout(request, responseHandler, false);
		}
	}

	/**
	 * Submit mode hands the session account to the helper's `submit`; return mode hands the parent
	 * account to `startRequest`. Both rely on `keyValue` from `applyStockBase`.
	 */
	void submitGuarantee() {
		if (validateInput()) {
			if (submitMode) {
				AccountInfo currentAccount = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
				entrustSubmitHelper.submit(keyValue, currentAccount);
			} else {
				entrustSubmitHelper.startRequest(keyValue, accountInfo);
			}
		}
	}

	/**
	 * Cancels the entrust with serial `serialNo`, using the quantity field as the cancel amount.
	 * The input is not validated first.
	 */
	void sendGuaranteeSerial() {
		CancelEntrustRequest request = new CancelEntrustRequest();
		request.setSerialNo(serialNo);
		request.setCancelAmount(quantityEdit.getText().toString());
		request.setOccurDate(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getProperties().get("init_date"));
		request.putString("fund_account_comm", counterpartAccountText.getText().toString());
		request.setFundAccount(accountInfo.getAccountNo());
		request.setBranchNo(accountInfo.getBranchNo());
		request.setClientId(accountInfo.getClientId());
		request.setSessionNo(accountInfo.getProperties().get("SessionNo"));
		request.putString("UserCode", accountInfo.getProperties().get("UserCode"));
		request.setOpEntrustWay(WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu"));
		request.setOpStation(WinnerApplication2.getInstance().getSettingsStore().getStationInfo());
		ConnectionManager.sendRequestWithTimeout(request, responseHandler, false);
	}

	/**
	 * 处理股票代码查询结果，多条匹配时显示下拉列表
	 */
	void handleStockQuery(StockInfoRequest2 response) {
		if (response.getRowCount() <= 0) {
			showToast("查找股票代码失败");
			return;
		}
		int count = response.getRowCount();
		int index = 0;
		int i = 0;
		while (i < count) {
			response.setRowIndex(i);
			if (!codeEdit.getText().toString().equals(response.getStockCode())) {
				i++;
				continue;
			}
			if (count > 1) {
				stockInfo = response;
				// The dropdown is a quarter of the screen height. The rows are keyed by token, and
				// each item is the code, a dash and the formatted name.
				codeEdit.setDropDownHeight(WinnerApplication.screenHeight / 4);
				HashMap<String, TokenPacket> packets = new HashMap<String, TokenPacket>(response.getRowCount());
				String[] items = new String[response.getRowCount()];
				response.rewind();
				while (response.nextRow()) {
					TokenPacket packet = new TokenPacket(response.getStockCode(), (short) response.getStockType());
					packet.setToken(StringUtils2.getStockName(stockInfo));
					packets.put(packet.getToken(), packet);
					items[index] = response.getStockCode() + "-" + StringUtils.formatStockName(StringUtils2.getStockName(stockInfo).trim());
					index++;
				}
				CodeTipAdapter adapter = new CodeTipAdapter(this, packets, items);
				adapter.getFilter().filter(codeEdit.getText());
				codeEdit.setAdapter(adapter);
				try {
					codeEdit.showDropDown();
					return;
				} catch (Exception e) {
					return;
				}
			}
			handleStockInfo(response);
			break;
		}
		// This is reached when a single row matched, or when no row matched, in which case
		// `exchangeType` still holds the previous stock's market. The query asks for holdings of
		// type R1, filtered by every field that is non-empty.
		if (!submitMode && marginType == 4) {
			StockHoldingRequest request = new StockHoldingRequest();
			if (!TextUtils.isEmpty(exchangeType)) {
				request.putString("exchange_type", exchangeType);
			}
			String code = codeEdit.getText().toString();
			if (!TextUtils.isEmpty(code)) {
				request.setStockCode(code);
			}
			String account = getSelectedAccountCode(accountSpinner);
			if (!TextUtils.isEmpty(account)) {
				request.putString("stock_account", account);
			}
			request.putString("query_type", "R1");
			TradeRequests.sendRequest(request, responseHandler);
		}
	}

	/**
	 * Keeps only rows for the typed code. In submit mode each is labelled with its agreement
	 * market; otherwise it uses a display name. The seat stored for the code is that of the last
	 * matching row. If there are no rows, or none match, the no-holding dialog is shown.
	 */
	void handleCreditHolding(EnableAmountQueryRequest response) {
		String code = codeEdit.getText().toString();
		String name = nameText.getText().toString();
		if (response.getRowCount() > 0) {
			int count = response.getRowCount();
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				response.setRowIndex(i);
				if (response.getStockCode().equals(code)) {
					String holder = response.getString("seat_no");
					String account = response.getStockAccount();
					list.add(submitMode ? StringUtils.getMarketName((CharSequence) findAgreementKey(account)) + "-" + account : TradeHelper.getDisplayName(account));
					stockHolderMap.put(code, holder);
				}
			}
			if (list.size() > 0) {
				if (submitMode) {
					accountList = list;
					stockAccountEdit.setText(accountList.get(0));
					return;
				}
				populateAccounts(list, accountSpinner);
				return;
			}
			showConfirmDialog(code, name);
			return;
		}
		showConfirmDialog(code, name);
	}

	/**
	 * Same flow as `handleCreditHolding`, but the seat comes from the holding row's holder value
	 * instead of `seat_no`.
	 */
	void handleStockHolding(StockHoldingRequest response) {
		String code = codeEdit.getText().toString();
		String name = nameText.getText().toString();
		if (response.getRowCount() > 0) {
			int count = response.getRowCount();
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				response.setRowIndex(i);
				if (response.getStockCode().equals(code)) {
					String holder = response.getHolderValue();
					String account = response.getStockAccount();
					list.add(submitMode ? StringUtils.getMarketName((CharSequence) findAgreementKey(account)) + "-" + account : TradeHelper.getDisplayName(account));
					stockHolderMap.put(code, holder);
				}
			}
			if (list.size() > 0) {
				if (submitMode) {
					accountList = list;
					stockAccountEdit.setText(accountList.get(0));
					return;
				}
				populateAccounts(list, accountSpinner);
				return;
			}
			showConfirmDialog(code, name);
			return;
		}
		showConfirmDialog(code, name);
	}
}
