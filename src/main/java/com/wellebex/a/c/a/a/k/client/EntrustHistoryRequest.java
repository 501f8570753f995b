package com.wellebex.a.c.a.a.k.client;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * <p>
 * 类描述：历史委托查询请求
 * </p>
 */
public final class EntrustHistoryRequest extends
		TradeRequest {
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
		// The dataset is the inherited resultSet. When it is null the setter does nothing, so the
		// value is lost without any error.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			dataset.setBlank("fund_account");
			// A row is added only when none exists. Repeated setter calls therefore all fill the
			// same row instead of each adding one.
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
		// Despite its name, this returns the error_info field, not a name.
		DatasetImpl dataset = resultSet;
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		// The empty string is returned only when there is no dataset at all. When a dataset
		// exists, its value for error_info is passed through unchanged.
		return "";
	}
	
	/**
	 * <p>
	 * 函数说明：设置开始日期字段的值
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
	 * 函数说明：设置结束日期字段的值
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
	 * 函数说明：构造函数
	 * </p>
	 */
	public EntrustHistoryRequest() {
		// 9877 is the fixed number this request type hands to the superclass. The other request
		// classes here each pass a different one.
		super(9877);
	}
}
