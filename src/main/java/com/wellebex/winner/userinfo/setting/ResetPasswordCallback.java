/*
 * Handles the reply to the password-reset PATCH. On HTTP success it parses the result field,
 * closes the forgot-password screen when the result is "0" and shows a success or failure toast.
 * The superclass response handling runs in every case.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class ResetPasswordCallback extends UserInfoCallback
{

    ResetPasswordCallback(ForgetSubmitListener forgetsubmitlistener)
    {
        owner = forgetsubmitlistener;
    }

    @Override
    public final void onResponse(Call call, Response response)
            throws IOException
    {
        if (response.isSuccessful())
        {
            String s = response.body().string();
            String s1;
            // Putting "0" first keeps a null result on the failure branch instead of throwing.
            if ("0".equals((new Gson()).fromJson(s, UserInfoBean.Result.class).result))
            {
                owner.forgetActivity.finish();
                s1 = "操作成功";
            } else
            {
                s1 = "操作失败";
            }
            StringUtils.showToast(s1);
        }
        super.onResponse(call, response);
    }

    final ForgetSubmitListener owner;
}
