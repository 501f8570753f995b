package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Listener a margin entrust screen hands to TradeMarginEntrustView. The view's repayment spinner
 * calls it when the repayment mode changes: the auto mode (position 0) clears the contract list,
 * any other mode asks for a contract to be chosen.
 */
public interface MarginEntrustListener {

	/**
	 * The auto repayment mode was chosen; the contract list has been emptied.
	 */
	void onContractCleared();

	/**
	 * A custom repayment mode was chosen; the contract list is shown and needs its contracts.
	 */
	void onContractSelected();
}
