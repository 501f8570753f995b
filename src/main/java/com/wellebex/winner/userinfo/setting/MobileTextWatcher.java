/*
 * Text watcher on the forgot-password phone field. It fires an existence check once the trimmed
 * text is 11 characters long. Until the reply arrives, phoneValid keeps its previous value.
 */
package com.wellebex.winner.userinfo.setting;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

final class MobileTextWatcher
        implements TextWatcher {
    final UserForgetActivity forgetActivity;

    MobileTextWatcher(UserForgetActivity activity) {

        forgetActivity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString().trim();
        // Shorter or longer input sends nothing, and each edit that leaves exactly 11 characters
        // sends a new request.
        if (s.length() == 11) {
            HttpUtils.getWithParam(UserInfoUrls.checkMobileUrl, "mobile_tel", s, new MobileCheckCallback(this));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
