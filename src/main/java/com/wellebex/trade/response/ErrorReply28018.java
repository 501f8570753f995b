/*
 * Error reply 28018 exposing error_no and error_info from its resultSet; getName is reused to
 * return error_info.
 */
package com.wellebex.trade.response;

/**
 * 错误回报
 * 
 */
public final class ErrorReply28018 extends BaseReply {
	public ErrorReply28018(byte[] data) {
		super(data);
		setSeqNo(28018);
	}

	/**
	 * 获取错误号
	 * 
	 * @return
	 */
	public final String getErrorNo() {
		if (resultSet != null) {
			return resultSet.getString("error_no");
		}
		return "";
	}

	/**
	 * 获取错误信息
	 * 
	 * @return
	 */
	@Override
	public final String getName() {
		if (resultSet != null) {
			return resultSet.getString("error_info");
		}
		return "";
	}


	public ErrorReply28018() {
		super(28018);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 错误信息 */
	public final String getErrorMessage() {
		return getName();
	}

	/** 错误号 */
	public final String getResultCode() {
		return getErrorNo();
	}
}
