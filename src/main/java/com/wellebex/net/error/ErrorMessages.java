/*
 * Maps the connection layer's numeric error codes to fixed Chinese user-facing messages.
 */
package com.wellebex.net.error;

/**
 * 错误代码转错误信息
 * 
 */
public final class ErrorMessages {

	/**
	 * 错误代码转错误信息
	 * 
	 * @param code
	 * @return 
	 */
	public static String getErrorMessage(int code) {
		String message = null;

		switch (code) {
		case -101:
			message = "网络不可用!";
			break;
		case -106:
			message = "与服务器认证失败";
			break;
		case -1:
			message = "数据连接关闭";
			break;
		// Zero is treated as a send failure, not as success.
		case 0:
			message = "发送失败请重试！";
			break;
		case -10200:
			message = "网络超时，请稍后重试！";
			break;
		case -10300:
			message = "网络断开，请稍后重试！";
			break;
		case -10400:
			message = "无网络信号或者网络信号不稳定，请稍后重试！";
			break;
		case -10500:
			message = "网络无法连接成功，请稍后重试！";
			break;
		// Any code not listed above, for example -102, gets the generic other-error message.
		default:
			message = "其他错误！";
			break;
		}

		return message;
	}
}
