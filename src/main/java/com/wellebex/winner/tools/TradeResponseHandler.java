/*
 * Processes replies to the queries TradeHelper sends. Each successful reply body is parsed
 * according to its function id and loaded into the current session, and only a 407 reply notifies
 * the registered RefreshListeners. Both callbacks clear TradeHelper.refreshing so the next query
 * can start, and onComplete also drops every listener.
 */
package com.wellebex.winner.tools;

import android.os.Message;
import android.util.Log;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.trade.request2.LoginRequest;
import com.wellebex.trade.request.fund.AssetPropResponse;
import com.wellebex.trade.request.fund.SeatInfoResponse;
import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.trade.request.product.StockAccountRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;

import java.util.List;

final class TradeResponseHandler extends ResponseHandler {
	@Override
	public final void onMessageReceived(Message msg) {
		// Cleared before the error check, so a failed reply also allows another query.
		TradeHelper.refreshing = false;
		ResponseMessage response = (ResponseMessage) msg.obj;
		int errorCode = response.getErrorNo();
		// A non-zero error number shows the server message and stops; nothing is loaded and no
		// listener is called.
		if (errorCode != 0) {
			String errorMessage = response.getErrorMessage();
			StringUtils.showMessage(errorMessage);
			return;
		}
		byte[] data = response.getBody();
		if (data != null) {
			int functionId = response.getFunctionId();
			int tradeType = WinnerApplication2.getInstance().getConnectionManager()
					.getCurrent().getClientCategory().getTradeType();
			if (functionId == 407) {
				// Professional sessions read shareholder info. Otherwise, category three reads a
				// client session and category two reads seat positions. Any other category loads
				// nothing, though listeners are still notified.
				if (WinnerApplication2.getInstance()
						.getConnectionManager().getCurrent()
						.isProfessional()) {
					ShareholderInfoRequest detail = new ShareholderInfoRequest(
							data);
					WinnerApplication2.getInstance()
							.getConnectionManager().getCurrent()
							.loadShareholderInfo(detail);
				} else {
					if(WinnerApplication2.getInstance()
							.getConnectionManager().getCurrent().isCategoryThree()){
						ClientSessionRequest detail = new ClientSessionRequest(
								data);
						WinnerApplication2.getInstance()
						.getConnectionManager().getCurrent()
						.loadClientSession(detail);
						
					}else if(WinnerApplication2.getInstance()
							.getConnectionManager().getCurrent().isCategoryTwo()){
						SeatPositionRequest detail = new SeatPositionRequest(
								data);
						WinnerApplication2.getInstance()
						.getConnectionManager().getCurrent()
						.loadSeatPositions(detail);
					}
				}
				notifyClient();
			} else if (functionId == 1500) {
				SeatPositionRequest detail = new SeatPositionRequest(
						data);
				WinnerApplication2.getInstance().getConnectionManager()
						.getCurrent().loadSeatPositions(detail);
			} else if (functionId == 13016) {
				StockAccountRequest detail = new StockAccountRequest(
						data);
				WinnerApplication2.getInstance()
						.getConnectionManager().getCurrent()
						.loadStockAccounts(detail);
			} else if(1 == tradeType && functionId == 415){
				ClientProfileRequest detail = new ClientProfileRequest(
						data);
				WinnerApplication2.getInstance().getConnectionManager().getCurrent()
				.setClientInfo(detail);
				
			} else if(3 == tradeType && functionId == 415){
				LoginRequest detail = new LoginRequest(
						data);
				WinnerApplication2.getInstance().getConnectionManager().getCurrent()
				.setClientInfo(detail);
			}else if (28511 == functionId) {
				SeatInfoResponse detail = new SeatInfoResponse(
						data);
				WinnerApplication2.getInstance().getConnectionManager().getCurrent()
				.loadSeatInfo(detail);
			}else if (602 == functionId) {
				AssetPropResponse detail = new AssetPropResponse(
						data);
				detail.rewind();
				// Only rows with main flag "1" are used: asset property "0" sets fund_account_comm
				// and "B" sets fund_account_opt, with a later row overwriting an earlier one.
				while(detail.nextRow()){
					if(detail.getMainFlag().equals("1")){
						String prop = detail.getAssetProp();
						if(prop.equals("0")){
							TradeHelper.getSession().putAttribute("fund_account_comm", detail.getAttributeValue());
						}else if(prop.equals("B")){
							TradeHelper.getSession().putAttribute("fund_account_opt", detail.getAttributeValue());
						}
						
					}
				}
				
			}
		}
	}

	static void notifyClient() {
    	Log.e("----notifyClient","notifyClient" + (TradeHelper.listeners == null) + "====" + (TradeHelper.listeners!=null ? TradeHelper.listeners.size() : 1));
		if (TradeHelper.listeners != null && TradeHelper.listeners.size() > 0) {
			// Iterates over a clone, so a listener that registers another during onRefresh does
			// not disturb the loop.
			for (RefreshListener l : (List<RefreshListener>) TradeHelper.listeners.clone()) {
				l.onRefresh();
			}
		}
	}
	
	@Override
	public void onComplete() {
		// Listeners are discarded here, so a screen must register again to be told of a later
		// refresh.
		TradeHelper.refreshing = false;
		if (TradeHelper.listeners != null) {
			TradeHelper.listeners.clear();
			TradeHelper.listeners = null;
		}
	}
}
