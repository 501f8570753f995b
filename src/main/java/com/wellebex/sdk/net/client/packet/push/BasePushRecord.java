/*
 * Base for push records with flag 115; the command number picks the request, and the byte form
 * parses.
 */
package com.wellebex.sdk.net.client.packet.push;

public class BasePushRecord extends com.wellebex.sdk.net.app.packet.RequestPacket {
	public BasePushRecord(byte[] raw_data) {
		super(raw_data);
		setFlags(115);
	}

	public BasePushRecord(int command) {
		super(115, command);
	}

}
