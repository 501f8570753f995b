/*
 * Identifier subclass that adds a single string, the token, reachable under several names. The
 * setters setToken, setName and setStockName all write that one field. getToken, getName,
 * getStockName, getKey and isSpecialType all read it. Code and subtype come from the Identifier
 * parent.
 */
package com.wellebex.protocol;

final public class TokenPacket extends Identifier {
	private String token;

	public TokenPacket()
	{
	}

	public TokenPacket(String code, short typeMarker) {
		super(code, typeMarker);
	}

	final public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Writes the parent's code, not the token.
	 */
	final public void setPayload(String code)
	{
		super.setCode(code);
	}

	/**
	 * Returns the token string, the same value as getToken.
	 */
	final public String isSpecialType() {
		return token;
	}

	final public String getToken() {
		return token;
	}

	final public String getName() {
		return token;
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 证券名称 */
	public final void setName(String name) {
		setToken(name);
	}

	/** 证券名称 */
	public final String getStockName() {
		return getToken();
	}

	/** 下拉表的键（证券名称） */
	public final String getKey() {
		return getToken();
	}

	/** 证券代码 */
	public final String getStockCode() {
		return getCode();
	}

	/** 品种（0为指数） */
	public final int getStockType() {
		return getSubtype();
	}

	public final int getTypeValue() {
		return getSubtype();
	}

	public final void setStockName(String name) {
		setToken(name);
	}
}
