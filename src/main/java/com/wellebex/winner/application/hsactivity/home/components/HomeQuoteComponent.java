package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Quote ticker of the home page (block 5, placed in the running strip "pao"): one scrolling line
 * with name, latest price and change of each index of the "composite_index" setting
 * ("type-code" entries). The quotes are asked for when the page asks for data and on every
 * resume; only the reply to the latest request (1039) is shown.
 */
public final class HomeQuoteComponent extends BaseComponent {

	private TextView tickerView;
	private final List<Identifier> codes = new ArrayList<Identifier>();
	private int requestId = -1;

	public HomeQuoteComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public final void attachTo(ViewGroup container) {
		tickerView = new TextView(activity);
		tickerView.setSingleLine(true);
		tickerView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tickerView.setMarqueeRepeatLimit(-1);
		tickerView.setSelected(true);
		tickerView.setTextColor(activity.getResources().getColor(R.color.main_textcolor));
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
				activity.getResources().getDisplayMetrics());
		tickerView.setPadding(padding, padding, padding, padding);
		tickerView.setVisibility(View.GONE);
		container.addView(tickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public final void requestData() {
		codes.clear();
		String setting = WinnerApplication2.getInstance().getPreferences().getString("composite_index");
		if (!StringUtils.isBlank(setting)) {
			for (String entry : setting.split(",")) {
				Identifier code = StringUtils.toIdentifier(entry);
				if (code != null) {
					codes.add(code);
				}
			}
		}
		// -1 when there is nothing to ask for; the ticker then stays hidden.
		requestId = TradeRequests.sendCompositeQuoteChecked(new ArrayList<Identifier>(codes),
				MyStockWidget.keyBytes, handler);
	}

	@Override
	public final void onResume() {
		requestData();
	}

	@Override
	public final void onReceive(ResponseMessage message) {
		if (message.getFunctionId() != 1039 || message.getEventId() != requestId) {
			return;
		}
		StockQuote quote = new StockQuote(message.getMessageBody());
		final StringBuilder text = new StringBuilder();
		for (Identifier code : codes) {
			if (!quote.selectKey(code)) {
				continue;
			}
			// As on the index bar: the average-price field holds the latest price and the display
			// price the reference (previous close) price.
			float price = quote.getAveragePrice();
			float reference = quote.getDisplayPrice();
			if (text.length() > 0) {
				text.append("      ");
			}
			text.append(quote.getDisplayName()).append(' ')
					.append(String.format(Locale.US, "%.2f", price));
			if (reference != 0) {
				float rate = (price - reference) * 100 / reference;
				text.append(' ').append(String.format(Locale.US, "%+.2f%%", rate));
			}
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tickerView.setText(text);
				tickerView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
			}
		});
	}
}
