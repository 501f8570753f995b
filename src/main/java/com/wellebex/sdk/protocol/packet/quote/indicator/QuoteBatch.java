package com.wellebex.sdk.protocol.packet.quote.indicator;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.sdk.net.client.packet.BasePacket;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合行情报文(36862)：一次请求里带多个行情请求，应答里依次带回各自的行情应答。
 * <p>
 * 报文体(请求与应答相同，小端)：16字节报文头{@link QuoteMessageHeader}(请求的序列号为36862)，2字节个数，2字节保留，
 * 随后逐个为4字节长度加一个完整的行情报文(请求为各请求自己的编码；应答为以报文头起始的应答，
 * 可交给{@link com.wellebex.protocol.message.dispatch.MessageFactory#create(byte[])}解析)。
 */
public class QuoteBatch extends BasePacket {

	/** 组合行情的功能号 */
	public static final int FUNCTION_ID = 36862;

	/** 行情请求的标志 */
	private static final int QUOTE_FLAGS = 109;

	/** 要发送的行情请求 */
	private final List<BasePacket> packets = new ArrayList<BasePacket>();

	/** 收到的各应答报文；没有收到或解析失败时为null */
	private List<byte[]> items;

	/** 收到的原始报文 */
	private byte[] raw;

	/**
	 * 构造组合请求
	 */
	public QuoteBatch() {
		super(QUOTE_FLAGS, FUNCTION_ID);
	}

	/**
	 * 解析组合应答
	 * 
	 * @param data
	 *            应答报文体
	 */
	public QuoteBatch(byte[] data) {
		super(data);
		setSeqNo(FUNCTION_ID);
		setBody(data);
	}

	/**
	 * 加入一个行情请求
	 * 
	 * @param packet
	 *            行情请求
	 */
	public final void addPacket(BasePacket packet) {
		if (packet != null) {
			packets.add(packet);
		}
	}

	/**
	 * 同{@link #addPacket(BasePacket)}
	 */
	public final void addItem(BasePacket packet) {
		addPacket(packet);
	}

	/**
	 * 同{@link #addPacket(BasePacket)}
	 */
	public final void add(BasePacket packet) {
		addPacket(packet);
	}

	/**
	 * 同{@link #addPacket(BasePacket)}
	 */
	public final void addRequest(BasePacket packet) {
		addPacket(packet);
	}

	/**
	 * 解析应答：报文体不完整时各项保持为null
	 */
	@Override
	public boolean setBody(byte[] data) {
		raw = data;
		items = null;
		if (data == null || data.length < QuoteMessageHeader.LENGTH + 4) {
			return false;
		}
		int count = ByteUtil.readShortLE(data, QuoteMessageHeader.LENGTH) & 0xFFFF;
		int pos = QuoteMessageHeader.LENGTH + 4;
		List<byte[]> list = new ArrayList<byte[]>(count);
		for (int i = 0; i < count; i++) {
			if (pos + 4 > data.length) {
				return false;
			}
			int length = ByteUtil.readIntLE(data, pos);
			pos += 4;
			if (length < 0 || pos + length > data.length) {
				return false;
			}
			byte[] item = new byte[length];
			System.arraycopy(data, pos, item, 0, length);
			list.add(item);
			pos += length;
		}
		items = list;
		return true;
	}

	/**
	 * 编码请求：各请求按加入的次序排列
	 */
	@Override
	public byte[] toBytes() {
		if (packets.isEmpty() && raw != null) {
			return raw;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		QuoteMessageHeader header = new QuoteMessageHeader();
		header.setSequence(FUNCTION_ID);
		byte[] head = header.toBytes();
		out.write(head, 0, head.length);
		List<byte[]> encoded = new ArrayList<byte[]>(packets.size());
		for (BasePacket packet : packets) {
			byte[] bytes = packet.toBytes();
			if (bytes != null) {
				encoded.add(bytes);
			}
		}
		byte[] count = ByteUtil.shortToBytes((short) encoded.size());
		out.write(count, 0, 2);
		out.write(0);
		out.write(0);
		for (byte[] bytes : encoded) {
			out.write(ByteUtil.intToBytesLE(bytes.length), 0, 4);
			out.write(bytes, 0, bytes.length);
		}
		return out.toByteArray();
	}

	/**
	 * 收到的应答个数(请求时为已加入的请求个数)
	 */
	public final int getCount() {
		if (items != null) {
			return items.size();
		}
		return raw == null ? packets.size() : 0;
	}

	/**
	 * 同{@link #getCount()}
	 */
	public final int size() {
		return getCount();
	}

	/**
	 * 同{@link #getCount()}
	 */
	public final int getItemCount() {
		return getCount();
	}

	/**
	 * 同{@link #getCount()}
	 */
	public final int getPacketCount() {
		return getCount();
	}

	/**
	 * 第index个应答报文
	 * 
	 * @param index
	 *            序号(从0起)
	 * @return 应答报文；越界或未解析时为null
	 */
	public final byte[] getItem(int index) {
		if (items == null || index < 0 || index >= items.size()) {
			return null;
		}
		return items.get(index);
	}

	/**
	 * 同{@link #getItem(int)}
	 */
	public final byte[] get(int index) {
		return getItem(index);
	}

	/**
	 * 同{@link #getItem(int)}
	 */
	public final byte[] getPacketData(int index) {
		return getItem(index);
	}

	/**
	 * 同{@link #getItem(int)}
	 */
	public final byte[] getRecord(int index) {
		return getItem(index);
	}

	/**
	 * 各应答报文；未收到或解析失败时为null
	 */
	public final List<byte[]> getItems() {
		return items;
	}

	/**
	 * 收到的原始报文(请求时为null)
	 */
	public final byte[] getData() {
		return raw;
	}

	/**
	 * 同{@link #getData()}
	 */
	public final byte[] getPayload() {
		return raw;
	}

	/**
	 * 收到的应答的报文头；未收到或不足一个报文头时为null
	 */
	public final QuoteMessageHeader getHeader() {
		if (raw == null || raw.length < QuoteMessageHeader.LENGTH) {
			return null;
		}
		return new QuoteMessageHeader(raw);
	}
}
