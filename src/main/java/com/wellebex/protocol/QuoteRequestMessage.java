package com.wellebex.protocol;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情请求报文：16字节报文头 {@link QuoteMessageHeader}，2字节项数，2字节选项，随后逐项编码的请求项
 * (多为8字节的证券标识)，小端。
 */
public class QuoteRequestMessage {

	/** 选项：请求完整数据 */
	public static final short OPTION_COMPLETE = 0x0001;

	/** 报文头 */
	private QuoteMessageHeader header;
	/** 项数 */
	private short count;
	/** 选项 */
	private short option;
	/** 请求项 */
	private final List<Encodable> items = new ArrayList<Encodable>();
	/** 项数已由调用方给出(一个请求项内含多个标识时) */
	private boolean countGiven;

	public final QuoteMessageHeader getHeader() {
		return header;
	}

	public final void setHeader(QuoteMessageHeader header) {
		this.header = header;
	}

	/**
	 * 标记为请求完整数据
	 */
	public final void markComplete() {
		this.option |= OPTION_COMPLETE;
	}

	/**
	 * 给出项数：一个请求项内含多个标识时按标识个数计，finish不再按请求项个数改写
	 *
	 * @param count 项数
	 */
	public final void setCount(short count) {
		this.count = count;
		this.countGiven = true;
	}

	/**
	 * 设置选项(取代markComplete设的标记)
	 *
	 * @param option 选项
	 */
	public final void setOption(short option) {
		this.option = option;
	}

	/**
	 * 添加请求项
	 *
	 * @param item 请求项
	 */
	public final void addItem(Encodable item) {
		if (item != null) {
			items.add(item);
		}
	}

	/**
	 * 结束组包：按当前请求项定下项数
	 */
	public final void finish() {
		if (!countGiven) {
			this.count = (short) items.size();
		}
	}

	/**
	 * 编码
	 *
	 * @return 报文字节
	 */
	public final byte[] toBytes() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] head = (header != null ? header : new QuoteMessageHeader()).toBytes();
		out.write(head, 0, head.length);
		out.write(count & 0xFF);
		out.write((count >> 8) & 0xFF);
		out.write(option & 0xFF);
		out.write((option >> 8) & 0xFF);
		for (int i = 0; i < (countGiven ? items.size() : count) && i < items.size(); i++) {
			byte[] data = items.get(i).toBytes();
			if (data != null) {
				out.write(data, 0, data.length);
			}
		}
		return out.toByteArray();
	}
}
