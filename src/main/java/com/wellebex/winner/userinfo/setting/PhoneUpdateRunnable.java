package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.bean.UserInfoBean;

/**
 * Shows the phone number the user centre returned, masked like onResume does (138****1234).
 */
final class PhoneUpdateRunnable implements Runnable {
    final UserExInfoCallback callback;
    final UserInfoBean.UserExInfo info;

    PhoneUpdateRunnable(UserExInfoCallback callback, UserInfoBean.UserExInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void run() {
        String phone = info.mobile_tel.trim();
        callback.userInfoActivity.phoneText.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }
}
