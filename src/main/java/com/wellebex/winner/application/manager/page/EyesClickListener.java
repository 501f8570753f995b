/*
 * Serves both the eyes button and the edit-stock text of the title bar, and tells the two apart by
 * view identity.
 */
package com.wellebex.winner.application.manager.page;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.ActivityNavigator;
import com.tendcloud.tenddata.TCAgent;

final class EyesClickListener implements View.OnClickListener {

	final TitleBarManager titleBar;

	EyesClickListener(TitleBarManager titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		// On the main activity, a watchlist page that is locked or has unsaved changes ignores
		// clicks on both views.
		BasePage currentPage = PageNavigator.getInstance().getCurrentPage();
		if (titleBar.context instanceof HsMainActivity && currentPage instanceof MyStockView) {
			MyStockView myStockView = (MyStockView) currentPage;
			if (myStockView.isCurrentPageLocked()) {
				return;
			}

			if (myStockView.isCurrentPageModified()) {
				return;
			}
		}

		if(v==titleBar.eyesButton){
			if (currentPage instanceof MyStockView) {
				// The new selected state is the inverse of the old one, and the page's editable
				// flag is set to match, so the button and the page stay in step.
				boolean isSelected = !titleBar.eyesButton.isSelected();
				((MyStockView) currentPage).setCurrentPageEditable(isSelected);
				titleBar.eyesButton.setSelected(isSelected);
			}
		}else if(v==titleBar.editStockText){
			// Analytics is recorded only when the preference equals "1"; the edit text then
			// navigates to page "1-7-1".
			if (WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
				TCAgent.onEvent(titleBar.context, "100011");
			}
			ActivityNavigator.navigate(titleBar.context, "1-7-1");
		}

	}
}
