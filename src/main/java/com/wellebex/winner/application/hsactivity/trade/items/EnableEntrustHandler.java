/*
 * Fills the enable-entrust view from two kinds of response. Function id 28525 carries quota rows,
 * each routed by exchange type to one of two labels. Function id 405 carries a balance, shown
 * formatted in the money view. Server messages are shown through StringUtils.showError.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.NewStockQuotaRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class EnableEntrustHandler extends ResponseHandler {
	
	final TradeEnableEntrustView view;
	
	EnableEntrustHandler(TradeEnableEntrustView f) {
		this.view = f;
	}
	
	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage res = (ResponseMessage)msg.obj;
		int fid = res.getFunctionId();
		byte[] body = res.getBody();
		// A response with no body is dropped before either branch parses it.
		if(body == null)return;
		
		if(fid == 28525){
			NewStockQuotaRequest response = new NewStockQuotaRequest(body);
			if(response.getRowCount()>0){
				for(int i=0;i<response.getRowCount();i++){
					response.setRowIndex(i);
					String exchangeType = response.getExchangeType();
					TextView enableView = null;
					// Type "1" goes to haEnableView and "2" to saEnableView, and rows of any other
					// type are skipped. When several rows share a type, the last one written stays
					// visible.
					if(exchangeType.equals("1")){
						enableView = this.view.haEnableView;
					}else if(exchangeType.equals("2")){
						enableView = this.view.saEnableView;
					}else{
						continue;
					}
					enableView.setText(response.getEnableAmount());
				}
			}
		}else if(fid == 405){
			TradeRequest response = new TradeRequest(body);
			// The enable_balance string is parsed to a double before formatting, so the label
			// shows the formatter's output rather than the raw field.
			this.view.moneyView.setText(NumberFormatUtil.formatDecimal(Double.parseDouble(response.getString("enable_balance"))));
		}
	}
	
	@Override
	public final void showResultMessage(ResponseMessage res) {
		StringUtils.showError(res.getMessage());
	}
	
	@Override
	public final void onComplete() {
	}
}
