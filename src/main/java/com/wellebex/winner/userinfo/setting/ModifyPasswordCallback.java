/*
 * Handles the server reply to a password change. On an HTTP success it parses the body as a
 * UserInfoBean.Result. A result of "0" shows a success toast and finishes the password activity;
 * any other result shows a failure toast. In every case it then passes the call on to the
 * superclass.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc 修改密码回调
 */
final class ModifyPasswordCallback extends UserInfoCallback
{

	@Override
	public final void onResponse(Call call, Response response) throws IOException
	{
		if (response.isSuccessful())
		{
			// string() consumes the body, so it can be read only once.
			String res = response.body().string();
			Gson jsonMapper = new Gson();
			UserInfoBean.Result result = jsonMapper.fromJson(res, com.wellebex.winner.userinfo.bean.UserInfoBean.Result.class);
			if ("0".equals(result.result))
			{
				StringUtils.showToast("操作成功");
				listener.activity.finish();
			} else
			{
				StringUtils.showToast("操作失败");
			}
		}
		// This runs after both successful and unsuccessful responses.
		super.onResponse(call, response);
	}

	ModifyPasswordCallback(ModifyPasswordListener modifypasswordlistener)
	{
		super();
		listener = modifypasswordlistener;
	}

	final ModifyPasswordListener listener;
}
