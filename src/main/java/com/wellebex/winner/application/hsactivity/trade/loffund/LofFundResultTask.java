/*
 * Handles one response message for a LOF fund trading screen, runs it against the owning handler's
 * activity, and decides from the function id what to parse, which activity fields and views to
 * update and which follow-up request to send. Each run first closes the progress dialog. Then it
 * either shows the server's error text or parses the data bytes. A code lookup (105/217) fills
 * queryInfo and exchangeType, and a quote (1039) fills the price edit and starts the 7800 or 301
 * queries. Cases 7800 and 301 are where those queries' data lands in the amount views, so later
 * cases depend on fields set by earlier ones.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.entrust.EntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.entrust.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

/**
 * Captures the handler and message so the response can be processed later as a Runnable.
 */
final class LofFundResultTask implements Runnable {
	/**
	 * Gives access to the activity whose fields and views every case reads or writes.
	 */
	final LofFundHandler owner;
	final Message message;

	LofFundResultTask(LofFundHandler paramLofFundHandler, Message paramMessage) {
		this.owner = paramLofFundHandler;
		this.message = paramMessage;
	}

	@Override
	public final void run() {
		// The message object must be a ResponseMessage; any other type makes this cast throw
		// ClassCastException.
		ResponseMessage localResponsePacket = (ResponseMessage) this.message.obj;
		// Runs before the error check so the dialog closes on both failed and successful
		// responses.
		this.owner.activity.dismissProgressDialog();
		// A non-zero error number only shows the server's error text; the data is not parsed.
		if (localResponsePacket.getErrorNo() != 0) {
			Toast.makeText(this.owner.activity,
					localResponsePacket.getErrorInfo(), Toast.LENGTH_SHORT).show();
		} else {

			byte[] arrayOfByte;
			// With null data nothing more happens, and function ids without a case are ignored.
			if ((arrayOfByte = localResponsePacket.getData()) != null)
				switch (localResponsePacket.getFunctionId()) {
				// Shareholder query: a non-null result set is stored on the current session and
				// the account list is reloaded. A row count not above zero still shows the failure
				// toast.
				case 407: {
					ShareholderInfoRequest localShareholderInfoPacket = new ShareholderInfoRequest(
							arrayOfByte);
					if (localShareholderInfoPacket.getResultSet() != null) {
						WinnerApplication2.getInstance().getConnectionManager()
								.getCurrentSession()
								.setShareholderInfo(localShareholderInfoPacket);
						this.owner.activity
								.loadStockAccounts();
					}
					if (localShareholderInfoPacket.getRowCount() > 0)
						break;
					this.owner.activity
							.showToast("查询股东账号失败!");
					break;
				}
				// Functions 217 and 105 share the same code-lookup parsing.
				case 217:
				case 105: {
					StockInfoRequest2 localStockInfoPacket2 = new StockInfoRequest2(
							arrayOfByte);
					// A null result set ends silently, while an empty one shows a toast and
					// returns.
					if (localStockInfoPacket2.getResultSet() == null)
						break;
					if (localStockInfoPacket2.getRowCount() <= 0) {
						this.owner.activity
								.showToast("查找基金代码失败");
						return;
					}

					// Rows are scanned until the code equals activity.stockCode exactly. The first
					// match returns, and no match falls through to break with no message.
					for (int i1 = 0; i1 < localStockInfoPacket2.getRowCount(); i1++) {
						localStockInfoPacket2.setRowIndex(i1);
						if (this.owner.activity.stockCode
								.equals(localStockInfoPacket2.getStockCode())) {
							// The code type is narrowed to short for the token packet, and the
							// token is built from the current row.
							this.owner.activity.queryInfo = new TokenPacket(
									localStockInfoPacket2.getStockCode(),
									(short) localStockInfoPacket2.getCodeType());
							this.owner.activity.queryInfo
									.setToken(StringUtils2
											.buildToken(localStockInfoPacket2));
							this.owner.activity.exchangeType = localStockInfoPacket2
									.getExchangeType();
							// When both name and exchange type are non-blank, the fund info is
							// shown and the method returns, so no entrust or follow-up request is
							// sent from this branch.
							if (localStockInfoPacket2.getStockName().trim().length() > 0
									&& this.owner.activity.exchangeType
											.trim().length() > 0) {
								this.owner.activity
										.showFundInfo(this.owner.activity.queryInfo);
								return;
							}
							// With autoQuery set, the entrust is submitted before the follow-up
							// request below is sent.
							if (this.owner.activity.autoQuery)
								this.owner.activity.submitEntrust();
							// For the "xsdzq" app type a 105 query is sent with fixed exchange
							// type "1", stock type "0", entrust way "8" and request count "10" in
							// place of the fund info request.
							if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType())) {
								MultiRecordResponse localMultiRequest = new MultiRecordResponse(
										103, 105);
								localMultiRequest
										.putString("stock_code",
												this.owner.activity.queryInfo
														.getCode());
								localMultiRequest.putString("exchange_type", "1");
								localMultiRequest.putString("stock_type", "0");
								localMultiRequest.putString("op_entrust_way", "8");
								localMultiRequest.putString("request_num", "10");
								TradeRequests.sendQuery(localMultiRequest,
										this.owner.activity.handler);
								return;
							}
							// For other app types a fund info request carrying the fund code is
							// sent to the activity's handler.
							FundInfoResponse requestInfo = new FundInfoResponse();
							requestInfo
									.setFundCode(this.owner.activity.stockCode);
							TradeRequests.sendRequest(requestInfo,
									this.owner.activity.handler);
							return;
						}

					}
					break;
				}
				// Quote response: null items end the case, and selectKey decides whether the quote
				// belongs to activity.stockInfo.
				case 1039: {
					StockQuote requestInfo = new StockQuote(
							arrayOfByte);
					if (requestInfo.getItems() == null)
						break;
					if (requestInfo.selectKey(this.owner.activity.stockInfo)) {
						// The price text comes from string concatenation, so an average price of
						// 1.25 shows as "1.25".
						this.owner.activity.priceEdit
								.setText("" + requestInfo.getAveragePrice());
						// Transfer, merge and split types (LFT, LFM, LFP) send a 7800 query with
						// entrust_price fixed at "1". Its data fills the split or merge amount in
						// case 7800.
						if (("LFT".equals(this.owner.activity.businessType))
								|| ("LFM".equals(this.owner.activity.businessType))
								|| ("LFP".equals(this.owner.activity.businessType))) {
							MultiRecordResponse localMultiRequest = new MultiRecordResponse(
									103, 7800);
							localMultiRequest
									.putString("exchange_type",
											this.owner.activity.exchangeType);
							localMultiRequest
									.putString("stock_account",
											this.owner.activity.stockAccount);
							localMultiRequest.putString("entrust_price", "1");
							localMultiRequest
									.putString("stock_code",
											this.owner.activity.stockInfo
													.getCode());
							TradeRequests.sendQuery(localMultiRequest,
									this.owner.activity.handler);
							return;
						} else if (("LFS".equals(this.owner.activity.businessType))
								|| ("LFC".equals(this.owner.activity.businessType))) {
							RequestPacket localRequestPacket2 = new RequestPacket(
									103, 301);
							localRequestPacket2.putString("exchange_type", "1");
							localRequestPacket2.putString("stock_account",
									this.owner.activity.stockAccount);
							localRequestPacket2
									.putString("stock_code",
											this.owner.activity.stockInfo
													.getCode());
							// If the price text is "0.0", which is how a zero double or float
							// prints, "1" is sent instead, so a quote of 0 sends "1" and 2.5 sends
							// "2.5".
							if (("" + requestInfo.getAveragePrice()).equals("0.0")) {
								localRequestPacket2.putString("entrust_price", "1");
							} else {
								localRequestPacket2
										.putString("entrust_price", ""
												+ requestInfo.getAveragePrice());
							}
							localRequestPacket2.putString("entrust_bs", "1");
							TradeRequests.sendQuery(localRequestPacket2,
									this.owner.activity.handler);
							return;
						}

					} else if (("LFS".equals(this.owner.activity.businessType))
							|| ("LFC".equals(this.owner.activity.businessType))) {
						RequestPacket localRequestPacket3 = new RequestPacket(
								103, 301);
						localRequestPacket3.putString("exchange_type", "1");
						localRequestPacket3.putString("stock_account",
								this.owner.activity.stockAccount);
						localRequestPacket3
								.putString("stock_code",
										this.owner.activity.stockInfo
												.getCode());
						if (("" + requestInfo.getAveragePrice()).equals("0.0")) {
							localRequestPacket3.putString("entrust_price", "1");
						} else {
							localRequestPacket3
									.putString("entrust_price", ""
											+ requestInfo.getAveragePrice());
						}
						localRequestPacket3.putString("entrust_bs", "1");
						TradeRequests.sendQuery(localRequestPacket3,
								this.owner.activity.handler);
						return;
					}

					return;
				}
				case 405: {
					MultiRecordResponse localMultiRequest = new MultiRecordResponse(arrayOfByte);
					if (localMultiRequest.getResultSet() == null) {
						return;
					}
					// The balance is read at row index 1 of the result set.
					localMultiRequest.setRowIndex(1);
					String maxEntrustCount = localMultiRequest.getString("enable_balance");
					// Screens whose layout has no money view skip the update.
					if (this.owner.activity.enableMoneyView == null)
						return;
					this.owner.activity.enableMoneyView.setText(maxEntrustCount);
					return;
				}
				// The enable amount is taken only when counter_type is 2 or the app type is
				// "xsdzq". Otherwise it stays null and the view shows "--", as it does for an
				// empty value.
				case 28900: {
					EntrustBalanceRequest infoRequest = new EntrustBalanceRequest(arrayOfByte);
					if (infoRequest.getResultSet() != null && infoRequest.getRowCount() > 0) {
						int counterType = WinnerApplication2.getInstance()
								.getPreferences().getInt("counter_type");
						String enableAmount = null;
						if (counterType == 2)
							enableAmount = infoRequest.getEnableAmount();
						else if ("xsdzq".equals(WinnerApplication2.getInstance().getAppType()))
							enableAmount = infoRequest.getEnableAmount();
						if (this.owner.activity.enableMergeView != null){
							enableAmount = TextUtils.isEmpty(enableAmount)? "--" : enableAmount;
							this.owner.activity.enableMergeView.setText(enableAmount);
						}
					}
					return;
				}
				case 28901: {
					EntrustOrderRequest localEntrustPacket = new EntrustOrderRequest(
							arrayOfByte);
					// A non-empty result set confirms the entrust with its number, then clears the
					// form and calls cancelRequest. An empty one shows the screen's entrustType
					// text as the failure message.
					if (localEntrustPacket.getResultSet() != null)
						if (localEntrustPacket.getRowCount() > 0) {
							String str = localEntrustPacket.getEntrustNo();
							LofFundBaseActivity.showTipDialog(
									this.owner.activity, "委托成功,委托编号："
											+ str);
							this.owner.activity
									.resetForm();
							this.owner.activity.cancelRequest();
						} else {
							LofFundBaseActivity.showTipDialog(
									this.owner.activity,
									this.owner.activity.entrustType);
						}
					break;
				}
				case 7800: {
					// split or merge amount, depending on the business type
					MultiRecordResponse localMultiRequest = new MultiRecordResponse(
							arrayOfByte);
					// Each row overwrites the same TextView, so the last row's value is the one
					// left shown. Business types other than LFP and LFM change nothing.
					while (localMultiRequest.nextRow()) {
						if ("LFP".equals(this.owner.activity.businessType)) {
							((TextView) this.owner.activity
									.findViewById(R.id.loffund_enableSplit_TV))
									.setText(localMultiRequest
											.getString("split_amount"));
						} else if ("LFM".equals(this.owner.activity.businessType)) {
							((TextView) this.owner.activity
									.findViewById(R.id.loffund_enableMerge_TV))
									.setText(localMultiRequest
											.getString("merge_amount"));
						}
					}

					return;
				}
				case 7413: {
					// Fund info is shown from queryInfo before the name view is filled from the
					// parsed fund name.
					this.owner.activity
							.showFundInfo(this.owner.activity.queryInfo);
					FundInfoResponse localFundInfoPacket = new FundInfoResponse(
							arrayOfByte);
					this.owner.activity.stockNameView
							.setText(localFundInfoPacket.getFundName());
					return;
				}
				case 301: {
					EligibilityQueryRequest localEligibilityQueryRequest = new EligibilityQueryRequest(
							arrayOfByte);
					// The parsed maximum amount goes into the same view that 28900 fills for other
					// replies.
					this.owner.activity.enableMergeView
							.setText(localEligibilityQueryRequest.getMaxAmount());
					return;
				}
				}
		}
	}
}
