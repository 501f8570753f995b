/*
 * Asset panel for a balance query: query sends an AssetBalanceResponse whose reply goes to a
 * handler built from this view, and refresh and postTextUpdate post tasks onto that same handler.
 * Text updates are posted only while queryRequest holds at least one row.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.hkdc.AssetBalanceResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

public class TradeHKZiChanView  extends LinearLayout
{
	int refreshCount;
	AssetBalanceResponse queryRequest;
	View totalLayout;
	LinearLayout moneyHkDongjieLayout;
	TextView totalLabel;
	TextView moneyAKeyong;
	TextView moneyHkShizhi;
	TextView moneyTotal;
	TextView moneyYue;
	TextView moneyHkKeyong;
	TextView moneyHkDongjie;
	TextView canGetView;
	String[] labels;
	private Context context;
	/**
	 * Field initializers run before the constructor bodies, so callback and clickListener already
	 * exist when initView attaches the click listener.
	 */
	ResponseHandler callback = new HkZiChanHandler(this);

	private View.OnClickListener clickListener = new HkZiChanCurrencyClickListener(this);

	public TradeHKZiChanView(Context context) {
		super(context);
		this.refreshCount = 0;
		// Stored before initView, which inflates with it.
		this.context = context;
		initView();
	}
	
	public TradeHKZiChanView(Context context, AttributeSet attr) {
		super(context, attr);
		this.refreshCount = 0;
		this.context = context;
		initView();
	}

	private void initView() {
		inflate(context, R.layout.trade_hk_zichan_view, this);
		totalLayout = this.findViewById(R.id.total_layout);
		totalLayout.setOnClickListener(this.clickListener);
		totalLabel = (TextView) this.findViewById(R.id.money_total_label);
		moneyTotal = (TextView) this.findViewById(R.id.money_total);
		moneyYue = (TextView) this.findViewById(R.id.money_yue);
		moneyAKeyong = (TextView) this.findViewById(R.id.money_a_keyong);
		moneyHkKeyong = (TextView) this.findViewById(R.id.money_hk_keyong);
		moneyHkDongjie = (TextView) this.findViewById(R.id.money_hk_dongjie);
		canGetView = (TextView) this.findViewById(R.id.can_get);
		(this.findViewById(R.id.yinzheng_btn)).setVisibility(View.GONE);
		moneyHkDongjieLayout = (LinearLayout) this.findViewById(R.id.money_hk_dongjie_layout);
		moneyHkShizhi = (TextView) this.findViewById(R.id.money_hk_shizhi);
	}

	public final void query() {
		// Each call sends a fresh request object.
		TradeRequests.sendRequest(new AssetBalanceResponse(), this.callback, false);
	}

	public final void refresh() {
		// The refresh work runs through the handler's queue rather than directly.
		this.callback.post(new HkZiChanRefreshTask(this));
	}

	// Posts the text update only once the asset query has returned rows.
	static void postTextUpdate(TradeHKZiChanView view, String text) {
		// A null request or one with zero rows posts nothing.
		if (view.queryRequest != null) {
			if (view.queryRequest.getRowCount() == 0) {
				return;
			}
			view.callback.post(new UpdateHkZiChanTask(view, text));
		}
	}

}
