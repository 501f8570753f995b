/*
 * Copies one detail response into a BankFinanDetailView's text fields and submit button, writing
 * the widgets directly when run. It also stores prod_status in the view's productType, which
 * BankFinanClickListener later reads to choose its action.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

final class BankFinanDetailUpdater implements Runnable {	
	final BankFinanDetailView	view;
	final RequestPacket			response;

	BankFinanDetailUpdater(final BankFinanDetailView view,
			final RequestPacket response) {
		this.view = view;
		this.response = response;
	}

	@Override
	public final void run() {
		String yieldRate = this.response.getString("prod_year_yield_rate");
		// Only app type "htzq" formats the yield with StringUtils.formatRate; every other app type
		// uses NumberFormatter.formatScale with 3 decimal places.
		if ("htzq".equals((WinnerApplication.getInstance().getAppType()))) {
			this.view.topValue.setText(StringUtils.formatRate(yieldRate));
		}else {
			this.view.topValue.setText(NumberFormatter.formatScale(yieldRate, 3));
		}
		
		String riskLevel = this.response.getString("prod_risk_level");
		riskLevel = StringUtils.getRiskLevelName(riskLevel);
		riskLevel = StringUtils.wrapText(riskLevel, "", "风险");
		this.view.msg1.setText(riskLevel);
		String prodLimit = this.response.getString("prod_term");
		prodLimit = StringUtils.wrapText(prodLimit, "限期", "天");
		this.view.msg2.setText(prodLimit);
		String manageTime = StringUtils.getManageMonths(this.response
				.getString("prod_code"));
		this.view.msg3.setText(manageTime + "个月");
		String prodScale = this.response.getString("prod_scale");
		// An empty or null prod_scale shows "--" instead of a formatted amount.
		if (TextUtils.isEmpty(prodScale)) {
			this.view.msg4.setText("--");
		} else {
			this.view.msg4.setText(StringUtils.formatAmount(prodScale, 2));
		}

		// productType is set before the status text and button label are derived from it, and the
		// click listener reads the same field, so all of them follow the last response shown.
		this.view.productType = this.response
				.getString("prod_status");
		this.view.msg5.setText(StringUtils
				.getStatusText(this.view.productType));
		String productExplain = this.response.getString("prod_desc");
		if (TextUtils.isEmpty(productExplain)) {
			this.view.productExplain.setText("暂无说明");
		} else {
			this.view.productExplain.setText(productExplain);
		}
		this.view.submitButton.setText(StringUtils
				.getActionText(this.view.productType));
		// The button is enabled only for status "0" or "1", the two values the click listener maps
		// to an action; any other status leaves its enabled state unchanged.
		if ("0".equals(this.view.productType) || "1".equals(this.view.productType)) {
			this.view.submitButton.setEnabled(true);
		}
	}
}
