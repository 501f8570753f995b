/*
 * Reacts to tab selection in StockDetailView by setting the chart period and requesting data.
 * Index 1 selects the minute chart and requests realtime data. Any other index is shifted up by
 * one when the product type lacks five-day support or showFiveDay is off. Shifted values 2 to 5
 * set the five-day, day, week or month period and return true. Value 6 opens the more-period
 * window and returns false, and anything else returns true.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.widget.ItemFilter;
import com.wellebex.winner.tools.StringUtils;

final class TabChangeListener implements ItemFilter {

	TabChangeListener(StockDetailView stockdetailview) {
		view = stockdetailview;
	}

	@Override
	public final boolean accept(int i) {
		if(i == 1) {
			view.tabView.updateLoadingHeight();
			view.selectedPeriod = R.string.mt_FenShi;
			if(view.tabTextView != null){
				view.tabTextView.setText(view.getContext().getResources().getString(R.string.Minute));
			}
			view.requestRealtimeData();
			view.periodLabel = view.tabTitles[0];
		}else {
            // Indexes 2 to 6 take their label from tabTitles[i-1]; for example, index 3 uses
            // tabTitles[2].
            if (1 < i && i <= 6) {
                view.periodLabel = view.tabTitles[i-1];
				if(view.tabTextView != null){
					view.tabTextView.setText(view.getContext().getResources().getString(R.string.Minute));
				}
            }

			int tempId = i;

			// without a five-day tab the tab index is shifted by one
			switch (StringUtils.supportsFiveDay(view.stock.getProductType()) && view.showFiveDay ? tempId : (tempId + 1)) {
			default:
				return true;

			case 2: // '\002'
				view.tabView.updateLoadingHeight();
				view.selectedPeriod = R.string.mt_FiveDay;
				view.requestMarketSnapshot();
				return true;

			case 3: // '\003'
				view.tabView.updateLoadingHeight();
				view.klineView.setPeriod(R.string.PeriodDay);
				view.selectedPeriod = R.string.PeriodDay;
				return true;

			case 4: // '\004'
				view.tabView.updateLoadingHeight();
				view.klineView.setPeriod(R.string.PeriodWeek);
				view.selectedPeriod = R.string.PeriodWeek;
				return true;

			case 5: // '\005'
				view.tabView.updateLoadingHeight();
				view.klineView.setPeriod(R.string.PeriodMonth);
				view.selectedPeriod = R.string.PeriodMonth;
				return true;

			case 6: // '\006'
				// Breaks to the return false below, unlike the period cases.
				view.showMorePeriodWindow(view.tabTextView);
				break;
			}

			return false;
		}
		return true;
	}

	final StockDetailView view;
}
