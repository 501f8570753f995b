/*
 * Takes exchange_type as its only input and exposes seven string fields read from the inherited
 * resultSet, covering bond terms, yearly rates, a buy unit, a low balance and component details.
 * Values come back as raw strings, and a null resultSet yields empty strings.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BondRequest extends TradeRequest {
	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			
			// Empty-set guard: with zero rows one is added before setString, so callers need not
			// add a row first.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("exchange_type", exchangeType);
		}
	}
	
	public final String getBondTerm() {
		if (resultSet != null) {
			return resultSet.getString("bond_term");
		}
		return "";
	}
	
	public final String getBuyUnit() {
		if (resultSet != null) {
			return resultSet.getString("buy_unit");
		}
		return "";
	}
	
	public final String getComponentCode() {
		if (resultSet != null) {
			return resultSet.getString("component_code");
		}
		return "";
	}
	
	public final String getComponentName() {
		if (resultSet != null) {
			return resultSet.getString("component_name");
		}
		return "";
	}
	
	public final String getExpireYearRate() {
		if (resultSet != null) {
			return resultSet.getString("expire_year_rate");
		}
		return "";
	}
	
	public final String getLowBalance() {
		if (resultSet != null) {
			return resultSet.getString("low_balance");
		}
		return "";
	}
	
	public final String getPreendYearRate() {
		if (resultSet != null) {
			return resultSet.getString("preend_year_rate");
		}
		return "";
	}
		
	public BondRequest() {
		super(28516);
	}


	public BondRequest(byte[] data) {
		super(data);
		// super(data) receives only the bytes, so this restores the same value that the
		// no-argument constructor hands to super.
		this.setSeqNo(28516);
	}
}
