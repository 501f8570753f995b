/*
 * Screen for entering an agreement-based entrust order, with counterparty seat, counterparty
 * account and agreement number. Typing a code triggers a search, and a single match becomes
 * selectedStock. That in turn triggers a batched quote request whose answer fills the price, the
 * limit texts and the info views. Price edits trigger a buyable-amount query whose answer becomes
 * the amount hint. submitEntrust validates every field and shows a confirmation dialog carrying
 * the built order. The static handlers take the activity as a parameter and update its shared
 * fields: selectedStock, exchangeType, exchangeName and the quote texts. Push registration is
 * added on create and restart and removed on stop.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.ShareTransferUtils;
import com.wellebex.winner.sharetransfer.widget.ShareTransferAboutCodeInfoLayout;
import com.wellebex.winner.sharetransfer.widget.ThreePriceInfoView;
import com.wellebex.winner.sharetransfer.widget.TransferCodeAndNameEditWidget;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Subscriber, so PushManager can ask getCodes for the products to push and hand
 * MainPushReport data to deliver.
 */
public class ProtocolEachBuyActivity extends TradeAbstractActivity implements Subscriber {
	protected LinearLayout radioLayout;
	protected EditText numberEdit;
	protected EditText priceEdit;
	protected TextView priceAddButton, priceReduceButton, numberAddButton,
			numberReduceButton;
	TextView upLimitPriceView, downLimitPriceView;
	
	StockInfoRequest2 stockInfoPacket;
	
	protected Spinner stockAccountSpinner;
	protected Button submitButton;

	protected String exchangeName;
	protected String firstQuoteInfo, secondQuoteInfo;
	protected String upLimitPriceText;
	protected String downLimitPriceText;
	protected String extraInfo;
	protected Holding selectedStock;
	protected String entrustWay;
	protected String directionFlag;

	TransferCodeAndNameEditWidget codeNameWidget;
	ThreePriceInfoView threePriceView;
	ShareTransferAboutCodeInfoLayout aboutCodeInfoLayout;
	ImageView stockSelectIcon;
	private EditText counterpartySeatEdit;
	private EditText counterpartyAccountEdit;
	private EditText agreementNoEdit;
	private TextView radioText;
	/**
	 * Checked first in onPriceInputChanged so that price changes are ignored while it is true;
	 * clearInputs resets it to false.
	 */
	boolean isUpdatingPrice;
	TradeAutoCompleteTextView stockCodeEdit;

	/**
	 * Registered on priceEdit in onWellebexCreate with a SequenceForwarder callback, so price text
	 * changes reach the activity.
	 */
	private ValidatingTextWatcher priceWatcher = new ValidatingTextWatcher(4, 100);
	private ValidatingTextWatcher amountWatcher = new ValidatingTextWatcher(10, 100);
	/**
	 * Starts as "9" and is replaced by the exchange type of a single search match in
	 * handleCodeQueryResult; it is sent with every order and eligibility query.
	 */
	protected String exchangeType = "9";
	/**
	 * Set only through markAccountSelected; when true, handleQuoteResult shows the holding's
	 * formatted buy price as extraInfo, otherwise an empty string.
	 */
	boolean accountSelected = false;
	boolean optionFlag = false;
	/**
	 * Holds the id returned by the latest stock code search request.
	 */
	int requestId = 0;
	private View.OnClickListener clickListener = new AmountPriceClickListener(this);
	protected ResponseHandler uiHandler = new ResultHandler(this);

