package com.wellebex.winner.network.http;

/**
 * A request to a JSON service: the command is the parameter "cmd" and the function number the
 * parameter "funcNo"; the reply is a JSON object (see packet.JsonResultPacket).
 */
public class JsonRequest extends UrlEncodedRequest {

	public JsonRequest() {
		super(null, null);
	}

	public final void setCommand(String command) {
		addParam("cmd", command);
	}

	public final void setFunctionId(String functionId) {
		addParam("funcNo", functionId);
	}

	/**
	 * Sends the request without waiting for a reply.
	 */
	public final void send() {
		HttpManager.getInstance().sendRequest(this, null);
	}
}
