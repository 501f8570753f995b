package com.wellebex.network.exception;

/**
 * 推送网络启动失败
 */
public class NetworkException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetworkException(String message) {
		super(message);
	}
}
