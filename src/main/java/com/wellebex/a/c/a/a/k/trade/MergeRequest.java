/*
 * Builds trade request 7610, carrying stock account, stock code, exchange type and the usual
 * client, session and credential fields, and exposes merge_amount, partition_amount and error_info
 * through getters. All setters share one pattern: skip when resultSet is null, call setBlank on
 * the column, add a row only when the count is zero, then store the string. Getters read a column
 * by name and return an empty string when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class MergeRequest extends TradeRequest {

	/**
	 * Sets 7610 as sequence number after super(data), the same code the no-arg constructor uses.
	 */
	public MergeRequest(byte[] data) {
		super(data);
		setSeqNo(7610);
	}

	public MergeRequest() {
		super(7610);
	}

	/** 客户编号 **/
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");

			// Example: setStockCode then setStockAccount on an empty set adds one row on the first
			// call; the second call finds a count of 1 and writes without adding a row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("client_id", clientId);
		}
	}

	/** 基金账号 **/
	@Override
	public final void setFundAccount(String fundAccount) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("fund_account", fundAccount);
		}
	}

	/** 委托方式 **/
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("op_entrust_way", opEntrustWay);
		}
	}

	/** 操作站点 **/
	@Override
	public final void setOpStation(String opStation) {
		if (resultSet != null) {
			resultSet.setBlank("op_station");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("op_station", opStation);
		}
	}

	/** 合并数量 **/
	public final String getMergeAmount() {
		// Returned as the raw string from the merge_amount column; no number parsing happens here.
		if (resultSet != null) {
			return resultSet.getString("merge_amount");
		} else {
			return "";
		}
	}

	/** 股东代码 **/
	public final void setStockAccount(String stockAccount) {
		// Stores stock_account only while resultSet exists, like every setter here.
		if (resultSet != null) {
			resultSet.setBlank("stock_account");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("stock_account", stockAccount);
		}
	}

	/** 证券代码 **/
	public final void setStockCode(String stockCode) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("stock_code", stockCode);
		}
	}

	/** 会话编号 **/
	@Override
	public final void setSessionNo(String sessionNo) {
		if (resultSet != null) {
			resultSet.setBlank("SessionNo");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("SessionNo", sessionNo);
		}
	}

	/** 错误信息 **/
	@Override
	public final String getName() {
		// Reads the error_info column, and returns an empty string when resultSet is null.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

	/** 操作密码 **/
	@Override
	public final void setPassword(String password) {
		if (resultSet != null) {
			resultSet.setBlank("password");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("password", password);
		}
	}

	/** 操作分支 **/
	@Override
	public final void setBranchNo(String branchNo) {
		if (resultSet != null) {
			resultSet.setBlank("branch_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("branch_no", branchNo);
		}
	}

	/** 密码凭证 **/
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_safety", entrustSafety);
		}
	}

	/** 拆分数量 **/
	public final String getPartitionAmount() {
		// Like getMergeAmount, reads partition_amount as an unparsed string.
		if (resultSet != null) {
			return resultSet.getString("partition_amount");
		} else {
			return "";
		}
	}

	/** 交易所类型 **/
	@Override
	public final void setExchangeType(String exchangeType) {
		// exchange_type is stored as given; no check of its value happens before setString.
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("exchange_type", exchangeType);
		}
	}
}
