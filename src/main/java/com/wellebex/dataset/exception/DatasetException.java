package com.wellebex.dataset.exception;

/**
 * 数据集异常：错误号加参数
 */
public class DatasetException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String errorNo;

	private final Object[] params;

	public DatasetException(String errorNo, Object... params) {
		super(buildMessage(errorNo, params));
		this.errorNo = errorNo;
		this.params = params;
	}

	public final String getErrorNo() {
		return errorNo;
	}

	public final Object[] getParams() {
		return params;
	}

	private static String buildMessage(String errorNo, Object[] params) {
		StringBuilder sb = new StringBuilder("dataset error ").append(errorNo);
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				sb.append(i == 0 ? ": " : ", ").append(params[i]);
			}
		}
		return sb.toString();
	}
}
