/*
 * Refreshes the HK asset view for one currency. It scans the stored asset response for the row
 * whose money type matches, then shows that row's totals. Each amount falls back to "0.00" when
 * blank, is formatted, and gets a text size from StringUtils.getAdaptiveTextSize using the
 * formatted text. The frozen amount is shown, and its row made visible, only when the response has
 * that field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StringUtils;

final class UpdateHkZiChanTask implements Runnable {

	final TradeHKZiChanView view;
	final String text;
	
	UpdateHkZiChanTask(TradeHKZiChanView f, String text) {
		this.view = f;
		this.text = text;
	}
	
	@Override
	public final void run() {
		String updatacurrent = text;
		// A null or empty text is treated as money type "0".
		if (TextUtils.isEmpty(updatacurrent)) {
			updatacurrent = "0";
		}
		// The scan starts from rewind(), steps with nextRow(), and stops at the first row whose
		// money type equals the requested code. The getters below then read from wherever the
		// cursor is left.
		view.queryRequest.rewind();
		while (view.queryRequest.nextRow()) {
			if (updatacurrent.equals(view.queryRequest.getMoneyType())) {
				break;
			}
		}
		String totalLable;
		// The labels are in Chinese and name the currency. Codes "0", "1" and "2" select the RMB,
		// US-dollar and HK-dollar total labels, and any other code, such as "3", falls back to the
		// RMB label.
		if (updatacurrent.equals("0")) {
			totalLable = "总资产(人民币)";
		} else if (updatacurrent.equals("1")) {
			totalLable = "总资产(美元)";
		} else if (updatacurrent.equals("2")) {
			totalLable = "总资产(港币)";
		} else {
			totalLable = "总资产(人民币)";
		}
		view.totalLabel.setText(totalLable + ":");
		// A blank field becomes "0.00" before parseDouble, so an absent total shows a formatted
		// zero instead of reaching the parser as blank text.
		String totalvalue1 = StringUtils.isBlank(view.queryRequest
				.getAssetBalance()) ? "0.00" : view.queryRequest
				.getAssetBalance();
		String totalvalue2 = NumberFormatUtil.formatDecimal(Double
				.parseDouble(totalvalue1));
		view.moneyTotal.setText(totalvalue2);
		// Each field passes its own pair of size values with its formatted text: 30 and 10 here,
		// 26 and 9 for the balance below, 28 and 10 for the available amount.
		view.moneyTotal.setTextSize(
				TypedValue.COMPLEX_UNIT_SP,
				StringUtils.getAdaptiveTextSize(30, 10, totalvalue2));
		String totalvalue3 = StringUtils.isBlank(view.queryRequest
				.getCurrentBalance()) ? "0.00" : view.queryRequest
				.getCurrentBalance();
		String totalvalue4 = NumberFormatUtil.formatDecimal(Double
				.parseDouble(totalvalue3));
		view.moneyYue.setText(totalvalue4);
		view.moneyYue.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				StringUtils.getAdaptiveTextSize(26, 9, totalvalue4));
		String totalvalue5 = StringUtils.isBlank(view.queryRequest
				.getEnableBalance()) ? "0.00" : view.queryRequest
				.getEnableBalance();
		String totalvalue6 = NumberFormatUtil.formatDecimal(Double
				.parseDouble(totalvalue5));
		view.moneyAKeyong.setText(totalvalue6);
		view.moneyAKeyong.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				StringUtils.getAdaptiveTextSize(28, 10, totalvalue6));
		String totalvalue7 = StringUtils.isBlank(view.queryRequest
				.getEnableBalanceG()) ? "0.00" : view.queryRequest
				.getEnableBalanceG();
		String totalvalue8 = NumberFormatUtil.formatDecimal(Double
				.parseDouble(totalvalue7));
		view.moneyHkKeyong.setText(totalvalue8);
		view.moneyHkKeyong.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				StringUtils.getAdaptiveTextSize(26, 9, totalvalue8));
		// 下面的资产如果没有返回，则是不显示的
		String totalvalue9 = "";
		// When the field is missing, the frozen row keeps its previous visibility. A
		// whitespace-only value such as "  " is not empty but is blank, so it is shown as 0.00.
		if (!StringUtils.isEmpty((CharSequence) view.queryRequest.getEntrustFrozenBalance())) {
			totalvalue9 = StringUtils.isBlank(view.queryRequest
					.getEntrustFrozenBalance()) ? "0.00" : view.queryRequest
					.getEntrustFrozenBalance();
			String totalvalue10 = NumberFormatUtil.formatDecimal(Double
					.parseDouble(totalvalue9));
			view.moneyHkDongjie.setText(totalvalue10);
			view.moneyHkDongjie.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					StringUtils.getAdaptiveTextSize(28, 10, totalvalue10));
			view.moneyHkDongjieLayout.setVisibility(View.VISIBLE);
		}
		String totalvalue11 = StringUtils.isBlank(view.queryRequest
				.getMarketValue()) ? "0.00" : view.queryRequest
				.getMarketValue();
		String totalvalue12 = NumberFormatUtil.formatDecimal(Double
				.parseDouble(totalvalue11));
		view.moneyHkShizhi.setText(totalvalue12);
		view.moneyHkShizhi.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				StringUtils.getAdaptiveTextSize(26, 9, totalvalue12));
		String totalvalue13 = StringUtils.isBlank(view.queryRequest
				.getFetchBalance()) ? "0.00" : view.queryRequest
				.getFetchBalance();
		String totalvalue14 = NumberFormatUtil.formatDecimal(Double
				.parseDouble(totalvalue13));
		view.canGetView.setText(totalvalue14);
		view.canGetView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				StringUtils.getAdaptiveTextSize(28, 10, totalvalue14));
	}

}
