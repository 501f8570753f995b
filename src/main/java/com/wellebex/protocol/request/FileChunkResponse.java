/*
 * Packet for function 0x1f5 that sends a code and reads back a chunk's file path, title, offset
 * and length.
 */
package com.wellebex.protocol.request;

public final class FileChunkResponse extends BaseRequest {

	public final long getLength () {
		// Returns 0 without a result set, as getOffset does.
		return resultSet != null ? resultSet.getLong ("l_length") : 0L;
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

	public final long getOffset () {
		return resultSet != null ? resultSet.getLong ("l_offset") : 0L;
	}

	public final String getFilePath () {
		// Returns empty text without a result set, for path and title alike.
		return resultSet != null ? resultSet.getString ("vc_filepath") : "";
	}

	public final String getTitle () {
		return resultSet != null ? resultSet.getString ("vc_title") : "";
	}

	public FileChunkResponse () {
		super (0x1f5);
	}

	public FileChunkResponse (byte[] raw) {
		super (raw);
		this.setFunctionId (0x1f5);
	}
}
