/*
 * Shows a paged foreign-exchange quote table. requestData sends a page request from startIndex and
 * remembers its id, and onQuoteUpdate turns the matching reply into adapter rows. The first usable
 * reply fixes itemCount, the total row count, and later pages keep it. The visible range runs from
 * startIndex to startIndex plus the rows received minus one. The adapter refresh runs on the UI
 * thread, which is also where loading is cleared so another page can be asked for.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import android.os.Bundle;

import com.wellebex.message.CurrencyInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 外汇行情
 * 
 */
public class OuterExchangeActivity extends AbstractSinglePageHListActivity{
	/**
	 * Id of the latest page request, checked against each reply's event id.
	 */
	private int requestId2;

	public OuterExchangeActivity() {
	}

	@Override
    protected final void requestData() {
        requestId = requestId2 = TradeRequests.requestOuterExchange(handler5, startIndex);
    }

	@Override
	protected final void onQuoteUpdate(ResponseMessage message) {
		// Replies to other requests are ignored, but a reply with event id 0 is always let
		// through.
		if (requestId2 != message.getEventId() && message.getEventId() != 0) {
			return;
		}
		pageOffset = startIndex;
		int functionID = message.getFunctionId();
		switch (functionID) {
		case 20298:
			final CurrencyInfo currencyInfo = new CurrencyInfo(message
					.getBody());

			final int row = currencyInfo.getRowCount();
			// Only the first reply sets the total. A missing or non-numeric total leaves 0, so the
			// next reply tries again.
			if (itemCount == 0) {
				try {
					itemCount = Integer.valueOf(currencyInfo.getTotalCount());
				} catch (Exception e) {
					// total count missing or not a number: keep 0
				}
			}
			scrollX = startIndex;
			// For example, startIndex 40 and 20 rows give scrollX 40 and scrollY 59.
			scrollY = startIndex + row - 1;
			if (null != adapter) {
				adapter.initRowIndexes(scrollX);
				adapter.getRowCells(scrollY);
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.setDataSet(currencyInfo, row);
					adapter.setRowCount(itemCount);
					adapter.notifyDataSetChanged();
					loading = false;
				}
			});
			break;

		default:
			break;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
	    MenuConfigEntry selfOption = WinnerApplication2.getInstance().getFileManager()
	            .getMenuMap().get("1-16");
	    if (selfOption != null) {
            return selfOption.getTitle();
        }
		return "外汇行情";
	}

    @Override
    protected final void initViews() {
        columnTitles = new String[] { "当前货币/代码", "最新比例", "基准货币/代码" };
        sortColumn = 3;
        contextMenuEnabled = false;
        autoRefresh = false;
        sortKey = 0;
    }
    
    @Override
    public void onWellebexCreate(Bundle icicle) {
        super.onWellebexCreate(icicle);
        listView.applyTextSize(StringUtils.pxToSp(StringUtils.getDimension(com.wellebex.stockwinner.sczq.R.dimen.font_smaller)));
    }

}
