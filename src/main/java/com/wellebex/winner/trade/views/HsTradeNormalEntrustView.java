/*
 * Lays out and runs a stock order form: an account spinner, a code field with a name overlay and
 * suggestion drop-down, a price field, an amount field and quarter, third, half and all quantity
 * buttons. Code edits and picks lead to code queries answered by function 217 replies;
 * handleResponse turns a single or preferred match into stockModel and marketCode, then
 * requestStockInfo rebuilds the account list for that market and asks for stock details, whose 105
 * reply fills accountInfo and innovationFlag. stockModel is shared state: price formatting, price
 * steps and the buy-quantity floor depend on it, and clear resets it together with the inputs.
 * Validation runs account, code, price and amount in that order and reports only the first failure
 * as a toast.
 */
package com.wellebex.winner.trade.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request5.StockBaseRequest;
import com.wellebex.trade.request5.StockQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustDisplay;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustItemCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.AmountValidator;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.QuantityPicker;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.match.AppropriatenessMatchView;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 普通的下单界面
 */
public class HsTradeNormalEntrustView extends FrameLayout implements AppropriatenessMatchView, EntrustDisplay {
	/**
	 * Receives code changes and stock selections; it may be null, so each use checks it first.
	 */
	protected EntrustViewCallback callback;

	AlertDialog dialog;
	
	// 股东账号下拉
	protected TextView accountLabel;
	/**
	 * Items read as prefix, dash, account; getSelectedAccount returns the part after the first
	 * dash.
	 */
	protected Spinner accountSpinner;
	
	// 股票代码
	protected TextView codeLabel;
	/**
	 * Shows the typed code, with the resolved stock name drawn over its right end as overlay text.
	 */
	public TradeAutoCompleteTextView codeEdit;
	
	// 股票名称
	protected TextView nameLabel;
	
	// 价格输入区
	private View priceRow;
	/**
	 * The methods that attach a price watcher first remove both the limit and the market watcher,
	 * so at most one of them is attached through them.
	 */
	public EditText priceEdit;
	
	// 可用数量
	public TextView enableText;
	
	// 标签
	protected TextView amountLabel;
	// 数量输入
	public EditText amountEdit;
	/**
	 * May be absent from the layout, so each use checks for null.
	 */
	private LinearLayout realUsedDayLayout;
	private TextView realUsedDayText;
	
	// 现价上下限
	protected TextView priceUpLabel;
	/**
	 * setPriceRange does nothing unless both priceUp and priceLow exist in the layout.
	 */
	protected TextView priceUp;
	protected TextView priceLowLabel;
	protected TextView priceLow;
	
	// 快捷按钮
	protected QuantityPicker quickButtons;
	
	// 搜索请求返回结果
	StockInfoRequest2 lastResponse;

	// 股东账号列表
	String[] accountNames;

	// 主要用于参考股票类型
	protected KeyValue accountInfo;

	// 保存的股票模型
	public Holding stockModel;

	/**
	 * Market of the resolved stock, taken from the 217 reply; requestStockInfo uses it to pick
	 * accounts and as the exchange type.
	 */
	protected String marketCode;
	/**
	 * Code type, as a decimal string, to prefer when a code query returns several rows.
	 */
	protected String targetCode;

	// 待选中的账户
	private String pendingAccount;

	private CharSequence pendingMessage;

	// 代码输入框的位数
	int codeDigits = 6;

	boolean queryPending = false;

	/**
	 * One listener serves both the plus and the minus price buttons.
	 */
	private View.OnClickListener priceClickListener = new PriceAdjustListener(this);

	DialogInterface.OnClickListener dialogClickListener = new DialogChoiceListener(this);

	/**
	 * Current label of the available-quantity text; setAvailableAmount applies the 200-share floor
	 * only while it equals the buy label, and clear restores it to the text view.
	 */
	protected String enableLabel = "可买股数";
	
	protected String defaultValue = "1";

	/**
	 * Every constructor ends in init, so subclasses that override init or bindViews get the same
	 * setup whichever constructor inflation uses.
	 */
	public HsTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public HsTradeNormalEntrustView(Context context) {
		super(context);
		init(context);

	}

