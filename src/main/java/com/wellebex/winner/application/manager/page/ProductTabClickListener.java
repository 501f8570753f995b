/*
 * Switches the two tabs on the product title bar and tells the current page which content to load.
 */
package com.wellebex.winner.application.manager.page;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;

final class ProductTabClickListener implements View.OnClickListener {

	final TitleBarManager titleBar;

	ProductTabClickListener(TitleBarManager titleBar) {
		this.titleBar = titleBar;
	}
	@Override
	public void onClick(View v) {
		// The current page is cast to AbstractDoubleTitleView, so this listener works only while
		// such a page is showing.
		BasePage currentPage = PageNavigator.getInstance().getCurrentPage() ;
		// Any view other than the finance button counts as the info tab; the chosen tab gets the
		// highlighted background and red text, and the other gets the plain background and white
		// text.
		if (v.getId() == R.id.product_finance_btn) {
			titleBar.financeButton.setBackgroundResource(R.drawable.tape_bg_left_h);
			titleBar.financeButton.setTextColor(titleBar.context.getResources().getColor(R.color.product_store_text_red));
			titleBar.infoButton.setBackgroundResource(R.drawable.tape_bg_right);
			titleBar.infoButton.setTextColor(titleBar.context.getResources().getColor(R.color.white));
			((AbstractDoubleTitleView)currentPage).resetView() ;
		} else {
			titleBar.infoButton.setBackgroundResource(R.drawable.tape_bg_right_h);
			titleBar.infoButton.setTextColor(titleBar.context.getResources().getColor(R.color.product_store_text_red));
			titleBar.financeButton.setBackgroundResource(R.drawable.tape_bg_left);
			titleBar.financeButton.setTextColor(titleBar.context.getResources().getColor(R.color.white));
			((AbstractDoubleTitleView)currentPage).loadInfoView() ;
		}
	}

}
