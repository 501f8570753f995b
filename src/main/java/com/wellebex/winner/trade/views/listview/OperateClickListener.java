package com.wellebex.winner.trade.views.listview;

import android.view.View;

/**
 * 行内操作按钮（如场外合同的“解约”）：按钮的tag是行号，交给列表的操作监听处理这一行。
 */
final class OperateClickListener implements View.OnClickListener
{
	final TitleListAdapter adapter;

	OperateClickListener(TitleListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		int position = (Integer) v.getTag();
		if (adapter.operateListener != null)
		{
			adapter.operateListener.onSubItemClick(position, 0);
		}
	}
}