	public HsTradeNormalEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	public final void setTradeListener(EntrustViewCallback callback) {
		this.callback = callback;
	}


	/**
	 * Inflation must come first, since bindViews looks every child up by id in the inflated
	 * layout.
	 */
	protected void init(Context context) {
		inflate(context, R.layout.hs_trade_normal_entrust_view, this);
		bindViews();
	}


	protected void bindViews() {
		//股东账号下拉
		accountLabel = (TextView) findViewById(R.id.account_label);
		accountSpinner = (Spinner) findViewById(R.id.account_sp);
		accountSpinner.setOnItemSelectedListener(new EntrustItemSelectedListener(this));
		//输入证券代码
		codeLabel = (TextView) findViewById(R.id.code_label);
		codeEdit = (TradeAutoCompleteTextView) findViewById(R.id.code_et);
		// Drop-down picks go through this listener rather than through the text watchers.
		codeEdit.setOnItemClickListener(new StockItemClickListener(this));
		//输入证券名称
		nameLabel = (TextView) findViewById(R.id.name_label);
		
		//输入价格

		priceRow = findViewById(R.id.priceRow);
		priceEdit = (EditText) findViewById(R.id.price_et);

		
		enableText = (TextView) findViewById(R.id.enable_tv);

		View plus = findViewById(R.id.price_add);
		// Both price buttons are optional in the layout.
		if (plus != null) {
			plus.setOnClickListener(priceClickListener);
		}
		View minus = findViewById(R.id.price_sub);
		if (minus != null) {
			minus.setOnClickListener(priceClickListener);
		}


		// 购买数量 标签和输入区
		amountLabel = (TextView) findViewById(R.id.amount_label);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		// With a threshold of 1 the suggestion list may open after a single character; its height
		// is capped at a quarter of the screen.
		codeEdit.setThreshold(1);
		codeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);

		// 购买数量
		ValidatingTextWatcher vtw = new ValidatingTextWatcher(1, 20);
		vtw.setListener(new IgnoreInputListener(this));
		amountEdit.addTextChangedListener(vtw);


		realUsedDayLayout = (LinearLayout) findViewById(R.id.real_used_day_ll);
		realUsedDayText = (TextView) findViewById(R.id.real_used_day_tv);
		
		priceUpLabel = (TextView) findViewById(R.id.price_up_label);
		priceUp = (TextView) findViewById(R.id.price_up);
		priceLowLabel = (TextView) findViewById(R.id.price_low_label);
		priceLow = (TextView) findViewById(R.id.price_low);
		
		
		// 四分之一按钮
		quickButtons = new QuantityPicker();
		// The ids pair quarter, third, half and all with 4, 3, 2 and 1.
		quickButtons.bindButton(this, R.id.trade_one_four_btn, 4);
		quickButtons.bindButton(this, R.id.trade_one_third_btn, 3);
		quickButtons.bindButton(this, R.id.trade_half_btn, 2);
		quickButtons.bindButton(this, R.id.trade_all_btn, 1);

		// The quick buttons are bound to the available-quantity text and the amount field, with a
		// multiplier of 1 until setQuickQuantity changes it.
		quickButtons.bindPriceView(enableText);
		quickButtons.bindQuantityView(amountEdit);
		quickButtons.setMultiplier(1);

		// Runs after priceEdit is bound, because it attaches the limit watcher to that field.
		resetPriceWatcher(); // 关联市价，限价输入区

		// getAmountDigits is overridable; its value, 6 here, becomes the code watcher's second
		// argument.
		codeDigits = getAmountDigits();
		vtw = new ValidatingTextWatcher(3, codeDigits);

		vtw.setListener(new CodeInputWatcher(this));
		vtw.setListener(new MinusInputListener(this));
		codeEdit.addTextChangedListener(vtw);

		// 获取股东账号
		loadAccounts();

