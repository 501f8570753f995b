/*
 * Validates the change-password form and submits it. onClick reads the old, new and confirm fields
 * and stops with a toast at the first one that is empty. It then requires the old and new values
 * to pass StringUtils.isValidPassword and the confirmation to match. Finally it sends a PUT with
 * PasswordParams and a ModifyPasswordCallback.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * @desc 修改密码提交监听
 */
final class ModifyPasswordListener implements View.OnClickListener
{

	ModifyPasswordListener(ModifyPasswordAcitivity modifypasswordacitivity)
	{
		activity = modifypasswordacitivity;
	}

	@Override
	public final void onClick(View view)
	{
		String old = StringUtils.getInputText(activity.oldPasswordEdit);
		String newPwd = StringUtils.getInputText(activity.passwordEdit);
		String again = StringUtils.getInputText(activity.againPasswordEdit);
		if (StringUtils.isEmpty(old))
		{
			StringUtils.showToast("旧密码不能为空");
			return;
		}
		if (StringUtils.isEmpty(newPwd))
		{
			StringUtils.showToast("新密码不能为空");
			return;
		}
		if (StringUtils.isEmpty(again))
		{
			StringUtils.showToast("确认密码不能为空");
			return;
		}
		// The confirm field is not checked for format; it only has to equal the new password.
		if (StringUtils.isValidPassword(newPwd) && StringUtils.isValidPassword(old))
		{
			if (!newPwd.equals(again))
			{
				StringUtils.showToast("两次输入的密码不一致");
				return;
			} else
			{
                // Passing this lets the params and the callback reach the activity through this
                // listener.
                PasswordParams param = new PasswordParams(this, old, newPwd, again);
                HttpUtils.put(UserInfoUrls.modifyPwdUrl, param, new ModifyPasswordCallback(this));
				return;
			}
		} else
		{
			StringUtils.showToast("密码必须是6-16位的字母、数字或者下划线组成");
			return;
		}
	}

	final ModifyPasswordAcitivity activity;
}
