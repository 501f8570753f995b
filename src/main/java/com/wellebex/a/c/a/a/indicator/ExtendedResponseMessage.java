/*
 * Specializes ResponseMessage for message type 5012, both for building a request and for parsing
 * received bytes; MessageFactory maps codes 5012 and 9108 here.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;

public final class ExtendedResponseMessage extends ResponseMessage {

	public ExtendedResponseMessage() {
		super(5012);
		// 协议类型为64时改用9108
		if (NetworkConfig.getInstance()
				.getProtocolType() == 64) {
			setSeqNo(9108);
			setSequence(9108);
		}
	}

	public ExtendedResponseMessage(byte[] data) {
		super(data, 5012);
	}

}
