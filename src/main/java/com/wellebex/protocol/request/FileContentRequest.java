/*
 * Packet for function 0x12f that sends a file name and returns the file content from the single
 * vc_file_content column, either as text or as raw bytes.
 */
package com.wellebex.protocol.request;

public final class FileContentRequest extends BaseRequest {

	public final String getFileName () {
		return resultSet != null ? resultSet.getString ("vc_file_name") : "";
	}

	public final void setFileName (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_file_name");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_file_name", v);
		}
	}

	public final String getFileContent () {
		return resultSet != null ? resultSet.getString ("vc_file_content") : "";
	}

	public final byte[] getFileContentBytes () {
		// Unlike the string getters, returns null rather than an empty value when there is no
		// result set.
		return resultSet != null ? resultSet.getBytes ("vc_file_content") : null;
	}

	public FileContentRequest () {
		super (0x12f);
	}

	public FileContentRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0x12f);
	}
}
