/*
 * Titled pager holding the product store pages. For app type "htzq" it has two pages, invest then
 * bank finance; otherwise three, calendar, invest and bank finance. createPages builds the lists
 * and reloads only the first, and selectPage reloads the list a page index refers to, so the page
 * order here and the index mapping in selectPage must stay in step.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.TitleViewPage;

import java.util.ArrayList;
import java.util.List;

public class ProductStoreViewPage extends TitleViewPage {

	CalendarListView calendarList;

	InvestListView investList;

	BankFinanListView bankFinanList;

	public ProductStoreViewPage(Context context) {
		super(context);
	}

	public ProductStoreViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final List<View> createPages() {
		List<View> views = new ArrayList<View>();

		if ("htzq".equals((WinnerApplication.getInstance().getAppType()))) {
			this.investList = new InvestListView(this.getContext());
			this.investList.reload();
			this.bankFinanList = new BankFinanListView(this.getContext());
			views.add(this.investList);
			views.add(this.bankFinanList);
		} else {
			this.calendarList = new CalendarListView(this.getContext());
			this.calendarList.reload();
			this.investList = new InvestListView(this.getContext());
			this.bankFinanList = new BankFinanListView(this.getContext());
			views.add(this.calendarList);
			views.add(this.investList);
			views.add(this.bankFinanList);
		}

		return views;
	}

	@Override
	protected final void selectPage(int index) {
		if ("htzq".equals((WinnerApplication.getInstance().getAppType()))) {
			// Indexes outside the page count match no case and reload nothing.
			switch (index) {
			case 0:
				this.investList.reload();
				break;
			case 1:
				this.bankFinanList.reload();
				break;
			}
		} else {
			switch (index) {
			case 0:
				this.calendarList.reload();
				break;
			case 1:
				this.investList.reload();
				break;
			case 2:
				this.bankFinanList.reload();
				break;
			}
		}
	}
}
