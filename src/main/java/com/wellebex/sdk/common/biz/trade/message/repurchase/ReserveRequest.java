/*
 * Collects action_in, agreement_type, reserve_balance, stock_account and exchange_type into the
 * inherited resultSet and reads nothing back; it has only the no-argument constructor. The
 * reserve_balance key it writes is the same one that AccountStatusRequest reads with
 * getReserveBalance.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ReserveRequest extends TradeRequest {	
	public final void setActionIn(String actionIn) {
		if (resultSet != null) {
			resultSet.setBlank("action_in");
			
			// The row is added only on an empty set, so whichever of the five setters runs first
			// creates it.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("action_in", actionIn);
		}
	}

	public final void setAgreementType(String agreementType) {
		if (resultSet != null) {
			resultSet.setBlank("agreement_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("agreement_type", agreementType);
		}
	}

	public final void setReserveBalance(String reserveBalance) {
		if (resultSet != null) {
			// The amount goes in as a string, with no parsing or range check here.
			resultSet.setBlank("reserve_balance");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("reserve_balance", reserveBalance);
		}
	}

	public final void setStockAccount(String stockAccount) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("stock_account", stockAccount);
		}
	}

	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("exchange_type", exchangeType);
		}
	}
	
	public ReserveRequest() {
		super(28523);
	}
}
