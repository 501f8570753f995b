/*
 * Buy-order page. A valid entry runs checkConvertBondDialog, which may show a configurable
 * convertible-bond notice when the innovation flag is "3". Next, loadArguments either starts the
 * appropriateness match on tradeHandler or calls requestData. requestData warns about special
 * stocks or else calls buildAndSendOrder, which builds the order by client category and opens the
 * confirm dialog. setPrice sends an EligibilityQueryRequest. 301 replies fill the buyable amount
 * and the delisting fields read by loadDelistInfo, and 262 and 264 replies release pendingRequest
 * to the base checkRiskAndSend when their error code is empty or "0".
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.BatchEntrustRequest;
import com.wellebex.trade.request5.BatchInfoRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StockTypeUtils;
import com.wellebex.winner.tools.NumberParser;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.tendcloud.tenddata.TCAgent;

/**
 * 股票买入页面
 * 
 */
@SuppressLint("ViewConstructor")
public class TradeStockEntrustBuyPage extends AbstractTradeStockEntrustPage {

	public TradeStockEntrustBuyPage(Context context,
			PageEventListener pageListener) {
		super(context, pageListener);
	}

	@Override
	protected void onCreatePage() {
		super.onCreatePage();
		// Mode "1" matches the entrust_bs "1" sent by buildAndSendOrder and setPrice.
		entrustMode = "1";
	}

	@Override
	protected void refreshView() {
		// Valid input goes through the convert-bond check, then loadArguments, then requestData,
		// which builds the order.
		if (entrustView.isInputValid()) {
			checkConvertBondDialog();
		}
	}

	@Override
	public boolean shouldCheckStock() {
		return true;
	}

	@Override
	public final void requestData() {
		// Special stocks first get a warning dialog whose OK button is handled by
		// BuyConfirmClickListener. The text comes from the structured_fund_warning_message
		// preference, or from R.string.warning_message when that is empty. Only the configured
		// text has "####" replaced by the stock code, so "see ####" becomes "see 600000".
		if (entrustView.isSpecialStock()) {
			String message = WinnerApplication.getInstance().getPreferences().getString("structured_fund_warning_message");
			if (TextUtils.isEmpty(message)) {
				message = getResources().getString(R.string.warning_message);
			} else if (message.contains("####")) {
				// The stock must be loaded here, since its code is read.
				message = message.replace("####", stock.getStockCode());
			}
			final AlertDialog dialog = new AlertDialog.Builder(appContext).create();
			View hintView = StringUtils.showDialogView(appContext, dialog,
					R.layout.common_warning_dialog, null, message, false);
			hintView.findViewById(R.id.btn_ok).setOnClickListener(new BuyConfirmClickListener(this, dialog));
		} else {
			buildAndSendOrder();
		}
	}

