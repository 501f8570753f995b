/*
 * Handles clicks on a MyTabView tab. It may first report an analytics event through TCAgent, then
 * it decides whether the tab becomes selected. The tab's Integer tag goes to tabListener.accept.
 * On acceptance the view is selected and clickEnabled becomes true; on refusal clickEnabled
 * becomes false. A click on the selected tab is ignored only while clickEnabled is true, so after
 * a refusal that tab's click runs the check again.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.main.view.StockDetailLandscapeActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.tendcloud.tenddata.TCAgent;

final class TabClickListener
implements View.OnClickListener
{
	final MyTabView tabView;
	final int index;

	TabClickListener(MyTabView paramMyTabView, int paramInt)
	{
		this.tabView = paramMyTabView;
		this.index = paramInt;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Reporting runs only when the config value talkigdata_enable is exactly "1".
		if (WinnerApplication.getInstance().getConfig().getValue("talkigdata_enable").equals("1"))
		{
			TextView localTextView = (TextView)paramView;
			String str = localTextView.getText().toString();
			// The event depends on the hosting activity. In StockDetailActivity the tab text or
			// index picks the event id. In StockDetailLandscapeActivity one id is sent with the
			// tab text as its label. Any other activity sends nothing.
			if ((paramView.getContext() instanceof StockDetailActivity))
			{
				if (str.trim().equals("分时"))
				{
					TCAgent.onEvent(paramView.getContext(), "200015");
				}
				else if (str.trim().equals("日K"))
				{
					TCAgent.onEvent(paramView.getContext(), "200016");
				}
				else if (str.trim().equals("周K"))
				{
					TCAgent.onEvent(paramView.getContext(), "200017");
				}
				else if (str.trim().equals("月K"))
				{
					TCAgent.onEvent(paramView.getContext(), "200018");
				}
				else if (this.index != 4)
				{
					// Example: a tab at index 2 whose text matches none of the four labels reports
					// event 200026. Index 4 reports 200013 instead.
					TCAgent.onEvent(paramView.getContext(), String.valueOf(this.index + 200024));
				}
				else
				{
					TCAgent.onEvent(paramView.getContext(), "200013");
				}
			}
			else if ((paramView.getContext() instanceof StockDetailLandscapeActivity))
			{
				TCAgent.onEvent(paramView.getContext(), "200028", localTextView.getText().toString());
			}
		}
		if ((this.tabView.selectedTab == paramView) && (this.tabView.clickEnabled))
			return;
		// Tags must be Integers. tabListener judges the tag value, not the child position.
		if (this.tabView.tabListener.accept(((Integer)paramView.getTag()).intValue()))
		{
			this.tabView.setSelectedView(paramView);
			this.tabView.clickEnabled = true;
			return;
		}
		this.tabView.clickEnabled = false;
	}
}
