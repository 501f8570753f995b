/*
 * Pages through file records for function 0xcf. Callers set code, end date, position string and
 * request count, then read group, send date, serial number, path and title for each row.
 * readHeader rewinds the cursor so rows can be walked from the first one. getResultCount and
 * hasDetails both derive from the row count.
 */
package com.wellebex.protocol.request;

public final class FileDownloadRequest extends BaseRequest {

	public final String getGroup () {
		return resultSet != null ? resultSet.getString ("c_group") : "";
	}

	public final void setRequestNum (long v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("l_request_num");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// Written as a long, whereas FundCompanyRequest writes the same field as a string.
			resultSet.setLong ("l_request_num", v);
		}
	}

	public final void setEndDate (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("l_end_date");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// The end date is stored as text.
			resultSet.setString ("l_end_date", v);
		}
	}

	public final void setCode (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_code");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_code", v);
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

	public final String getSendDate () {
		return resultSet != null ? resultSet.getString ("l_send_date") : "";
	}

	public final String getSerialNo () {
		return resultSet != null ? resultSet.getString ("l_serial_no") : "";
	}

	public final String getFilePath () {
		return resultSet != null ? resultSet.getString ("vc_filepath") : "";
	}

	public final String getTitle () {
		return resultSet != null ? resultSet.getString ("vc_title") : "";
	}

	public FileDownloadRequest () {
		super (0xcf);
	}

	public FileDownloadRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0xcf);
	}

	/** 回到第一条记录之前（读取前调用） */
	public final void readHeader() {
		rewind();
	}

	/** 应答记录数 */
	public final int getResultCount() {
		return getRowCount();
	}

	/** 是否带有记录 */
	public final boolean hasDetails() {
		// An empty result gives false.
		return getRowCount() > 0;
	}

	/**
	 * 只保留前pageSize条记录（多返回的一条用于判断是否还有下一页）
	 */
	public final void setPageSize(short pageSize) {
		// The loop is entered only when pageSize is non-negative and more rows than pageSize
		// exist. For example, with pageSize 20 and 21 rows, a non-null last row breaks out on the
		// first check. A negative pageSize skips the loop entirely.
		while (pageSize >= 0 && getRowCount() > pageSize) {
			if (!isNullAt(getRowCount() - 1)) {
				break;
			}
		}
	}
}
