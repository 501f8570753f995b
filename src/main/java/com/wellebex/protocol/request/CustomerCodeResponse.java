/*
 * Packet for function 0xe3 that takes a customer number as input and exposes the error number,
 * code and exchange type of the current row.
 */
package com.wellebex.protocol.request;

public final class CustomerCodeResponse extends BaseRequest {

	public final long getErrorNo () {
		return resultSet != null ? resultSet.getLong ("error_no") : 0L;
	}

	public final void setCustomerNo (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_customer_no");
			// A row is added only when none exists, so repeated setter calls fill the same first
			// row.
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_customer_no", v);
		}
	}

	@Override
	public final String getName () {
		return resultSet != null ? resultSet.getString ("error_info") : "";
	}

	public final String getCode () {
		return resultSet != null ? resultSet.getString ("vc_code") : "";
	}

	public final String getExchangeType () {
		return resultSet != null ? resultSet.getString ("vc_exchange_type") : "";
	}

	public CustomerCodeResponse () {
		super (0xe3);
	}

	public CustomerCodeResponse (byte[] raw) {
		super (raw);
		this.setFunctionId (0xe3);
	}
}
