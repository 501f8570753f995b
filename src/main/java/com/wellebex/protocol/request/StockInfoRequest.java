/*
 * Stock lookup for function 0xc8. The caller sets code, type and a fixed count, then reads stock
 * code, short and long name, stock_py and stock type for each row. getCodeType is another name for
 * getStockType.
 */
package com.wellebex.protocol.request;

public final class StockInfoRequest extends BaseRequest {

	public final void setCount () {
		if (resultSet != null)
		{
			resultSet.setBlank ("count");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// No argument is taken, so the count written is always 20.
			resultSet.setInt ("count", 20);
		}
	}

	public final void setType (long v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("type");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// Written as a long, whereas the type field in CompanyInfoRequest is a string.
			resultSet.setLong ("type", v);
		}
	}

	public final void setCode (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("code");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("code", v);
		}
	}

	public final String getStockCode () {
		return resultSet != null ? resultSet.getString ("stock_code") : "";
	}

	public final String getStockName () {
		return resultSet != null ? resultSet.getString ("stock_name") : "";
	}

	public final String getStockNameLong () {
		return resultSet != null ? resultSet.getString ("stock_name_long") : "";
	}

	public final String getStockPy () {
		return resultSet != null ? resultSet.getString ("stock_py") : "";
	}

	public final long getStockType () {
		// Returns 0 when there is no result set.
		return resultSet != null ? resultSet.getLong ("stock_type") : 0L;
	}

	public StockInfoRequest () {
		super (0xc8);
	}

	public StockInfoRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0xc8);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 证券类型 */
	public final long getCodeType() {
		return getStockType();
	}
}
