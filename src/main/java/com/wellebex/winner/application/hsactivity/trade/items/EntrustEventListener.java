package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * 委托视图事件监听: the entrust view reports what happened in its fields (code entered, amount
 * changed, ...) as an EntrustAction.
 */
public interface EntrustEventListener {
	void onEntrustEvent(EntrustAction entrustAction);
}
