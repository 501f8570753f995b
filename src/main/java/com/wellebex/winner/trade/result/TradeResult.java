package com.wellebex.winner.trade.result;

/**
 * 交易请求(如撤单)的结果：错误号("0"为成功)和提示信息。
 */
public class TradeResult {

	private final String code;
	private final String message;

	public TradeResult(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public final String getCode() {
		return code;
	}

	public final String getMessage() {
		return message;
	}
}
