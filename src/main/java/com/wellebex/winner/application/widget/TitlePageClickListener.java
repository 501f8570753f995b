/*
 * Clicking a title moves the TitleViewPage's pager to the page whose index is stored as the view's
 * Integer tag.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class TitlePageClickListener
implements View.OnClickListener
{
	final TitleViewPage page;

	TitlePageClickListener(TitleViewPage paramTitleViewPage)
	{
		this.page = paramTitleViewPage;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.page.pager.setCurrentItem(((Integer)paramView.getTag()).intValue());
	}
}
