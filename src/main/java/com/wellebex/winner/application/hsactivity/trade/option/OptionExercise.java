/*
 * Handles option exercise orders. On page setup it requests the user's option holdings and keeps
 * the reply in positionQuery. Typing an underlying code then requests its stock info, and that
 * reply fills the contract spinner with the held contracts for that code. Because the spinner is
 * built from positionQuery, the holdings reply must arrive before the stock-info reply, or the
 * spinner gets no adapter. Submitting reads the selected spinner entry and sends an exercise
 * entrust; a successful reply refreshes the page and requests available funds again.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.fund.FundBalanceQuery;
import com.wellebex.trade.request.fund.OptionEntrustRequest;
import com.wellebex.trade.request.fund.OptionEntrustResponse;
import com.wellebex.trade.request.fund.OptionHoldingResponse;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.business.EntrustSubmitCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.OptionExerciseView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 期权行权事务类
 */
public class OptionExercise extends EntrustBusiness
		implements EntrustBusinessCallback, EntrustSubmitCallback {
	/**
	 * Holdings reply with a row cursor; null until it arrives, and rewound before each scan.
	 */
	private OptionHoldingResponse positionQuery;

	private AdapterView.OnItemSelectedListener contractSelectListener = new OptionExerciseSelectedListener(
			this);

	public OptionExercise(WinnerTradeEntrustPage win) {
		super(win);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		OptionExerciseView exMain = new OptionExerciseView(
				getContext());
		return exMain;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage()
				.buildFieldSummary(
						new EntrustField[] {
								EntrustField.code,
								EntrustField.contract,
								EntrustField.name,
								EntrustField.amount });
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSubmit() {
		// Each spinner entry is a map built in the stock-info branch, so the exchange type and the
		// labeled contract code are read back from it.
		Map<String, String> selectedItem = (Map<String, String>) getEntrustPage()
				.getFieldSpinner(EntrustField.contract).getSelectedItem();
		String exchangeType = selectedItem.get("exchange_type");
		String remoteSeat = WinnerApplication2.getInstance()
				.getTradeManager().getCurrentSession().getStockAccount(exchangeType);
		String contract = selectedItem.get("option_code");
		String entrustAmount = getEntrustPage()
				.getFieldText(EntrustField.amount);
		WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
				.setStockAccount(exchangeType, remoteSeat);
		// Covered is sent as an empty string when counter_type is "2", and as "0" otherwise.
		String isCoveraged;
		if("2".equals(WinnerApplication2.getInstance().getParamConfig().getConfig("counter_type"))){
			isCoveraged = "";
		}else{
			isCoveraged = "0";
		}
		
		// The spinner label is "code-role", so splitting on "-" recovers the bare code; for
		// example, "C1-义务方" sends "C1". The price "0", the codes "1" and "X", and the "OTE"
		// property are the same for every exercise.
		TradeRequests.optionEntrust(exchangeType, remoteSeat,
				contract.split("-")[0], entrustAmount, "0", "1", "X",
				isCoveraged, "OTE", getHandler());
	} 

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (action == EntrustAction.VIEW_INIT) {
			getEntrustPage()
					.getFieldSpinner(EntrustField.contract)
					.setOnItemSelectedListener(this.contractSelectListener);
			// The holdings reply is only stored; the spinner is filled from it later, when a code
			// is queried.
			TradeRequests
					.requestOptionHoldings(getHandler());
		} else if (action == EntrustAction.QUERY_AVAILABLE_FUNDS) {
			// Also re-sent after each successful exercise; its reply fills the available-funds
			// field.
			TradeRequests.requestOptionBalance("0", getHandler());
		} else if (action == EntrustAction.QUERY_CODE) {
			String optionCode = getEntrustPage()
					.getFieldView(EntrustField.code).getText().toString();
			TradeRequests.requestStockInfo(getHandler(), 4, optionCode);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleEvent(ResponseMessage event) {
		switch (event.getFunctionId()) {
		case 9122:
			FundBalanceQuery balanceQuery = new FundBalanceQuery(
					event.getBody());
			getEntrustPage()
					.getFieldView(EntrustField.available_funds)
					.setText(balanceQuery.getEnableBalance());
			break;
		case 9110:
			OptionEntrustRequest entrustQuery = new OptionEntrustRequest(
					event.getBody());
			getEntrustPage()
					.getFieldView(EntrustField.available_buy_amount)
					.setText(entrustQuery.getEnableAmount());

			// An empty or null enable amount disables the amount input; any other value enables
			// it.
			if ("".equals(entrustQuery.getEnableAmount())
					|| entrustQuery.getEnableAmount() == null) {
				getEntrustPage()
						.getFieldView(EntrustField.amount)
						.setEnabled(false);
			} else {
				getEntrustPage()
						.getFieldView(EntrustField.amount)
						.setEnabled(true);
			}
			break;
		case 9111:
			String entrustNo = new OptionEntrustResponse(
					event.getBody()).getEntrustNo();
			StringUtils.showToast(getContext(), "委托成功."
					+ (TextUtils.isEmpty(entrustNo) ? ""
							: (" 委托编号:" + entrustNo)));
			getEntrustPage().refreshMainView();
			// Re-queries funds so the available-funds field is re-read after every successful
			// exercise.
			onEntrustViewAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
			break;
		case 217:
			String stockCode = new StockInfoRequest2(event.getBody())
					.getStockCode();
			List<Map<String, String>> contractList = null;
			// Collects one entry per holding whose stock code equals the reply's code. Hold type
			// "0" is labeled 权利方, "1" 义务方, and anything else 备兑方. No holdings, or no match, leaves
			// contractList null.
			if (positionQuery != null) {
				positionQuery.rewind();
				while (positionQuery.nextRow()) {
					if (positionQuery.getStockCode().equals(stockCode)) {
						if (contractList == null) {
							contractList = new ArrayList<Map<String, String>>();
						}
						Map<String, String> elem = new OptionContractMap(
								this);
						String combInfo = positionQuery.getOptholdType();
						if (combInfo.equals("0")) {
							combInfo = "权利方";
						} else if (combInfo.equals("1")) {
							combInfo = "义务方";
						} else {
							combInfo = "备兑方";
						}
						elem.put("option_code", positionQuery.getOptionCode()
								+ "-" + combInfo);
						elem.put("option_name", positionQuery.getOptionName());
						elem.put("exchange_type",
								positionQuery.getExchangeType());
						contractList.add(elem);
					}
				}
			}
			// A null list yields a null adapter, which is still passed to the UI-thread runnable.
			final SimpleAdapter adapter = contractList == null ? null
					: new SimpleAdapter(
							getContext(),
							contractList,
							android.R.layout.simple_spinner_dropdown_item,
							new String[] { "option_code" },
							new int[] { android.R.id.text1 });
			getEntrustPage().runOnUiThread(new OptionAdapterRunnable(this,
					adapter));
			break;
		case 9123:
			// Only stored; the spinner is rebuilt from it on the next code-info reply.
			positionQuery = new OptionHoldingResponse(
					event.getBody());
			break;
		}
	}

	@Override
	public boolean handleErrorEvent(ResponseMessage event) {
		switch (event.getFunctionId()) {
		case 9110:
			StringUtils.showToast(getContext(), event.getErrorInfo());
			return true;
		}
		return false;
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
}
