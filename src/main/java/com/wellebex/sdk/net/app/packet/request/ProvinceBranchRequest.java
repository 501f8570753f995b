/*
 * Builds the request for function 50203 and reads the city name and region number from its
 * response.
 */
package com.wellebex.sdk.net.app.packet.request;

public final class ProvinceBranchRequest extends BaseRequest
{
	public ProvinceBranchRequest(byte[] data)
	{
		super(data);
		setSeqNo(50203);
	}

	public ProvinceBranchRequest() {
		super(50203);
	}

	/**
	 * Always sends province id 0, adding a first row if the dataset is empty.
	 */
	public final void setProvinceId()
	{
		if (this.resultSet != null) {
			this.resultSet.setBlank("l_province_id");

			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}

			this.resultSet.setLong("l_province_id", 0L);
		}
	}

	/**
	 * Calls setBlank, adds a first row if the dataset is empty, then writes the branch string.
	 */
	public final void setBranch(String branch) {
		if (this.resultSet != null) {
			this.resultSet.setBlank("c_branch");

			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}

			this.resultSet.setString("c_branch", branch);
		}
	}

	@Override
	public final String getName()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("error_info");
		}
		return "";
	}

	/**
	 * Response getters read the current row and return "" when no dataset exists.
	 */
	public final String getCityName()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("vc_city_name");
		}
		return "";
	}

	public final String getRegionNo()
	{
		if (this.resultSet != null) {
			return this.resultSet.getString("vc_region_no");
		}
		return "";
	}
}