	/**
	 * Static so helper listener classes can set the flag on the activity; it always returns true.
	 */
	static boolean markAccountSelected(ProtocolEachBuyActivity activity) {
		activity.accountSelected = true;
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		setContentView(R.layout.protocol_each_buy_sell_activity);
		// A minute-history request is sent on the main channel as soon as the screen is created,
		// with its reply going to uiHandler.
		StockMinuteHistoryReport minuteReq = new StockMinuteHistoryReport();
		Identifier iden = new Identifier("2A01", (short) 0x1200);
		minuteReq.update(iden);
		ConnectionManager.sendOnMainChannel(minuteReq, uiHandler);
		stockAccountSpinner = (Spinner) findViewById(R.id.stockaccount_sp);
		aboutCodeInfoLayout = (ShareTransferAboutCodeInfoLayout) findViewById(R.id.about_code_info_layout);
		codeNameWidget = (TransferCodeAndNameEditWidget) findViewById(R.id.code_name_widget);
		threePriceView = (ThreePriceInfoView) findViewById(R.id.three_price_info_view);
		radioLayout = (LinearLayout) findViewById(R.id.radio_ll);
		radioText = (TextView) findViewById(R.id.radio_et);
		priceReduceButton = (TextView) findViewById(R.id.price_reduce_bt);
		priceAddButton = (TextView) findViewById(R.id.price_add_bt);
		numberReduceButton = (TextView) findViewById(R.id.number_reduce_bt);
		numberAddButton = (TextView) findViewById(R.id.number_add_bt);
		priceReduceButton.setOnClickListener(clickListener);
		priceAddButton.setOnClickListener(clickListener);
		numberReduceButton.setOnClickListener(clickListener);
		numberAddButton.setOnClickListener(clickListener);
		numberEdit = (EditText) findViewById(R.id.number_et);
		priceEdit = (EditText) findViewById(R.id.price_et);
		counterpartySeatEdit = (EditText) findViewById(R.id.duifangxiwei_et);
		counterpartyAccountEdit = (EditText) findViewById(R.id.duifangstockaccount_et);
		agreementNoEdit = (EditText) findViewById(R.id.agreementno_et);
		// When the stored counter_type preference is "7", the agreement number field takes digits
		// only.
		if (WinnerApplication2.getInstance().getPreferences().getString("counter_type").equals("7")) {
			agreementNoEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		upLimitPriceView = (TextView) findViewById(R.id.up_limit_price);
		downLimitPriceView = (TextView) findViewById(R.id.down_limit_price);
		stockSelectIcon = codeNameWidget.getClearCodeImage();
		stockSelectIcon.setOnClickListener(clickListener);

		if (threePriceView != null) {
			threePriceView.setListener(new PriceCallbackAdapter(this));
		}
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(clickListener);

		// Both watchers are removed before priceWatcher is added, so priceWatcher ends up
		// registered on priceEdit once.
		priceEdit.removeTextChangedListener(priceWatcher);
		priceEdit.removeTextChangedListener(amountWatcher);

		priceWatcher.setCallback(new SequenceForwarder(this));
		priceEdit.addTextChangedListener(priceWatcher);

		stockSelectIcon = codeNameWidget.getClearCodeImage();
		stockSelectIcon.setOnClickListener(clickListener);
		stockCodeEdit = codeNameWidget.getCodeEditText();
		stockCodeEdit.setOnFocusChangeListener(new FocusVisibilityListener(this));
		stockCodeEdit.setOnItemClickListener(new CodeItemClickListener(this));
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The custom keyboard scrolls inside the ScrollView and serves all six editable fields
		// bound below.
		softKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(sv);
		softKeyBoard.bindEditText(priceEdit);
		softKeyBoard.bindEditText(stockCodeEdit);
		softKeyBoard.bindEditText(numberEdit);
		softKeyBoard.bindEditText(counterpartyAccountEdit);
		softKeyBoard.bindEditText(counterpartySeatEdit);
		softKeyBoard.bindEditText(agreementNoEdit);

		// The code watcher forwards code input to CodeInputWatcher and dash input to
		// DashInputListener; these drive the code search.
		ValidatingTextWatcher stockCodeWatcher = new ValidatingTextWatcher(3, 6);
		stockCodeWatcher.setCallback(new CodeInputWatcher(this));
		stockCodeWatcher.setListener(new DashInputListener(this));
		stockCodeEdit.addTextChangedListener(stockCodeWatcher);
	
		// add custom stock entrust
		Holding custom = (Holding) getIntent()
				.getSerializableExtra("stock_key");
		// A Holding passed under stock_key pre-fills the code field with its product name.
		// selectedStock is then reset to null, so the stock is chosen again through the normal
		// search path rather than taken from the intent.
		if (custom != null) {
			Bundle extras = new Bundle();
			extras.putSerializable("stock_key", custom);
			extras.remove("stock_price_key");
			if (extras.containsKey("stock_key")) {
				selectedStock = (Holding) extras.get("stock_key");
				extras.remove("stock_key");
				if (selectedStock != null) {
					String text = selectedStock.getProductName();
					selectedStock = null;
					stockCodeEdit.setText(text);
					stockCodeEdit.setSelection(text.length());
				}
			} else if (extras.containsKey("stock_code")) {
				String text = extras.getString("stock_code");
				extras.remove("stock_code");
				stockCodeEdit.setText(text);
				stockCodeEdit.setSelection(text.length());
			}
		} else {
			// Without a Holding, the code, agreement number (from confer_no) and price are
			// pre-filled only when all three extras are non-empty; with any one missing, nothing
			// is filled.
			Intent it = getIntent();
			String code = it.getStringExtra("stock_code");
			String stockName = it.getStringExtra("confer_no");
			String price = it.getStringExtra("entrust_price");
			if (!TextUtils.isEmpty(code)
					&& !TextUtils.isEmpty(stockName)
					&& !TextUtils.isEmpty(price)) {
				stockCodeEdit.setText(code);
				agreementNoEdit.setText(stockName);
				priceEdit.setText(price);
			}
		}
		// The spinner must have an adapter before findExchangeName can resolve an account name;
		// entrustWay and directionFlag are the defaults sent by submitEntrust and
		// requestBuyableAmount.
		setupExchangeSpinner();
		entrustWay = "ABT";
		directionFlag = "1";
		// Registers for quote pushes; onStop removes the registration and onRestart adds it again.
		PushManager.add(this);
		codeNameWidget.getTypeAndLayerLayout().setVisibility(View.VISIBLE);
	}

	/**
	 * Requires a non-null selectedStock, since it reads the product name; handleCodeQueryResult
	 * calls it only after setting one, for specific activity ids.
	 */
	public final void requestStockInfo() {
		ArrayList<Identifier> identifiers = new ArrayList<Identifier>();
		identifiers.add(new Identifier(selectedStock.getProductName(), 7180));
		TradeRequests.sendQueryBytes(identifiers, new byte[] { (byte) 227 },
				uiHandler, null);
	}

	/**
	 * Reads the four main inputs, stops at the first failed check in validateEntrust, and
	 * otherwise builds the order and a confirmation dialog. The request is handed to the OK
	 * listener, so nothing is sent before the user confirms.
	 */
	protected final void submitEntrust() {
		// 检验各项输入
		String stockCode = stockCodeEdit.getText().toString();
		String stockName = "";
		// The stock name is taken from the overlay text shown over the code field and stays empty
		// when there is none.
		if (stockCodeEdit.getOverlayText() != null) {
			stockName = stockCodeEdit.getOverlayText().toString();
		}
		String amount = numberEdit.getText().toString();
		String price = priceEdit.getText().toString();
		if (validateEntrust(stockCode, price, amount)) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setMarketFlag("1");
			request.setExchangeType(exchangeType);
			request.setStockCode(stockCode);
			request.setEntrustAmount(amount);
			request.setEntrustPrice(price);
			request.setEntrustProp(entrustWay);
			request.setEntrustBs(directionFlag);
			// Besides returning the account name, this moves the spinner to the row of the current
			// exchange type.
			String stockAccount = findExchangeName(exchangeType);
			request.setStockAccount(stockAccount);
			request.setOppoStkaccount(counterpartyAccountEdit.getText()
					.toString());
			request.setOppoSeatno(counterpartySeatEdit.getText().toString());
			request.setConferNo(agreementNoEdit.getText().toString());

			ProtocolEachBuyDismissListener cancelClickListener = new ProtocolEachBuyDismissListener(this);
			EntrustOnceConfirmListener okClickListener = new EntrustOnceConfirmListener(this, request);
			StringBuilder builder = new StringBuilder();
			builder.append("股东账号：").append(stockAccount)
					.append("\n证券代码：").append(stockCode)
					.append("\n证券名称：").append(stockName)
					.append("\n委托价格：").append(price)
					.append("\n委托数量：").append(amount)
					.append("\n委托方向：").append(getCustomeTitle())
					.append("\n对方席位：").append(counterpartySeatEdit.getText().toString())
					.append("\n对方股东账号：").append(counterpartyAccountEdit.getText().toString())
					.append("\n成交约定号：").append(agreementNoEdit.getText().toString()).append("\n");
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle("委托确认");
			dialogBuilder.setIcon(android.R.drawable.ic_menu_agenda);
			dialogBuilder.setMessage(builder.toString());
			dialogBuilder.setPositiveButton(R.string.dialog_ok_btn_text, okClickListener);
			dialogBuilder.setNegativeButton(R.string.dialog_cancel_btn_text, cancelClickListener);
			dialogBuilder.show();
		}
	}

