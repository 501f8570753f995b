/*
 * Builds the function 0xe5 login packet from account, client type and version, locus, mobile
 * number, operation type and station, with an action flag fixed at 1. Unlike most packets here, it
 * has no raw-bytes constructor. Each setter writes into the first row and adds that row only when
 * the set is empty. getName returns the error_info column instead of a name.
 */
package com.wellebex.protocol.request;

public final class LoginRequest extends BaseRequest {

	public final void setActionIn () {
		if (resultSet != null)
		{
			// Each setter clears its field with setBlank before writing, and does nothing when
			// there is no result set.
			resultSet.setBlank ("l_action_in");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			// No argument is taken, so the value written is always 1.
			resultSet.setLong ("l_action_in", 1L);
		}
	}

	public final void setAccount (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_account");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_account", v);
		}
	}

	public final void setClientType (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_client_type");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_client_type", v);
		}
	}

	public final void setClientVersion (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_client_version");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_client_version", v);
		}
	}

	public final void setLocus (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_locus");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_locus", v);
		}
	}

	@Override
	public final String getName () {
		return resultSet != null ? resultSet.getString ("error_info") : "";
	}

	public final void setMobileTel (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_mobile_tel");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_mobile_tel", v);
		}
	}

	public final void setOpType (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_op_type");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_op_type", v);
		}
	}

	public final void setStation (String v) {
		if (resultSet != null)
		{
			resultSet.setBlank ("vc_station");
			if (resultSet.getRowCount () == 0 )
				resultSet.addRow ();
			resultSet.setString ("vc_station", v);
		}
	}

	public LoginRequest () {
		super (0xe5);
	}
}
