package com.wellebex.protocol;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.market.protocol.Packet;

/**
 * 只带一个数值的应答报文：16字节报文头后跟8字节小端整数。
 */
public class NumberPacket extends Packet {

	/** 数值 */
	private long value;

	public NumberPacket(byte[] data) {
		super(data);
		this.value = ByteUtil.readLongLE(data, QuoteMessageHeader.LENGTH);
	}

	/** @return 数值 */
	public final long getValue() {
		return value;
	}
}
