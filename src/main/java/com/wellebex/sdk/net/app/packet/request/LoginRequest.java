/*
 * Builds the request for function 20056 from user number, password and department columns.
 */
package com.wellebex.sdk.net.app.packet.request;

public final class LoginRequest extends BaseRequest
{

/**
 * Parsed packets start with function number 0, so 20056 is set after parsing.
 */
public LoginRequest(byte[] data)
{
	super(data);
	setSeqNo(20056);
}

public LoginRequest() {
	super(20056);
}

/**
 * Like the other setters, adds a row only when the dataset is empty, so repeated setter calls
 * never add a second row.
 */
public final void setPasswords(String passwords)
{
	if (this.resultSet != null) {
		this.resultSet.setBlank("vc_passwords");

		if (this.resultSet.getRowCount() == 0) {
			this.resultSet.addRow();
		}

		this.resultSet.setString("vc_passwords", passwords);
	}
}

public final void setUserNo(String userNo) {
	if (this.resultSet != null) {
		this.resultSet.setBlank("vc_user_no");

		if (this.resultSet.getRowCount() == 0) {
			this.resultSet.addRow();
		}

		this.resultSet.setString("vc_user_no", userNo);
	}
}

public final void setDepartNo(String departNo) {
	if (this.resultSet != null) {
		this.resultSet.setBlank("l_depart_no");

		if (this.resultSet.getRowCount() == 0) {
			this.resultSet.addRow();
		}

		this.resultSet.setString("l_depart_no", departNo);
	}
}

/**
 * Reads error_info only; a name set with setName is ignored.
 */
@Override
public final String getName()
{
	if (this.resultSet != null) {
		return this.resultSet.getString("error_info");
	}
	return "";
}
}