	/**
	 * Builds the buy order and ends by handing it to showConfirmDialog rather than sending it
	 * directly.
	 */
	final void buildAndSendOrder() {
		TradeRequest orderRequest = null;
		final AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
		// The confirm flag needs both permission "1-27" and a stock plate of "Z" or "S".
		// stockPlate holds whatever loadDelistInfo last read from a 301 reply.
		final boolean popConfirm = WinnerApplication.getInstance().getFileManager().isAllowed("1-27") && ("Z".equals(stockPlate) || "S".equals(stockPlate));

		String entrustProp = entrustView.getOrderType();
		// Category 1 builds an EntrustOrderRequest and category 3 a ConfirmOrderRequest with the
		// same fields. In both, a null or empty order type is sent as "0" and popConfirm adds
		// confirm flag "1".
		if (info.getClientCategory().getValue() == 1) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			orderRequest = request;
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockCode(entrustView.getCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1");
			request.putString("query_flag", "A");
			if (entrustProp == null || "".equals(entrustProp)) {
				entrustProp = "0";
			}
			request.setEntrustProp(entrustProp);
			request.setStockAccount(entrustView.getSelectedAccount());
			if (popConfirm) {
				request.setConfirmFlag("1");
			}
		} else if (info.getClientCategory().getValue() == 3) {
			ConfirmOrderRequest request = new ConfirmOrderRequest();
			orderRequest = request;
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockCode(entrustView.getCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1");
			request.putString("query_flag", "A");
			if (entrustProp == null || "".equals(entrustProp)) {
				entrustProp = "0";
			}
			request.setEntrustProp(entrustProp);
			if (popConfirm) {
				request.setConfirmFlag("1");
			}
			request.setStockAccount(entrustView.getSelectedAccount());
		}
		
		// 唯一交易委托号生成机制
		String batch = tradeHandler.getInstrBatchNo();
		// Added after the branch so both request types carry the batch number.
		orderRequest.putString("instr_batch_no", batch);
		showConfirmDialog(orderRequest);
	}

	/**
	 * 创新标志为3时，按配置弹出可转债提示框，否则继续下单流程
	 */
	protected final void checkConvertBondDialog() {
		// A null innovation flag becomes "-1", so only the exact text "3" counts. The hashCode
		// test equals "3".hashCode(), so equals decides the result.
		final String iflag = entrustView.getInnovationFlag() != null ? entrustView
				.getInnovationFlag()
				: "-1";
		final boolean eStock = iflag.hashCode() == 51 && iflag.equals("3");
		if (!eStock) {
			loadArguments();
			return;
		}
		// 是否启用转债提交提示框
		Boolean e_zhuanzhai_submit_dialog = WinnerApplication.getInstance()
				.getPreferences()
				.getBoolean("kcb_convert_bond_submit_dialog");
		// 不再提示标记
		Boolean e_no_remind_button = WinnerApplication.getInstance()
				.getSettingsStore().getBoolean("kcb_convert_bond_dialog");
		// 启用后，若用户没有明确表示“不再提示”则显示弹框
		if (e_zhuanzhai_submit_dialog && e_no_remind_button) {
			// The notice is shown only when both the config switch and the stored
			// kcb_convert_bond_dialog setting are true; otherwise the flow goes straight to
			// loadArguments.
			final Dialog dialog = new Dialog(getContext(), R.style.common_dialog);
			String e_zhuanzhai_message = WinnerApplication.getInstance()
					.getPreferences()
					.getString("kcb_convert_bond_submit_dialog_message");
			// 是否显示不再提示按钮
			Boolean e_zhuanzhai_nonotips = Boolean.valueOf(WinnerApplication
					.getInstance()
					.getPreferences()
					.getBoolean("kcb_convert_bond_show_noremind_button"));
			// With the no-remind option, the cancel button becomes "不再提示" and is handled by
			// ConvertBondDialogClickListener.
			if (e_zhuanzhai_nonotips) {
				dialog.setContentView(R.layout.alert_dialog_default);
				((Button) dialog.findViewById(R.id.btn_cancel))
						.setText("不再提示");
				dialog.findViewById(R.id.btn_cancel).setOnClickListener(
						new ConvertBondDialogClickListener(this, dialog));
			} else {
				dialog.setContentView(R.layout.alert_dialog_nocancel);
			}
			((TextView) dialog.findViewById(R.id.tv_title)).setText("温馨提示");
			((TextView) dialog.findViewById(R.id.tv_content))
					.setVisibility(View.VISIBLE);
			((TextView) dialog.findViewById(R.id.tv_content))
					.setText(e_zhuanzhai_message);
			((Button) dialog.findViewById(R.id.btn_ok)).setTextColor(getContext().getResources().getColor(R.color._E3454B));
			// Back can close the dialog, which calls nothing further from here, while touches
			// outside it are ignored.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			// OK is handled by ConvertBondClickListener, which receives this page and the dialog.
			dialog.findViewById(R.id.btn_ok).setOnClickListener(
					new ConvertBondClickListener(this, dialog));
			// Sizes the window to its content and centres it, but only when the window and its
			// attributes are present.
			Window window = dialog.getWindow();
			if (window != null) {
				WindowManager.LayoutParams lp = window.getAttributes();
				if (lp != null) {
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
					lp.gravity = Gravity.CENTER;
				}
			}
			dialog.show();
		} else {
			loadArguments();
		}
	}

	/**
	 * 按配置进行合规性匹配，或直接继续下单
	 */
	protected void loadArguments() {
		//TalkingData统计平台，事件点（“买入”）
		if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
			// The event is sent only when talkigdata_enable is exactly "1". That preference must
			// be non-null, since equals is called on it.
			TCAgent.onEvent(getContext(), "200029", "买入");
		}
		
		// Input is validated again here, so calls that arrive from a dialog click are also
		// rechecked.
		if (entrustView.isInputValid()) {
			// 判断是否进行合规性的匹配
			/*
			 * 当is_elig_check_inside 配置为1时，合规性匹配有客户端内部处理；
			 * 当is_elig_check_inside 配置为其他值时，直接继续下单；
			 */
			String isEligCheckInside = WinnerApplication.getInstance().getPreferences()
					.getString("is_elig_check_inside");
			// 若合规性匹配由客户端处理
			if (isEligCheckInside.equals("1")) {
				String marketCode = entrustView.getMarketCode();
				String acct = entrustView.getSelectedAccount();
				String codeEntrustProp = entrustView.getOrderType();
				String stockcode = entrustView.getCode();
				String stockName = entrustView.getCodeName();
				FundOrderInfo orderInfo = new FundOrderInfo(stockName,
						stockcode, marketCode, acct, codeEntrustProp);
				// 合规性的匹配
				if (WinnerApplication.getInstance().getConnectionManager()
						.getAccountInfo().getClientCategory().getValue() == 1) {
					// Category 1 gets business kind "0224" and all others "0226", set only when
					// tradeHandler is an AppropriatenessCheck; startMatch runs in either case.
					if (tradeHandler instanceof AppropriatenessCheck) {
						tradeHandler
								.setBusiKind("0224");
					}
				} else {
					if (tradeHandler instanceof AppropriatenessCheck) {
						tradeHandler
								.setBusiKind("0226");
					}
				}
				tradeHandler.startMatch(orderInfo);
			} else {
				// Here requestData continues the order flow: the special-stock warning, or
				// buildAndSendOrder.
				requestData();
			}
		}

	}

