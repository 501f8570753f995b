/*
 * Builds the shareholder account query for function 407 (查询股东账户). Setters write client, fund
 * account, operation way, session, station, password, branch, safety and exchange type into one
 * row of the inherited resultSet. Getters read seat, stock account, holder and agreement columns.
 * fund_account and exchange_type each have a setter and a getter over the same column. Setters
 * skip and getters return "" while resultSet is null. getHolders instead hands back the raw set,
 * with no "" fallback.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：查询股东账户
 * @功能号：407
 */
public final class ShareholderInfoRequest extends TradeRequest {

	public ShareholderInfoRequest(byte[] source) {
		// Wraps received bytes and then applies 407, the same number the no-arg constructor passes
		// to super.
		super(source);
		setSeqNo(407);
	}

	/**
	 * @获取　：交易所席位代码
	 */
	public final String getSeatNo() {
		return resultSet != null ? resultSet.getString("seat_no") : "";
	}

	/**
	 * @获取　：股东代码
	 */
	public final String getStockAccount() {
		return resultSet != null ? resultSet.getString("stock_account") : "";
	}

	/**
	 * @获取　：资金账号
	 */
	@Override
	public final String getFundAccount() {
		// Reads the same fund_account column that setFundAccount writes.
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}

	/**
	 * @设置　：客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// A row is added only when none exists, so all setters share one row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("client_id", clientId);
		}
	}

	/**
	 * @设置　：资金帐号
	 */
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

	/**
	 * @设置　：操作方式
	 */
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

	/**
	 * @设置　：会话编号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (resultSet != null) {
			// Writes the column named "SessionNo", not "session_no". Readers of this request must
			// use this spelling.
			resultSet.setBlank("SessionNo");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("SessionNo", sessionNo);
		}
	}

	/**
	 * @设置　：操作站点
	 */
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

	/**
	 * @设置　：密码
	 */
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

	/**
	 * @设置　：分支机构
	 */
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

	/**
	 * @设置　：安全级别
	 */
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

	/**
	 * @设置　：交易类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", exchangeType);
		}
	}

	/**
	 * @获取　：交易类别
	 */
	public final String getExchangeType() {
		// Reads the exchange_type column that setExchangeType fills.
		return resultSet != null ? resultSet.getString("exchange_type") : "";
	}

	/**
	 * @获取　：摘牌协议状态
	 */
	public final String getDelistAgreementStatus() {
		return resultSet != null ? resultSet.getString("delist_agreement_status") : "";
	}

	/**
	 * @获取　：股东属性
	 */
	public final String getHolderKind() {
		return resultSet != null ? resultSet.getString("holder_kind") : "";
	}

	/**
	 * @获取　：股东权限
	 */
	public final String getHolderRights() {
		return resultSet != null ? resultSet.getString("holder_rights") : "";
	}

	/**
	 * @获取　：股东状态
	 */
	public final String getHolderStatus() {
		return resultSet != null ? resultSet.getString("holder_status") : "";
	}

	/**
	 * @获取　：主辅标志
	 */
	public final String getMainFlag() {
		// main_flag is returned as the raw string, and its values are not interpreted here.
		return resultSet != null ? resultSet.getString("main_flag") : "";
	}

	/**
	 * @获取　：风险协议状态
	 */
	public final String getRiskAgreementStatus() {
		return resultSet != null ? resultSet.getString("risk_agreement_status") : "";
	}

	/**
	 * 构造函数
	 */
	public ShareholderInfoRequest() {
		// Passes 407 to the super constructor.
		super(407);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 股东记录（没有应答数据时为null） */
	public final Object getHolders() {
		// Typed as Object, so callers must cast the result themselves. Unlike the column getters,
		// it returns whatever getRawResultSet gives, without an empty-string fallback.
		return getRawResultSet();
	}
}
