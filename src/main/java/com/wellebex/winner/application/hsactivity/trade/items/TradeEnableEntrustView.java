/*
 * Shows available funds and two further values in an inflated layout and, on queryEnableEntrust,
 * sends two MultiRecordResponse requests whose replies go to a handler built from this view. The
 * request parameter type is picked from the current session's trade type, and the first request
 * carries stockCode only when that is not blank.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.panel.TradeEntrustPanel;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeEnableEntrustView extends FrameLayout implements TradeEntrustPanel {

	protected TextView moneyView;
	protected String stockCode = null;

	protected TextView haEnableView;
	protected TextView saEnableView;

	public TradeEnableEntrustView(Context context, AttributeSet attributeSet,
			int arg2) {
		super(context, attributeSet, arg2);
		initViews(context);
	}

	public TradeEnableEntrustView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews(context);
	}

	public TradeEnableEntrustView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Field initializers run before each constructor body, so the handler exists before initViews;
	 * it is the reply target for both requests.
	 */
	protected Handler handler = new EnableEntrustHandler(this);

	private void initViews(Context context) {
		inflate(context, R.layout.trade_enable_entrust_view_layout, this);
		moneyView = (TextView) this.findViewById(R.id.enable_money);
		haEnableView = (TextView) this.findViewById(R.id.ha_enable);
		saEnableView = (TextView) this.findViewById(R.id.sa_enable);
	}

	@Override
	public final void show() {
		setVisibility(VISIBLE);
	}

	@Override
	public final boolean queryEnableEntrust() {
		// Maps trade type to parameter type: 1 gives 103, 2 gives 111, 3 gives 112, 4 gives 18;
		// any other type keeps 103, and with no session the type stays 1.
		int paramType = 103;
		int type = 1;
		if (null != WinnerApplication.getInstance().getConnectionManager().getCurrentSession()) {
			type = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getTradeAccount().getTradeType();
		}
		if (type == 1) {
			paramType = 103;
		} else if (type == 3) {
			paramType = 112;
		} else if (type == 2) {
			paramType = 111;
		} else if (type == 4) {
			paramType = 18;
		}
		MultiRecordResponse positionRequest = new MultiRecordResponse(paramType,
				28525);
		// stockCode starts as null, so the code-free request is sent unless it has been assigned.
		if (!StringUtils.isBlank(stockCode)) {
			TradeRequests.sendRequest(positionRequest, handler, false, stockCode);
		} else {
			TradeRequests.sendRequest(positionRequest, handler, false);
		}
		MultiRecordResponse response = new MultiRecordResponse(paramType,
				405);
		TradeRequests.sendRequest(response, handler, false);
		// Returns true once both sends are issued, whatever the replies later contain.
		return true;
	}

}
