package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * <p>
 * 类描述：委托下单请求
 * </p>
 */
public final class EntrustOrderRequest extends
		TradeRequest {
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
		// When resultSet is null the client id is dropped silently. Nothing is thrown and no row
		// is created.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("client_id");
			// Adding a row only on an empty dataset keeps all fields of this order in one row.
			// Later setter calls overwrite within that row.
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("client_id", client_id);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置母资金账号字段的值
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
			// The key written is SessionNo, not session_no as the parameter name suggests. Unlike
			// the other snake_case keys, code reading this field must use SessionNo.
			dataset.setBlank("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("SessionNo", session_no);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：获得返回信息字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	@Override
	public final String getName() {
		// Despite the name, this reads the error_info field. It returns the empty string only when
		// there is no dataset.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：设置委托日期字段的值
	 * </p>
	 * <p>
	 * 
	 * @param entrust_date
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setEntrustDate(final String entrust_date) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("entrust_date", entrust_date);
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
	 * 函数说明：设置交易序号字段的值
	 * </p>
	 * <p>
	 * 
	 * @param serial_no
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setSerialNo(final String serial_no) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("serial_no", serial_no);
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
	 * 函数说明：设置股东代码字段的值
	 * </p>
	 * <p>
	 * 
	 * @param stock_account
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setStockAccount(final String stock_account) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("stock_account", stock_account);
		}
	}
	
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
	public EntrustOrderRequest(final byte[] sequenceNumber) {
		super(sequenceNumber);
		// Java requires super first, so the number is set afterwards. It is the same 7704 the
		// no-arg constructor passes to super, so both ways of building this request carry it.
		this.setSeqNo(7704);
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
	 * 函数说明：获得委托编号字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getEntrustNo() {
		// Reads entrust_no from the same resultSet the setters fill. No setter in this class
		// writes that key, so only other code can have put it there.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：获得错误编号字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	public final String getErrorNo8() {
		// Reads error_no. The matching message text is read by getName from error_info.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：构造函数
	 * </p>
	 */
	public EntrustOrderRequest() {
		// 7704 also appears in the byte-array constructor. Change both together or the two
		// constructors will disagree.
		super(7704);
	}
}
