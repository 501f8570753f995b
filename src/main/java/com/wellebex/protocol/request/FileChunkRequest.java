/*
 * Builds a function 0x1f6 request that names a file by code and path together with an offset and a
 * length, and reads the chunk's text back from vc_content. The setters share one pattern: clear
 * the field, add a row if the set is empty, then write. As a result, all values land in the same
 * first row.
 */
package com.wellebex.protocol.request;

public final class FileChunkRequest extends BaseRequest {

	public final String getContent () {
		return resultSet != null ? resultSet.getString ("vc_content") : "";
	}

	public final void setLength (long v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("l_length");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// Offset and length are stored as longs with no range check here.
			resultSet.setLong ("l_length", v);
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

	public final void setOffset (long v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("l_offset");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setLong ("l_offset", v);
		}
	}

	public final void setFilePath (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_filepath");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_filepath", v);
		}
	}

	public FileChunkRequest () {
		super (0x1f6);
	}

	public FileChunkRequest (byte[] raw) {
		super (raw);
		this.setFunctionId (0x1f6);
	}
}
