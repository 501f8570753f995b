/*
 * On click, the view is always recorded as the bar's clickedView. Selection moves to the view when
 * it is not already selected, or when its Integer tag is in tagSet, and only if the bar's filter
 * accepts it. In that case the old view is deselected before the new one is applied.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class FunctionBarClickListener
implements View.OnClickListener
{
	final FunctionBar bar;

	FunctionBarClickListener(FunctionBar paramFunctionBar)
	{
		this.bar = paramFunctionBar;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.bar.clickedView = paramView;
		if (((paramView != this.bar.selectedView) || (this.bar.tagSet.contains((Integer)paramView.getTag()))) && (this.bar.filter.accept(paramView)))
		{
			this.bar.deselectView(this.bar.selectedView);
			this.bar.selectedView = paramView;
			this.bar.updateSelection(this.bar.selectedView);
		}
	}
}
