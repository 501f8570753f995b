package com.wellebex.winner.application.hsactivity.trade.base.business;

/**
 * 委托前是否需要检查开户。
 */
public interface OpenAccountCheck {
	boolean checkOpenAccount();
}
