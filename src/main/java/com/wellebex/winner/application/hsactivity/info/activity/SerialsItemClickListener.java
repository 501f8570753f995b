/*
 * Handles taps on the InfoSerialsActivity list in one of two modes, chosen by the "app_type"
 * setting. With "xnzq", a tapped row opens a news detail page built from the activity's arrays and
 * quoteRequest. Otherwise, the content popup opens at the tapped row. The arrays and paging values
 * it reads are filled by SerialsTaskHandler.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class SerialsItemClickListener implements AdapterView.OnItemClickListener {

	SerialsItemClickListener(InfoSerialsActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		if (WinnerApplication2.getInstance().getPreferences().getSetting("app_type").equals("xnzq")) {
			// Taps on other view types are ignored, while a null view passes this check.
			if (view != null && !(view instanceof ExpandInfoTitleView)) {
				return;
			}
			// quoteRequest is set when the 730011 reply arrives, so taps before then do nothing.
			if (activity.quoteRequest == null) {
				return;
			}

			// Only a lockFlag of "1" opens the detail page; any other value shows a toast instead.
			if (!activity.lockFlag.equals("1")) {
				StringUtils.showToast(activity, "\u6743\u9650\u4e0d\u8db3\uff01");
				return;
			}
			// pos indexes the arrays directly, so it must be below pageCount.
			ActivityNavigator.openNewsDetail(activity, activity.titles[pos], activity.valueCodes[pos],activity.valueKeys[pos] , activity.valueNames[pos], activity.quoteRequest.getIndexNo(), activity.quoteRequest.getAttachmentNum());
		} else {
			if (view != null && !(view instanceof ColligateInfoTitleView))
				return;
			// pageIndex is stored so the popup starts at the tapped item.
			activity.pageIndex = pos;
			activity.showContentPopup(activity.valueNames, activity.valueKeys, activity.valueCodes, activity.pageCount, activity.pageIndex);
		}
	}

	final InfoSerialsActivity activity;
}
