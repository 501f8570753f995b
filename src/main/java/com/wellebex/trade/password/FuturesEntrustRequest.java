/*
 * Builds the futures order request, function 1004, on BaseRequest. Setters write amount, price,
 * account, direction, buy-sell flag, exchange type, contract code and hedge type into one row of
 * the inherited resultSet. The getters read the assigned entrust_no and error_info. Three alias
 * setters forward to setters already present, so each column has two entry points that write the
 * same key.
 */
package com.wellebex.trade.password;

/**
 * 1004	期货委托
 */
final public class FuturesEntrustRequest extends BaseRequest {

	/**
	 * The key is passed up and 1004 is set by setSeqNo; the default constructor passes 1004
	 * directly.
	 */
	public FuturesEntrustRequest(byte[] key) {
		super(key);
		setSeqNo(1004);
	}

	public FuturesEntrustRequest() {
		super(1004);
	}

	/**
	 * 委托编号
	 */
	final public String getEntrustNo() {
		// entrust_no is read from the reply and returns an empty string when there is no
		// resultSet.
		return (resultSet != null) ? resultSet.getString("entrust_no") : "";
	}

	/**
	 * 委托数量
	 */
	final public void setEntrustAmount( String entrustAmount) {
		if( resultSet != null) {
			resultSet.setBlank("entrust_amount");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * 期货委托价格
	 */
	final public void setFutuEntrustPrice( String futuEntrustPrice) {
		if( resultSet != null) {
			resultSet.setBlank("futu_entrust_price");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("futu_entrust_price", futuEntrustPrice);
		}
	}

	/**
	 * 期货账号
	 */
	final public void setFuturesAccount( String futuresAccount) {
		if( resultSet != null) {
			resultSet.setBlank("futures_account");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("futures_account", futuresAccount);
		}
	}

	/**
	 * 期货交易方向
	 */
	final public void setFuturesDirection( String futuresDirection) {
		if( resultSet != null) {
			resultSet.setBlank("futures_direction");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("futures_direction", futuresDirection);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	final public String getName() {
		return (resultSet != null) ? resultSet.getString("error_info") : "";
	}

	/**
	 * 买卖标志
	 */
	final public void setEntrustBs( String entrustBs) {
		if( resultSet != null) {
			resultSet.setBlank("entrust_bs");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("entrust_bs", entrustBs);
		}
	}

	/**
	 * 期货交易所类别
	 */
	final public void setFutuExchType( String futuExchType) {
		if( resultSet != null) {
			resultSet.setBlank("futu_exch_type");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("futu_exch_type", futuExchType);
		}
	}

	/**
	 * 合约代码
	 */
	final public void setContractCode( String contractCode) {
		if( resultSet != null) {
			resultSet.setBlank("contract_code");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("contract_code", contractCode);
		}
	}

	/**
	 * 投机套保标志
	 */
	final public void setHedgeType( String hedgeType) {
		if( resultSet != null) {
			resultSet.setBlank("hedge_type");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("hedge_type", hedgeType);
		}
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 期货账号 */
	public final void setAccount(String value) {
		// Forwards to setFuturesAccount, so it writes futures_account and calling both setters
		// leaves the later value.
		setFuturesAccount(value);
	}

	/** 期货交易所 */
	public final void setAccountKey(String value) {
		// Despite its name, this writes futu_exch_type through setFutuExchType.
		setFutuExchType(value);
	}

	/** 委托价格 */
	public final void setEntrustPrice(String value) {
		// Forwards to setFutuEntrustPrice, so it writes the futu_entrust_price column.
		setFutuEntrustPrice(value);
	}
}