	@Override
	protected void setPrice(String str) {
		// With no loaded stock there is no code to query, so nothing is sent.
		if (stock == null) {
			return;
		}		
		String selectedAccount = entrustView.getSelectedAccount();
		if (selectedAccount != null && selectedAccount.length() > 0) {
			String priceType = entrustView.getOrderType();
			// An empty or codeZero order type needs a typed numeric price: an empty or invalid one
			// stops the query, and the type is sent as codeZero's text. Other types keep the typed
			// price only when StockTypeUtils.keepsEntrustPrice accepts the product type; otherwise
			// price "0" is sent.
			if (StringUtils.isEmpty(priceType)
					|| TradeConstants.codeZero.equals(priceType)) {
				if (StringUtils.isEmpty(str)) {
					return;
				}
				if (!StringUtils.isValidNumber(str)) {
					return;
				}
				priceType = TradeConstants.codeZero.toString();
			} else {
				// 按代码类别决定是否上送委托价格
				if (!StockTypeUtils.keepsEntrustPrice(stock.getProductType())) {
					str = "0";
				}
			}
			EligibilityQueryRequest eligibilityQueryRequest = new EligibilityQueryRequest();
			// 查询可买数量时按客户类别上送委托方式
			final AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
			// Category 3 clients also send entrust way 112. A null account info skips only this
			// step.
			if (info != null && info.getClientCategory().getValue() == 3) {
				eligibilityQueryRequest.setOpEntrustWayCode(112);
			}
			eligibilityQueryRequest.setStockAccount(selectedAccount);
			eligibilityQueryRequest.setExchangeType(entrustView.getMarketCode());
			eligibilityQueryRequest.setStockCode(stock.getStockCode());

			eligibilityQueryRequest.setEntrustPrice(str);
			eligibilityQueryRequest.setEntrustProp(priceType);
			eligibilityQueryRequest.setEntrustBs("1");

			TradeRequests.sendPacket(eligibilityQueryRequest, uiHandler);
		} else {
			StringUtils.showToast("股东代码不存在!");
		}
	}

