/*
 * Shows a share-transfer stock list. It copies the intent's extras into a Bundle, builds a
 * ShareSecondMarketStockView from that bundle, and adds the view to containerLayout. Resume and
 * pause are forwarded to the view, and the view reloads its page on each resume.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.StringUtils;

/**
 * 协议转让股转行情列表
 */

public class StockQuoteListActivity extends AbstractActivity{

    private LinearLayout containerLayout;
    private ShareSecondMarketStockView stockView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.market_detail_widget_layout);

        String activityID = getActivityId();
        Bundle bundle = new Bundle();
        bundle.putString("market_name", getIntent().getStringExtra("market_name"));
        // market_type is always put, as -1 when the extra is absent, so the view's own default for
        // it never applies when the view is built here.
        bundle.putInt("market_type", getIntent().getIntExtra("market_type", -1));
        bundle.putInt("sequence_id", getIntent().getIntExtra("sequence_id", -1));
        bundle.putByte("updown_type", getIntent()
                .getByteExtra("updown_type", (byte) 1));
        bundle.putSerializable("request_stocks", getIntent().getSerializableExtra("request_stocks"));

        // The view loads a page while it is being built, so the bundle must be complete before
        // this line.
        stockView = new ShareSecondMarketStockView(this, activityID, bundle);
        containerLayout = (LinearLayout) findViewById(R.id.containerLayout);
        containerLayout.addView(stockView.getView());
    }

    @Override
    public CharSequence getCustomeTitle() {
        // An empty or absent name falls back to the fixed title.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("market_name"))) {
            return getIntent().getStringExtra("market_name");
        }
        return "股转成分股";
    }

    @Override
    protected void onResume() {
        super.onResume();
        stockView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stockView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
