package com.wellebex.winner.userinfo.util;

import com.wellebex.winner.tools.StringUtils;

/**
 * Called by the SMS-code callbacks once the user centre accepted a send request.
 */
public final class SmsCodeHelper {

	private SmsCodeHelper() {
	}

	/**
	 * Tells the user that the code is on its way.
	 */
	public static void onCodeSent() {
		StringUtils.showToast("验证码已发送");
	}
}
