package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.TitleViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page product pager of the "htzq" store: investments (finance and fund previews) and
 * multi-finance (bank finance, service and insurance previews). A page reloads when chosen.
 */
public class HTProductStoreViewPage extends TitleViewPage {
	InvestListView investList;
	MultiFinanListView multiFinanList;

	public HTProductStoreViewPage(Context context) {
		super(context);
	}

	public HTProductStoreViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final List<View> createPages() {
		List<View> views = new ArrayList<View>();
		this.investList = new InvestListView(this.getContext());
		// Only the first page loads at creation; the other loads when selectPage picks it.
		this.investList.reload();
		this.multiFinanList = new MultiFinanListView(this.getContext());
		views.add(this.investList);
		views.add(this.multiFinanList);
		return views;
	}

	@Override
	protected final void selectPage(int index) {
		switch (index) {
		case 0:
			this.investList.reload();
			break;
		case 1:
			this.multiFinanList.reload();
			break;
		}
	}
}
