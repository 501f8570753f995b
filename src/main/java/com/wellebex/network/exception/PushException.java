package com.wellebex.network.exception;

/**
 * 推送通道打开或请求失败
 */
public class PushException extends Exception {

	private static final long serialVersionUID = 1L;

	public PushException(String message) {
		super(message);
	}
}
