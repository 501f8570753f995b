/*
 * Fixes the packet flags at 0x68 for every subclass, whether built from a function id or parsed
 * from bytes.
 */
package com.wellebex.protocol.request;

import com.wellebex.sdk.net.app.packet.RequestPacket;

public class BaseRequest extends RequestPacket {

	public BaseRequest (byte[] raw) {
		super (raw);
		setFlags (0x68);
	}

	public BaseRequest (int nFuncID) {
		super (0x68, nFuncID);
	}
}
