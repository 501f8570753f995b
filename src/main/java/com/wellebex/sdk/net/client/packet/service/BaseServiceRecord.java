/*
 * Base for service records with flag 117; the empty form uses command 730010.
 */
package com.wellebex.sdk.net.client.packet.service;

public class BaseServiceRecord extends com.wellebex.sdk.net.app.packet.RequestPacket {

	public BaseServiceRecord(byte[] raw_data) {
		super(raw_data);
		setFlags(117);
	}

	public BaseServiceRecord() {
		super(117, 730010);
	}

}
