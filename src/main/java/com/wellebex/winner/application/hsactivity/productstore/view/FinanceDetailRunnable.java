package com.wellebex.winner.application.hsactivity.productstore.view;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

/**
 * Fills FinanceDetailView from a 721002 reply. Net-value products ("prod_profit_mode" 0) show the
 * unit net value and total net value; yield products (1) show the seven-day yield and the income
 * per ten thousand; others show the expected yearly yield.
 */
final class FinanceDetailRunnable implements Runnable {

	final FinanceDetailView view;
	final RequestPacket response;

	FinanceDetailRunnable(FinanceDetailView view, RequestPacket response) {
		this.view = view;
		this.response = response;
	}

	@Override
	public final void run() {
		if (this.response.getRowCount() == 0) {
			return;
		}
		this.response.setRowIndex(0);
		String mode = StringUtils.nullToEmpty(this.response.getString("prod_profit_mode"));
		String valueField = StringUtils.getValueField(mode);
		this.view.rate.setText(NumberFormatter.formatScale(this.response.getString(valueField),
				StringUtils.getScale(valueField)));
		if (mode.equals("0") || mode.equals("1")) {
			this.view.navLayout.setVisibility(View.VISIBLE);
			this.view.rateNameTv.setText(StringUtils.getLeftLabel(mode));
			this.view.tenThousandTv.setText(StringUtils.getRightLabel(mode));
			String secondField = StringUtils.getSecondaryField(mode);
			this.view.tenThousandEarnings.setText(NumberFormatter.formatScale(
					this.response.getString(secondField), StringUtils.getScale(secondField)));
			this.view.navTime.setText(StringUtils.nullToEmpty(this.response.getString("prod_nav_date")));
		} else {
			this.view.navLayout.setVisibility(View.GONE);
		}

		String riskLevel = StringUtils.getRiskLevelName(this.response.getString("prod_risk_level"));
		this.view.riskLevel.setText(StringUtils.wrapText(riskLevel, "", "风险"));
		this.view.time.setText(StringUtils.wrapText(this.response.getString("prod_term"), "限期", "天"));
		String beginMoney = StringUtils.nullToEmpty(this.response.getString("prod_start_balance"));
		try {
			beginMoney = StringUtils.formatNumber(beginMoney);
		} catch (Exception err) {
			//格式化失败时保留原值
		}
		this.view.beginMoney.setText(beginMoney);

		String explain = this.response.getString("prod_desc");
		this.view.productExplain.setText(TextUtils.isEmpty(explain) ? "暂无说明" : explain);

		this.view.productType = StringUtils.nullToEmpty(this.response.getString("prod_status"));
		this.view.msg1.setText(riskLevel);
		this.view.msg2.setText(StringUtils.getManageMonths(this.response.getString("prod_code")) + "个月");
		this.view.msg3.setText(StringUtils.getStatusText(this.view.productType));
		this.view.submitButton.setText(StringUtils.getActionText(this.view.productType));
		// Only statuses "0" (subscription) and "1" (purchase) can be bought.
		this.view.submitButton.setEnabled(this.view.productType.equals("0")
				|| this.view.productType.equals("1"));
	}
}
