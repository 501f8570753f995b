/*
 * Callback for the send-SMS-code request. On HTTP success it starts the button countdown on the
 * activity's handler and notifies SmsCodeHelper. It always finishes with the superclass handling.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.util.SmsCodeHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

final class SendCodeCallback extends UserInfoCallback
{

    SendCodeCallback(SendCodeClickListener sendcodeclicklistener)
    {
        owner = sendcodeclicklistener;
    }

    @Override
    public final void onResponse(Call call, Response response)
            throws IOException
    {
        if (response.isSuccessful())
        {
            // The countdown is posted to the handler instead of being created in this network
            // callback.
            owner.forgetActivity.handler.post(new StartTaskRunnable(this));
            SmsCodeHelper.onCodeSent();
        }
        super.onResponse(call, response);
    }

    final SendCodeClickListener owner;
}
