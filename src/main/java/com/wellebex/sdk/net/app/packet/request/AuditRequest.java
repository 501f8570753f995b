/*
 * Builds the request for function 20027 and reads the region, address, department name and phone
 * columns from its response dataset.
 */
package com.wellebex.sdk.net.app.packet.request;

public final class AuditRequest extends BaseRequest
{
	/**
	 * BaseRequest's byte constructor leaves the function number at 0, so it is set here after
	 * parsing.
	 */
	public AuditRequest(byte[] data)
	{
		super(data);
		setSeqNo(20027);
	}

	public AuditRequest() {
		super(20027);
	}

	/**
	 * Writes the fixed value 10000 into vc_audit_depart, adding a first row if none exists.
	 */
	public final void setAuditDepart()
	{
		if (this.resultSet != null) {
			this.resultSet.setBlank("vc_audit_depart");

			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}

			this.resultSet.setLong("vc_audit_depart", 10000L);
		}
	}

	public final void setAuditNo(String auditNo) {
		if (this.resultSet != null) {
			this.resultSet.setBlank("vc_audit_no");

			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}

			this.resultSet.setString("vc_audit_no", auditNo);
		}
	}

	/**
	 * Response getters read the current row and return "" when there is no dataset.
	 */
	public final String getRegionNo()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("vc_region_no");
		}
		return "";
	}

	public final String getAddress()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("vc_address");
		}
		return "";
	}

	public final String getDepartName()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("vc_depart_name");
		}
		return "";
	}

	public final String getTelNo()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("vc_tel_no");
		}
		return "";
	}
}