	/**
	 * Checks run in a fixed order, and the first failure shows its toast and returns false: code,
	 * price (empty, "0", parses to zero, unparseable, invalid), amount (empty, zero, unparseable,
	 * invalid), then counterparty account, seat and agreement number. For example, price "0.00"
	 * passes the text check but parses to 0.0 and is rejected; price "abc" fails parsing and shows
	 * priceiserror.
	 */
	private boolean validateEntrust(String stockCode,
			String price, String amount) {
		if (TextUtils.isEmpty(stockCode)) {
			showToast(R.string.codeisnull);
			return false;
		} else {
			if (TextUtils.isEmpty(price)) {
				showToast(R.string.priceisnull);
				return false;
			} else {
				// This compares text; other zero forms such as "0.00" are caught after parsing below.
				if( price.equals("0")){
					showToast("委托价格不能为0");
					return false;
				}
				try {
					if (Double.parseDouble(price) == 0) {
						showToast("委托价格不能为0");
						return false;
					}
				} catch (NumberFormatException e) {
					ThrowableExtension.printStackTrace(e);
					showToast(R.string.priceiserror);
					return false;
				}
				if (StringUtils.isInvalidNumber(price)) {
					showToast(R.string.priceiserror);
					return false;
				} else {
					if (TextUtils.isEmpty(amount)) {
						showToast(R.string.amountisnull);
						return false;
					} else {
						try {
							// Amount is parsed as a double, so "0.0" is rejected as zero and "1e3"
							// passes this step before the invalid-number check.
							double temp = Double.parseDouble(amount);
							if( temp == 0){
								showToast("委托数量不能为0");
								return false;
							}
						} catch (NumberFormatException e) {
							ThrowableExtension.printStackTrace(e);
							showToast(R.string.amountiserror);
							return false;
						}
						if (StringUtils.isInvalidNumber(amount)) {
							showToast(R.string.amountiserror);
							return false;
						} else if(TextUtils.isEmpty(counterpartyAccountEdit.getText().toString())){
						    showToast("对方股东账号不能为空");
							return false;
						} else if(TextUtils.isEmpty(counterpartySeatEdit.getText().toString())){
							showToast("对方席位不能为空");
							return false;
						} else if(TextUtils.isEmpty(agreementNoEdit.getText().toString())){
							showToast("成交约定号不能为空");
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Resets the selection and every input and display field. With clearCode false the typed code
	 * is kept and only its overlay name is cleared, so a search can continue on the same text.
	 */
	public final void clearInputs(boolean clearCode) {
		selectedStock = null;
		if (clearCode) {
			stockCodeEdit.setText("");
		}
		stockCodeEdit.setOverlayText("");
		isUpdatingPrice = false;
		aboutCodeInfoLayout.clearData();
		codeNameWidget.getTransTypeView().setText("");
		codeNameWidget.getTransLayerView().setText("");
		aboutCodeInfoLayout.clearData();
		threePriceView.clearPrices();
		priceEdit.setText("");
		numberEdit.setText("");
		numberEdit.setHint("输入数量");
		upLimitPriceView.setText("--");
		downLimitPriceView.setText("--");
		counterpartySeatEdit.setText("");
		counterpartyAccountEdit.setText("");
		agreementNoEdit.setText("");
	}

	// Shows the sellable amount from a response with function id 300
	protected void updateSellableHint(ResponseMessage event) {
		if (event.getFunctionId() == 300) {
			StockEntrustRequest2 query = new StockEntrustRequest2(event.getMessageBody());
			// The raw enable amount is shown first. When rows exist it is replaced by the integer
			// part, so "300.00" becomes "可卖300"; if parsing fails, the raw text stays. With no
			// rows the hint is "可卖--".
			numberEdit.setHint("可卖" + query.getEnableAmount());
			if (query.getRowCount() > 0) {
				try {
					numberEdit.setHint("可卖" + (int) Float.parseFloat(query.getEnableAmount()));
					return;
				} catch (Exception e) {
					ThrowableExtension.printStackTrace(e);
					return;
				}
			}
			numberEdit.setHint("可卖--");
		}
	}

	/**
	 * Leaves the hint untouched when the reply carries an error number other than "0"; an empty
	 * error number counts as success.
	 */
	protected final void updateBuyableHint(EligibilityQueryRequest request) {
		if ((!StringUtils.isEmpty(request.getErrorNo()))
				&& (!"0".equals(request.getErrorNo()))) {
			return;
		}
		String amountPerHand = request.getString("amount_per_hand");
		String enableAmount = request.getEnableAmount();
		// Rounds the buyable amount down to whole lots by integer division. For example, enable
		// 1250 with 100 per hand gives 1250 / 100 * 100 = 1200. An unparseable lot size falls back
		// to 1 and an unparseable amount to 0.
		if (!StringUtils.isEmpty(amountPerHand)) {
			int unit = NumberParser.parseIntOr(amountPerHand, 1);
			long total = NumberParser.parseLongOr(enableAmount, 0L);
			enableAmount = String.valueOf(total / unit * unit);
		}
		try {
			numberEdit.setHint("可买" + enableAmount);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Does nothing while isUpdatingPrice is set or no stock is selected. Otherwise a non-empty
	 * price field triggers a buyable-amount query for the new price.
	 */
	protected final void onPriceInputChanged(CharSequence price) {
		if (isUpdatingPrice) {
			return;
		}
		if (selectedStock == null) {
			return;
		}
		isUpdatingPrice = true;
		isUpdatingPrice = false;
		if (!TextUtils.isEmpty(priceEdit.getText().toString())) {
			requestBuyableAmount(price.toString());
		}
	}

	/**
	 * Formats the price for the selected product before writing it: special types use three
	 * decimals for codes starting with "42" and two otherwise, so "12.5" becomes "12.500" or
	 * "12.50". Other types go through StringUtils.formatPrice. If parsing fails the field is left
	 * unchanged, and with no stock the text is written as given.
	 */
	final void fillPrice(String price) {
		if (selectedStock != null && selectedStock.getProduct() != null) {
			try {
				if (StringUtils.isSpecialType(selectedStock.getProduct()
						.getTypeBits())) {
					DecimalFormat format;
					if (selectedStock.getProductName().startsWith("42")) {
						format = new DecimalFormat("0.000");
						price = format.format(Double.parseDouble(price));
					} else {
						format = new DecimalFormat("0.00");
						price = format.format(Double.parseDouble(price));
					}
				} else {
					price = StringUtils.formatPrice(
							selectedStock.getProduct(),
							Double.parseDouble(price));
				}
			} catch (Exception e) {
				return;
			}
		}
		priceEdit.setText(price);
		// The cursor is moved to the end so that further typing appends to the filled price.
		priceEdit.setSelection(priceEdit.length());
	}

	/**
	 * Needs a selected stock and a non-empty account name for the current exchange type; without
	 * the name it only shows a message. The direction is always "1" here, whatever directionFlag
	 * holds.
	 */
	protected void requestBuyableAmount(String price) {
		// 查询可买数量
		if (selectedStock == null) {
			return;
		}
		String exchangeName = findExchangeName(exchangeType);
		if (exchangeName != null && exchangeName.length() > 0) {
			EligibilityQueryRequest request = new EligibilityQueryRequest();
			request.setStockAccount(exchangeName);
			request.setExchangeType(exchangeType);
			request.setStockCode(selectedStock.getProductName());
			request.setEntrustPrice(price);
			request.setEntrustProp(entrustWay);
			request.setEntrustBs("1");
			TradeRequests.sendEligibilityCheck(request, uiHandler);
			return;
		}
		StringUtils.showMessage("股东代码不存在!");
	}

	/**
	 * The id of this search is kept in requestId; its reply is read by handleCodeQueryResult.
	 */
	protected final void queryStockCode(CharSequence codeOrPinyin) {
		requestId = TradeRequests.sendSearchQuery(uiHandler, 4,
				codeOrPinyin.toString());
	}

	/**
	 * Sends a quote request, a previous-close request and a statistics request for the selected
	 * product as one QuoteBatch. handleQuoteResult reads the reply. PushManager.update is called
	 * first so the push subscription follows the newly selected product from getCodes.
	 */
	final void requestStockDetails() {
		if (selectedStock == null)
			return;
		StockQuote quoteRequest = new StockQuote();
		quoteRequest.addKey(selectedStock.getProduct());
		// The appended bytes go into the quote request in this order after the product key.
		quoteRequest.appendByte((byte) 72);
		quoteRequest.appendByte((byte) 47);
		quoteRequest.appendByte((byte) 48);
		quoteRequest.appendByte((byte) 49);
		quoteRequest.appendByte((byte) 2);
		quoteRequest.appendByte((byte) -18);
		quoteRequest.appendByte((byte) 5);
		quoteRequest.appendByte((byte) 4);

		QuoteStatistics statHelper = new QuoteStatistics();
		statHelper.addInfo(selectedStock.getProduct());

		PrevCloseReport prevClose = new PrevCloseReport();
		prevClose.update(selectedStock.getProduct());

		QuoteBatch indicatorBundle = new QuoteBatch();
		indicatorBundle.add(quoteRequest);
		indicatorBundle.add(prevClose);
		indicatorBundle.add(statHelper);
		
		PushManager.update(this);
		ConnectionManager.sendOnMainChannel(indicatorBundle, uiHandler);
	}

	/**
	 * Row 0 of the exchange table holds exchange types and row 1 account names, so each entry
	 * reads as "type-name". A null table leaves the spinner without an adapter, and
	 * findExchangeName then skips its lookup.
	 */
	protected final void setupExchangeSpinner() {
		CharSequence[][] tables = WinnerApplication2.getInstance()
				.getConnectionManager().initBackupChannel()
				.getExchangeTable();
		if (tables == null) {
			return;
		}
		CharSequence[] texts = new CharSequence[tables[0].length];
		for (int index = 0; index < texts.length; index++) {
			texts[index] = StringUtils.toDisplayText(tables[0][index]) + "-"
					+ tables[1][index];
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_item_mktbuy, texts);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		stockAccountSpinner.setAdapter(adapter);
	}

	/**
	 * Scans as many table columns as the adapter has entries. The first column whose type matches
	 * selects that spinner row and caches its name in the exchangeName field. With no match, or no
	 * adapter, the previously cached name is returned, which may be null.
	 */
	protected final String findExchangeName(String exchangeType) {
		if (stockAccountSpinner.getAdapter() != null) {
			int count = stockAccountSpinner.getAdapter().getCount();
			CharSequence[][] table = WinnerApplication2.getInstance()
					.getConnectionManager().initBackupChannel()
					.getExchangeTable();
			for (int index = 0; index < count; index++) {
				if (table[0][index].equals(exchangeType)) {
					stockAccountSpinner.setSelection(index);
					exchangeName = table[1][index].toString();
					break;
				}
			}
		}
		return exchangeName;
	}

	@Override
	public final void deliver(MainPushReport push) {
		if (push != null && push.getItems() != null && selectedStock != null) {
			uiHandler.post(new QueryResultRunnable(this, push));
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		ArrayList<Identifier> codes = new ArrayList<Identifier>();
		if(selectedStock != null){
			codes.add(selectedStock.getProduct());
		}
		return codes;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		PushManager.add(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with PushManager.add in onWellebexCreate and onRestart.
		PushManager.remove(this);
	}

	// Handles the result of a stock code search: one match selects it, several fill the drop-down
	static void handleCodeQueryResult(ProtocolEachBuyActivity activity, ResponseMessage event) {
		activity.stockInfoPacket = new StockInfoRequest2(event.getMessageBody());
		if (activity.stockInfoPacket != null && activity.stockInfoPacket.getBody() != null) {
			int count = activity.stockInfoPacket.getRowCount();
			int index = 0;
			// A single row selects the stock directly and hides the drop-down by giving it zero
			// height.
			if (count == 1) {
				activity.stockCodeEdit.setDropDownHeight(0);
				activity.stockInfoPacket.setRowIndex(0);
				activity.selectedStock = new Holding();
				activity.selectedStock.setProduct(new Identifier(activity.stockInfoPacket.getCode(),
						(short) (int) activity.stockInfoPacket.getCodeType()));
				activity.selectedStock.setStockName(activity.stockInfoPacket.getStockName());
				activity.exchangeType = activity.stockInfoPacket.getExchangeType();
				// A match with a blank name or exchange type is rejected: selectedStock is cleared
				// and focus moves to the price field.
				if (activity.stockInfoPacket.getStockName().trim().length() <= 0
						|| activity.exchangeType.trim().length() <= 0) {
					activity.showToast("无此代码");
					activity.selectedStock = null;
					activity.priceEdit.requestFocus();
					return;
				}
				// The spinner is rebuilt after exchangeType changes, so findExchangeName can match
				// the new type.
				activity.setupExchangeSpinner();
				activity.stockCodeEdit.setOverlayText(activity.stockInfoPacket.getStockName());
				activity.stockCodeEdit.setText(activity.stockInfoPacket.getCode());
				// Quote details are requested for the new selection, and for the listed activity
				// ids a stock info query follows.
				activity.requestStockDetails();
				if (activity.getActivityId().equals("1-21-30-1-4") || activity.getActivityId().equals("1-21-30-1-5")
						|| activity.getActivityId().equals("1-21-30-1-6")
						|| activity.getActivityId().equals("1-21-30-1-7")
						|| activity.getActivityId().equals("1-21-30-1-2")
						|| activity.getActivityId().equals("1-21-30-1-3")) {
					activity.stockInfoPacket.getCode();
					activity.requestStockInfo();
					return;
				}
			} else {
				// Several rows open the drop-down at a quarter of the screen height. Its items
				// read "code-name", and a map from code to TokenPacket sits behind them; a
				// repeated code overwrites its map entry while its item stays in the list.
				if (count > 1) {
					activity.stockCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
					StockInfoRequest2 result = activity.stockInfoPacket;
					HashMap<String, TokenPacket> codeMap = new HashMap<String, TokenPacket>(result.getRowCount());
					String[] items = new String[result.getRowCount()];
					// Rewinds the cursor so that nextRow starts from the first row.
					result.rewind();
					while (result.nextRow()) {
						TokenPacket codeInfo = new TokenPacket(result.getCode(), (short) (int) result.getCodeType());
						codeInfo.setName(result.getStockName());
						codeMap.put(codeInfo.getCode(), codeInfo);
						items[index] = result.getCode() + "-" + StringUtils.formatStockName(result.getStockName().trim());
						index++;
					}
					CodeTipAdapter adapter = new CodeTipAdapter(activity, codeMap, items);
					// The new list is filtered by the text already typed before it is attached to
					// the field.
					adapter.getFilter().filter(activity.stockCodeEdit.getText());
					activity.stockCodeEdit.setAdapter(adapter);
					activity.stockCodeEdit.getViewTreeObserver().addOnPreDrawListener(new DropDownPreDrawListener(activity));
					return;
				}
				// Zero rows means the code does not exist and a toast is shown.
				if (activity.stockInfoPacket.getRowCount() <= 0) {
					activity.showToast("输入的代码不存在！");
				}
			}
		}
	}

	// Handles the quote bundle (function id 36862) requested by requestStockDetails
	static void handleQuoteResult(ProtocolEachBuyActivity activity, ResponseMessage event) {
		// The subscription is refreshed before the batch is decoded, so pushes track the currently
		// selected product.
		PushManager.update(activity);
		if (event.getFunctionId() == 36862) {
			QuoteBatch indicatorBundle = new QuoteBatch(event.getMessageBody());
			int count = indicatorBundle.getCount();
			if (count > 0) {
				PrevCloseReport prevClose = null;
				QuoteStatistics statistics = null;
				for (int i = 0; i < count; i++) {
					// Each packet in the batch is decoded by MessageFactory and handled by its
					// type; the previous-close packet is kept and applied after the loop.
					BaseMarketData packet = MessageFactory.create(indicatorBundle.getPacketData(i));
					if (packet instanceof StockQuote) {
						StockQuote quote = (StockQuote) packet;
						if (quote != null && quote.getItems() != null && activity.selectedStock != null
								&& quote.selectKey(activity.selectedStock.getProduct())) {
							quote.reset();
							if (activity.threePriceView != null) {
								activity.threePriceView.updateFutureQuote(activity.selectedStock, quote);
								activity.firstQuoteInfo = quote.formatNetValue();
								activity.secondQuoteInfo = quote.formatTurnover();
								// The limit texts are scaled down by 1000; for example, 12340
								// becomes "12.34". They are set only when threePriceView exists.
								activity.upLimitPriceText = "" + quote.getLastPrice() / 1000.0F;
								activity.downLimitPriceText = "" + quote.getChangeRate() / 1000.0F;
								activity.selectedStock.setStockName(quote.getDisplayName());
								activity.selectedStock.setMarket(quote.getName5());
							}
						}
					} else if (packet instanceof QuoteStatistics) {
						statistics = (QuoteStatistics) packet;
						if (activity.selectedStock != null) {
							statistics.load(activity.selectedStock.getProduct());
							activity.selectedStock.setBuyPrice(statistics.getPreClose());
						}
					} else if (packet instanceof PrevCloseReport) {
						prevClose = (PrevCloseReport) packet;
					}
				}
				if (prevClose != null) {
					prevClose.select(activity.selectedStock.getProduct());
					activity.selectedStock.setCurrentPrice(prevClose.getPrevClose());
				}
				// Without a statistics packet the method stops here, so the price and limit views
				// are not filled.
				if (statistics == null) {
					return;
				}
				Identifier product = activity.selectedStock.getProduct();
				String buyPrice = StringUtils.formatPrice(product, statistics.getLastPrice());
				String sellPrice = StringUtils.formatPrice(product, statistics.getCurrentRatio());
				String newPrice = StringUtils.formatPrice(product, statistics.getPreClose());
				String openPrice = StringUtils.formatPrice(product, statistics.getHighLimit());
				String prevClosePrice = StringUtils.formatPrice(product, activity.selectedStock.getEffectivePrice());
				// A blank text counts as empty here, so the price and the limits are filled on every quote.
				if (StringUtils.isBlank(" ")) {
					// The first price candidate depends on direction: for "2" the buy price value
					// is used; otherwise the sell price text replaces the buy price text. After
					// that the fill falls back to newPrice, openPrice and then prevClosePrice,
					// taking the first above 1e-05. For example, with direction "1", sell "0.00"
					// and new "10.50", the field gets "10.50". All four values are parsed before
					// any fill, so one unparseable value skips the fill entirely.
					try {
						float price = Float.parseFloat(sellPrice);
						if (activity.directionFlag.equals("2")) {
							price = Float.parseFloat(buyPrice);
						} else {
							buyPrice = sellPrice;
						}
						float newValue = Float.parseFloat(newPrice);
						float openValue = Float.parseFloat(openPrice);
						float prevCloseValue = Float.parseFloat(prevClosePrice);
						if (!StringUtils.isEmpty(buyPrice) && price > 1e-05) {
							activity.fillPrice(buyPrice);
						} else if (!StringUtils.isEmpty(newPrice) && newValue > 1e-05) {
							activity.fillPrice(newPrice);
						} else if (!StringUtils.isEmpty(openPrice) && openValue > 1e-05) {
							activity.fillPrice(openPrice);
						} else if (!StringUtils.isEmpty(prevClosePrice) && prevCloseValue > 1e-05) {
							activity.fillPrice(prevClosePrice);
						}
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
					// Both limit texts are shown with three decimals, the up limit in red and the
					// down limit in green.
					activity.upLimitPriceView.setText(StringUtils.formatDecimal(activity.upLimitPriceText, 3));
					activity.upLimitPriceView.setTextColor(activity.getResources().getColor(R.color._f24957));
					activity.downLimitPriceView.setText(StringUtils.formatDecimal(activity.downLimitPriceText, 3));
					activity.downLimitPriceView.setTextColor(activity.getResources().getColor(R.color._07a75a));
				}
				// Focus moves to the amount field once the price has been handled.
				activity.numberEdit.requestFocus();
				if (statistics != null) {
					if (activity.threePriceView != null) {
						activity.threePriceView.updateQuote(activity.selectedStock, statistics);
					}
					// The info layout and the type and layer texts are refreshed from the updated
					// holding.
					activity.extraInfo = activity.accountSelected ? activity.selectedStock.getFormattedBuyPrice() : "";
					Holding stock = activity.selectedStock;
					activity.codeNameWidget.getTransTypeView().setText(ShareTransferUtils.getTransTypeName(stock.getProductType()));
					activity.codeNameWidget.getTransLayerView().setText(stock.getMarket());
					activity.aboutCodeInfoLayout.updateData(stock, activity.firstQuoteInfo, activity.secondQuoteInfo, activity.extraInfo);
					Holding current = activity.selectedStock;
					String type = activity.exchangeType;
					// A trade request carrying the exchange type and the stock code follows each
					// quote result, with its reply going to uiHandler.
					TradeRequest tradePacket = new TradeRequest(103, 105);
					tradePacket.putString("exchange_type", type);
					tradePacket.putString("stock_code", current.getProductName());
					TradeRequests.sendRequest(tradePacket, activity.uiHandler, false);
				}
			}
		}
	}
}
