package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteConfigLoader;
import com.wellebex.winner.application.manager.PageRegistry;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.StockColors;

import java.util.List;

/**
 * 更多市场：按行情分组配置（quote_more_item_config）列出各分组的市场，点击某个市场打开它的排名页。
 * The list is built again each time the page is shown, so a reloaded configuration shows at once.
 * Nothing here refreshes on a timer.
 */
public class QuoteMoreView extends AbstractQuoteView {

	private LinearLayout container;

	public QuoteMoreView(Context context) {
		super(context);
		initView(context);
	}

	public QuoteMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		ScrollView scrollView = new ScrollView(context);
		container = new LinearLayout(context);
		container.setOrientation(VERTICAL);
		scrollView.addView(container, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 根据分组配置生成列表：每个分组一行标题，其下每个市场一行
	 */
	private void buildList() {
		container.removeAllViews();
		QuoteConfigLoader loader = WinnerApplication2.getInstance().getQuoteItems();
		if (loader == null) {
			return;
		}
		if (loader.getTabs() == null || loader.getTabs().isEmpty()) {
			loader.loadTabs();
		}
		List<QuoteTab> tabs = loader.getTabs();
		if (tabs == null) {
			return;
		}
		Context context = getContext();
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		for (QuoteTab tab : tabs) {
			TextView title = new TextView(context);
			title.setText(tab.getCaption());
			title.setTextColor(StockColors.colorDarkText);
			title.setBackgroundColor(StockColors.colorLightBackground | 0xFF000000);
			title.setPadding(padding, padding / 2, padding, padding / 2);
			container.addView(title);
			if (tab.getItems() == null) {
				continue;
			}
			for (QuoteTabItem item : tab.getItems()) {
				TextView row = new TextView(context);
				row.setText(item.getCaption());
				row.setTextColor(StockColors.colorDarkText);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setPadding(padding, padding, padding, padding);
				row.setOnClickListener(new MarketClickListener(item));
				container.addView(row);
			}
		}
	}

	@Override
	public final void startRefresh() {
		buildList();
	}

	@Override
	public final void stopRefresh() {
		// The list is static between two showings; there is no timer to stop.
	}

	/**
	 * Opens the ranking page of one market, with its caption as the title.
	 */
	static final class MarketClickListener implements View.OnClickListener {
		final QuoteTabItem item;

		MarketClickListener(QuoteTabItem item) {
			this.item = item;
		}

		@Override
		public final void onClick(View v) {
			Bundle bundle = new Bundle();
			bundle.putString("market_name", item.getCaption());
			bundle.putInt("market_type", item.getMarketType() & 0xFFFF);
			PageNavigator.getInstance().open(PageRegistry.rankPageId, bundle);
		}
	}
}
