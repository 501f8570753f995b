package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * Request with exactly the same setters as BankTransferStatusRequest. The two classes differ only
 * in the number passed to the superclass: 9874 here, 9873 there.
 */
public final class BankTransferHistoryRequest extends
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
		// If resultSet is null the call is a silent no-op. No row is created and no exception is
		// raised, so the client id is simply not sent.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("client_id");
			// This check keeps the request to a single row. Only the first setter call on an empty
			// dataset adds it, and later calls reuse that row.
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("client_id", client_id);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置银行流水号字段的值
	 * </p>
	 * <p>
	 * 
	 * @param bank_no
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setBankNo(final String bank_no) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("bank_no");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("bank_no", bank_no);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置资金账户字段的值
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
	 * 函数说明：获得返回信息字段的值
	 * </p>
	 * <p>
	 * 
	 * @return 返回字段值，如果没有找到，返回空字符串。
	 *         </p>
	 */
	@Override
	public final String getName() {
		// Reads error_info whatever the method name suggests.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		// An empty string here means only that no dataset exists. A dataset that lacks the field
		// still answers through its own getString.
		return "";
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
	 * 函数说明：设置银行密码字段的值
	 * </p>
	 * <p>
	 * 
	 * @param bank_password
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setBankPassword(final String bank_password) {
		// The bank password goes into bank_password, separate from the password field written by
		// setPassword. Setting one never touches the other.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("bank_password");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("bank_password", bank_password);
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
	 * 函数说明：设置起始日期字段的值
	 * </p>
	 * <p>
	 * 
	 * @param begin_date
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setBeginDate(final String begin_date) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("begin_date", begin_date);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置终止日期字段的值
	 * </p>
	 * <p>
	 * 
	 * @param end_date
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setEndDate(final String end_date) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("end_date");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("end_date", end_date);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置货币类型字段的值
	 * </p>
	 * <p>
	 * 
	 * @param money_type
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setMoneyType(final String money_type) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("money_type");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("money_type", money_type);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置是否预留余额字段的值
	 * </p>
	 * <p>
	 * 
	 * @param reserve_balance
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setReserveBalance(final String reserve_balance) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("reserve_balance");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("reserve_balance", reserve_balance);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：设置转账状态字段的值
	 * </p>
	 * <p>
	 * 
	 * @param trans_status
	 *            输入参数，设置的字段值。
	 *            </p>
	 */
	public final void setTransStatus(final String trans_status) {
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("trans_status");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("trans_status", trans_status);
		}
	}
	
	/**
	 * <p>
	 * 函数说明：构造函数
	 * </p>
	 */
	public BankTransferHistoryRequest() {
		// This number is the only thing in this class that differs from BankTransferStatusRequest,
		// since the fields are identical. Change it with care, or the two requests become
		// indistinguishable.
		super(9874);
	}
}
