package com.wellebex.protocol;

import com.wellebex.codec.bytes.ByteUtil;

/**
 * 行情报文头，16字节，小端：
 * 2字节报文类型，1字节索引，1字节操作标记，4字节序列号(请求时由客户端给出，应答原样带回)，
 * 8字节证券标识。
 */
public class QuoteMessageHeader implements Encodable {

	/** 报文头长度 */
	public static final int LENGTH = 16;

	/** 报文类型 */
	private int type;
	/** 索引 */
	private byte index;
	/** 操作标记 */
	private byte operator;
	/** 序列号 */
	private int sequence;
	/** 证券标识 */
	private Identifier identifier = new Identifier();

	public QuoteMessageHeader() {
	}

	/**
	 * 从报文起始处解码
	 *
	 * @param data 报文
	 */
	public QuoteMessageHeader(byte[] data) {
		this(data, 0);
	}

	/**
	 * 从指定位置解码
	 *
	 * @param data 报文
	 * @param offset 起始位置
	 */
	public QuoteMessageHeader(byte[] data, int offset) {
		this.type = ByteUtil.readUnsignedShortLE(data, offset);
		this.index = data[offset + 2];
		this.operator = data[offset + 3];
		this.sequence = ByteUtil.readIntLE(data, offset + 4);
		this.identifier = new Identifier(data, offset + 8);
	}

	/** @return 证券标识 */
	public final Identifier getIdentifier() {
		return identifier;
	}

	public final void setIdentifier(Identifier identifier) {
		this.identifier = identifier;
	}

	/**
	 * 汇集证券标识：报文头的标识换成最后加入的一个
	 *
	 * @param identifier 证券标识
	 */
	public final void add(Identifier identifier) {
		if (identifier != null) {
			this.identifier = identifier;
		}
	}

	public final void setSequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[LENGTH];
		data[0] = (byte) (type & 0xFF);
		data[1] = (byte) ((type >> 8) & 0xFF);
		data[2] = index;
		data[3] = operator;
		System.arraycopy(ByteUtil.intToBytesLE(sequence), 0, data, 4, 4);
		Identifier id = identifier != null ? identifier : new Identifier();
		System.arraycopy(id.toBytes(), 0, data, 8, Identifier.LENGTH);
		return data;
	}

	@Override
	public final int size() {
		return LENGTH;
	}
}
