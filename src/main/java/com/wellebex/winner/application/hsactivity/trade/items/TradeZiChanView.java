/*
 * Asset summary panel showing the total, market value, available and withdrawable money, together
 * with a point indicator and a configurable button. A tap on the total area goes to a
 * CurrencySwitchClickListener. postAssetUpdate hands text to an AssetRefreshRunnable and posts it
 * through dataHandler once asset rows exist.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.PointIndicator;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class TradeZiChanView extends LinearLayout {

	Context context;
	AssetBalanceRequest assetRequest;
	ResponseHandler dataHandler = new AssetDataHandler(this);
	PointIndicator pointIndicator;

	TextView totalLabel;
	TextView totalMoney;
	View totalLayout;
	String[] labels;
	TextView marketValue;
	TextView availableMoney;
	TextView withdrawableMoney;
	View moneyUnit;
	
	int index = 0;

    public TradeZiChanView(Context context) {
		super(context);
		// Stored before initViews, which inflates the layout with it.
		this.context = context;
		initViews();
	}

	public TradeZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		inflate(context, R.layout.trade_zichan_view, this);
		totalLayout = findViewById(R.id.total_layout);
		// switchListener is declared further down, but every field initializer runs before the
		// constructor body, so it is already set here.
		totalLayout.setOnClickListener(switchListener);

		totalLabel = (TextView) findViewById(R.id.money_total_label);
		totalMoney = (TextView) findViewById(R.id.money_total);
		marketValue = (TextView) findViewById(R.id.money_shizhi);
		availableMoney = (TextView) findViewById(R.id.money_keyong);
		withdrawableMoney = (TextView) findViewById(R.id.money_kequ);
		Button indigationButton = (Button) findViewById(R.id.yinzheng_btn);
		
		pointIndicator = (PointIndicator) findViewById(R.id.point_indicator);
		pointIndicator.init();
		
		moneyUnit = findViewById(R.id.money_unit);
		
		// 根据配置决定按钮的点击行为，两项都未配置时隐藏按钮
		ArrayList<ConfigValue> enableRZRQStockAccount = WinnerApplication.getInstance().getConfigManager().getConfigValues("general", "1-21-6", null);
		ArrayList<ConfigValue> enableRZRQStockAccount1 = WinnerApplication.getInstance().getConfigManager().getConfigValues("general", "1-21-7", null);
		if (enableRZRQStockAccount != null){
			indigationButton.setOnClickListener(new AssetFirstClickListener(this));
		}
		else if (enableRZRQStockAccount1 != null){
			indigationButton.setOnClickListener(new AssetSecondClickListener(this));
		}
		else{
			indigationButton.setVisibility(View.GONE);
		}
		
	}
	
	static void postAssetUpdate(TradeZiChanView view, String text) {
		// Nothing is posted while no asset request is stored, or while the stored request has zero
		// rows.
		if (view.assetRequest != null) {
			if (view.assetRequest.getRowCount() == 0) {
				return;
			}
			view.dataHandler.post(new AssetRefreshRunnable(view, text));
		}
	}
	
	private View.OnClickListener switchListener = new CurrencySwitchClickListener(this);
}
