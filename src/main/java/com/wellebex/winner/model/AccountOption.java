package com.wellebex.winner.model;

/**
 * One way of entering the login account, from an item "name:code[:contentType]" of the
 * trade_*_logininput settings (e.g. "资金账号:1:0"). code is the input_content the login request
 * sends; contentType is null when the item has no third part. The spinners show the name.
 */
public final class AccountOption {
	/** 显示名称 */
	public String name;
	/** Same text as name; the login screens compare options by it. */
	public String label;
	/** 账号类别 */
	public String code;
	/** input_content of the login request (the same value as code) */
	public String inputContent;
	/** content_type of the login request */
	public String contentType;
	/** The account type sent by the login packets (the same value as code). */
	public String typeCode;
	/** The sub type sent by the login packets (the same value as contentType). */
	public String marketCode;

	public AccountOption(String name, String code, String contentType) {
		this.name = name;
		this.label = name;
		this.code = code;
		this.inputContent = code;
		this.contentType = contentType;
		this.typeCode = code;
		this.marketCode = contentType;
	}

	@Override
	public final String toString() {
		return name;
	}
}
