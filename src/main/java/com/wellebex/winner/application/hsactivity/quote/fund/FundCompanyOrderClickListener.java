/*
 * Handles taps on a fund row's order button. It reads the row index from the button's tag and
 * moves the shared FundInfoRequest cursor to that row. A fund with no code is then routed by its
 * name; otherwise a popup of three trade actions is shown, and FundCompanyTradeMenuListener turns
 * the chosen action into navigation.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.wellebex.protocol.request.FundInfoRequest;
import com.wellebex.winner.application.hsactivity.base.items.ListPopupMenu;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class FundCompanyOrderClickListener implements View.OnClickListener {
	final FundCompanyDetailView detailView;

	FundCompanyOrderClickListener(FundCompanyDetailView view) {
		this.detailView = view;
	}

	@Override
	public final void onClick(View paramView) {
		FundInfoRequest request = (FundInfoRequest)detailView.getDataSet();
		// The tag was set by bindData. The cursor must point at this row before the code and name
		// are read.
		request.setRowIndex(((Integer)paramView.getTag()).intValue());
		if ("".equals(request.getFundCode())) {
			String name = request.getFundName();
			Intent intent = new Intent();
			// Two names lead to menu codes behind a login check, and three others open the app URL
			// configured under a fixed key. Any other name does nothing.
			if ("泉友利".equals(name)){
				ActivityNavigator.navigateWithLoginCheck(this.detailView.getContext(),
						"1-21-11", intent);
			}
			if ("金添利".equals(name)){
				ActivityNavigator.navigateWithLoginCheck(this.detailView.getContext(),
						"1-21-5", intent);
			}
			if ("慧财宝".equals(name) || "惠存宝".equals(name) || "易精灵".equals(name)){
				StringUtils.openAppUrl("app_url_shbank", detailView.getContext());
			}
		} else {
			ListPopupMenu menu = new ListPopupMenu(detailView.getContext());
			menu.setItems(new String[] { "认购", "申购", "赎回" },
					new FundCompanyTradeMenuListener(this,request));
	        int[] location = new int[2];
	        paramView.getLocationOnScreen(location); 
			// The popup is anchored at the button's screen x and just below the button, at y plus
			// the button height. For example, a button at (40, 300) with height 48 gives (40,
			// 348).
			menu.showAtLocation(paramView, Gravity.TOP | Gravity.LEFT, location[0], location[1]+ paramView.getHeight());
		}
	}
}
