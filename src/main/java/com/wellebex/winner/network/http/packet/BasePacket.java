package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.network.http.HttpRequest;

/**
 * A request to one of the HTTP services, sent through HttpManager: it supplies the HttpRequest
 * that is sent.
 */
public abstract class BasePacket {
	public abstract HttpRequest getRequest();
}
