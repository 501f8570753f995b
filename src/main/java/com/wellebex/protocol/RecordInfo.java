package com.wellebex.protocol;

import com.wellebex.codec.bytes.ByteUtil;

import java.nio.charset.StandardCharsets;

/**
 * 行情记录的扩展信息块(字段117/122)，期权合约的要素，小端：
 * 4字节合约单位，4字节行权价(放大后的整数)，4字节起始日，4字节到期日，1字节分组(认购/认沽等)，
 * 1字节长度+名称(UTF-8)，1字节长度+代码(ASCII)。
 * 越界的部分按缺省值处理。
 */
public class RecordInfo {

	/** 合约单位 */
	private int count;
	/** 行权价 */
	private int timeValue;
	/** 起始日 */
	private int fieldB;
	/** 到期日 */
	private int fieldC;
	/** 分组 */
	private int group;
	/** 名称 */
	private String name = "";
	/** 代码 */
	private String code = "";

	/**
	 * @param data 报文
	 * @param offset 起始位置
	 * @param bare true 时块从 offset 开始，长度为前一字节(无符号)；
	 *             false 时 offset 处是2字节长度，块随后开始
	 */
	public RecordInfo(byte[] data, int offset, boolean bare) {
		int start;
		int length;
		if (bare) {
			start = offset;
			length = offset > 0 ? (data[offset - 1] & 0xFF) : 0;
		} else {
			start = offset + 2;
			length = ByteUtil.readShortLE(data, offset);
		}
		// 长度为负或超出报文时截到报文末尾
		int end = start + length;
		if (length < 0 || end > data.length) {
			end = data.length;
		}
		int pos = start;
		if (pos + 17 > end) {
			return;
		}
		count = ByteUtil.readIntLE(data, pos);
		timeValue = ByteUtil.readIntLE(data, pos + 4);
		fieldB = ByteUtil.readIntLE(data, pos + 8);
		fieldC = ByteUtil.readIntLE(data, pos + 12);
		group = data[pos + 16] & 0xFF;
		pos += 17;
		if (pos < end) {
			int len = Math.min(data[pos] & 0xFF, end - pos - 1);
			name = new String(data, pos + 1, len, StandardCharsets.UTF_8);
			pos += 1 + len;
		}
		if (pos < end) {
			int len = Math.min(data[pos] & 0xFF, end - pos - 1);
			code = new String(data, pos + 1, len, StandardCharsets.ISO_8859_1);
		}
	}

	public final int getCount() {
		return count;
	}

	public final int getTimeValue() {
		return timeValue;
	}

	public final int getFieldB() {
		return fieldB;
	}

	public final int getFieldC() {
		return fieldC;
	}

	public final int getGroup() {
		return group;
	}

	public final String getName() {
		return name;
	}

	public final String getCode() {
		return code;
	}
}
