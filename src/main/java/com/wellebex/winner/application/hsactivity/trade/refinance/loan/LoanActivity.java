/*
 * Loan entrust page: a code of at least six characters sends a typed query, and a one-row 217
 * reply fills the name, stores the exchange type and fires a rate query (9003) and an
 * enable-amount query (9050) whose replies fill their fields. doSubmit then sends an
 * EntrustNoRequest built from the fields, the stored exchange type and the chosen term. The 9051
 * reply is shown as success or failure.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request4.EnableAmountQuery;
import com.wellebex.trade.request4.EntrustNoRequest;
import com.wellebex.trade.request4.RefRateQuery;
import com.wellebex.trade.request5.PositionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.LoanTradeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

public class LoanActivity extends WinnerTradeEntrustPage {
	/**
	 * Parallel arrays: the term spinner shows dayLabels and the selected position indexes
	 * dayValues, so position 2 shows "14天" and sends "14"; both must keep the same length and
	 * order.
	 */
	private static String[] dayLabels = new String[]{"3天","7天","14天","28天","182天"};
	private static String[] dayValues = new String[]{"3","7","14","28","182"};
	/**
	 * Holds the exchange type from the last one-row 217 reply; it serves as exchange type and
	 * TradeHelper key for both the amount query and doSubmit, so submitting before such a reply
	 * leaves it unset.
	 */
	private String stockCode;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);

		ArrayAdapter<String> dadapter=new ArrayAdapter<String>(this,R.layout.spinner_item_mktbuy,dayLabels);
		dadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setFieldAdapter(EntrustField.date, dadapter);
	}

	@Override
	protected final TradeEntrustMainView createMainView() {
		return new LoanTradeEntrustView(this);
	}

	@Override
	public final RequestPacket getListQuery() {
		return new PositionRequest();
	}

	@Override
	protected final void onEntrustAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getFieldText(EntrustField.code);
			// Null or shorter than six characters sends nothing; longer input is sent as it is.
			if (code == null || code.length() < 6) {
				return;
			}
			TradeRequests.sendTypedQuery(responseHandler, 4, code);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void handleResponse(ResponseMessage message) {
		super.handleResponse(message);
		switch (message.getFunctionId()) {
		case 217: {
			StockInfoRequest2 packet = new StockInfoRequest2(message.getData());
			if (packet.getRawResultSet() != null) {
				int nrows = packet.getRowCount();
				if (nrows >= 0) {
					String text2 = null;
					// One row fills the fields and returns early without a toast; zero rows and
					// several rows each end in a different error toast.
					if (nrows == 1) {
						stockCode = packet.getExchangeType() ;
						String name = StringUtils2.formatStockName(packet);
						setFieldText(EntrustField.name, name);
						
						
						// A blank name or a blank exchange type counts as an unknown code.
						if(packet.getStockName().trim().length() > 0 && stockCode.trim().length() > 0) {
							RefRateQuery refRateQuery = new RefRateQuery();
							refRateQuery.setRefType("1");
							refRateQuery.setRefBs("2");
							// getFieldSelectedPos returns the position as a string, so "1" selects
							// dayValues[1] = "7".
							refRateQuery.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);
							refRateQuery.setStockCode(getFieldText(EntrustField.code));
							TradeRequests.sendRequest(refRateQuery, responseHandler);
							
							EnableAmountQuery amountQuery = new EnableAmountQuery();
							amountQuery.setStockCode(getFieldText(EntrustField.code));
							amountQuery.setExchangeType(stockCode);
							// The first value stored for this exchange type is used as the stock
							// account.
							amountQuery.setStockAccount(TradeHelper.getValuesForKey(stockCode).get(0));
							TradeRequests.sendRequest(amountQuery, responseHandler);
							return;
						} else {
							text2 = "无此证券代码";
						}
						
						
					} else if (packet.getRowCount() <= 0) {
						text2 = "输入的股票代码不存在！";
					} else {
						text2 = "输入的股票代码不唯一！";
					}
					showToast(text2);
				}
			}
			break;
		}
		case 9003: {
			RefRateQuery packet2 = new RefRateQuery(message.getData());
			setFieldText(EntrustField.rate, packet2.getRefRate());
			break;
		}
		case 9050: {
			EnableAmountQuery packet5 = new EnableAmountQuery(message.getData());
			// The enable amount is formatted with zero decimal places.
			setFieldText(EntrustField.enableamount, StringUtils.formatDecimal(0, packet5.getEnableAmount()));
			break;
		}
		case 9051: {
			EntrustNoRequest packet3 = new EntrustNoRequest(message.getData());
			StringBuilder string;
			// An empty or "0" error number counts as success and shows the entrust number;
			// anything else shows the failure with the reply's name text.
			if(StringUtils.isEmpty((CharSequence) packet3.getErrorNo()) || "0".equals(packet3.getErrorNo())){
				string = new StringBuilder("委托成功，委托编号：");
				string.append(packet3.getEntrustNo());
			}else{
				string = new StringBuilder("委托失败。");
				string.append(packet3.getName());
			}
			StringUtils.showMessage(LoanActivity.this,string.toString());
			
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	protected final void doSubmit() {
		EntrustNoRequest request = new EntrustNoRequest();
		request.setStockCode(getFieldText(EntrustField.code));
		request.setRefRate(getFieldText(EntrustField.rate));//基准利率
		request.setEntrustAmount(getFieldText(EntrustField.amount));//委托数量
		request.setStockAccount(TradeHelper.getValuesForKey(stockCode).get(0));
		request.setExchangeType(stockCode);
		
		// The agreement number is only sent when the type spinner is at position "1".
		if (getFieldSelectedPos(EntrustField.type).equals("1")) {
			request.setCbpconferId(getFieldText(EntrustField.entrustno));//协议编号
		}
		
		request.setRefTerm(dayValues[Integer.parseInt(getFieldSelectedPos(EntrustField.date))]);//期限
		TradeRequests.sendRequest(request, responseHandler);
	}
}
