/*
 * Shows one stock's intraday chart for a chosen historical date in a dialog sized from the screen.
 * The dialog does not fetch data itself: shiftDate only queues message 9996 on the handler given
 * to setHandler. It is called with 0 on show and with ±1 from the prev/next buttons. Results come
 * back through onQuoteData, which records the date, posts a label update and, for a positive date,
 * pushes the data into the ColligateFenshiView using the stock copy made in setStock.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.sdk.common.api.data.quote.DateDataRequest;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

public final class HistoryTrendDialog extends Dialog {

	private android.view.View.OnClickListener clickListener = new HistoryTrendClickListener(
			this);

	ColligateFenshiView fenshiView;

	TextView dateView;

	public HistoryTrendDialog(Context context) {
		super(context, R.style.menuDialog);
		View view = getLayoutInflater().inflate(
				R.layout.quote_histroy_trend_view, null);
		setContentView(view);

		view.findViewById(R.id.histroy_trend_prev).setOnClickListener(
				clickListener);
		view.findViewById(R.id.histroy_trend_next).setOnClickListener(
				clickListener);
		dateView = (TextView) view.findViewById(R.id.date_tv);
		fenshiView = (ColligateFenshiView) view.findViewById(R.id.fenshi_view);
		fenshiView.enableOverlay();
		
		this.setCanceledOnTouchOutside(true);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		int widthPixels = display.getWidth();
		int heightPixels = display.getHeight();
		Window win = getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// In landscape the height comes from the screen height; in portrait it comes from the
		// screen width, so the chart ends up a little shorter than the screen is wide. Both
		// subtract the converted 60 and the padding, and the width is always the screen width less
		// the padding.
		int padding = StringUtils.dipToPx(10.0F);
		if (widthPixels > heightPixels) {
			lp.height = heightPixels - StringUtils.dipToPx(60.0F) - padding;
			lp.width = widthPixels - padding;
		} else {
			lp.height = widthPixels - StringUtils.dipToPx(60.0F) - padding;
			lp.width = widthPixels - padding;
		}
		lp.gravity = Gravity.CENTER;
		win.setAttributes(lp);
	}

	@Override
	public void show() {
		shiftDate(0);
		super.show();
	}

	private Handler handler;

	private Holding stock;

	private boolean hasData = false;

	/**
	 * Stays -1 until a positive date arrives in onQuoteData or setSelectedDate is called.
	 */
	long selectedDate = -1;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setStock(Holding stock) {
		if (fenshiView == null) {
			return;
		}
		// A new Holding copies the product, the buy price and the effective price (as current
		// price). This lets onQuoteData replace its product without changing the caller's object.
		this.stock = new Holding();
		this.stock.setProduct(stock.getProduct());
		this.stock.setBuyPrice(stock.getBuyPrice());
		this.stock.setCurrentPrice(stock.getEffectivePrice());
		fenshiView.updateStock(this.stock);
	}

	public void shiftDate(int step) {
		if (handler == null) {
			return;
		}
		// Any shift still queued is removed first, so quick repeated taps leave only the latest
		// step pending.
		handler.removeMessages(9996);
		Message message = new Message();
		message.what = 9996;
		message.arg1 = step;
		handler.sendMessage(message);
	}

	public void onQuoteData(DateDataRequest quoteData) {
		long time = quoteData.getDateTime();
		hasData = StringUtils.isFlagSet(quoteData.getFlag());
		if (time > 0) {
			selectedDate = time;
		}
		// The label update is posted even when the date is not positive; only the chart update
		// below is skipped. That chart update needs setStock to have run.
		if (handler != null) {
			handler.post(new DateUpdateRunnable(this, time));
		}
		if (time <= 0) {
			return;
		}

		stock.setProduct(quoteData.getProduct());
		fenshiView.setExtData(quoteData, stock.getProduct(),
				hasData);
		fenshiView.postInvalidate();
	}

	public long getSelectedDate() {
		return selectedDate;
	}

	public void setSelectedDate(long selectedDate) {
		this.selectedDate = selectedDate;
	}

}
