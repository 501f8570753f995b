package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

/**
 * 赎回股数列表项监听
 * */
final class ShuhuiItemListener implements ListItemClickListener {
	final FundShuhuiActivity activity;

	ShuhuiItemListener(FundShuhuiActivity fundShuhuiActivity) {
		activity = fundShuhuiActivity;
	}

	@Override
	public final void onItemClick(int position) {
		// The list position is shifted by 2 before selecting the row in request, and the
		// fund code field is then filled from that row.
		activity.request.setRowIndex(position + 2);
		activity.codeInput.setText(activity.request.getFundCode());
	}

	@Override
	public final void onSubItemClick(int position, int value) {
	}
}
