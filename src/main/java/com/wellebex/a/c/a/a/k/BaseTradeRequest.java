package com.wellebex.a.c.a.a.k;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 交易请求基类（短名形式，与 TradeRequest 同一报文格式）。
 * <p>
 * 子类通过字段 fields 读写数据集：addTextColumn 增加文本列，getRowCount 取行数，addRow 增加一行，setString 写文本值，getString 读文本值。
 * fields 总是指向当前的数据集，解析应答后也一样；没有数据集时写入被忽略，读取返回 ""。
 */
public class BaseTradeRequest extends TradeRequest {

	/**
	 * 当前数据集的读写入口
	 */
	protected final Fields fields = new Fields();

	public BaseTradeRequest(int functionId) {
		super(functionId);
	}

	public BaseTradeRequest(byte[] data) {
		super(data);
	}

	/**
	 * 设置功能号
	 */
	public final void setFunction(int functionId) {
		setSeqNo(functionId);
	}

	/**
	 * 客户号
	 */
	public void setClientId(String value) {
		put("client_id", value);
	}

	/**
	 * 资金账号
	 */
	public void setFundAccount(String value) {
		put("fund_account", value);
	}

	/**
	 * 委托方式
	 */
	public void setOpEntrustWay(String value) {
		put("op_entrust_way", value);
	}

	/**
	 * 会话号
	 */
	public void setSessionNo(String value) {
		put("SessionNo", value);
	}

	/**
	 * 站点地址
	 */
	public void setOpStation(String value) {
		put("op_station", value);
	}

	/**
	 * 密码
	 */
	public void setPassword(String value) {
		put("password", value);
	}

	/**
	 * 营业部号
	 */
	public void setBranchNo(String value) {
		put("branch_no", value);
	}

	/**
	 * 委托安全信息
	 */
	public void setEntrustSafety(String value) {
		put("entrust_safety", value);
	}

	/**
	 * 交易类别
	 */
	public void setExchangeType(String value) {
		put("exchange_type", value);
	}

	/**
	 * 资金账号
	 */
	public String getFundAccount() {
		return fields.getString("fund_account");
	}

	/**
	 * 错误信息
	 */
	public String getErrorInfo() {
		return fields.getString("error_info");
	}

	/**
	 * 客户号
	 */
	public String getClientId() {
		return fields.getString("client_id");
	}

	private void put(String name, String value) {
		fields.addTextColumn(name);
		if (fields.getRowCount() == 0)
			fields.addRow();
		fields.setString(name, value);
	}

	/**
	 * 当前数据集的读写入口
	 */
	protected final class Fields {

		private DatasetImpl current() {
			return getResultSet();
		}

		/**
		 * 增加文本列
		 */
		public final void addTextColumn(String columnName) {
			DatasetImpl ds = current();
			if (ds != null) ds.setBlank(columnName);
		}

		/**
		 * 行数
		 */
		public final int getRowCount() {
			DatasetImpl ds = current();
			return ds == null ? 0 : ds.getRowCount();
		}

		/**
		 * 增加一行
		 */
		public final void addRow() {
			DatasetImpl ds = current();
			if (ds != null) ds.addRow();
		}

		/**
		 * 写文本值
		 */
		public final void setString(String columnName, String value) {
			DatasetImpl ds = current();
			if (ds != null) ds.setString(columnName, value);
		}

		/**
		 * 读文本值
		 */
		public final String getString(String columnName) {
			DatasetImpl ds = current();
			return ds == null ? "" : ds.getString(columnName);
		}
	}
}
