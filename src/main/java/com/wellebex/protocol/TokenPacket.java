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

	final public void setPayload(String code)
	{
		super.setCode(code);
	}

	final public String isSpecialType() {
		return token;
	}

	final public String getToken() {
		return token;
	}

	final public String getName() {
		return token;
	}
}
