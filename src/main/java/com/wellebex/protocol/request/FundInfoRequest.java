/*
 * Packet for function 0x28b that filters by fund company and reads, for each fund, its code, name,
 * risk level and risk level name, status name, net value and total net value.
 */
package com.wellebex.protocol.request;

/**
 * 查询基金信息
 *
 */
public final class FundInfoRequest extends BaseRequest {

	public final String getFundCode () {
		return resultSet != null ? resultSet.getString ("fund_code") : "";
	}

	public final void setFundCompany (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("fund_company");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// The only input field. It goes into the first row, which is added if the set is
			// empty.
			resultSet.setString ("fund_company", v);
		}
	}

	public final String getFundName () {
		return resultSet != null ? resultSet.getString ("fund_name") : "";
	}

	public final String getFundRiskLevel () {
		return resultSet != null ? resultSet.getString ("fund_risklevel") : "";
	}

	public final String getFundRiskLevelName () {
		return resultSet != null ? resultSet.getString ("fund_risklevel_name") : "";
	}

	public final String getNav () {
		// Net values are returned as text, and as an empty string when there is no result set.
		return resultSet != null ? resultSet.getString ("nav") : "";
	}

	public final String getStatusName () {
		return resultSet != null ? resultSet.getString ("status_name") : "";
	}

	public final String getTotalNav () {
		return resultSet != null ? resultSet.getString ("total_nav") : "";
	}

	public FundInfoRequest () {
		super (0x28b);
	}

	public FundInfoRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0x28b);
	}
}
