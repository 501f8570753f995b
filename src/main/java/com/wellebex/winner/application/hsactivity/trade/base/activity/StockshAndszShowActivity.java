/*
 * Shows four agreement entries, a delisting and a risk-warning entry for each of two exchanges,
 * and hides half of them depending on the "next_activity_id" extra. A session request goes out on
 * create and again on every resume, with replies going to a ShowActivityHandler. Tapping an entry
 * opens StockDelistingAgreementSignActivity through ActivityJumper. It passes the entry's
 * agreement id, exchange type, source id, first stock account and current status, which that
 * screen uses to pick the agreement text and the request type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trades.R;

// 风险警示签署及强退协议签署显示界面
public class StockshAndszShowActivity extends TradeAbstractActivity implements
		View.OnClickListener {

	// 该界面的标识
	protected String activityId;
	/**
	 * rl_feed_back and rl_tel are the delisting entries for exchange types "1" and "2".
	 * rl_disclaimer and rl_about are the risk-warning entries for the same two exchange types.
	 */
	protected RelativeLayout feedBackLayout;
	protected RelativeLayout telLayout;
	protected View shanghaiDivider;
	protected View shenzhenDivider;
	protected RelativeLayout disclaimerLayout;
	protected RelativeLayout aboutLayout;

	// 下一个界面的标识
	private String nextActivityId;

	// 该界面的处理程序
	private Handler responseHandler = new ShowActivityHandler(this);

	/**
	 * Forwarded unchanged as the "status" extra, which the sign screen compares with "未签署". If
	 * nothing has assigned one, null is sent and submitting does nothing there.
	 */
	public String shStatus;
	public String szStatus;

	public String shSpecialStatus;
	public String szSpecialStatus;
	private static boolean sFirstRun = true;
	protected TextView feedBackText2;
	protected TextView feedBackText3;
	protected TextView feedBackText4;
	protected TextView feedBackText5;

	// 首次进入
	private boolean firstLoad = true;

	// ---------------------- 初始化页面控件 --------------------
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.stock_market_delisting_agreement_sign_activity);
		activityId = getActivityId();
		feedBackLayout = (RelativeLayout) findViewById(R.id.rl_feed_back);
		feedBackLayout.setOnClickListener(this);
		telLayout = (RelativeLayout) findViewById(R.id.rl_tel);
		telLayout.setOnClickListener(this);
		disclaimerLayout = (RelativeLayout) findViewById(R.id.rl_disclaimer);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
		disclaimerLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		feedBackText2 = (TextView) findViewById(R.id.tv_feed_back_2);
		feedBackText3 = (TextView) findViewById(R.id.tv_feed_back_3);
		feedBackText4 = (TextView) findViewById(R.id.tv_feed_back_4);
		feedBackText5 = (TextView) findViewById(R.id.tv_feed_back_5);
		shanghaiDivider = findViewById(R.id.fengesh);
		shenzhenDivider = findViewById(R.id.fengesz);
		nextActivityId = getIntent().getStringExtra("next_activity_id");
		// "1-21-4-45-1" keeps only the two delisting entries, and "1-21-4-45-2" keeps only the two
		// risk-warning entries. A null or any other value shows all four.
		// TradeMainActivity.openActivityWithTitle is what puts this extra in the intent.
		if (nextActivityId != null && nextActivityId.equals("1-21-4-45-1")) {
			shenzhenDivider.setVisibility(View.GONE);
			disclaimerLayout.setVisibility(View.GONE);
			aboutLayout.setVisibility(View.GONE);
		}else if(nextActivityId != null && nextActivityId.equals("1-21-4-45-2")){
			shanghaiDivider.setVisibility(View.GONE);
			feedBackLayout.setVisibility(View.GONE);
			telLayout.setVisibility(View.GONE);
		}
		// The progress dialog opens before the request, so it covers the wait for the first
		// session reply.
		showProgressDialog();
		TradeRequests.sendSessionRequest(responseHandler, 1);
	}

	// ------------------条目点击事件-------------------------
	@Override
	public void onClick(View v) {
		Intent i = new Intent(this, StockDelistingAgreementSignActivity.class);
		int viewId = v.getId();
		if (viewId == R.id.rl_feed_back) {
			i.putExtra("id", "1");
			i.putExtra("exchange_type", "1");
			i.putExtra("fromActivity", "1-21-4-45-1");
			// Takes the first account stored under exchange key "1", so that list must be
			// non-empty when the entry is tapped.
			i.putExtra("stock_account", TradeHelper.getValuesForKey("1").get(0));
			i.putExtra("status", shStatus);
		} else if (viewId == R.id.rl_tel) {
			i.putExtra("id", "2");
			i.putExtra("exchange_type", "2");
			i.putExtra("fromActivity", "1-21-4-45-1");
			i.putExtra("stock_account", TradeHelper.getValuesForKey("2").get(0));
			i.putExtra("status", szStatus);
		} else if (viewId == R.id.rl_disclaimer) {
			i.putExtra("id", "3");
			i.putExtra("exchange_type", "1");
			i.putExtra("fromActivity", "1-21-4-45-2");
			i.putExtra("stock_account", TradeHelper.getValuesForKey("1").get(0));
			i.putExtra("status", shSpecialStatus);
		} else if (viewId == R.id.rl_about) {
			i.putExtra("id", "4");
			i.putExtra("exchange_type", "2");
			i.putExtra("fromActivity", "1-21-4-45-2");
			i.putExtra("stock_account", TradeHelper.getValuesForKey("2").get(0));
			i.putExtra("status", szSpecialStatus);
		}
		// Goes through ActivityJumper with target id "1-21-4-45-3" instead of calling
		// startActivity directly.
		ActivityJumper.navigate(v.getContext(), "1-21-4-45-3", i);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-sends the session request on every resume, for example after returning from the sign
		// screen.
		TradeRequests.sendSessionRequest(responseHandler, 1);
	}

}
