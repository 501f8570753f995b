package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;

public class About extends AbstractActivity {

	private TextView productVersionTx;
	/**
	 * -1 means no trade request is outstanding, and quoteRequestId uses the same value.
	 */
	int tradeRequestId = -1;

	TextView tradeVersionTx;
	int quoteRequestId = -1;

	TextView quoteVersionTx;
	private TextView clientVersionTx;
	private TextView copyrightTx;
	private TextView aboutTx;
	private String clientVersion;
	private String productVersion;
	private String copyright;
	private String aboutText;

	// 是否还需要查询站点信息
	static boolean fetchPending = true;
	/**
	 * These fields are static, so the site info outlives this activity and later instances can
	 * show it without a new query.
	 */
	static String quoteSiteInfo = "";
	static String tradeSiteInfo = "";
	ResponseHandler responseHandler = new AboutHandler(this);

	/**
	 * Resets the id and returns -1, so a caller can clear the field and use the result in the same
	 * expression.
	 */
	static int clearTradeRequestId(About about) {
		about.tradeRequestId = -1;
		return -1;
	}

	static int clearQuoteRequestId(About about) {
		about.quoteRequestId = -1;
		return -1;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.about);
		productVersionTx = (TextView) findViewById(R.id.help_product_version_tx);
		tradeVersionTx = (TextView) findViewById(R.id.help_server_app_version_tx);
		quoteVersionTx = (TextView) findViewById(R.id.help_server_version_tx);

		// 是否显示交易站点信息
		ConfigManager preferences = WinnerApplication2.getInstance()
				.getPreferences();
		// The site lines are only hidden, not removed, and their text is still set below.
		if (!preferences.getBoolean("setting_tradesite_show")) {
			tradeVersionTx.setVisibility(View.GONE);
		}
		// 是否显示行情站点信息
		if (!preferences.getBoolean("setting_quotesite_show")) {
			quoteVersionTx.setVisibility(View.GONE);
		}

		clientVersionTx = (TextView) findViewById(R.id.help_client_version_tx);
		copyrightTx = (TextView) findViewById(R.id.help_all_rights_reserved_tx);
		aboutTx = (TextView) findViewById(R.id.help_about_tx);
		clientVersion = "5.7.3.2";
		productVersion = this.getWinnerApplication().getPreferences()
				.getValue("version_client");
		copyright = getWinnerApplication().getPreferences().getValue(
				"copy_right");
		aboutText = getWinnerApplication().getPreferences().getValue(
				"about");

		// Each About created while fetchPending is still true sends the query again, even if an
		// earlier query has not been answered yet.
		if (fetchPending) {
			// The quote site answers the first id, the trade site (when logged in) the second.
			int[] ids = TradeRequests.sendAboutQuery(responseHandler);
			quoteRequestId = ids[0];
			tradeRequestId = ids[1];
		}

		// The site lines use whatever the static fields hold at this moment, for example values
		// stored during an earlier visit.
		productVersionTx.setText("产品版本号：" + productVersion);
		quoteVersionTx.setText("当前行情站点信息：" + quoteSiteInfo);
		tradeVersionTx.setText("当前交易站点信息：" + tradeSiteInfo);
		clientVersionTx.setText("客户端版本号: " + clientVersion);
		copyrightTx.setText("版权所有: " + copyright);
		aboutTx.setText(aboutText);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "关于";
	}

	// 两个请求都已结束后，不再重复查询
	static void checkRequestsFinished(About about) {
		if (about.tradeRequestId == -1 && about.quoteRequestId == -1) {
			fetchPending = false;
		}
	}

}
