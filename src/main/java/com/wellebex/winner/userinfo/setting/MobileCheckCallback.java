/*
 * HTTP callback for the phone-existence check started by MobileTextWatcher. It writes its verdict
 * into the forget activity's phoneValid flag. Only a successful reply whose result is "0" marks
 * the number as unknown. Any other result, an HTTP error or a network failure leaves the number
 * treated as valid.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class MobileCheckCallback extends UserInfoCallback
{

    MobileCheckCallback(MobileTextWatcher mobiletextwatcher)
    {
        owner = mobiletextwatcher;
    }

    @Override
    public final void onFailure(Call call, IOException ioexception)
    {
        super.onFailure(call, ioexception);
        // On a network failure the flag is set to true, so the submit and send-code checks do not
        // block the user.
        owner.forgetActivity.phoneValid = true;
    }

    @Override
    public final void onResponse(Call call, Response response)
            throws IOException
    {
        if (response.isSuccessful())
        {
            String s = response.body().string();
            // "0" means the number is not registered; any other result value counts as registered.
            if ((new Gson()).fromJson(s, UserInfoBean.Result.class).result.equals("0"))
            {
                owner.forgetActivity.phoneValid = false;
                StringUtils.showToast("手机号不存在");
            } else
            {
                owner.forgetActivity.phoneValid = true;
            }
        } else
        {
            owner.forgetActivity.phoneValid = true;
        }
        // The response is closed on both branches, but the body is read only on success.
        response.close();
    }

    final MobileTextWatcher owner;
}