	@Override
	protected boolean handleOtherResponse(ResponseMessage netMessage) {
		if (netMessage != null) {
			// Function 301 is read as EligibilityQueryRequest under trade type one and as
			// OrderRequest under type three. Under any other type it matches no branch and returns
			// false.
			if (301 == netMessage
					.getFuncId()
					&& TradeHelper.isTypeOneTrade()) {
				EligibilityQueryRequest request = new EligibilityQueryRequest(
						netMessage.getBody());
				loadDelistInfo(request);
				handleOrderResult(request);
				return true;
			} else if (301 == netMessage.getFuncId()
					&& TradeHelper.isTypeThreeTrade()) {
				OrderRequest request = new OrderRequest(netMessage.getBody());
				loadDelistInfo(request);
				// Type three checks getErrorNo6 and shows the enable amount without the lot
				// rounding done in handleOrderResult.
				if (StringUtils.isEmpty(request.getErrorNo6())
						|| "0".equals(request.getErrorNo6())) {
					entrustView.setAvailableAmount(request.getEnableAmount());
				} else {// 失败
					if (!StringUtils.isEmpty(request.getName())) {
						StringUtils.showToast(request.getName());
					}
				}
				return true;
			} else if (262 == netMessage.getFuncId()) {
				BatchEntrustRequest request = new BatchEntrustRequest(
						netMessage.getBody()
				);
				// A 262 reply is acted on only when it has no name and an empty or "0" enable
				// amount. Then an empty or "0" error code marks the market and account confirmed
				// and passes pendingRequest to the base check. Any other code re-enables the
				// button and shows the error.
				if (StringUtils.isEmpty(request.getName())
						&& (StringUtils.isEmpty(request.getEnableAmount())
								|| request.getEnableAmount().equals("0"))
					) {
					if ("0".equals(request.getErrorCode())
							|| StringUtils.isEmpty(request.getErrorCode())) {
						TradeHelper.markConfirmed(entrustView.getMarketCode(), entrustView.getSelectedAccount());
						super.checkRiskAndSend(pendingRequest);
					} else {
						postButtonState(true);
						StringUtils.showToast(request.getErrorResult());
					}
				}
				// A refresh is requested and false returned in every 262 case, whether or not the
				// reply was acted on.
				TradeHelper.requestRefresh();
				return false;
			} else if (264 == netMessage.getFuncId()) {
				BatchInfoRequest request = new BatchInfoRequest(
						netMessage.getBody());
				// For 264, success clears the flag for this market and account and passes
				// pendingRequest on; failure re-enables the button and shows the error.
				if ("0".equals(request.getErrorCode())
						|| StringUtils.isEmpty(request.getErrorCode())) {
					TradeHelper.clearFlag(entrustView.getMarketCode(), entrustView.getSelectedAccount());
					super.checkRiskAndSend(pendingRequest);
				} else {
					postButtonState(true);
					StringUtils.showToast(request.getErrorResult());
				}
				TradeHelper.requestRefresh();
				return false;
			}
		}
		return false;
	}

	@Override
	protected final void setQuote(String str, String bid1, String bid2,
			String bid3, String bid4) {
		// Fills the price only when the field is empty, using the first of bid1..bid4 above
		// 0.00001. Each bid is parsed only when reached, so an unparseable bid stops the search.
		final String tmp = entrustView.getPrice();
		if (StringUtils.isEmpty(tmp)) {
			try {
				if (!StringUtils.isEmpty(bid1) && Float.parseFloat(bid1) > 0.00001) {
					entrustView.setPriceText(bid1);
				} else if (!StringUtils.isEmpty(bid2) && Float.parseFloat(bid2) > 0.00001) {
					entrustView.setPriceText(bid2);
				} else if (!StringUtils.isEmpty(bid3) && Float.parseFloat(bid3) > 0.00001) {
					entrustView.setPriceText(bid3);
				} else if (!StringUtils.isEmpty(bid4) && Float.parseFloat(bid4) > 0.00001) {
					entrustView.setPriceText(bid4);
				}
			} catch (Exception e) {
				// The exception ends the search, and the price field stays empty.
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
			}
		}
	}

	/**
	 * Success is an empty or "0" error number. When amount_per_hand is set, the amount is rounded
	 * down to whole lots: 1250 with a lot of 100 gives 1250 / 100 * 100 = 1200. The lot and the
	 * amount are parsed with fallback values 1 and 0.
	 */
	protected void handleOrderResult(EligibilityQueryRequest netMessage) {
		if (StringUtils.isEmpty(netMessage.getErrorNo())
				|| "0".equals(netMessage.getErrorNo())) {
			final String unit = netMessage.getString("amount_per_hand");
			String amount = netMessage.getEnableAmount();
			if (!StringUtils.isEmpty(unit)) {
				int i = NumberParser.parseIntOr(unit, 1);
				long total = NumberParser.parseLongOr(amount, 0L);
				amount = String
						.valueOf(total / i * i);
			}
			entrustView.setAvailableAmount(amount);
		} else {// 失败
			// On failure only a non-empty name text is shown, and the available amount keeps its
			// previous value.
			if (!StringUtils.isEmpty(netMessage.getName())) {
				StringUtils.showToast(netMessage.getName());
			}
		}
	}

	@Override
	protected final void loadDelistInfo(RequestPacket netMessage) {
		// A reply with no rows leaves all four delisting fields with their earlier values.
		if (netMessage.getRowCount() <= 0) {
			return;
		}
		stockPlate = netMessage.getString("stock_plate");
		delistDate = netMessage.getString("delist_date");
		residualDays = netMessage.getString("residual_days");
		warningInfo = netMessage.getString("warning_info");
	}

	@Override
	protected boolean isEntrustable() {
		return true;
	}
}
