package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * <p>
 * 类描述：撤单指令
 * </p>
 */
public final class EntrustCancelRequest extends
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
		// A null resultSet turns this into a no-op. The client id is neither stored nor reported
		// as missing.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("client_id");
			// A row is created only for an empty dataset, so every field of the cancel goes into
			// one shared row.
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
			// The key is SessionNo, in this casing, even though the parameter is session_no. It
			// differs from the snake_case keys used by the other setters.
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
		// Returns the error_info field. The empty string stands only for a missing dataset.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：设置股东账号字段的值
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
	 * 函数说明：设置委托编号字段的值
	 * </p>
	 * <p>
	 * 
	 * @param entrust_no
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setEntrustNo(final String entrust_no) {
		// Writes the same entrust_no key that EntrustOrderRequest.getEntrustNo reads.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("entrust_no", entrust_no);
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
	 * 函数说明：构造函数
	 * </p>
	 */
	public EntrustCancelRequest() {
		// 7703 is the number this request type passes to the superclass. The order request uses
		// 7704, so the two must not be swapped.
		super(7703);
	}
}
