/*
 * Drives the option order-entry page: it builds the view, swaps the standard submit control for
 * four order buttons, and turns each server reply into page updates. Typing an underlying code
 * requests its option list. That reply fills optionContracts and triggers a stock-info request,
 * whose reply fixes marketCode. After that, a contract lookup requests a realtime quote, and when
 * the quote has no usable price, a separate price query follows. optionContracts is a row cursor
 * shared by the lookup, the response handler and submit, so each scan rewinds it first. Placing an
 * order reads the page fields in submit and sends one entrust request; its reply shows the entrust
 * number.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.protocol.Identifier;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.trade.request.fund.OptionEntrustResponse;
import com.wellebex.trade.request.fund.OptionInfoResponse;
import com.wellebex.trade.request.fund.QuoteRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.hsactivity.trade.items.OptionEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;
import com.wellebex.winner.application.hsactivity.trade.items.ReportSelectListener;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Desc:期权委托事务类
 */

public class OptionEntrust extends EntrustBusiness implements
	EntrustBusinessCallback {
	/**
	 * Filled on VIEW_INIT with the four order buttons, which all share buttonClickListener and one
	 * layout object.
	 */
	Button[] actionButtons;
	private OptionEntrustView entrustView;
	/**
	 * Five labels, the same count as spinner positions 0 to 4 that getPropStr maps for exchange
	 * types other than "2".
	 */
	final String[] orderTypeNames = new String[] { "限价", "限价即时全部成交否则撤单",
			"市价即时成交剩余撤单", "市价即时全部成交否则撤单", "市价剩余转限价" };
	/**
	 * Seven labels, the same count as positions 0 to 6 that getPropStr maps when the exchange type
	 * is "2".
	 */
	final String[] extendedOrderTypeNames = { "限价", "限价即时全部成交否则撤单", "对方最优价格",
			"本方最优价格", "即时成交剩余撤销", "五档即成剩余撤销", "全额成交或撤销" };
	/**
	 * Set only through setOptionCode and pushed into the view when the stock-info reply arrives.
	 */
	private String optionCode;

	public OptionEntrust(WinnerTradeEntrustPage win) {
		super(win);
	}

	/**
	 * Receives the empty message 1 that is sent once marketCode has been resolved.
	 */
	private Handler uiHandler = new Handler(new OptionReportHandler(this));

	private AdapterView.OnItemSelectedListener propSelectListener = new OptionContractSelectedListener(
			this);

	private CompoundButton.OnCheckedChangeListener coveredCheckListener = new OptionOffsetCheckedListener(
			this);

	private View.OnClickListener buttonClickListener = new OptionEntrustClickListener(
			this);

	private ReportSelectListener viewListener = new OptionQuoteCallback(this);

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// Kept in a field so the stock-info reply can later push optionCode into it; the T-report
		// listener is attached before the view is handed back.
		entrustView = new OptionEntrustView(
				getContext());
		entrustView.setTReportListener(viewListener);
		return entrustView;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Spinner positions 0 and 1 carry a price the user enters, so the summary shows the price
		// field; from position 2 on it shows the order type field instead. Example: at position 3
		// the summary lists code, contract, name, the prop field and amount.
		EntrustField priceField = (getEntrustPage()
						.getFieldSpinner(EntrustField.prop)
						.getSelectedItemPosition() < 2) ? EntrustField.price
						: EntrustField.prop;
		return getEntrustPage()
				.buildFieldSummary(
						new EntrustField[] {
								EntrustField.code,
								EntrustField.contract,
								EntrustField.name,
								priceField,
								EntrustField.amount
						});
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		// Runs at page setup: attaches the covered and order-type listeners, hides both standard
		// submit controls and adds the custom buttons to the trade_buttons container.
		if (action == EntrustAction.VIEW_INIT) {
			getEntrustPage()
					.getFieldCheckBox(EntrustField.covered)
					.setOnCheckedChangeListener(
							this.coveredCheckListener);
			getEntrustPage()
					.getFieldSpinner(EntrustField.prop)
					.setOnItemSelectedListener(this.propSelectListener);

			getEntrustPage().findViewById(R.id.trade_submit)
					.setVisibility(View.GONE);
			getEntrustPage().hideSubmitEx();
			// Zero width with weight 1 gives the four buttons equal shares of the row; this one
			// object is reused by every button.
			LinearLayout.LayoutParams btnLayout = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

			btnLayout.setMargins(0, 0, 1, 0);
			LinearLayout buttonGroup = (LinearLayout) getEntrustPage().findViewById(
					R.id.trade_buttons);

			actionButtons = new Button[4];
			actionButtons[0] = createButton(btnLayout, "买入开仓",
					"1-O");
			actionButtons[1] = createButton(btnLayout, "卖出平仓",
					"2-C");
			actionButtons[2] = createButton(btnLayout, "卖出开仓",
					"2-O");
			actionButtons[3] = createButton(btnLayout, "买入平仓",
					"1-C");

			for (Button btn : actionButtons) {
				buttonGroup.addView(btn);
			}
		} else if (action == EntrustAction.QUERY_CODE) {
			// Requests the option list for the typed underlying code; the reply comes back to
			// handleEvent as the option code query response.
			String code = getEntrustPage()
					.getFieldView(EntrustField.code).getText().toString();
			TradeRequests.requestOptionCodes(code, "", getHandler());
		} else if (action == EntrustAction.QUERY_CONTRACT
				&& getEntrustPage()
						.getFieldSpinner(EntrustField.prop)
						.getSelectedItemPosition() < 2) {
			// Only order types at positions 0 and 1 fetch a quote, because those carry a price to
			// fill in. The contract text is matched against optionContracts; on a hit the name is
			// shown and a realtime quote is requested with the current marketCode. Nothing happens
			// when no option list has arrived yet or no row matches.
			String code = getEntrustPage().getFieldText(EntrustField.contract);
			if (optionContracts != null) {
				optionContracts.rewind(); // 重置cursor
				while (optionContracts.nextRow()) {
					if (code.equals(optionContracts.getOptionCode())) {
						getEntrustPage().setFieldText(EntrustField.name,
								optionContracts.getOptionName());
						TradeRequests.requestRealtimeQuote(new Identifier(optionContracts
								.getOptionCode(), marketCode), getHandler());
						break;
					}
				}
			}
		}
	}

	/**
	 * Zero until the stock-info reply supplies the market type; every Identifier built here for
	 * quotes uses it.
	 */
	int marketCode = 0;

	/**
	 * Builds one 12sp order button with the red menu background; the tag string is set on the
	 * view, and every button gets the same buttonClickListener.
	 */
	private Button createButton(LinearLayout.LayoutParams layout,
			String orderType, final String tag) {
		Button button = new Button(getContext());
		button.setText(orderType);
		button.setTextSize(12);
		button.setTag(tag);
		button.setLayoutParams(layout);
		button.setTextColor(getContext().getResources().getColor(
				R.color.white_list_bg));
		button.setBackgroundResource(
				R.drawable.menu_btn_red);
		button.setOnClickListener(buttonClickListener);
		return button;
	}

	ResponseListener eventListener = new OptionReportResultCallback(
			this);

	/**
	 * Rows of the T-style report; each entry's call and put prices are rewritten when the
	 * market-depth reply arrives.
	 */
	List<OptionEntry> priceItems;
	/**
	 * Parsed option list with a row cursor; null until the first option code reply. Its current
	 * row supplies the exchange type used by price queries and orders.
	 */
	OptionInfoResponse optionContracts;

	@Override
	public void handleEvent(ResponseMessage event) {
		switch (event.getFunctionId()) {
		case 9100:
			/** 期权代码查询的应答函数 **/
			optionContracts = new OptionInfoResponse(event
					.getBody());
			// An empty list changes nothing. Otherwise the spinner is refreshed through the
			// handler, and stock info is requested for the current row's contract; that reply
			// comes back as the code-info response.
			if (optionContracts.getRowCount() > 0) {
				getHandler().post(new OptionSpinnerRunnable(this));
				TradeRequests.requestStockInfo(getHandler(), 4, optionContracts.getOptionCode());
			}
			break;
		case 9111:
			/** 期权委托提交的应答函数 **/
			String entrustNo = new OptionEntrustResponse(
					event.getBody()).getEntrustNo();
			StringUtils.showToast(getContext(),
					"委托成功. "
							+ (TextUtils.isEmpty(entrustNo) ? "" : ("委托编号:" + entrustNo)));
			getEntrustPage().refreshMainView();
			break;
		case 527:
			/** 行情应答函数 **/
			RealtimeQuoteData quote = new RealtimeQuoteData(event
					.getBody());
			// priceFormat is set here from the contract shown on the page, and the later price
			// query reply also formats with it.
			priceFormat = SecurityInfoTable
					.formatFor(new Identifier(getEntrustPage().getFieldText(
							EntrustField.contract), marketCode));

			quote.load(new Identifier(getEntrustPage().getFieldText(
					EntrustField.contract), marketCode));
			String price;

			// Price fallback: use the previous close if it is non-zero; otherwise the high limit
			// formatted with priceFormat; otherwise the formatted turnover rate, unless it is zero
			// or "--". When all three are unusable, a separate price query is sent and the method
			// returns without setting a price; that reply is handled under the price query case.
			if (StringUtils.isZero(quote.getPreClose())) {
				if (StringUtils.isZero(quote.getHighLimit())) {
					// 行情中取不到价格时另行查询
					if (StringUtils.isZero(quote.getTurnoverRate()) || quote.formatTurnoverRate().equals("--")) {
						TradeRequests.requestOptionPrice(optionContracts.getExchangeType(),
								getEntrustPage().getFieldText(EntrustField.contract),
								getHandler());
						return;
					} else {
						price = quote.formatTurnoverRate();
					}
				} else {
					price = priceFormat.format(quote.getHighLimit());
				}
			} else {
				price = quote.formatPreClose();
			}

			setPrice(price);

			break;
		case 1039:
			/** 盘口信息的应答函数 **/
			FieldQueryReport quote9 = new FieldQueryReport(event
					.getBody());

			// Updates only the entries whose call or put identifier is found in the report, then
			// redraws the T-report list so the new prices appear.
			for (OptionEntry item9 : priceItems) {
				if (quote9.locate(item9.getCallIdentifier())) {
					item9.setCallPrice(getNewPrice(
							quote9, item9.getCallIdentifier()));
				}

				if (quote9.locate(item9.getPutIdentifier())) {
					item9.setPutPrice(getNewPrice(
							quote9, item9.getPutIdentifier()));
				}
			}
			((TradeTReportView) getEntrustPage().getFieldLayout(EntrustField.treport))
					.refreshList();

			break;
		case 395:
			/** 价格查询的应答函数 **/
			QuoteRequest quote0 = new QuoteRequest(event
					.getBody());

			// The candidates are tried in order: last, open, close. The && chain stops at the
			// first price setPrice accepts. If all three are zero or unparseable, the price field
			// is set to zero formatted with priceFormat. Order types from position 2 on leave the
			// field alone.
			if (getEntrustPage().getFieldSpinner(EntrustField.prop)
					.getSelectedItemPosition() < 2
					&& !setPrice(quote0.getLastPrice())
					&& !setPrice(quote0.getOpenPrice())
					&& !setPrice(quote0.getClosePrice())) {
				getEntrustPage().setFieldText(EntrustField.price,
						priceFormat.format(0));
			}
			break;
		case 217:
			/** 代码信息查询的应答，取市场类型 **/
			marketCode = (int) new StockInfoRequest2(event.getBody())
					.getStockType();
			// A zero stock type is replaced by the fixed value 28930 before any later quote
			// identifier is built.
			if (marketCode == 0) {
				marketCode = 28930;
			}
			// Signals uiHandler, then hands optionCode to the view if the view has been created.
			uiHandler.sendEmptyMessage(1);
			if(entrustView != null){
				entrustView.setContractCode(optionCode);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Reads report field 0x31 as a float, divides it by the multiple for the identifier's type
	 * bits and formats the result for that security. Example: raw text "12500" with a multiple of
	 * 1000 gives 12.5 before formatting. Text that is not a number makes parseFloat throw.
	 */
	private String getNewPrice(FieldQueryReport quote, Identifier quoteId) {
		float prices = Float.parseFloat(quote.getField((byte) 0x31)
				.toString())
				/ StringUtils.getPriceMultiple(quoteId.getTypeBits());

		return SecurityInfoTable.formatFor(quoteId).format(prices);
	}

	/**
	 * Null until the first quote reply.
	 */
	private DecimalFormat priceFormat;

	/**
	 * Returns false without touching the page when the text does not parse or parses to zero, so
	 * callers can fall through to the next candidate. Example: "0.000" and "abc" both return
	 * false, while "0.215" is posted unchanged to the handler and returns true.
	 */
	private boolean setPrice(String price) {
		float p = 0f;
		try {
			p = Float.parseFloat(price);
		} catch (Exception e) {
		}
		if (StringUtils.isZero(p)) {
			return false;
		}
		getHandler().post(new OptionPriceRunnable(this, price));

		return true;
	}

	/**
	 * Left empty; in this class the entrust request is sent only from submit.
	 */
	@Override
	public void onSubmit() {
	}

	/**
	 * Requires an option list; without one, a message is shown and nothing is sent. The contract
	 * code, price and amount come from the page. The exchange type comes from the option list's
	 * current row, and the seat from the current session's account for that exchange. remoteCode
	 * and offsetFlag are passed through unchanged.
	 */
	public void submit(String remoteCode, String offsetFlag) {
		String code = getEntrustPage().getFieldText(EntrustField.contract);
		if (optionContracts == null) {
			StringUtils.showMessage("请输入正确的标的证券！");
			return;
		}
		String optionCode = code;
		if (!optionContracts.getOptionCode().equals(code)) {
			optionContracts.rewind(); // 重置cursor
			while (optionContracts.nextRow()) {
				if (code.equals(optionContracts.getOptionCode())) {
					optionCode = optionContracts.getOptionCode();
					break;
				}
			}
		}
		String exchangeType = optionContracts.getExchangeType();
		String remoteSeat = WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
				.getStockAccount(exchangeType);
		String price = getEntrustPage().getFieldText(EntrustField.price);
		String entrustAmount = getEntrustPage()
				.getFieldText(EntrustField.amount);
		// The covered checkbox maps to "1" or "0"; when counter_type is "2", an unchecked box is
		// sent as an empty string instead of "0".
		String isCoveraged;
		if(getEntrustPage()
				.getFieldCheckBox(EntrustField.covered).isChecked()){
			isCoveraged = "1";
		}else{
			isCoveraged = "0";
		}
		if(isCoveraged.equals("0") && WinnerApplication2.getInstance().getParamConfig().getConfig("counter_type").equals("2")){
			
			isCoveraged = "";
		}
		TradeRequests.optionEntrust(exchangeType, remoteSeat, optionCode,
				entrustAmount, price, remoteCode, offsetFlag,
				isCoveraged, getPropStr(exchangeType, this.getEntrustPage()
						.getFieldSpinner(EntrustField.prop).getSelectedItemPosition()), getHandler());
	} 

	/**
	 * 按市场类型和委托属性下拉框的位置取委托属性代码
	 */
	private String getPropStr(String extype, int type) {
		// An empty exchange type, position 0 and any position outside the listed cases all give
		// "0". Example: exchange "2" at position 2 gives "Q", and any other exchange at position 2
		// gives "OPB". Positions 5 and 6 map only for exchange "2".
		String prop = "0";
		if (TextUtils.isEmpty(extype)) {
			return prop;
		}
		if (extype.equals("2")) {
			switch (type) {
			case 1:
				prop = "OPA";
				break;
			case 2:
				prop = "Q";
				break;
			case 3:
				prop = "S";
				break;
			case 4:
				prop = "T";
				break;
			case 5:
				prop = "U";
				break;
			case 6:
				prop = "V";
				break;
			default:
				prop = "0";
				break;
			}
		} else {
			switch (type) {
			case 1:
				prop = "OPA";
				break;
			case 2:
				prop = "OPB";
				break;
			case 3:
				prop = "OPC";
				break;
			case 4:
				prop = "OPD";
				break;
			default:
				prop = "0";
				break;
			}
		}

		return prop;
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	/**
	 * Only stored here; the value reaches the view after the next stock-info reply.
	 */
	public void setOptionCode(String optionCode) {
		this.optionCode = optionCode;
	}
}
