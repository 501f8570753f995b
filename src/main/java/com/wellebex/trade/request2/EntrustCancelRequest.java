/*
 * Builds the function-304 request: stock_account, entrust_no and exchange_type are written into
 * the inherited resultSet, and error_info and entrust_no are read from it. Each setter skips a
 * null resultSet, blanks its column, adds a row only if the set is empty, and stores the value.
 * Each getter returns an empty string when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 功能号304. 委托撤单
 * 功能描述：客户委托撤单
 */
public final class EntrustCancelRequest extends BaseRequest {

	public   EntrustCancelRequest(){
		super(304);
	}
	
	public   EntrustCancelRequest(byte[] data){
		super(data);
		// After super(data) has loaded the bytes, the sequence number is set to 304, the same
		// value the no-arg constructor uses.
		setSeqNo(304);
	}
	
    /**
     * 获取[错误信息]
     * @return String
     */
	@Override
	public final String getName() {
		// getName returns the error_info column, not a name.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * 设置[股东账号]
	 * @param value String
	 */
	public final void setStockAccount(String value) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_account", value);
		}
	}

	/**
	 * 设置[委托编号]
	 * @param value String
	 */
	public final void setEntrustNo(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_no");
			// Adds a row only when the set is empty, so the stock account and the entry number can
			// be written in either order.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_no", value);
		}
	}

    /**
     * 获取[委托编号]
     * @return String
     */
	public final String getEntrustNo() {
		if (resultSet != null) {
		    // Reads the same entrust_no key that setEntrustNo writes.
		    return resultSet.getString("entrust_no");
		} else {
			return "";
		}
	}
	
    /**
     * 设置[市场类别]
     * @param value String
     */
    @Override
    public final void setExchangeType(String value) {
        if (resultSet != null) {
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", value);
        }
    }

}
