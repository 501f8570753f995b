package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;

/**
 * Base of the configurable trade pages (entrust, query, history, withdraw, funds). The business
 * class named by the menu item is built by createHandler; the page sends its requests through
 * responseHandler and gets the replies back in handleResponse.
 */
public abstract class AbstractTradePage extends AbstractTradeActivity {

	protected ImageButton popupButton;
	protected PopupWindow popupWindow;

	/**
	 * Every request of the page and of its business class is answered here. Error replies go to
	 * handleErrorResponse first, data replies to handleResponse.
	 */
	protected ResponseHandler responseHandler = new AbstractTradePageHandler(this);

	private boolean handlerCreated = false;

	private View.OnClickListener popupClickListener = new AbstractTradePageClickListener(this);

	/**
	 * Builds the business class of the menu item. Subclasses look up their own callback type.
	 */
	protected abstract void createHandler();

	/**
	 * Handles a reply that carries data.
	 */
	protected abstract void handleResponse(ResponseMessage message);

	/**
	 * Handles an error reply. Returns true when it was handled, so the default message is not
	 * shown.
	 */
	protected boolean handleErrorResponse(ResponseMessage message) {
		return false;
	}

	/**
	 * The business class is created when the page first sets its content: the activity id (and so
	 * the menu item) is known by then, and every page sets its content before it asks the business
	 * class for views or requests. It is built after the content is in place, since business
	 * constructors look up the page's buttons (setSubmitText, findViewById).
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		if (!handlerCreated) {
			handlerCreated = true;
			createHandler();
		}
	}

	/**
	 * The handler the page and its business class send requests with.
	 */
	public final Handler getHandler() {
		return responseHandler;
	}

	/**
	 * Activity id "1-21-1" keeps the default title bar. Every other id installs the trade title
	 * with its popup menu and returns true.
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
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		contentView.findViewById(R.id.trade_stock_button).setOnClickListener(popupClickListener);
		contentView.findViewById(R.id.trade_more_button).setOnClickListener(popupClickListener);

		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		if (titleWidget != null) {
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
		popupButton = (ImageButton) findViewById(R.id.trade_pop_button);
		if (popupButton != null) {
			popupButton.setOnClickListener(popupClickListener);
		}
		if (titleText != null) {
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
