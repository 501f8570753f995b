/*
 * Packet for function 0xe2 that sends a code and a customer number and reads back an error number
 * and error text.
 */
package com.wellebex.protocol.request;

public final class CustomerQueryResponse extends BaseRequest {

	public final long getErrorNo () {
		return resultSet != null ? resultSet.getLong ("error_no") : 0L;
	}

	public final void setCode (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_code");
			// A row is added only when the set is empty, so both setters write into the same first
			// row.
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_code", v);
		}
	}

	public final void setCustomerNo (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_customer_no");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_customer_no", v);
		}
	}

	@Override
	public final String getName () {
		return resultSet != null ? resultSet.getString ("error_info") : "";
	}

	public CustomerQueryResponse () {
		super (0xe2);
	}

	public CustomerQueryResponse (byte[] raw) {
		super (raw);
		this.setFunctionId (0xe2);
	}
}
