/*
 * Pull-to-refresh list whose inner ListView is the owning PullHListView's listContainer instead of
 * a new list. createListView returns null while owner is unset, and the constructor attaches the
 * real list once owner is assigned.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;

final class InnerRefreshListView extends PullToRefreshListView
{
	final PullHListView owner;

	public InnerRefreshListView(PullHListView paramPullHListView, Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.owner = paramPullHListView;
		// The base constructor asked for the list before owner was set; hand it over now.
		attachRefreshableView(createRefreshableView(paramContext, paramAttributeSet));
	}

	@Override
	protected final ListView createListView(Context paramContext, AttributeSet paramAttributeSet)
	{
		if (this.owner == null)
			return null;
		// Each call returns the same listContainer and gives it the id android.R.id.list.
		this.owner.listContainer.setId(android.R.id.list);
		return this.owner.listContainer;
	}

	@Override
	protected final View createRefreshableView(Context paramContext, AttributeSet paramAttributeSet)
	{
		return createListView(paramContext, paramAttributeSet);
	}
}
