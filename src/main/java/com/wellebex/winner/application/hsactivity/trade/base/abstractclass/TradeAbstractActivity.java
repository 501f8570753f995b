package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;

/**
 * Base of the single-page trade screens. It installs the trade title bar with its drop-down menu
 * (stock trading, more functions) and keeps the product the screen works on.
 */
public abstract class TradeAbstractActivity extends AbstractTradeActivity {

	protected ImageButton popupButton;
	protected PopupWindow popupWindow;

	/**
	 * Product the screen works on. Set by the product screens from their query replies and read by
	 * the risk disclosure helper when it asks for the product's contracts.
	 */
	public String productCode;
	public String productName;

	private View.OnClickListener popupClickListener = new TradeActivityClickListener(this);

	/**
	 * Subclasses call this first and then set their own content. The title bar is wired after it
	 * returns (see isTitleBarHidden), so there is nothing to set up here yet.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
	}

	/**
	 * Activity id "1-21-1" (trade login) keeps the default title bar. Every other id installs the
	 * trade title with its popup menu as a side effect and returns true.
	 */
	@Override
	protected boolean isTitleBarHidden() {
		if ("1-21-1".equals(getActivityId())) {
			return false;
		}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_trade);
		View contentView = getLayoutInflater().inflate(R.layout.trade_title_pop, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The background drawable together with outside touch lets a tap outside the popup close
		// it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		contentView.findViewById(R.id.trade_stock_button).setOnClickListener(popupClickListener);
		contentView.findViewById(R.id.trade_more_button).setOnClickListener(popupClickListener);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		if (titleWidget != null) {
			// -1 means no colour override; the "gszq" drawable replaces any colour.
			int color = TradeRouter.getInstance().getPendingOp();
			if (-1 != color) {
				titleWidget.setBackgroundColor(color);
			}
			if ("gszq".equals(WinnerApplication2.getInstance().getPreferences().getValue("app_type"))) {
				titleWidget.setBackgroundResource(R.drawable.stock_item_bgd1);
			}
		}
		titleText = (TextView) findViewById(R.id.title_text);
		titleChild = (TextView) findViewById(R.id.title_child);
		leftBackButton = (ImageButton) findViewById(R.id.left_back_button);
		if (leftBackButton != null) {
			leftBackButton.setOnClickListener(getButtonClickListener());
		}
		searchButton = (ImageButton) findViewById(R.id.search_button);
		if (searchButton != null) {
			searchButton.setOnClickListener(getButtonClickListener());
		}
		closeButton = (ImageButton) findViewById(R.id.close_button);
		if (closeButton != null) {
			closeButton.setOnClickListener(getButtonClickListener());
		}
		helpBtn = (TextView) findViewById(R.id.help_button);
		if (helpBtn != null) {
			helpBtn.setOnClickListener(getButtonClickListener());
		}
		// The text button on the right of the title; screens that use it show it and set its label.
		editMyStock = (TextView) findViewById(R.id.tv_inifo);
		popupButton = (ImageButton) findViewById(R.id.trade_pop_button);
		if (popupButton != null) {
			popupButton.setOnClickListener(popupClickListener);
		}
		if (titleText != null) {
			// A "title" intent extra wins over the configured title.
			String title = getIntent().getStringExtra("title");
			if (title != null) {
				titleText.setText(title);
			} else {
				titleText.setText(getCustomeTitle().toString().trim());
			}
		}
		return true;
	}
}
