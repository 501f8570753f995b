/*
 * Full-screen landscape chart screen for one holding, read from the launching intent and handed to
 * ColligateLandscapeChartView. It subscribes to pushes with PushManager only between onResume and
 * onPause. Reports with function id 205 go to the chart's five-price update; any other report is
 * passed on only after it loads this holding's product. On the back key the holding and the stock
 * view's index are returned as the activity result.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.stockwinner.sczq.R;

import java.util.ArrayList;
import java.util.List;

public class StockDetailLandscapeActivity extends Activity
		implements Subscriber {
	private Holding stock;
	/**
	 * Read from the intent and passed to the chart's layout setup.
	 */
	private String detailType = "" ;
	private ColligateLandscapeChartView chartView;

	@Override
	protected void onResume() {
		super.onResume();
		PushManager.add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PushManager.remove(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.stock_detail_landscape_activity);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The holding may be absent from the intent; getCodes guards against null.
		stock = (Holding) getIntent().getSerializableExtra("stock_key");
		detailType = getIntent().getStringExtra("stock_detail_landscape_type");

		chartView = (ColligateLandscapeChartView) findViewById(R.id.colligate_landscape_chart_view);
		getIntent().getStringExtra("quote_stock_time");

		chartView.setupLayout(stock, detailType);
	}

	public final void setStock(Holding stock) {
		this.stock = stock;
		chartView.setStockData(stock);
	}

	@Override
	public final void deliver(MainPushReport report) {
		// Function 205 reports skip the product check; any other report must be a QuoteStatistics,
		// because it is cast after load succeeds.
		if (report.getFunctionId() == 205) {
			chartView.updateFivePrice(report);
		} else if (report.load(stock.getProduct())) {
			chartView.onDetailUpdate((QuoteStatistics) report);
			chartView.onPriceUpdate(report);
		}
	}

	@Override
	public final List<Identifier> getCodes() {
		// With no holding the list is empty, so the subscription asks for no codes.
		List<Identifier> codes = new ArrayList<Identifier>();
		if(stock!=null){
			codes.add(stock.getProduct());
		}
		return codes;
	}

	@Override
	protected void onDestroy() {
		// Chart updates are stopped before the activity's own teardown.
		chartView.disableUpdates();
		super.onDestroy();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The index is sent as the result code, and the holding goes back under the same
        // "stock_key" extra that onCreate read.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            intent.putExtra("stock_key", stock);
            setResult(chartView.getStockView().getIndex(), intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
