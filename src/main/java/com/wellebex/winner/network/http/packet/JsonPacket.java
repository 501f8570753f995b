package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpResponse;

/**
 * A call of the JSON service (new stock calendar etc.) by command, and its reply: the reply's
 * JSON object is kept whole and read by the caller through getJsonBody().
 */
public final class JsonPacket extends JsonResultPacket {
	private JSONObject body;

	/**
	 * A request for the given command (e.g. "purchase_today").
	 */
	public JsonPacket(String command) {
		super();
		request.setCommand(command);
	}

	public JsonPacket(HttpResponse response) {
		super(response);
	}

	public final void setFunctionId(String functionId) {
		request.setFunctionId(functionId);
	}

	/** The calendar screens name the function number "count" / "param". */
	public final void setCount(String functionId) {
		setFunctionId(functionId);
	}

	public final void setParam(String functionId) {
		setFunctionId(functionId);
	}

	@Override
	protected final void parseBody(JSONObject object) throws JsonException {
		body = object;
	}

	/**
	 * The reply's JSON object; null when the reply failed.
	 */
	public final JSONObject getJsonBody() {
		return body;
	}

	public final JSONObject getJson() {
		return body;
	}

	public final int getErrorNo() {
		return errorNo;
	}

	public final String getErrorInfo() {
		return errorInfo;
	}
}
