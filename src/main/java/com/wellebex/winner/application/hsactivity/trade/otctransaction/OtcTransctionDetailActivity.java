/*
 * Shows one OTC product's detail: quote data, risk level, the subscription or purchase window, and
 * the product term. Each onResume queries the product by the "prod_code" extra, and
 * showProductDetail turns the reply into text and three progress bars. The fifth character of
 * productTypeCode decides subscription and the third decides purchase; the fifth is checked first.
 * The same rule picks the button label there and the navigation target in onClick. productTypeCode
 * must be set, with at least five characters, before either method runs.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.items.OtcTracsctionQuoteView;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.MyTextRoundCornerProgress;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OtcTransctionDetailActivity extends TradeAbstractActivity implements View.OnClickListener {
	String productTypeCode; //产品类型标志,第3位和第5位决定申购或认购
	private String prodCode;
	/**
	 * Replies to the query in onResume go to this handler, which is given this activity.
	 */
	private ResponseHandler requestCallback = new TransctionDetailHandler(this);
	LinearLayout tradeDetailView, productCircle;
	MyTextRoundCornerProgress riskProgress, ipoProgress, prodProgress;
	TextView riskLevelView, ipoBeginView, ipoEndView, prodBeginView,
			prodEndView, timeStatusView;
	TextView subscribeButton;
	OtcTracsctionQuoteView quoteView;

	@Override
	public void onWellebexCreate(Bundle arg0) {
		super.onWellebexCreate(arg0);
		setContentView(R.layout.otc_trans_detail_activity);
		prodCode = getIntent().getStringExtra("prod_code");
		quoteView = (OtcTracsctionQuoteView) findViewById(R.id.quote_view);
		tradeDetailView = (LinearLayout) findViewById(R.id.trade_detail_view);
		riskLevelView = (TextView) findViewById(R.id.otc_trans_item_tv);
		riskProgress = (MyTextRoundCornerProgress) findViewById(R.id.otc_trans_item_tp);
		timeStatusView = (TextView) findViewById(R.id.otc_trans_item_tv1);
		ipoProgress = (MyTextRoundCornerProgress) findViewById(R.id.otc_trans_item_tp1);
		ipoBeginView = (TextView) findViewById(R.id.otc_trans_item_left1);
		ipoEndView = (TextView) findViewById(R.id.otc_trans_item_right1);
		productCircle = (LinearLayout) findViewById(R.id.product_circle);
		prodProgress = (MyTextRoundCornerProgress) findViewById(R.id.otc_trans_item_tp2);
		prodBeginView = (TextView) findViewById(R.id.otc_trans_item_left2);
		prodEndView = (TextView) findViewById(R.id.otc_trans_item_right2);
		subscribeButton = (TextView) findViewById(R.id.shengou_tv);
		subscribeButton.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MultiRecordResponse request = new MultiRecordResponse(5003, 10400);
		request.putString("prod_code", prodCode);
		// No progress dialog is shown here; the request is only sent.
		TradeRequests.sendPacket(request, requestCallback);
	}
	
	/**
	 * Parses both values as yyyyMMdd and returns the whole days from begin to end, truncated by
	 * integer division. Two dates ten calendar days apart give 10, and an end before the begin
	 * gives a negative count. If either string fails to parse, the stack trace is printed and 0 is
	 * returned.
	 */
	static int daysBetween(String beginDate, String endDate){
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
	      int days=0; 
	      try{
		      Date beginDate2 = sdf.parse(beginDate);
		      Date endDate2 = sdf.parse(endDate);
		      days=(int)((endDate2.getTime()-beginDate2.getTime())/(1000*60*60*24));
	      }catch(ParseException e){
	    	  ThrowableExtension.printStackTrace(e);
	      }
	      return days;
	  }
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("prod_code", prodCode);
		String nodeId=null;
		// With neither flag set, the click does nothing, so no navigation happens for products
		// that are neither subscribable nor purchasable.
		if('T'==productTypeCode.charAt(4)){//认购
			nodeId = "1-21-21-5-4";
		}else if('T'==productTypeCode.charAt(2)){//申购
			nodeId = "1-21-21-5-5";
		}else{
			return;
		}
		ActivityJumper.navigateChecked(this, nodeId, intent);
	}

	/**
	 * 根据查询结果显示风险等级、认购/申购期和产品期限
	 */
	static void showProductDetail(OtcTransctionDetailActivity activity, MultiRecordResponse response) {
		// A null reply hides the whole detail area and skips every update below.
		if (response == null) {
			activity.tradeDetailView.setVisibility(View.GONE);
			return;
		}
		activity.quoteView.setQuoteData(response);
		if ('T' == activity.productTypeCode.charAt(4)) {
			activity.subscribeButton.setText("认购");
		} else if ('T' != activity.productTypeCode.charAt(2)) {
			// When neither flag is set, the container holding the action button is hidden instead
			// of labelled.
			activity.findViewById(R.id.ll).setVisibility(View.GONE);
		} else {
			activity.subscribeButton.setText("申购");
		}
		// Today in the same yyyyMMdd form as the reply dates, so it can be passed to daysBetween
		// and compared as a number.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

		activity.riskLevelView.setText("风险等级:" + response.getString("prodrisk_level_name"));
		// The risk bar runs on a fixed scale of 5, so a prodrisk_level of 3 fills three fifths. An
		// empty level leaves the progress unset.
		activity.riskProgress.setMax(5.0F);
		activity.riskProgress.resetCorners();
		if (!TextUtils.isEmpty(response.getString("prodrisk_level"))) {
			activity.riskProgress.setProgress(Float.parseFloat(response.getString("prodrisk_level")));
		}
		activity.riskProgress.setProgressBackgroundColor(activity.getResources().getColor(R.color.otc_transction_default));
		activity.riskProgress.setProgressColor(activity.getResources().getColor(R.color.otc_transction_risk_process));
		activity.productCircle.setVisibility(View.VISIBLE);

		// The window bar's maximum is the full span of the window, in days.
		activity.ipoProgress.setMax((float) daysBetween(response.getString("ipo_begin_date"), response.getString("ipo_end_date")));
		// Fixed-width yyyyMMdd numbers compare in calendar order, so this asks whether the window
		// ends today or later.
		if (!TextUtils.isEmpty(response.getString("ipo_end_date").trim())
				&& Integer.parseInt(response.getString("ipo_end_date")) >= Integer.parseInt(today)) {
			if ('T' == activity.productTypeCode.charAt(4)) {
				activity.timeStatusView.setText("认购时间：剩余" + daysBetween(today, response.getString("ipo_end_date")) + "天");
			} else if ('T' != activity.productTypeCode.charAt(2)) {
				activity.timeStatusView.setText("--");
			} else {
				activity.timeStatusView.setText("申购时间：剩余" + daysBetween(today, response.getString("ipo_end_date")) + "天");
			}
			// While the window is open, progress is the days elapsed since it began. If the window
			// began five days ago in a ten-day window, the bar is half full.
			activity.ipoProgress.setProgress((float) daysBetween(response.getString("ipo_begin_date"), today));
		} else {
			if ('T' == activity.productTypeCode.charAt(4)) {
				activity.timeStatusView.setText("认购时间:剩余--天");
			} else if ('T' == activity.productTypeCode.charAt(2)) {
				activity.timeStatusView.setText("申购时间:剩余--天");
			} else {
				activity.timeStatusView.setText("--");
			}
			// Once the window has ended, progress equals the maximum, so the bar shows full.
			activity.ipoProgress.setProgress((float) daysBetween(response.getString("ipo_begin_date"), response.getString("ipo_end_date")));
		}
		activity.ipoProgress.resetCorners();
		activity.ipoProgress.setProgressBackgroundColor(activity.getResources().getColor(R.color.otc_transction_default));
		activity.ipoProgress.setProgressColor(activity.getResources().getColor(R.color.otc_transction_rengou_time_process));
		activity.ipoBeginView.setText("开始日：" + response.getString("ipo_begin_date"));
		activity.ipoEndView.setText("结束日：" + response.getString("ipo_end_date"));

		// A term that starts and ends on the same day has a span of 0. Max and progress are both
		// set to 1 so the bar shows full instead of 0 out of 0.
		if (!TextUtils.isEmpty(response.getString("prod_begin_date")) && !TextUtils.isEmpty(response.getString("prod_end_date"))
				&& daysBetween(response.getString("prod_begin_date"), response.getString("prod_end_date")) == 0) {
			activity.prodProgress.setMax(1.0F);
			activity.prodProgress.setProgress(1.0F);
		} else {
			activity.prodProgress.setMax((float) daysBetween(response.getString("prod_begin_date"), response.getString("prod_end_date")));
			if (!TextUtils.isEmpty(response.getString("prod_end_date"))
					&& Integer.parseInt(response.getString("prod_end_date")) >= Integer.parseInt(today)) {
				activity.prodProgress.setProgress((float) daysBetween(response.getString("prod_begin_date"), today));
			} else {
				activity.prodProgress.setProgress((float) daysBetween(response.getString("prod_begin_date"), response.getString("prod_end_date")));
			}
		}
		activity.prodProgress.resetCorners();
		activity.prodProgress.setProgressBackgroundColor(activity.getResources().getColor(R.color.otc_transction_default));
		activity.prodProgress.setProgressColor(activity.getResources().getColor(R.color.otc_transction_rengou_time_process));
		activity.prodBeginView.setText("起息日：" + response.getString("prod_begin_date"));
		activity.prodEndView.setText("到期日：" + response.getString("prod_end_date"));
	}
}
