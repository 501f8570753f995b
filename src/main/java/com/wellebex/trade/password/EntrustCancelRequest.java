/*
 * Builds the order-cancel request, function 1005, on BaseRequest. It writes the entrust number
 * into the inherited resultSet and reads error_info back through getName.
 */
package com.wellebex.trade.password;

/**
 * 1005	委托撤单
 */
final public class EntrustCancelRequest extends BaseRequest {

	public EntrustCancelRequest(byte[] key) {
		super(key);
		setSeqNo(1005);
	}

	public EntrustCancelRequest() {
		super(1005);
	}

	/**
	 * 委托编号
	 */
	final public void setEntrustNo( String entrustNo) {
		// With a null resultSet the entrust number is silently dropped.
		if( resultSet != null) {
			resultSet.setBlank("entrust_no");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("entrust_no", entrustNo);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	final public String getName() {
		return (resultSet != null) ? resultSet.getString("error_info") : "";
	}

}
