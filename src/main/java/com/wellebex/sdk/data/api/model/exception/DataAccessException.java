package com.wellebex.sdk.data.api.model.exception;

/**
 * 数据访问异常：字段值无法按所要的类型读取
 */
public class DataAccessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message
	 *            异常信息
	 * @param cause
	 *            原始异常
	 */
	public DataAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
