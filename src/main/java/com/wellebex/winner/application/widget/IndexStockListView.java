package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.MyStockWidget;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页自选股列表
 * <p>
 * requestPage reads the user's stored stock list, builds one empty Holding per code and sends one
 * quote request for all of them. The holdings, the codes and the request id go to the
 * ResultCallback, which fills in the quotes when the reply (function 1039) comes back.
 */
public class IndexStockListView extends ListView {

	private ResultCallback resultCallback;
	/**
	 * Codes of the last requestPage, null before the first one.
	 */
	private ArrayList<Identifier> identifiers;

	public IndexStockListView(Context context) {
		super(context);
	}

	public IndexStockListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexStockListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setResultCallback(ResultCallback callback) {
		this.resultCallback = callback;
	}

	/**
	 * Sends the quote request for the stored stocks to handler.
	 *
	 * @return the request id, or 0 when there is no stock to ask for (the callback then gets an
	 *         empty list)
	 */
	public final int requestPage(Handler handler) {
		ArrayList<Identifier> codes = WinnerApplication2.getInstance().getSettingsStore().getMyStockList();
		if (codes == null) {
			codes = new ArrayList<Identifier>();
		}
		identifiers = codes;
		List<Holding> holdings = new ArrayList<Holding>();
		for (Identifier code : codes) {
			holdings.add(new Holding(code));
		}
		int requestId = 0;
		if (!codes.isEmpty()) {
			// The same quote fields as the home page's stock panel.
			requestId = TradeRequests.sendCompositeQuote(codes, MyStockWidget.keyBytes, handler);
		}
		if (resultCallback != null) {
			resultCallback.onDataLoaded(holdings, codes, requestId);
		}
		return requestId;
	}

	/**
	 * The codes shown in the list: those of the last requestPage, or the stored stock list when
	 * none was requested yet.
	 */
	public final List<Identifier> getIdentifiers() {
		if (identifiers == null) {
			return WinnerApplication2.getInstance().getSettingsStore().getMyStockList();
		}
		return identifiers;
	}
}