		// Posted so it runs on a later pass of the UI thread, after construction has finished.
		post(new FocusRequestRunnable(this));
	}

	@Override
	public final boolean isPriceVisible() {
		return priceEdit.isShown();
	}

	@Override
	public final boolean isPriceEnabled() {
		return priceEdit.isEnabled();
	}

	@Override
	public final String getSelectedAccount() {
		// Example: an item "SH-A123" yields "A123". The text stays whole when the dash is first or
		// last, and the result is null when nothing is selected, which checkAccount reports.
		String account = null;
		if (accountSpinner.getSelectedItem() != null) {
			account = accountSpinner.getSelectedItem().toString();
			if (account.indexOf("-") > 0
					&& account.length() > account.indexOf("-") + 1)
				account = account.substring(account.indexOf("-") + 1);

		}
		return account;
	}

	@Override
	public final String getCode() {
		return String.valueOf(codeEdit.getText());
	}

	@Override
	public final String getCodeName() {
		return codeEdit.getOverlayText();
	}

	public final boolean isPriceRowHidden() {
		return priceRow.getVisibility() != View.VISIBLE;
	}

	/**
	 * 检查所有输入项是否有效
	 */
	@Override
	public boolean isInputValid() {
		// The && chain stops at the first failing check, so only one toast appears per attempt.
		return checkAccount() && checkCode() && checkPrice() && checkAmount();
	}
	
	@Override
	public final boolean isSpecialStock() {
		// True only for an equity product whose overlay name contains an asterisk.
		return stockModel != null && StringUtils.isEquity(stockModel.getProduct())
				&& codeEdit.getOverlayText().contains("*");
	}
	

	public final boolean checkAccount() {
		boolean result = true;
		if (getSelectedAccount() == null) {
			StringUtils.showToast("股东帐号不允许为空！");
			result = false;
		}
		return result;
	}

	public final boolean checkCode() {
		boolean result = true;
		if (TextUtils.isEmpty(getCode())) {
			showErrorMessage(R.string.codeisnull);
			result = false;
		}
		return result;
	}

	/**
	 * 如果是限价委托时，检查价格是否有效
	 */
	public boolean checkPrice() {
		// Price is not checked when the field is hidden or getOrderType reports codeR.
		if (!priceEdit.isShown() || TradeConstants.codeR.equals(getOrderType()))
			return true;
		

		// validatePrice returns 0 when valid, otherwise a string resource id shown as a toast;
		// validateAmount in checkAmount follows the same rule.
		int errorMessage = AmountValidator.validatePrice(priceEdit.getText()
				.toString());
		if (errorMessage != 0) {
			showErrorMessage(errorMessage);
			return false;
		}
		
		return true;
	}

	/**
	 * 检查股数输入是否有效
	 * 
	 */
	public final boolean checkAmount() {
		int errorMessage = AmountValidator.validateAmount(amountEdit.getText()
				.toString());
		if (errorMessage != 0) {
			showErrorMessage(errorMessage);
			return false;
		}
		return true;
	}
	
	/**
	 * loadaccount
	 * 
	 */
	private boolean accountLoaded = false;

	void loadAccounts() {
		// TradeHelper returns a null adapter when no accounts are known; the spinner is then
		// disabled and a reset callback registered, with accountLoaded keeping that to one
		// registration across repeated calls from clear.
		ArrayAdapter<CharSequence> adapter = TradeHelper.createSpinnerAdapter(getContext());
		

		if (adapter == null) {
			StringUtils2.log("无数据");
			Log.e("---eventid", "无数据");
			if (!accountLoaded) {
				accountLoaded = true;

				TradeHelper.registerListener(new TradeResetCallback(this));

			}

			accountSpinner.setEnabled(false);
			return;

		}
		
		accountSpinner.setEnabled(true);
		accountSpinner.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}


	/**
	 * 按代码发起查询
	 * 
	 */
	protected void requestQuote(CharSequence code) {
		// A null code sends nothing; replies arrive through requestCallback.
		if (code != null) {
			TradeRequests.queryCode(requestCallback, 4,
					code.toString());
		}
	}

	/**
	 * 因为price输入框，在委托和市价的时候有两种不同的watcher 需要根据情况进行切换
	 * 
	 */
	protected void resetPriceWatcher() {
		// Removing a watcher that is not attached has no effect, so both removals are safe to run
		// before the limit watcher is added again.
		priceEdit.removeTextChangedListener(limitPriceWatcher);
		priceEdit.removeTextChangedListener(marketPriceWatcher);

		limitPriceWatcher.setListener(new EntrustInputForwarder(this));
		priceEdit.addTextChangedListener(limitPriceWatcher);
	}

	/**
	 * Unlike resetPriceWatcher, this attaches the market watcher without setting a listener on it.
	 */
	public final void switchToMarketWatcher() {
		priceEdit.removeTextChangedListener(limitPriceWatcher);
		priceEdit.removeTextChangedListener(marketPriceWatcher);

		priceEdit.addTextChangedListener(marketPriceWatcher);
	}

	protected void notifyPriceChanged(CharSequence stockCode) {
		// Skips while isUpdating is raised, as during clear, and before a stock is resolved; the
		// flag is raised around the callback so a re-entrant call does nothing.
		if (isUpdating) return;
		if (stockModel == null) return;

		isUpdating = true;

		if (callback != null) {
			callback.onCodeChanged(String.valueOf(stockCode));
		}
		isUpdating = false;
	}

	@Override
	public void setKeyboard(MySoftKeyBoard stockNumberKeyboard) {
		stockNumberKeyboard.bindEditText(codeEdit);
		stockNumberKeyboard.bindEditText(priceEdit);
		stockNumberKeyboard.bindEditText(amountEdit);
	}
	
	/**
	 * While true, notifyPriceChanged returns at once; clear and notifyPriceChanged raise it around
	 * their own work.
	 */
	boolean isUpdating;
	@Override
	public void clear(boolean tradeInfo) {
		quickButtons.reset();
		isUpdating = true;

		stockModel = null;

		if (tradeInfo) {
			clearText(codeEdit);
		}

		clearText(priceEdit);
		clearText(amountEdit);

		if (realUsedDayText != null) {
			clearText(realUsedDayText);
		}
		
		codeEdit.setOverlayText("");

		if (enableText != null) {
			enableText.setText(enableLabel);
		}

		loadAccounts();
		
		accountInfo = null;
		setPriceRange(null, null);

		isUpdating = false;
	}
	
	/**
	 * Setting text only when some is present avoids firing the field's watchers for a field
	 * already empty.
	 */
	public static void clearText(TextView view) {
		if (!TextUtils.isEmpty(view.getText())) {
			view.setText("");
		}
	}
	
	/**
	 * Fills accountInfo from a 105 reply: sub stock type as key, stock type as value.
	 */
	public void handleAccountInfo(StockBaseRequest request) {
		accountInfo = new KeyValue();
		accountInfo.setKey(request.getSubStockType());
		accountInfo.setValue(request.getStockType());
		innovationFlag = request.getString("innovation_flag");
	}


	@Override
	public String getMarketCode() {
		return marketCode;
	}


	@Override
	public final void setQuickQuantity(int multiplier, String label) {
		quickButtons.setMultiplier(multiplier);
		quickButtons.setMode(label);
	}

	@Override
	public final void setCode(String text) {
		codeEdit.setText(text);
		// A handed-in code is looked up as a picked one: the code query the text change sent is
		// answered in the inquiring branch of handleResponse, which resolves the stock.
		inquiring = true;
	}

	@Override
	public final void setPendingAccount(String account) {
		pendingAccount = account;
	}

	/**
	 * 设置委托价格
	 */
	@Override
	public void setFormattedPrice(String value) {
		// Without a resolved stock the value is shown as given. Bonds use two decimals, or three
		// when the code starts with 42; other products use their own formatter. Example: "10.5" on
		// bond code 123456 becomes "10.50", on 420001 "10.500". Unparseable text returns before
		// anything is posted, leaving the field as it was.
		if (stockModel != null && stockModel.getProduct() != null) {
			try {
				if(StringUtils.isBond(stockModel.getProduct().getTypeBits())){
					DecimalFormat df = new DecimalFormat("0.00");
					if (getCode() != null &&  getCode().startsWith("42")) {
						df = new DecimalFormat("0.000");
					}
					value = df.format(Double.parseDouble(value));
				} else {
					value = SecurityInfoTable.formatFor(stockModel.getProduct()).format(Double.parseDouble(value));
				}
			} catch (Exception e) {
				return;
			}

		}
		// Set through post so the change runs on the UI thread.
		post(new SetTextRunnable(this, value));
	}

	@Override
	public final void setPriceText(String sPrice) {
		
		post(new SetInputTextRunnable(this, sPrice));
	}

	@Override
	public String getPrice() {
		if (StringUtils.isEmpty(priceEdit.getText())) {
			return null;
		}

		return priceEdit.getText().toString();
	}

	@Override
	public final void setEnableLabel(String label) {
		enableLabel = label;
		if (enableText != null) {
			enableText.setText(label);
		}
		quickButtons.bindPriceView(enableText);
	}

	@Override
	public final void setAvailableAmount(String available) {
		
		// Empty or non-numeric input shows 0.
		if (StringUtils.isEmpty((CharSequence) available)
				|| !StringUtils.isNumber(available)) {
			enableText.setText("0");
			return;
		}
		
		long lav = NumberParser.parseLongOr(available, 0L);
		try {
			// For products that need a minimum amount the buy quantity shows 0 below 200: 150
			// becomes 0, 200 stays 200.
			if (enableLabel.equals("可买股数") && stockModel != null && StringUtils2.needsMinimumAmount(stockModel.getProduct())) {
				lav = lav < 200 ? 0 : lav;
			}
			
			available = String.valueOf(lav);

			enableText.setText(available);
		} catch (Exception e) {
			clear(false);
			requestQuote(pendingMessage);
		}
	}
	
	@Override
	public String getAccountOrderType() {
		return "";
	}
	
	@Override
	public final String getAmount() {
		return String.valueOf(amountEdit.getText());
	}

	/**
	 * Needs a resolved stockModel. Bonds step 0.01, or 0.001 for codes starting with 42; other
	 * products step 0.1 to the power of their decimals, so 3 decimals give 0.001.
	 */
	protected double getPriceStep() {
		Identifier product = stockModel.getProduct();
		if (product != null && StringUtils.isBond(product.getTypeBits())) {
			if (getCode() != null && getCode().startsWith("42")) {
				return 0.001;
			} else {
				return 0.01;
			}
		} else {
			return Math.pow(0.1, SecurityInfoTable.decimalsOf(stockModel
					.getProduct()));
		}
	}

	// 转向选择帐号
	public final void selectAccount(String account) {
		// Selects the first item whose text contains the account, so "123" would match "SH-41234";
		// with no match the selection is left unchanged.
		SpinnerAdapter adapter = accountSpinner.getAdapter();
		for (int position = 0; position < adapter.getCount(); ++position) {
			if (String.valueOf(adapter.getItem(position)).contains(account)) {
				accountSpinner.setSelection(position, true);
				break;
			}
		}
	}

	/**
	 * Called once a code resolves to one stock. It rebuilds the account list for marketCode,
	 * selects the pending account once and then forgets it, or else the market's first account,
	 * clears accountInfo until the 105 reply refills it, and sends a detail request, the extended
	 * form when the session asks for it. When a callback is set, it and the quick buttons get
	 * stockModel at once.
	 */
	protected void requestStockInfo() {
		String market = getMarketCode();

		ArrayList<String> accounts = TradeHelper.getValuesForKey(market);
		ArrayAdapter<CharSequence> adapter = TradeHelper.createReorderedAdapter(getContext(), market);
		accountSpinner.setAdapter(adapter);

		if (accounts.size() > 0) {
			if (!TextUtils.isEmpty(pendingAccount)) {
				selectAccount(pendingAccount);
				pendingAccount = null;
			} else {
				selectAccount(accounts.get(0));
			}
		}

		accountInfo = null;

		StockBaseRequest request;
		if (WinnerApplication2.getInstance().getConnectionManager().getCurrentSession()
				.isExtendedQuery()) {
			request = new StockQueryRequest();
		} else {
			request = new StockBaseRequest();
		}
		
		request.setExchangeType(getMarketCode());
		request.setStockCode(getCode());
		TradeRequests.sendRequestResult(request,
				requestCallback);
		
		if (callback != null) {
			callback.onStockSelected(stockModel);

			if(quickButtons != null){
				quickButtons.setStockInfo(stockModel);
			}
		}

	}

	// 代码查询返回多条结果时，弹出代码提示列表
	private void showCodeTips(StockInfoRequest2 result) {
		// Rows go into the map keyed by name, so a repeated name keeps only its last row, while
		// the item list keeps every row as code, dash, name. The list is filtered by the current
		// code text before it is attached.
		HashMap<String, TokenPacket> map = new HashMap<>(result.getRowCount());
		String[] items = new String[result.getRowCount()];
		result.rewind();
		int index = 0;
		while (result.nextRow()) {
			TokenPacket packet = new TokenPacket(result.getCode(), (short) result.getCodeType());
			packet.setName(StringUtils2.getStockName(result));
			map.put(packet.getName(), packet);
			items[index] = result.getCode() + "-" + StringUtils.formatStockName(StringUtils2.getStockName(result).trim());
			index++;
		}
		CodeTipAdapter tipAdapter = new CodeTipAdapter(getContext(), map, items);
		tipAdapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(tipAdapter);
		codeEdit.getViewTreeObserver().addOnPreDrawListener(new DropDownShowListener(this));
	}

	protected final void handleResponse(ResponseMessage message) {
		// Dispatches by function id: 217 carries code matches, 105 stock details, and anything
		// else goes to onOtherResponse. onResult sees every 217 reply first.
		if (message == null) {
			return;
		}
		if (message.getFunctionId() == 217) {
			lastResponse = new StockInfoRequest2(message.getData());
			onResult(lastResponse);
			if (lastResponse != null && lastResponse.getResultSet() != null) {
				int count = lastResponse.getRowCount();
				// While inquiring, the reply must resolve a stock: one row is taken directly; with
				// targetCode set, the row whose code type equals it, or row 0 if none does;
				// several rows without a target open the tips; no rows gives a toast. inquiring is
				// then cleared. Outside inquiry, any rows only refresh the tips.
				if (inquiring) {
					if (count == 1) {
						lastResponse.setRowIndex(0);
						stockModel = new Holding();
						stockModel.setProduct(new Identifier(lastResponse.getCode(), (short) lastResponse.getCodeType()));
						stockModel.setStockCode(StringUtils2.extractCode(lastResponse));
						stockModel.setStockName(StringUtils2.getStockName(lastResponse));
						marketCode = lastResponse.getMarket();
						codeEdit.setOverlayText(StringUtils2.getStockName(lastResponse));
						// Details are requested only when both name and market are non-blank;
						// otherwise the code type picks the error toast.
						if (lastResponse.getStockName().trim().length() > 0 && marketCode.trim().length() > 0) {
							requestStockInfo();
						} else {
							showCodeError((short) lastResponse.getCodeType());
						}
					} else if (targetCode != null) {
						lastResponse.rewind();
						long codeType = 0L;
						boolean found = false;
						while (!found && lastResponse.nextRow()) {
							try {
								// If reading the code type fails, the previous value stays and is
								// compared again.
								codeType = lastResponse.getCodeType();
							} catch (Exception e) {
								ThrowableExtension.printStackTrace(e);
							}
							found = String.valueOf(codeType).equals(targetCode);
						}
						if (!found && count > 0) {
							lastResponse.setRowIndex(0);
							codeType = lastResponse.getCodeType();
						}
						stockModel = new Holding();
						short type = (short) codeType;
						stockModel.setProduct(new Identifier(lastResponse.getCode(), type));
						stockModel.setStockName(StringUtils2.getStockName(lastResponse));
						marketCode = lastResponse.getMarket();
						codeEdit.setOverlayText(StringUtils2.getStockName(lastResponse));
						if (lastResponse.getStockName().trim().length() > 0 && marketCode.trim().length() > 0) {
							requestStockInfo();
						} else {
							showCodeError(type);
						}
					} else if (count > 1) {
						codeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
						showCodeTips(lastResponse);
					} else {
						if (lastResponse.getRowCount() > 0) {
							return;
						}
						StringUtils.showToast("输入的代码不存在！");
					}
					inquiring = false;
					return;
				}
				if (count > 0) {
					showCodeTips(lastResponse);
					return;
				}
			}
		} else {
			if (message.getFunctionId() == 105) {
				handleAccountInfo(new StockBaseRequest(message.getData()));
				return;
			}
			onOtherResponse(message);
		}
	}
	
	/**
	 * resetPriceWatcher and switchToMarketWatcher swap these two on priceEdit.
	 */
	private ValidatingTextWatcher limitPriceWatcher = new ValidatingTextWatcher(4, 100);

	private ValidatingTextWatcher marketPriceWatcher = new ValidatingTextWatcher(10, 100);

	protected ValidatingTextWatcher amountWatcher = new ValidatingTextWatcher(4, 100);

	/**
	 * Set by setCode; true means the next 217 reply must resolve a stock rather than only list
	 * tips.
	 */
	boolean inquiring = false;
	protected ResponseHandler requestCallback = new ResultHandler(this);

	private void showErrorMessage(int errorMessage) {
		StringUtils.showToast(getResources().getString(errorMessage));
	}

	@Override
    public String getSummary() {
		// Builds the confirmation text; the account line appears only when a session exists, and
		// the name line stays empty without an overlay.
		StringBuilder builder = new StringBuilder();
		if (WinnerApplication2.getInstance().getConnectionManager().getCurrentSession() != null) {
			builder.append("股东代码：").append(getSelectedAccount());
		}
		
		builder.append("\n证券名称：");
		if (!StringUtils.isEmpty((CharSequence) codeEdit.getOverlayText())) {
			builder.append(codeEdit.getOverlayText());
		}
		
		builder.append("\n证券代码：").append(getCode())
				.append("\n委托价格：").append(getPrice())
				.append("\n委托数量：").append(getAmount());
		return builder.toString();
	}

	
	@Override
	public String getOrderType() {
		// code4 for a stock that allows market orders when the session's entrust mode is 1,
		// otherwise codeZero.
		return  (StringUtils.isMarketOrderStock(stockModel) && WinnerApplication2
				.getInstance().getConnectionManager().getCurrentSession().getTradeConfig()
				.getEntrustMode() == 1 ? TradeConstants.code4 : TradeConstants.codeZero).toString();
	}
	
	
	@Override
	public String getOrderSide() {
		// The side is always orderLabelG here.
		return TradeConstants.orderLabelG.toString();
	}

	@Override
	public final void setTargetCode(String currentCode) {
		targetCode = currentCode;
	}

	/**
	 * A type that is neither a security nor a commodity shows nothing.
	 */
	static void showCodeError(int type) {
		String error = null;
		if (StringUtils.isSecurityType(type)) {
			error = "无此证券代码";
		} else if (StringUtils.isCommodityType(type)) {
			error = "无此商品代码";
		}
		if (error != null) {
			StringUtils.showToast(error);
		}
	}

	@Override
	public final void setPriceRange(String high, String low) {
		if (priceUp == null || priceLow == null) {
			return;
		}
		// Both labels must exist in the layout; clear passes null for both.
		post(new ColorUpdateRunnable(this, high, low));
	}

	@Override
	public final void setRealUsedDay(String remainDay) {
		if (realUsedDayText != null) {
			realUsedDayText.setText(remainDay);
		}
		
	}

	/**
	 * Stays -1 until a 105 reply supplies the flag.
	 */
	protected String innovationFlag = "-1";

	@Override
	public final void setRealUsedDayVisible(int isVisible) {
		if (realUsedDayLayout != null) {
			realUsedDayLayout.setVisibility(isVisible);
		}
		
	}

	@Override
	public final String getInnovationFlag() {
		return innovationFlag;
	}

	@Override
	public KeyValue getAccountInfo() {
		return accountInfo;
	}

	/**
	 * Hook for replies other than 217 and 105; empty here.
	 */
	protected void onOtherResponse(ResponseMessage message) {

	}

	/**
	 * Hook called with every parsed 217 reply before it is handled; empty here.
	 */
	public void onResult(StockInfoRequest2 result) {
	}

	@Override
	public final void onEvent(EntrustItemCallback callback) {
		// Wraps the item callback as the trade listener, replacing any earlier one.
		setTradeListener(new EntrustItemForwarder(callback));
	}

	@Override
	public final void onStatusChanged(int status) {
	}

	protected int getAmountDigits() {
		return 6;
	}
}
