/*
 * Drives the fund order screen in one of three modes: subscription, purchase or redemption. The
 * mode comes from intent extras and is overridden by the activity id. A complete six-character
 * code sends a lookup through the shared handler. When stock info returns, onStockInfoReceived
 * selects the spinner row whose market matches accountCode, shows the name and calls submitOrder,
 * which sends an eligibility query (subscription, purchase) or a code query (redemption). The
 * entrust button validates input, may first route through FundRiskDisclosure, then opens a
 * confirmation dialog, and sendQueryRequest builds the order request; clearInputs resets the
 * shared stockCode, accountCode, stockAccount and serialNo whenever the code changes.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.trade.request5.StockBaseRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk.FundRiskDisclosure;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

public class OTLofFundPurchaseRedeemActivity extends TradeAbstractActivity {
	Spinner stockAccountSpinner;
	TradeAutoCompleteTextView stockCodeEdit;
	TextView stockNameText;
	private TextView enableMoneyShowText;
	TextView enableMoneyValueText, enablePurchaseUpLimitText;
	private TextView purchaseBalanceShowText;
	private EditText purchaseBalanceEdit;
	Button entrustButton = null;
	/**
	 * Result rows read by showRecord, which moves this set's row cursor, so it must be set before
	 * showRecord runs.
	 */
	protected MultiRecordResponse dataSet;
	protected String stockAccount = "";// 选中的股东账号
	int requestId;
	/**
	 * Set when accounts were missing at submit or confirm time and a reload (query type 1) was
	 * sent.
	 */
	boolean accountLoadFailed = false;
	/**
	 * Cleared after onStockInfoReceived has sent its follow-up query; left unchanged when the code
	 * is refused.
	 */
	boolean queryPending = false;
	boolean pendingFlag;
	/**
	 * Mode flags: isSubscribe wins wherever both are tested, and both false means redemption.
	 */
	boolean isPurchase = true, isSubscribe = false;
	/**
	 * One-shot guard: when true, the next onStockCodeChanged call only resets it and returns.
	 */
	boolean skipTextChange = false;
	/**
	 * Set when a full six-character code starts a lookup; nothing in this class clears it.
	 */
	boolean codeLookupStarted = false;
	/**
	 * stockCode is the code a lookup was last sent for, and null or empty makes the next
	 * six-character code count as new; serialNo goes out as external_check_no when non-empty.
	 */
	String stockCode, accountCode, fundType, serialNo, unusedText1, unusedText2;
	StockInfoRequest2 lastResult;
	private QueryResultListener dataListener = new TextInputCallback(this);
	private LinearLayout enablePurchaseUpLimitRow;

	private View.OnClickListener entrustClickListener = new ActivityClickListener(
			this);
	/**
	 * Every TradeRequests call in this class passes this handler, so all replies arrive here, not
	 * as return values.
	 */
	protected Handler handler = new ResultHandler(this);

	ListItemClickListener titleListListener = new ListItemCallback(
			this);
	protected TitleListView titleListView;
	TitleListAdapter titleListAdapter;
	protected TradeQueryDataSource tradeQueryHelper;

	/**
	 * Sends a base stock query for one code in one market; the reply is delivered to handler.
	 */
	public final void requestStockInfo(String stockCode, String exchangeType) {
		StockBaseRequest query = new StockBaseRequest();
		query.setExchangeType(exchangeType);
		query.setStockCode(stockCode);
		TradeRequests.sendStockInfoQuery(query, this.handler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume sends a fresh query whose type depends on TradeHelper.isTypeThreeTrade() and
		// keeps its id in requestId.
		this.requestId = TradeRequests.sendQueryWithType(this.handler,
				null, TradeHelper.isTypeThreeTrade());
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		tradeQueryHelper = TradeFactory.createQueryPage("");

		setContentView(R.layout.ot_loffund_purchase_activity);
		Intent intent = getIntent();
		// Extras set the mode first; the activity id checks below override them, so 1-21-4-17-1
		// always opens as subscription and 1-21-4-17 as purchase.
		isPurchase = intent.getBooleanExtra("PurchaseRedeemFlag", true);
		isSubscribe = intent.getBooleanExtra("RengouFlag", false);
		if ("1-21-4-17-1".equals(this.getActivityId())) {
			isSubscribe = true;
			isPurchase = false;
		} else if ("1-21-4-17".equals(this.getActivityId())) {
			isSubscribe = false;
			isPurchase = true;
		}

		enablePurchaseUpLimitRow = (LinearLayout) findViewById(R.id.lfp_enablepurchaseuplimit_row);
		stockAccountSpinner = (Spinner) findViewById(R.id.ot_loffund_purchase_stockAccount_SP);
		stockCodeEdit = (TradeAutoCompleteTextView) findViewById(R.id.ot_loffund_purchase_stockCode_ET);
		stockNameText = (TextView) findViewById(R.id.ot_loffund_purchase_stockName_TV);
		enableMoneyShowText = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_show);
		enableMoneyValueText = (TextView) findViewById(R.id.ot_loffund_purchase_enableMoney_TV_value);
		enablePurchaseUpLimitText = (TextView) findViewById(R.id.ot_loffund_purchase_enablePurchaseUpLimit_TV);
		purchaseBalanceShowText = (TextView) findViewById(R.id.ot_loffund_purchase_purchaseBalance_TV_show);
		purchaseBalanceEdit = (EditText) findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET);

		entrustButton = (Button) findViewById(R.id.ot_loffund_purchase_entrust_Btn);
		entrustButton.setOnClickListener(entrustClickListener);
		// Code input is watched here; six characters is the length onStockCodeChanged treats as a
		// complete code.
		ValidatingTextWatcher watcher = new ValidatingTextWatcher(
				1, 6);
		watcher.setListener(this.dataListener);
		watcher.setCallback(new SymbolInputListener(this));
		stockCodeEdit.addTextChangedListener(watcher);
		stockCodeEdit.setOnItemClickListener(new DropDownItemClickListener(
				this));
		// Subscription shows the limit row, relabels it and the amount label, and keeps the
		// default available-money label in demo mode. Purchase only shows the limit row.
		// Redemption leaves that row at its layout visibility and relabels both amount rows.
		if (this.isSubscribe) {
			enablePurchaseUpLimitRow.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.lfp_enablepurchaseuplimit))
					.setText(getResources().getString(
							R.string.lof_fund_rengouuplimit));
			if (!StringUtils.isDemoMode()) {
				enableMoneyShowText.setText(getResources().getString(
						R.string.ot_loffund_redeem_enableRengouAmount)); // 可认购份额
			}
			purchaseBalanceShowText.setText(getResources().getString(
					R.string.ot_loffund_redeem_rengouBalance)); // 认购份额
		} else if (isPurchase) {
			enablePurchaseUpLimitRow.setVisibility(View.VISIBLE);
		} else {
			enableMoneyShowText.setText(getResources().getString(
					R.string.ot_loffund_redeem_enableRedeemAmount)); // 可赎回份额
			purchaseBalanceShowText.setText(getResources().getString(
					R.string.ot_loffund_redeem_redeemBalance)); // 赎回份额
		}

		titleListView = (TitleListView) findViewById(R.id.lof_trade_titlelist);
		// The title list is optional in the layout; when absent, no adapter or filter is attached.
		if (titleListView != null) {
			titleListAdapter = new TitleListAdapter(this);
			titleListView.setAdapter(titleListAdapter);
			titleListView.setFilter(titleListListener);
		}

		ScrollView sc = (ScrollView) findViewById(R.id.sv);
		softKeyBoard = new MySoftKeyBoard(this, 0);// 加入键盘
		softKeyBoard.setContainer(sc);
		softKeyBoard.bindEditText(stockCodeEdit);
		softKeyBoard.bindEditText(purchaseBalanceEdit);

		CharSequence[][] accounts;
		int j;
		accounts = WinnerApplication2.getInstance().getConnectionManager()
				.getSessionInfo().getStockAccounts(); // 股票账号信息
		// Without loaded accounts the spinner gets no adapter. A type-1 query is sent and setup
		// ends here.
		if (accounts == null) {
			TradeRequests.sendTypedQuery(this.handler, 1);
			return;
		}
		// Row 0 holds what accountCode is matched against and row 1 the account sent with orders;
		// each column is one spinner entry, so a spinner position indexes both rows, e.g. column j
		// with "1" and "A1" shows as formatted "1" plus "-A1".
		int count = accounts[0].length;
		CharSequence[] accountStrings = new CharSequence[count];
		for (j = 0; j < count; j++) {
			accountStrings[j] = StringUtils.formatCode(accounts[0][j]).toString()
					+ "-"
					+ accounts[1][j];
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_item_mktbuy, accountStrings);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		stockAccountSpinner.setAdapter(adapter);
	}

	/**
	 * clearInputs(true) empties the field and nulls stockCode before the new code is written, so
	 * onStockCodeChanged treats a six-character code as new.
	 */
	protected final void showRecord(int index) {
		this.dataSet.setRowIndex(index);
		String code = this.dataSet.getString("stock_code");
		this.clearInputs(true);
		this.stockCodeEdit.setText(code);
	}

	/**
	 * A complete six-character code starts at most one lookup; anything shorter reopens the
	 * suggestion drop-down and blanks the derived fields.
	 */
	protected final void onStockCodeChanged(CharSequence code) {
		if (this.skipTextChange) {
			this.skipTextChange = false;
			return;
		}
		if (code.length() == 6) {
			this.codeLookupStarted = true;
			stockCodeEdit.setAdapter(null);
			stockCodeEdit.setDropDownHeight(0);
			clearInputs(false);
			// changed is computed only when no lookup is recorded: it is true when the field
			// itself holds six characters.
			boolean changed = false;
			if (this.stockCode == null) {
				String text = stockCodeEdit.getText().toString();
				changed = text != null && text.length() == 6;
			}
			// No query when the field equals the code already looked up, e.g. retyping 000001
			// after 000001, or when no lookup is recorded and the field is not six long.
			if (!changed && (this.stockCode == null || this.stockCodeEdit
					.getText().toString().equals(this.stockCode))) {
				return;
			}
			this.stockCode = stockCodeEdit.getText().toString();
			stockNameText.setText("");
			enableMoneyValueText.setText("");
			purchaseBalanceEdit.setText("");
			enablePurchaseUpLimitText.setText("");
			// Query type 4 carries the code; its reply arrives on handler.
			TradeRequests.sendTypedQueryByCode(this.handler, 4,
					this.stockCode);
			return;
		}
		// A partial code brings back the drop-down, capped at a quarter of the screen: a height of
		// 1920 gives 480.
		stockCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4); // 下拉列表高度限制为屏幕高度的1/4
		this.stockCode = null;
		// stockCode ends as an empty string, so the next full code differs from it and is looked
		// up.
		stockCode = "";
		purchaseBalanceEdit.setText("");
		stockNameText.setText("");
		enableMoneyValueText.setText("");
		enablePurchaseUpLimitText.setText("");
	}

	/**
	 * Reads the account for the selected spinner row and sends the current mode's follow-up query.
	 */
	final void submitOrder() {
		String stockCode = stockCodeEdit.getText().toString();

		CharSequence[][] accounts = WinnerApplication2.getInstance()
				.getConnectionManager().getSessionInfo().getStockAccounts();
		// Missing accounts: flag the failure, request them with type 1 and stop without sending a
		// query.
		if (accounts == null) {
			// 未取到股东账户
			this.accountLoadFailed = true;
			TradeRequests.sendTypedQuery(this.handler, 1);
			return;
		}
		// With no accounts it returns silently.
		if (accounts[0].length == 0) {
			return;
		}

		// Row 1 at the spinner position, which onStockInfoReceived aligns with accountCode just
		// before this call.
		stockAccount = accounts[1][stockAccountSpinner
				.getSelectedItemPosition()].toString();

		// 查询该股票的属性 例如最大申购额
		if (this.isSubscribe) {
			// Subscription refreshes the session, then asks for eligibility with entrust prop 3 at
			// price 1, tagged with the market in accountCode.
			TradeRequests.sendSessionQuery(this.handler);
			EligibilityQueryRequest query = new EligibilityQueryRequest();
			query.setStockAccount(stockAccount);
			query.setStockCode(this.stockCodeEdit.getText().toString());
			query.setEntrustPrice("1");
			query.setEntrustProp("3");
			query.setExchangeType(accountCode);
			TradeRequests.sendRequest(query, this.handler);
		} else if (!isPurchase) {
			// Redemption skips the eligibility check; it shows progress and queries the code
			// instead.
			this.showProgressDialog();
			TradeRequests.sendCodeQuery(this.handler, stockCode, false);
		} 
		else {
			// Purchase sends the same eligibility query as subscription, but with entrust prop L.
			TradeRequests.sendSessionQuery(this.handler);
			EligibilityQueryRequest query = new EligibilityQueryRequest();
			query.setStockAccount(stockAccount);
			query.setStockCode(this.stockCodeEdit.getText().toString());
			query.setEntrustPrice("1");
			query.setEntrustProp("L");
			query.setExchangeType(accountCode);
			TradeRequests.sendRequest(query, this.handler);
		}
	}

	protected final void onEntrustClick(View view) {
		if (view.getId() == R.id.ot_loffund_purchase_entrust_Btn) {
			// Funds with fundType 1 go through FundRiskDisclosure first unless the screen id is
			// 1-21-4-18; all others go straight to confirmation.
			if ("1".equals(fundType) && !"1-21-4-18".equals(this.getActivityId())) {
				new FundRiskDisclosure().queryFundProspectus(this,
						this.stockCode, this.accountCode, " ", " ", false);
			} else {
				showConfirmDialog();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 888 with RESULT_OK stores the returned serial_no for sendQueryRequest, then
		// opens the confirmation.
		if (888 == requestCode
				&& Activity.RESULT_OK == resultCode) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				this.serialNo = bundle.getString("serial_no");
			}
			showConfirmDialog();
		}
	}

	/**
	 * Locals keep their names as they stand: stockAccount here holds the amount text and
	 * entrustProp the stockAccount field.
	 */
	protected final void showConfirmDialog() {
		String stockCode = this.stockCodeEdit.getText().toString();
		String stockAccount = this.purchaseBalanceEdit.getText().toString();
		String entrustProp = this.stockAccount;
		boolean showConfirm = false;
		String errorString = null;
		// Checks run in order and the first failure wins: empty code, then empty account, then an
		// amount that is non-numeric or not above zero. For example "0" fails and "100" passes.
		if (stockCode == null || stockCode.trim().length() <= 0) {
			errorString = "代码不能为空!";
		}
		else if (entrustProp == null || entrustProp.trim().length() <= 0) {
			errorString = "股东账号不能为空!";
		}
		else if (!StringUtils.isNumeric(stockAccount)
				|| Double.valueOf(stockAccount) <= 0) {
			// Uses the amount label's current text, so the message names the field as shown in
			// this mode.
			errorString = this.purchaseBalanceShowText.getText() + "格式不正确,请重新输入!";
		}
		else{
			showConfirm = true;
		}
		if(!showConfirm){
			showToast(errorString);
			return;
		}
		// Captured before accounts are reread; this market is what the positive button receives.
		String accountCodeForEntrustHandler = this.accountCode;

		CharSequence[][] accounts = getWinnerApplication()
				.getConnectionManager().getSessionInfo().getStockAccounts();
		// Missing accounts only trigger a reload here. The dialog is still built, after an error
		// toast, with the older stockAccount value.
		if (accounts == null) {
			// 未取到股东账户
			this.accountLoadFailed = true;
			TradeRequests.sendTypedQuery(this.handler, 1);
		}

		if (accounts == null || accounts[0].length == 0) {
			showToast("股东账号获取错误！");
		} else {
			this.stockAccount = accounts[1][stockAccountSpinner
					.getSelectedItemPosition()].toString();
		}
		String accountString = this.getResources().getString(
				R.string.lof_fund_stockaccount)
				+ "  :  " + this.stockAccount; // 股东账号
		String nameString = this.getResources().getString(
				R.string.lof_fund_name)
				+ "  :  "
				+ this.stockNameText.getText().toString(); // 名称
		String codeString = this.getResources().getString(
				R.string.lof_fund_code)
				+ "  :  " + stockCode; // 代码

		String amountString = null;
		if (isSubscribe) {
			amountString = this.getResources().getString(
					R.string.ot_loffund_redeem_rengouBalance) // 认购份额
					+ "  :  " + stockAccount;
		} else if (isPurchase) {
			amountString = this.getResources().getString(
					R.string.lof_fund_purchase_money) // 申购金额
					+ "  :  " + stockAccount;
		} else {
			amountString = this.getResources().getString(
					R.string.ot_loffund_redeem_redeemBalance) // 赎回份额
					+ "  :  " + stockAccount;
		}

		final LinearLayout linear = new LinearLayout(this);// 创建线性布局
		ScrollView scrollView = new ScrollView(this);
		LinearLayout linearLayout = new LinearLayout(this);// 创建线性布局

		TextView tv_account_stockcode = new TextView(getApplicationContext());
		tv_account_stockcode.setText(accountString);
		tv_account_stockcode.setTextColor(Color.WHITE);
		tv_account_stockcode.setTextSize(16);

		TextView tv_stockcode = new TextView(getApplicationContext());
		tv_stockcode.setText(codeString);
		tv_stockcode.setTextColor(Color.WHITE);
		tv_stockcode.setTextSize(16);

		TextView tv_name = new TextView(getApplicationContext());
		tv_name.setText(nameString);
		tv_name.setTextColor(Color.WHITE);
		tv_name.setTextSize(16);

		TextView tv_balance = new TextView(getApplicationContext());
		tv_balance.setText(amountString);
		tv_balance.setTextColor(Color.WHITE);
		tv_balance.setTextSize(16);

		TextView textView3 = new TextView(getApplicationContext());
		textView3.setText("确定要发出委托吗?");
		textView3.setTextColor(Color.WHITE);
		textView3.setTextSize(16);

		linearLayout.setPadding(10, 10, 10, 10);
		linearLayout.addView(tv_account_stockcode);
		linearLayout.addView(tv_stockcode);
		linearLayout.addView(tv_name);
		linearLayout.addView(tv_balance);
		linearLayout.addView(textView3);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);
		linear.addView(scrollView);
		// The entrust button stays disabled while the dialog is up; a cancel re-enables it, and
		// the buttons' listeners handle the rest.
		entrustButton.setEnabled(false);
		// The positive listener gets the code, the market captured above and the amount text.
		ConfirmClickListener positive = new ConfirmClickListener(this, stockCode, accountCodeForEntrustHandler, stockAccount);
		DismissClickListener negative = new DismissClickListener(this);
		// 创建一个 Builder
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setPositiveButton(android.R.string.ok, positive)
				.setNegativeButton(android.R.string.cancel, negative)
				.setIcon(android.R.drawable.ic_dialog_alert).setView(linear);
		AlertDialog dialog = builder.create();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				entrustButton.setEnabled(true);
			}
		});
		// 设置title
		if (isSubscribe) {
			dialog.setTitle(getResources().getString(
					R.string.ot_lof_rengou_title));// 认购
		} else if (isPurchase) {
			dialog.setTitle(getResources().getString(
					R.string.ot_lof_purchase_title));// 申购
		} else {
			dialog.setTitle(getResources().getString(
					R.string.ot_lof_redemption_title));// 赎回
		}

		// 显示对话框
		dialog.show();
		dialog.show();
	}

	/**
	 * Builds the entrust order at price 1 for the given amount, using the current stockAccount
	 * field. Entrust prop starts as L; subscription overrides it to 0L with direction 1, otherwise
	 * direction is 1 for purchase and 2 for redemption.
	 */
	protected final void sendQueryRequest(String stockCode,
			String accountCodeForEntrustHandler, String stockAmout) {
		EntrustOrderRequest query = new EntrustOrderRequest();
		query.setStockCode(stockCode);
		query.setEntrustPrice("1");
		query.setEntrustProp("L");
		query.setExchangeType(accountCodeForEntrustHandler);
		query.setEntrustAmount(stockAmout);
		query.setStockAccount(this.stockAccount);
		query.putString("query_flag", "A");

		if (this.isSubscribe) {
			query.setEntrustBs("1");
			query.setEntrustProp("0L");// 认购
		} else {
			query.setEntrustBs(isPurchase ? "1" : "2");
		}

		// Sent only when non-empty; clearInputs(true) resets serialNo, so a new code never carries
		// the old one.
		if (!StringUtils.isEmpty(serialNo)) {
			query.putString("external_check_no", serialNo);
		}
		TradeRequests.sendRequest(query, this.handler);
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Same priority as elsewhere: subscription first, then purchase, else redemption.
		return getString(isSubscribe ? R.string.ot_lof_rengou_title
				: isPurchase ? R.string.ot_lof_purchase_title
						: R.string.ot_lof_redemption_title);
	}

	// 如果改变代码 则其他信息需要重新清空
	void clearInputs(boolean needClearCode) {
		// A full clear also drops fundType and serialNo, so neither the disclosure check nor the
		// check number carries over to the next code.
		if (needClearCode) {
			this.stockCodeEdit.setText("");
			this.stockCode = null;
			this.serialNo = "";
			this.fundType = "";
		}
		stockNameText.setText("");
		enableMoneyValueText.setText("");
		purchaseBalanceEdit.setText("");
		enablePurchaseUpLimitText.setText("");
		// Always cleared, even on a partial clear; submitOrder or showConfirmDialog sets
		// stockAccount again from the spinner.
		accountCode = null;
		stockAccount = null;
	}

	public static void showWarningDialog(Activity context, String content) {
		// Not cancellable, so it closes only through its OK button, whose null listener simply
		// dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("温馨提示");
		builder.setPositiveButton(R.string.dialog_ok_btn_text, null);
		builder.setCancelable(false);
		builder.setMessage(content);
		builder.show();
	}

	// 选中与当前市场一致的股东账号，并在代码可交易时查询其属性
	static void onStockInfoReceived(OTLofFundPurchaseRedeemActivity activity, TokenPacket info) {
		// Selects the first row whose market matches accountCode. This must precede submitOrder,
		// which reads the selected position: row 0 {"1","2"} with accountCode "2" selects 1.
		CharSequence[][] accounts = WinnerApplication2.getInstance()
				.getConnectionManager().getSessionInfo().getStockAccounts();
		if (accounts != null) {
			for (int i = 0; i < accounts[0].length; i++) {
				if (accounts[0][i].equals(activity.accountCode)) {
					activity.stockAccountSpinner.setSelection(i);
					break;
				}
			}
		}
		// Stock type 0 is refused; nothing is submitted and queryPending stays as it was.
		if (info.getStockType() == 0) {
			activity.showToast("指数不能进行买卖,请重新输入!");
			return;
		}
		activity.stockNameText.setText(info.getStockName());
		activity.submitOrder();
		activity.queryPending = false;
	}

	static void requestCodeInfo(OTLofFundPurchaseRedeemActivity activity, TokenPacket info) {
		// Looks up full info for the packet's code; the answer arrives on handler.
		StockInfoRequest2 query = new StockInfoRequest2();
		query.setCode(info.getCode());
		TradeRequests.sendStockInfoQuery(query, activity.handler);
	}

	static void showStockInfo(OTLofFundPurchaseRedeemActivity activity, StockInfoRequest2 result) {
		// runOnUiThread runs the drop-down rebuild at once when already on the UI thread and posts
		// it otherwise.
		activity.runOnUiThread(new BuildDropDownRunnable(activity, result));
	}
}
