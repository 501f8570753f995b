/*
 * Response packet for a token request. JsonResultPacket handles the body and error fields, and
 * parseBody copies the token fields, of which only the access token is exposed.
 */
package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpResponse;

public final class TokenPacket extends JsonResultPacket {

	private String tokenType;
	private String accessToken;
	private int expiresIn;
	private String scope;

	public TokenPacket() {
	}

	public TokenPacket(HttpResponse response) {
		super(response);
	}

	@Override
	protected final void parseBody(JSONObject object) throws JsonException {
		// Every key is optional; a missing key leaves null, or 0 for expires_in.
		tokenType = object.has("token_type") ? object.getString("token_type") : null;
		accessToken = object.has("access_token") ? object.getString("access_token") : null;
		expiresIn = object.has("expires_in") ? object.getInt("expires_in") : 0;
		scope = object.has("scope") ? object.getString("scope") : null;
	}

	public final String getAccessToken()
	{
        return accessToken;
	}

}
