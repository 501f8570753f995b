/*
 * Entrust form for market code "G" built on HsTradeNormalEntrustView. It adds an order-type
 * spinner whose two positions map to the codes HGZX and HGXJ, a price step derived from
 * spread-range replies and returned by getPriceStep, and an order summary. submit may stop at a
 * confirm dialog for HGZX orders early in the morning; otherwise it calls onRelease on the tab
 * page, which must be set first.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.k.hkdc.SpreadRangeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TradeHKEntrustView extends HsTradeNormalEntrustView {
	private Spinner marketSpinner;
	private TextView meishouView;
	private TextView enableLabel3;
	/**
	 * Used as the step until resolvePriceStep finds another one.
	 */
	private double priceStep = 0.01D;
	private boolean overnightConfirmed = true;
	/**
	 * -1 means the spread ranges have not been read yet; resolvePriceStep fills it once.
	 */
	private double maxPrice = -1.0D;
	TabPage tabPage;

	public TradeHKEntrustView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public TradeHKEntrustView(Context context, AttributeSet attributeSet,
			int arg2) {
		super(context, attributeSet, arg2);
	}

	public TradeHKEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final void init(Context context) {
		// The layout must be inflated before bindViews looks up its ids.
		inflate(context, R.layout.trade_hk_entrust_view, this);
		super.bindViews();
		marketSpinner = (Spinner) this.findViewById(R.id.luopanfangshi);
		enableLabel3 = (TextView) this.findViewById(R.id.enable_label);
		// Option order must match getOrderType: position 0 is HGZX, position 1 is HGXJ.
		ArrayAdapter arrayAdapter = new ArrayAdapter(context,
				R.layout.spinner_item_mktbuy, new String[] { "增强限价", "竞价限价" });

		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marketSpinner.setAdapter(arrayAdapter);
		meishouView = (TextView) this.findViewById(R.id.meishougushu);
	}

	public final void setTabPage(final TabPage tabPage) {
		this.tabPage = tabPage;
	}

	public final void setEnableLabel2(String string) {
		enableLabel3.setText(string);
	}

	@Override
	protected final void requestQuote(CharSequence charSequence) {
		TradeRequests.queryCodeInfo(requestCallback, 2, charSequence
						.toString());
	}

	public final void setMeishou(String string) {
		meishouView.setText(string);
	}

	@Override
	public final String getMarketCode() {
		return "G";
	}

	@Override
	public final String getOrderType() {
		int position = marketSpinner.getSelectedItemPosition();
		if (position == 0)
			return "HGZX";
		if (position == 1)
			return "HGXJ";
		// No selection yields an empty code.
		return "";
	}

	@Override
	protected final void requestStockInfo() {
		// Set before the base request is built so that request uses this market code.
		marketCode = "G";
		super.requestStockInfo();
	}

	// Reads the price ranges once, then picks the step of the range that holds currentPrice.
	public final void resolvePriceStep(SpreadRangeRequest spreadRangeRequest, double currentPrice) {
		// Skipped when there is no reply or its error text is not blank.
		if (spreadRangeRequest != null && spreadRangeRequest.getErrorInfo().trim().equals("")) {
			if (maxPrice == -1.0D) {
				int i = spreadRangeRequest.getRowCount();
				double step = 0.01D;
				double max = -1.0D;
				// Visits rows rowCount down to 1, skipping rows with an empty end price, and keeps
				// the largest end price and the largest step, never below 0.01. Example: rows
				// ending at 0.25 with step 0.001 and at 0.5 with step 0.005 give maxPrice 0.5 and
				// priceStep 0.01.
				for (; i > 0; i--) {
					spreadRangeRequest.setRowIndex(i);
					String string1 = spreadRangeRequest.getEndPrice();
					if (!"".equals(string1)) {
						if (max < Double.parseDouble(string1))
							max = Double.parseDouble(string1);
						if (step < Double.parseDouble(spreadRangeRequest.getStepPrice()))
							step = Double.parseDouble(spreadRangeRequest.getStepPrice());
					}
				}

				maxPrice = max;
				priceStep = step;
			}

			// If no row had an end price, maxPrice stays -1 and the first pass repeats on the next
			// call. At or above maxPrice the current step is kept.
			if (maxPrice != -1.0D)
				if (currentPrice >= maxPrice)
					return;
				else {
					// Scans from row 1 for the first row of spread type "2" whose begin price is
					// at or below the price and whose end price is above it. Example: price 0.3 in
					// a row from 0.25 to 0.5 with step 0.005 sets priceStep 0.005. With no match
					// the previous step stays, which after earlier calls may be a matched step
					// rather than the largest.
					spreadRangeRequest.setRowIndex(1);
					do {
						String string1 = spreadRangeRequest.getBeginPrice();
						String string2 = spreadRangeRequest.getEndPrice();
						if ("2".equals(spreadRangeRequest.getSpreadType()) && currentPrice >= Double.parseDouble(string1) && currentPrice < Double.parseDouble(string2)) {
							priceStep = Double.parseDouble(spreadRangeRequest.getStepPrice());
							return;
						}
					} while (spreadRangeRequest.nextRow());

				}
		}
	}

	@Override
	protected final double getPriceStep() {
		return priceStep;
	}

	@Override
	public final void clear(boolean limitStock) {
		// Besides the base reset, empties meishouView and enableText and returns the spinner to
		// its first option.
		super.clear(limitStock);
		meishouView.setText("");
		marketSpinner.setSelection(0);
		enableText.setText("");
	}

	@Override
	public final String getSummary() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("股东代码：").append(getSelectedAccount())
				.append("\n证券名称：");
		// The name label is always added; the name itself follows only when present.
		if (!StringUtils.isEmpty((CharSequence) getCodeName())) {
			stringBuilder.append(getCodeName());
		}

		stringBuilder.append("\n产品代码：").append(getCode()).append("\n委托价格：")
				.append(getPrice()).append("\n委托数量：").append(getAmount());

		return stringBuilder.toString();
	}

	public final void loadAccounts() {
		overnightConfirmed = false;
	}

	@SuppressLint("SimpleDateFormat")
	public final void submit() {
		// The morning warning applies only to HGZX orders with the config flag on.
		if ("HGZX".equals(getOrderType())
				&& WinnerApplication
						.getInstance()
						.getPreferences()
						.getConfigBoolean(
								"hk_aisle_trade_overnight_increase_enable")) {
			Date date = new Date();
			String[] stringArray = new SimpleDateFormat("HH:mm").format(date)
					.split(":");
			// HH:mm is 24-hour and zero-padded, so the hour reads "09"; the dialog shows from
			// 09:00 to 09:14 device time.
			if (("9".equals(stringArray[0]) || "09".equals(stringArray[0]))
					&& 15 > Integer.parseInt(stringArray[1])) {
				new AlertDialog.Builder(getContext())
						.setTitle(R.string.tradeconfirm_dialog_title)
						.setMessage(
								"上午9点至9点15分投资者仅允许限价竞价盘委托,您的增强限价盘委托可能会导致废单")
						.setPositiveButton("继续委托",
								new HkEntrustDialogClickListener(this))
						.setNegativeButton("重新选择", new HkEntrustReselectListener(this))
						.setIcon(android.R.drawable.ic_menu_agenda).show();
				// Returns without calling onRelease; what follows is left to the dialog's buttons.
				return;
			}
		}
		// tabPage must have been set through setTabPage, or this throws NullPointerException.
		tabPage.onRelease();
	}

	// Drops every stock whose market type is not 0x2600.
	@Override
	public final void onResult(StockInfoRequest2 stockInfo2Request) {
		if (stockInfo2Request != null
				&& stockInfo2Request.getRawResultSet() != null) {
			// Walks rows from the last to the first.
			for (int i = stockInfo2Request.getRowCount() - 1; i >= 0; i--) {
				stockInfo2Request.setRowIndex(i);
				TokenPacket tokenPacket = new TokenPacket(
						stockInfo2Request.getCode(),
						(short) (int) stockInfo2Request.getCodeType());
				tokenPacket.setToken(stockInfo2Request.getToken());
				// Only the high byte of the 16-bit code type is compared.
				if ((65280 & tokenPacket.getCodeType()) != 9728)
					stockInfo2Request.isNullAt(i);
			}

		}
	}

	@Override
	public final KeyValue getAccountInfo() {
		return accountInfo;
	}

	@Override
	protected final int getAmountDigits() {
		return 5;
	}
}
