package com.wellebex.market.protocol;

import com.wellebex.protocol.QuoteMessageHeader;

/**
 * 行情应答报文基类：16字节包头(QuoteMessageHeader)加报文体。
 * <p>
 * 子类在构造时解析自己的报文体；包头由这里解析，或由子类自行赋给 header。
 */
public class Packet {

	/**
	 * 包头
	 */
	protected QuoteMessageHeader header;

	/**
	 * 原始报文
	 */
	protected byte[] data;

	/**
	 * 空报文：包头和数据都由子类填写。
	 */
	public Packet() {
	}

	/**
	 * 用于汇集证券标识的报文：带一个空包头，调用方用 getHeader().add(...) 往里加标识。
	 *
	 * @param flag 仅用于区分构造形式
	 */
	public Packet(byte flag) {
		this.header = new QuoteMessageHeader();
	}

	/**
	 * 保存原始报文并解析包头。null 或不足一个包头长度的报文不解析，header 保持 null。
	 *
	 * @param data 原始报文
	 */
	public Packet(byte[] data) {
		this(data, (byte) 0);
	}

	/**
	 * 同 {@link #Packet(byte[])}。
	 *
	 * @param data 原始报文
	 * @param flag 仅用于区分构造形式
	 */
	public Packet(byte[] data, byte flag) {
		this.data = data;
		if (data != null && data.length >= 16) {
			this.header = new QuoteMessageHeader(data, (byte) 0);
		}
	}

	/**
	 * 获取包头
	 *
	 * @return 包头
	 */
	public QuoteMessageHeader getHeader() {
		return header;
	}

	/**
	 * 获取原始报文
	 *
	 * @return 原始报文
	 */
	public byte[] getData() {
		return data;
	}
}
