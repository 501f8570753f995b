package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询保证金率
 */
public final class MarginInfoQuery extends TradeRequest {
	
	public MarginInfoQuery(byte[] messBuffer) {
		super(messBuffer);
		// Set after the buffer constructor, so 28762 replaces any id it assigned; keep it equal to
		// the no-arg id.
		setFunctionId(28762);
	}
	
	/**
	 * 平均保证金率
	 */
	public final String getAvMarginRatio() {
		// Getters return an empty string rather than null when there is no dataset.
		if (dataset != null)
			return dataset.getString("av_margin_ratio");
		return "";
	}
	
	public final String getDateBack() {
		// Reads the same date_back field that setDateBack writes.
		if (dataset != null)
			return dataset.getString("date_back");
		return "";
	}
	
	/**
	 * 可用数量
	 */
	public final String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}
	
	/**
	 * 委托金额
	 */
	public final String getEntrustBalance() {
		// Reads the same entrust_balance field that setEntrustBalance writes.
		if (dataset != null)
			return dataset.getString("entrust_balance");
		return "";
	}
	
	/**
	 * 保证金率
	 */
	public final String getMarginRatio() {
		if (dataset != null)
			return dataset.getString("margin_ratio");
		return "";
	}
	
	public final void setDateBack(String value) {
		// No-op on a null dataset; otherwise blanks the field, adds a row only if none exists,
		// then writes the value.
		if (dataset != null) {
			dataset.setBlank("date_back");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("date_back", value);
		}
	}
	
	/**
	 * 委托数量
	 */
	public final void setEntrustAmount(String value) {
		if (dataset != null) {
			dataset.setBlank("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("entrust_amount", value);
		}
	}
	
	/**
	 * 委托金额
	 */
	public final void setEntrustBalance(String value) {
		if (dataset != null) {
			dataset.setBlank("entrust_balance");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("entrust_balance", value);
		}
	}
	
	public final void setFunderNo(String value) {
		if (dataset != null) {
			dataset.setBlank("funder_no");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("funder_no", value);
		}
	}
	
	/**
	 * 市场代码
	 */
	@Override
	public final void setExchangeType(String value) {
		if (dataset != null) {
			dataset.setBlank("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("exchange_type", value);
		}
	}
	
	/**
	 * 关联合同号
	 */
	public final void setJoinContractId(String value) {
		if (dataset != null) {
			dataset.setBlank("join_contract_id");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("join_contract_id", value);
		}
	}
	
	/**
	 * 证券代码
	 */
	public final void setStockCode(String value) {
		if (dataset != null) {
			dataset.setBlank("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("stock_code", value);
		}
	}
	

	/**
	 * Must match the id set in the buffer constructor.
	 */
	public MarginInfoQuery() {
		super(28762);
	}
}
