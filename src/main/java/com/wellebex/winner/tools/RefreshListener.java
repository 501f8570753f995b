/*
 * Callback run by TradeResponseHandler.notifyClient once shareholder data has loaded.
 */
package com.wellebex.winner.tools;

/**
 * 用于交易requestrefresh的监听方法
 */
public interface RefreshListener {
	public void onRefresh();
}
