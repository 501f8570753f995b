package com.wellebex.a.c.a.a.k;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.dataset.impl.DatasetImpl;

/**
 * 交易请求基类（短名形式，与 TradeRequest 同一报文格式）。
 * <p>
 * 子类通过字段 a 读写数据集：f 增加文本列，b 取行数，h 增加一行，a 写文本值，e 读文本值。
 * a 总是指向当前的数据集，解析应答后也一样；没有数据集时写入被忽略，读取返回 ""。
 */
public class b_2 extends TradeRequest {

	/**
	 * 当前数据集的读写入口
	 */
	protected final Fields a = new Fields();

	public b_2(int functionId) {
		super(functionId);
	}

	public b_2(byte[] data) {
		super(data);
	}

	/**
	 * 设置功能号
	 */
	public final void b(int functionId) {
		setSeqNo(functionId);
	}

	/**
	 * 客户号
	 */
	public void a(String pValue) {
		put("client_id", pValue);
	}

	/**
	 * 资金账号
	 */
	public void b(String pValue) {
		put("fund_account", pValue);
	}

	/**
	 * 委托方式
	 */
	public void c(String pValue) {
		put("op_entrust_way", pValue);
	}

	/**
	 * 会话号
	 */
	public void c_(String pValue) {
		put("SessionNo", pValue);
	}

	/**
	 * 站点地址
	 */
	public void j(String pValue) {
		put("op_station", pValue);
	}

	/**
	 * 密码
	 */
	public void k(String pValue) {
		put("password", pValue);
	}

	/**
	 * 营业部号
	 */
	public void m(String pValue) {
		put("branch_no", pValue);
	}

	/**
	 * 委托安全信息
	 */
	public void n(String pValue) {
		put("entrust_safety", pValue);
	}

	/**
	 * 交易类别
	 */
	public void p_(String pValue) {
		put("exchange_type", pValue);
	}

	/**
	 * 资金账号
	 */
	public String a() {
		return a.e("fund_account");
	}

	/**
	 * 错误信息
	 */
	public String g() {
		return a.e("error_info");
	}

	/**
	 * 客户号
	 */
	public String n() {
		return a.e("client_id");
	}

	private void put(String name, String value) {
		a.f(name);
		if (a.b() == 0)
			a.h();
		a.a(name, value);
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
		public final void f(String columnName) {
			DatasetImpl ds = current();
			if (ds != null) ds.setBlank(columnName);
		}

		/**
		 * 行数
		 */
		public final int b() {
			DatasetImpl ds = current();
			return ds == null ? 0 : ds.getRowCount();
		}

		/**
		 * 增加一行
		 */
		public final void h() {
			DatasetImpl ds = current();
			if (ds != null) ds.addRow();
		}

		/**
		 * 写文本值
		 */
		public final void a(String columnName, String value) {
			DatasetImpl ds = current();
			if (ds != null) ds.setString(columnName, value);
		}

		/**
		 * 读文本值
		 */
		public final String e(String columnName) {
			DatasetImpl ds = current();
			return ds == null ? "" : ds.getString(columnName);
		}
	}
}
