/*
 * Runs on the UI thread for QuanZhengHandler and updates QuanZhengActivity from one reply. After
 * dismissing progress, a zero return code dispatches on the function id to a matching parser: 217
 * resolves the typed code to warrant info and exchange type, 300 shows the enable amount, 302
 * reports the entrust outcome, 405 fills available funds and 407 stores shareholders in the
 * session. A non-zero code shows the reply's error info as a short toast.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.trade.request5.EntrustNoQueryRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils2;

//用于接受后台回传数据以及处理
final class QuanZhengResultTask implements Runnable {
	QuanZhengResultTask(final QuanZhengHandler quanzhenghandler,
			final Message message) {
		handler = quanzhenghandler;
		msg = message;
	}

	@Override
	public final void run() {
		
		// msg.obj is cast with no check, so this task must only receive ResponseMessage objects.
		ResponseMessage responsemessage = (ResponseMessage) msg.obj;
		handler.activity.dismissProgressDialog();
		if (responsemessage.getReturnCode() == 0) {
			int packetId = responsemessage.getFunctionId();
			byte result[] = responsemessage.getData();
			
			if (result == null) {
				return;
			}
			// Function ids not listed here fall out of the switch and change nothing.
			switch (packetId) {
			case 217:
				StockInfoRequest2 stockinforequest2 = new StockInfoRequest2(
						result);
				if (stockinforequest2.getRawResultSet()== null){
					return;
				}
				if (stockinforequest2.getRowCount() <= 0) {
					handler.activity.showToast("查找股票代码失败");
					return;
				} else { 
					// 获取到代码
					for (int i = 0; i < stockinforequest2
							.getRowCount(); i++) {
						stockinforequest2.setRowIndex(i);
						if (handler.activity.market
								.equals(stockinforequest2
										.getStockCode())) {
							handler.activity.warrantInfo = new TokenPacket(
									stockinforequest2
											.getStockCode(),
									(short) stockinforequest2
											.getStockType());
							handler.activity.warrantInfo
									.setToken(StringUtils2
											.toToken(stockinforequest2));							
							handler.activity.stockAccount = stockinforequest2
									.getExchangeType();
							// The amount row stays hidden until a 300 reply reports an enable
							// amount.
							handler.activity.amountRow
									.setVisibility(View.GONE);
							// The follow-up account selection and code query run only when both
							// the stock name and exchange type are non-blank.
							if (stockinforequest2.getStockName()
									.trim().length() > 0
									&& handler.activity.stockAccount
											.trim().length() > 0) {
								QuanZhengActivity.selectStockAccount(handler.activity);
								QuanZhengActivity.queryStockCode(handler.activity);
							}
							break;
						}
					}
				}
				return;
			case 300:
				StockEntrustRequest2 stockentrustrequest2 = new StockEntrustRequest2(
						result);
				if (stockentrustrequest2.getRawResultSet() == null) {
					return;
				} else {
					String s = stockentrustrequest2.getEnableAmount();
					handler.activity.amountRow.setVisibility(View.VISIBLE);
					handler.activity.amountEnableView.setText(s);
					return;
				}
			case 302:
				EntrustNoQueryRequest entrustnoqueryrequest = new EntrustNoQueryRequest(
						result);
				if (entrustnoqueryrequest.getRawResultSet() == null) {
					return;
				} else {
					// One or more rows in the entrust-number reply count as success and clear the
					// inputs; zero rows are reported as failure.
					if (entrustnoqueryrequest.getRowCount() > 0) {
						handler.activity.clearInputs();
						handler.activity.showToast("委托成功！");
					} else {
						handler.activity.showToast("委托失败！");
					}
					return;
				}
			case 405: //查询可用资金
				AssetBalanceRequest assetbalancerequest = new AssetBalanceRequest(
						result);
				if (assetbalancerequest.getRawResultSet() == null) {
					return;
				}
				if (assetbalancerequest.getRowCount() > 0) {
					String balance = assetbalancerequest
							.getString("enable_balance");
					handler.activity.availableFundsEdit
							.setText(balance);
				}
				break;
			case 407: //查询股东账号
				ShareholderInfoRequest shareholderinforequest1 = new ShareholderInfoRequest(
						result);
				if (shareholderinforequest1.getRawResultSet() == null) {
					handler.activity.showToast("查询股东账号失败!");
					return;
				}
				// An empty shareholder reply leaves the session's shareholders as they were.
				if (shareholderinforequest1.getRowCount() != 0)
					//填充股东账号信息
					WinnerApplication2.getInstance().getTradeManager().getCurrentSession()
							.setShareholders(shareholderinforequest1);
				break;
			}
		} else {
			Toast.makeText(handler.activity, responsemessage.getErrorInfo(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	 final QuanZhengHandler handler;
     final Message msg;
}
