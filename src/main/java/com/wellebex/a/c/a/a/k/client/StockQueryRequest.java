package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * <p>
 * 类描述：股票查询请求
 * </p>
 */
public final class StockQueryRequest extends
		TradeRequest {
	/**
	 * <p>
	 * 函数说明：由字节数据构造请求对象
	 * </p>
	 * <p>
	 * 
	 * @param sequenceNumber
	 *            输入参数，字节数据。
	 *            </p>
	 */
	public StockQueryRequest(final byte[] sequenceNumber) {
		super(sequenceNumber);
		// Set after super because Java demands the superclass call first. It is the same 7700 the
		// no-arg constructor uses, so both paths end with it.
		this.setSeqNo(7700);
	}
	
	/**
	 * <p>
	 * 函数说明：设置客户号字段的值
	 * </p>
	 * <p>
	 * 
	 * @param client_id
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setClientId(final String client_id) {
		// If resultSet is null the client id is discarded without error, and no row is created.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("client_id");
			// Only an empty dataset gets a new row. All setters of this query share that single
			// row and overwrite within it.
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("client_id", client_id);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置资金账号字段的值
	 * </p>
	 * <p>
	 * 
	 * @param fund_account
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setFundAccount(final String fund_account) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("fund_account", fund_account);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置委托方式字段的值
	 * </p>
	 * <p>
	 * 
	 * @param op_entrust_way
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setOpEntrustWay(final String op_entrust_way) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("op_entrust_way", op_entrust_way);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置会话号字段的值
	 * </p>
	 * <p>
	 * 
	 * @param session_no
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setSessionNo(final String session_no) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			// The key written is SessionNo, not session_no. It does not follow the snake_case
			// naming of the other keys, so match this exact casing when reading it back.
			dataset.setBlank("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("SessionNo", session_no);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置证券代码字段的值
	 * </p>
	 * <p>
	 * 
	 * @param stock_code
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setStockCode(final String stock_code) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("stock_code", stock_code);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置站点地址字段的值
	 * </p>
	 * <p>
	 * 
	 * @param op_station
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setOpStation(final String op_station) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("op_station");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("op_station", op_station);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置用户密码字段的值
	 * </p>
	 * <p>
	 * 
	 * @param password
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setPassword(final String password) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("password");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("password", password);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置营业部代码字段的值
	 * </p>
	 * <p>
	 * 
	 * @param branch_no
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setBranchNo(final String branch_no) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("branch_no", branch_no);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置委托安全性字段的值
	 * </p>
	 * <p>
	 * 
	 * @param entrust_safety
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setEntrustSafety(final String entrust_safety) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("entrust_safety", entrust_safety);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置交易市场字段的值
	 * </p>
	 * <p>
	 * 
	 * @param exchange_type
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	@Override
	public final void setExchangeType(final String exchange_type) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("exchange_type", exchange_type);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：获得交易市场字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getExchangeType() {
		// Reads the same key in the same dataset that setExchangeType writes. Unless something
		// else changes it, this returns the value last set there.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：获得证券代码字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getStockCode() {
		// Same key and dataset as setStockCode, so it returns the last stock code written unless
		// other code has replaced it.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：获得适当性日期标识字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getApptermDateFlag() {
		// No setter in this class writes appterm_date_flag, buy_flag, end_date_flag or stock_name.
		// These getters only return what other code has put into the dataset.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			// An empty string is returned only when the dataset is null. A present dataset answers
			// through its own getString.
			return dataset.getString("appterm_date_flag");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：获得买入标识字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getBuyFlag() {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("buy_flag");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：获得终止日期标识字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getEndDateFlag() {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("end_date_flag");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：获得证券名称字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getStockName() {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：构造函数
	 * </p>
	 */
	public StockQueryRequest() {
		// 7700 is also set in the byte-array constructor. Keep both in step.
		super(7700);
	}
}
