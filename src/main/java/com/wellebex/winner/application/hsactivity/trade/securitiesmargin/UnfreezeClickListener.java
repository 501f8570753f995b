package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * 解冻确定按钮点击响应
 */
final class UnfreezeClickListener implements DialogInterface.OnClickListener
{
	final MarginResponseHandler parent;

	UnfreezeClickListener(MarginResponseHandler handler)
	{
		this.parent = handler;
	}

	/**
	 * The unfreeze button on the failed-submission dialog. It only calls requestAccounts on the
	 * owning activity.
	 */
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.parent.owner.activity.requestAccounts();
	}
}
