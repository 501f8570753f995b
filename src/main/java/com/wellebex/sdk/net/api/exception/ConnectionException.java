package com.wellebex.sdk.net.api.exception;

/**
 * 连接异常：连接方式不支持、地址下标越界等无法建立连接的情况
 */
public class ConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message
	 *            异常信息
	 */
	public ConnectionException(String message) {
		super(message);
	}
}
