/*
 * Displays the option ladder for one underlying holding passed in the intent, with a header view
 * for that holding. onResume requests the expiry dates (function 5017) and subscribes both the
 * activity and the header to pushes; onPause unsubscribes both. Replies go to QuoteMessageHandler,
 * which fills rowList and stockCodes. CodeSelectListener sends the row request for a chosen code,
 * and deliver updates the call and put columns of existing rows from push reports. rowList,
 * stockCodes, requestKeys and priceUnit are shared with the helper classes in this package.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.option.view.OptionLadderData;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;

import java.util.List;

public class StockOptionDetailListActivity extends AbstractActivity implements
		Subscriber {
	/**
	 * Divisor that QuoteMessageHandler applies to raw prices. Because it is static, every instance
	 * shares it, and it holds the value from the last record processed.
	 */
	static int priceUnit = 1000;

	Holding optionObject;
	/**
	 * Set by QuoteMessageHandler after each row rebuild and returned by getCodes; null until the
	 * first 5016 reply.
	 */
	List<Identifier> stockCodes;
	protected int marketType;
	protected byte[] requestKeys;
	StockOptionDetailListView detailListView;

	private ImageButton backButton;

	private QuoteOptionObjectView objectView;

	OptionLadderData rowList = new OptionLadderData();

	Handler responseHandler = new QuoteMessageHandler(this);

	View.OnClickListener backClickListener = new BackClickListener(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.stock_option_detail_list_activity);

		detailListView = ((StockOptionDetailListView) findViewById(R.id.quote_treport));
		optionObject = ((Holding) getIntent().getSerializableExtra(
				"option_object_stock"));
		// Defaults to 28928 when the intent has no option_market_type extra.
		marketType = getIntent().getIntExtra("option_market_type", 28928);

		detailListView.setListener(new CodeSelectListener(this));
		detailListView.setListener(new StockSelectListener(this));
		detailListView.setListener(new TradeOptionListener(this));

		objectView = ((QuoteOptionObjectView) findViewById(R.id.quote_object_view));

		// Field keys that CodeSelectListener sends with each row request; QuoteMessageHandler
		// reads these same keys back from the reply.
		requestKeys = new byte[] { 52, 62, 53, 63, 117, 1, 2, 77 };
	}

	protected void onResume() {
		super.onResume();

		// optionObject comes from the intent extra, so a missing option_object_stock extra makes
		// this throw.
		String code = optionObject.getProductName();

		RequestPacket request = new RequestPacket(109, 5017);
		request.putString("vc_code", code);
		ResponseMessage message = new KeyValueMessage();

		message.setRequest(request);
		ConnectionManager.sendOnMainChannel(message, responseHandler);

		objectView.bindStock(optionObject);
		PushManager.add(this);
		PushManager.add(objectView);
	}

	protected void onPause() {
		super.onPause();
		PushManager.remove(this);

		PushManager.remove(objectView);
	}

	/**
	 * Returns early when there are no rows, so no refresh is posted.
	 */
	public final void deliver(MainPushReport report) {
		if ((this.rowList.getItems() == null)
				|| (this.rowList.getItems().size() <= 0)) {
			return;
		}
		for (int i = 0; i < rowList.getItems().size(); i++) {
			OptionEntry row = rowList.getItems().get(i);

			// Each row is checked against both its call and put identifiers. When report.load
			// accepts one, that side's price, volume, change ratio and amount are replaced.
			if (report.load(row.getCallIdentifier())) {
				row.setCallPrice(report.formatLastPrice());
				row.setCallVolume(report.getVolume());
				row.setCallRatio(report.formatChangeRatio());
				row.setCallAmount(report.formatTotalAmount());
			}

			if (report.load(row.getPutIdentifier())) {
				row.setPutPrice(report.formatLastPrice());
				row.setPutVolume(report.getVolume());
				row.setPutRatio(report.formatChangeRatio());
				row.setPutAmount(report.formatTotalAmount());
			}
		}
		// One refresh is posted after all rows are updated.
		this.runOnUiThread(new RowRefreshTask(this));
	}

	public final List<Identifier> getCodes() {
		return stockCodes;
	}

	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		// The back button is shown and wired to BackClickListener, which finishes this activity.
		backButton = ((ImageButton) findViewById(R.id.left_back_button));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.home_title_btn_back);
		backButton.setOnClickListener(backClickListener);
	}
}
