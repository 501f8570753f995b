package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 查询风险
 * 
 */
public class STAdequacyQuery extends TradeAbstractActivity implements
		TradeCallback {

	TextView riskLevelView;
	TextView corpEndDateView; // 风险测评到期日期

	/**
	 * Expiry notice template. {corpEndDate} is placeholder text to be replaced with the date
	 * before display.
	 */
	String riskTipHtml = "<font color ='#9B9B9B' size='28px'>风险评测到期日期为</font><font color ='#f24957' size='28px'>{corpEndDate}</font><br/>"
			+ "<font color ='#9B9B9B' size='28px'>请在此日期前再次参加风险评测</font>";

	/**
	 * True only when the counter_type preference is "7". It is set once in onWellebexCreate.
	 */
	boolean isSpecialCounter = false;

	@Override
	public void onWellebexCreate(Bundle icicle) {

		this.setContentView(R.layout.adequacy_query_activity);
		
		String counterType = WinnerApplication2.getInstance().getPreferences()
				.getValue("counter_type");
		if (counterType.equals("7")) {
			isSpecialCounter = true;
		}

		riskLevelView = (TextView) findViewById(R.id.corp_risk_level);
		corpEndDateView = (TextView) findViewById(R.id.corp_end_date);
	}

	/**
	 * Query results arrive on this handler, which is bound to this activity.
	 */
	Handler handler = new QueryResultHandler(this); 
	
	/**
	 * The trade title bar (isTitleBarHidden is the title hook of the trade screens) has no account
	 * selector to hide; its help button is shown and links out.
	 */
	@Override
	protected final boolean isTitleBarHidden() {
		
		boolean custom = super.isTitleBarHidden();
		// The help button links out through HelpLinkClickListener.
		if (helpBtn != null) {
			helpBtn.setVisibility(View.VISIBLE);
			helpBtn.setOnClickListener(new HelpLinkClickListener(this));
		}
		return custom;
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "查询风险承受能力等级";
	}

	

	/**
	 * Resends the risk-level query on every resume. Credit and stock accounts both build the same
	 * packet (103, 415).
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
		RequestPacket packet = null;
		AccountInfo info = WinnerApplication2.getInstance()
				.getConnectionManager().getCurrentAccount();
		if (info.isCreditAccount()) {
			packet = new RequestPacket(103, 415);
		} else {
			if (info.isStockAccount())
			{
				packet = new RequestPacket(103, 415);
			}
		}
		
		TradeRequests.sendHandlerRequest(packet,handler);
	}
}
