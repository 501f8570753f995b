/*
 * Early-return page for a loan contract: the code field holds a contract id, and leaving it or
 * asking for confirmation sends a CompactAmountQuery whose 9056 reply fills the private contract
 * fields. doSubmit combines those fields with the chosen date and reason into a PreendDateRequest,
 * and the 9053 reply is shown as success or failure.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request4.CompactAmountQuery;
import com.wellebex.trade.request4.PreendDateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.LoanAheadReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.Calendar;

/**
 * 提前归还
 * 
 */

public class LoanAheadReturnActivity extends WinnerTradeEntrustPage {
	
	/**
	 * From the 9056 reply, contractNo holds the stock account, contractName the init date,
	 * contractDate the exchange type and contractBalance the compact amount; resetAndQuery sets
	 * all four to empty strings.
	 */
	private String contractNo;
	private String contractName;
	private String contractDate;
	private String contractBalance;
	/** Contract id of the reply that filled the fields above. */
	private String contractId;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);

		// The date field starts at today's date, formatted by StringUtils.formatDate, and clicks
		// on it go to DatePickerClickListener.
		setFieldText(EntrustField.date, StringUtils.formatDate(Calendar.getInstance()));
		getFieldView(EntrustField.date).setOnClickListener(new DatePickerClickListener(this));
	}

	@Override
	protected final TradeEntrustMainView createMainView() {
		return new LoanAheadReturnEntrustView(this);
	}

	@Override
	public final RequestPacket getListQuery() {
		return new CompactAmountQuery();
	}

	@Override
	protected final String getListParamName() {
		return "compact_id";
	}

	@Override
	protected final String getConfirmMessage() {
		// Re-queries the contract fields each time confirmation is asked. Values of this contract are
		// kept until the reply arrives; those of another contract are cleared first. doSubmit sends
		// whatever the newest reply has filled in by then.
		if (getFieldText(EntrustField.code).equals(contractId)) {
			CompactAmountQuery request = new CompactAmountQuery();
			request.setCompactId(contractId);
			TradeRequests.sendRequest(request, responseHandler);
		} else {
			resetAndQuery();
		}
		return "确认进行委托？";
	}

	@Override
	protected final void doSubmit() {
		PreendDateRequest request = new PreendDateRequest();
		// The compact id comes from the field, not from contractId, so the two can differ if the
		// newest reply has not arrived yet.
		request.setCompactId(getFieldText(EntrustField.code));
		request.setPreendDate(getFieldText(EntrustField.date));
		request.setPreendReason(getFieldSelectedPos(EntrustField.reason));
		request.setStockAccount(contractNo);
		request.setInitDate(contractName);
		request.setExchangeType(contractDate);
		request.setEntrustAmount(contractBalance);
		TradeRequests.sendRequest(request, responseHandler);
	}

	@Override
	protected final void handleResponse(ResponseMessage message) {
		super.handleResponse(message);
		switch (message.getFunctionId()) {
		case 9053: {
			PreendDateRequest packet = new PreendDateRequest(message.getData());
			StringBuilder string;
			// An empty or "0" error number shows the entrust number; any other shows the failure
			// note followed by the reply's name text.
			if(StringUtils.isEmpty((CharSequence) packet.getErrorNo()) || "0".equals(packet.getErrorNo())){
				string = new StringBuilder("委托成功，委托编号：");
				string.append(packet.getEntrustNo());
			}else{
				string = new StringBuilder("委托失败。");
				string.append(packet.getName());
			}
			StringUtils.showMessage(LoanAheadReturnActivity.this,string.toString());

			break;
		}
		case 9056: {
			CompactAmountQuery packet = new CompactAmountQuery(message.getData());
			// Replies for any id other than the one now in the code field are ignored, so a late
			// reply for an earlier contract cannot fill the fields.
			if (packet.getCompactId().equals(getFieldText(EntrustField.code))){
				contractNo = packet.getStockAccount();
				contractName = packet.getInitDate();
				contractBalance = packet.getCompactAmount();
				contractDate = packet.getExchangeType();
				contractId = packet.getCompactId();
			}
			break;
		}
		default:
			break;
		}

	}

	@Override
	protected final void onEntrustAction(EntrustAction action) {
		// Leaving the code field is the only action handled; it always clears and re-queries.
		if (EntrustAction.CODE_LOST_FOCUS == action) {
			resetAndQuery();
		}
	}
	
	/**
	 * Clears the four contract fields but not contractId, then queries the id now in the code
	 * field.
	 */
	private void resetAndQuery() {
		contractNo = "";
		contractName = "";
		contractBalance = "";
		contractDate = "";
		CompactAmountQuery request = new CompactAmountQuery();
		request.setCompactId(getFieldText(EntrustField.code));
		TradeRequests.sendRequest(request, responseHandler);
	}

}
