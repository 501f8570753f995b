/*
 * Packet for function 0xcb whose only accessor returns the time_stamp column as text, or empty
 * text without a result set.
 */
package com.wellebex.protocol.request;

public final class TimeStampRequest extends BaseRequest {

	public final String getTimeStamp () {
		return resultSet != null ? resultSet.getString ("time_stamp") : "";
	}

	public TimeStampRequest () {
		super (0xcb);
	}

	public TimeStampRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0xcb);
	}
}
