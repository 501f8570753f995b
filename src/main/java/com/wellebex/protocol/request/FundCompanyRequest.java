/*
 * Packet for function 0x28a that pages through fund companies. The caller sets a request count and
 * a position string, and each returned row gives a company name, the fund_company value and a fund
 * count.
 */
package com.wellebex.protocol.request;

public final class FundCompanyRequest extends BaseRequest {

	public final String getCompanyName () {
		return resultSet != null ? resultSet.getString ("company_name") : "";
	}

	public final void setRequestNum (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("l_request_num");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// The request count is written as a string here, so the caller passes it in text form.
			resultSet.setString ("l_request_num", v);
		}
	}

	public final void setPositionStr (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_position_str");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_position_str", v);
		}
	}

	public final String getFundCompany () {
		return resultSet != null ? resultSet.getString ("fund_company") : "";
	}

	public final String getFundCount () {
		// fund_count comes back as text, not as a number.
		return resultSet != null ? resultSet.getString ("fund_count") : "";
	}

	public FundCompanyRequest () {
		super (0x28a);
	}

	public FundCompanyRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0x28a);
	}
}
