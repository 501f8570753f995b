/*
 * Packet for function 0xca that writes company id and type into the first row of its result set
 * and reads branch id and name back. Each accessor does nothing, or returns empty text, when there
 * is no result set.
 */
package com.wellebex.protocol.request;

public final class CompanyInfoRequest extends BaseRequest {

	public final void setCompanyId () {
		if (resultSet != null)
		{
			resultSet.setBlank ("company_id");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// No argument is taken, so the value written is always 0.
			resultSet.setLong ("company_id", 0L);
		}
	}

	public final void setType (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("type");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("type", v);
		}
	}

	public final String getBranchId () {
		return resultSet != null ? resultSet.getString ("branch_id") : "";
	}

	public final String getName3 () {
		return resultSet != null ? resultSet.getString ("name") : "";
	}

	public CompanyInfoRequest () {
		super (0xca);
	}

	public CompanyInfoRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0xca);
	}
}
