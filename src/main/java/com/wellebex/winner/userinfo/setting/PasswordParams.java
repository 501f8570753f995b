/*
 * Builds the request map for a password change. It holds the old, new and confirm passwords under
 * their form keys plus the client_id from the settings store. The fields keep the same values and
 * the owning listener.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.application.base.WinnerApplication2;

import java.util.HashMap;

/**
 * @desc 修改密码params
 */
final class PasswordParams extends HashMap<String, String>
{

	PasswordParams(ModifyPasswordListener modifypasswordlistener, String oldPwd, String newPwd, String confirmPwd)
	{
		owner = modifypasswordlistener;
		oldPassword = oldPwd;
		this.newPassword = newPwd;
		this.confirmPassword = confirmPwd;
		put("old_password", oldPwd);
		put("new_password", newPwd);
		put("confirm_password", confirmPwd);
		// client_id is read once here, so a later change to the stored value is not seen by this
		// instance.
		put("client_id",
				WinnerApplication2.getInstance().getSettingsStore().getString("client_id"));
	}

	final ModifyPasswordListener owner;
	final String oldPassword;
	final String newPassword;
	final String confirmPassword;
}
