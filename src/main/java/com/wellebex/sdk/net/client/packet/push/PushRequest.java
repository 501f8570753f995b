/*
 * Builds a command 731002 request that writes device_token, push_ctype, push_user_id and
 * terminal_id into the result set's first row, and returns the reply's error_info as its name.
 */
package com.wellebex.sdk.net.client.packet.push;

public final class PushRequest extends BasePushRecord {

	public PushRequest() {
		super(731002);
	}

	public final void setDeviceToken(final java.lang.String p__device_token) {
		if ((resultSet != null)) {
			resultSet.setBlank("device_token");
			// The row is created only when the set is empty, so all four setters share the first
			// row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("device_token", p__device_token);
		}

	}

	public final void setPushCtype(final java.lang.String p__push_ctype) {
		if ((resultSet != null)) {
			resultSet.setBlank("push_ctype");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("push_ctype", p__push_ctype);
		}

	}

	public final void setPushUserId(final java.lang.String p__push_user_id) {
		if ((resultSet != null)) {
			resultSet.setBlank("push_user_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("push_user_id", p__push_user_id);
		}

	}

	public final void setTerminalId(final java.lang.String p__terminal_id) {
		if ((resultSet != null)) {
			resultSet.setBlank("terminal_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("terminal_id", p__terminal_id);
		}

	}

	/**
	 * 错误信息
	 */
	@Override
	public final String getName() {
		// "" when there is no result set; otherwise the error_info field.
		String result = "";
		if ((resultSet != null)) {
			result = resultSet.getString("error_info");
		}
		return result;
	}

}
