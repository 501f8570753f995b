/*
 * Fills a ServiceDetailView from one 729002 detail response: par value, risk level, term,
 * management months, scale, status, description and the buy button. ServiceHandler posts it
 * through the view's handler.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

final class ServiceDetailUpdater implements Runnable {	
	final ServiceDetailView		view;
	final RequestPacket			response;

	ServiceDetailUpdater(final ServiceDetailView view,
			final RequestPacket response) {
		this.view = view;
		this.response = response;
	}

	@Override
	public final void run() {
		String parValue = this.response.getString("prod_parvalue");
		// Par value is shown with 2 decimal places, next to the unit set in ServiceDetailView.
		parValue = NumberFormatter.formatScale(parValue, 2);
		this.view.topValue.setText(parValue);

		String riskLevel = this.response.getString("prod_risk_level");
		riskLevel = StringUtils.getRiskLevelName(riskLevel);
		riskLevel = StringUtils.wrapText(riskLevel, "", "风险");
		this.view.msg1.setText(riskLevel);
		String prodLimit = this.response.getString("prod_term");
		prodLimit = StringUtils.wrapText(prodLimit, "限期", "天");
		this.view.msg2.setText(prodLimit);
		String manageTime = StringUtils.getManageMonths(this.response.getString("prod_code"));
		this.view.msg3.setText(manageTime + "个月");
		String prodScale = this.response.getString("prod_scale");
		// Empty scale shows "--" and an empty description shows placeholder text, so neither field
		// is left blank.
		if (TextUtils.isEmpty(prodScale)) {
			this.view.msg4.setText("--");
		} else {
			this.view.msg4.setText(StringUtils.formatAmount(prodScale, 2));
		}

		// The status stays local and is not stored on the view, and the button label is fixed
		// rather than derived from it.
		String productType = this.response.getString("prod_status");
		this.view.msg5.setText(StringUtils.getStatusText(productType));
		String productExplain = this.response.getString("prod_desc");
		if (TextUtils.isEmpty(productExplain)) {
			this.view.productExplain.setText("暂无说明");
		} else {
			this.view.productExplain.setText(productExplain);
		}
		this.view.submitButton.setText("购买");
		// Only statuses "0" and "1" enable buying; any other status leaves the button's enabled
		// state unchanged.
		if ("0".equals(productType) || "1".equals(productType)) {				
			this.view.submitButton.setEnabled(true);
		}
	}
}
