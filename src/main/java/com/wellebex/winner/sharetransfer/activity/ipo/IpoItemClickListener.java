/*
 * Forwards a tap on an IPO row to the holder's action listener, along with the record last bound
 * to that holder.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.view.View;

final class IpoItemClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
	    holder.clickListener.onInquireStock(holder.stock);
	}

	final IpoViewHolder holder;
	IpoItemClickListener(IpoViewHolder holder) {
		super();
		this.holder = holder;
	}
}
