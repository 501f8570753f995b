/*
 * Buy-side limit page. onCreatePage sets the entrust property from the counter_type preference
 * ("3" gives "0", anything else "d") and direction "1" before the base setup runs.
 * handleOtherResponse shows the buyable amount from 301 replies, passes 300 replies to a hook, and
 * on 332 shows the entrust number, clears the form and re-queries holdings. queryPrice chooses the
 * price and order type for the eligibility check.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;

import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;

/**
 * 限价买入页面
 */
@SuppressLint("ViewConstructor")
public class LimitBuyPage extends AbstractTransferEntrustPage {

	public LimitBuyPage(Context context) {
		super(context);
	}
	
	@Override
	protected void onCreatePage() {

		// Must run before super.onCreatePage so that the fields are set when the base class wires
		// the form.
		entrustProp = WinnerApplication2.getInstance().getPreferences().getString("counter_type").equals("3") ? "0" : "d";
		entrustDirection = "1";
		super.onCreatePage();

		entrustView.setPositionType(entrustDirection);
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage responseMessage) {
		if (null == responseMessage) {
			return false;
		}

		// 301 replies are read only when TradeHelper.isTypeOneTrade holds.
		if (301 == responseMessage.getFunctionId() && TradeHelper.isTypeOneTrade()) {
			// 301为可买数量查询应答，设置可买数量
			EligibilityQueryRequest response = new EligibilityQueryRequest(responseMessage.getPayload());
			if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {

				String amount_per_hand = response.getString("amount_per_hand");
				String enable_amount = response.getEnableAmount();
				// 显示股票可买股数为手数的整数倍数（容错）
				if(!StringUtils.isEmpty(amount_per_hand)){
					// Rounds down to whole lots: with 100 per lot, 1250 becomes 1200. An
					// unparseable lot size counts as 1 and an unparseable amount as 0.
					int hands = NumberParser.parseIntOr(amount_per_hand, 1);
					long enableCount = NumberParser.parseLongOr(enable_amount, 0L);
					// 去掉不满一手的部分
					enableCount = (enableCount/hands) * hands;
					enable_amount = String.valueOf(enableCount);
				}
				entrustView.setEnableLabel("可买");
				entrustView.setAvailableAmount(enable_amount);
				return true;
			} else if (!StringUtils.isEmpty(response.getName())) {
				StringUtils.showMessage(response.getName());
				return true;
			}

		} else if (responseMessage.getFunctionId() == 300) {
			onQueryResult(new StockEntrustRequest2(responseMessage.getPayload()));

		} else if (responseMessage.getFunctionId() == 332) {
			// The success dialog appears only when the reply has rows, but the form, order book
			// and holdings are reset either way.
			EntrustOrderRequest response = new EntrustOrderRequest(responseMessage.getPayload());
			if (response.getRowCount() > 0) {
				String message = "委托成功.\n委托编号：" + response.getEntrustNo();
				new AlertDialog.Builder(context)
				.setTitle(R.string.trade_dialog_title)
				.setNegativeButton("确定",null)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(message)
				.show();
			}

			entrustView.clear(true);
			fivePriceView.clearAllViews();
			queryAccount();
		}

		// Every non-null reply, including unrecognised ids, returns true.
		return true;
	}

	protected  void onQueryResult(StockEntrustRequest2 response) {

	}

	@Override
	protected final void onStockItemClick(int position) {
		// queryResult must already hold the holdings reply, and position indexes its rows.
		queryResult.setRowIndex(position);

		String code = queryResult.getString("stock_code");
		String holder = queryResult.getString("stock_account");
		entrustView.clear(true);

		// 设置股票和股东代码
		entrustView.setCode(code);
		entrustView.markAwaitingQuery();
		// The row's account is kept pending so the form can select it.
		entrustView.setPendingAccount(holder);

		queryResult.getString("exchange_type");
	}

	@Override
	protected void queryPrice(String price) {
		if (null == stock) {
			return;
		}

		String account = entrustView.getSelectedAccount();

		if (null != account && account.length() > 0) {

			//委托属性
    		String entrustProp = entrustView.getOrderType();

			// A non-empty order type other than codeZero queries with placeholder price "1".
			// Otherwise the price must be a valid number, and the type is sent as codeZero.
			if(!StringUtils.isEmpty(entrustProp)&&!TradeConstants.codeZero.equals(entrustProp)){
				price = "1";
			}else if(StringUtils.isEmpty(price)||!StringUtils.isValidNumber(price)){
    			return;
    		} else {
				entrustProp = TradeConstants.codeZero.toString();
			}
			
			EligibilityQueryRequest request = new EligibilityQueryRequest();
			request.setStockAccount(account);
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockCode(stock.getProductName());
			request.setEntrustPrice(price);
			request.setEntrustProp(entrustProp);
			request.setEntrustBs("1");
			TradeRequests.sendEligibilityCheck(request, networkCallback);
		} else
			StringUtils.showMessage("股东代码不存在!");
	}

}
