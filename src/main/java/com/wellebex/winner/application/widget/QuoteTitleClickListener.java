/*
 * Forwards a click on a quote title tab to the title's tabListener with the view's tag parsed as
 * an int. A tag whose text is not a number throws NumberFormatException.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class QuoteTitleClickListener
implements View.OnClickListener
{
	final QuoteMianTitle title;

	QuoteTitleClickListener(QuoteMianTitle paramQuoteMianTitle)
	{
		this.title = paramQuoteMianTitle;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.title.tabListener.onIndexSelected(Integer.parseInt(paramView.getTag().toString()));
	}
}
