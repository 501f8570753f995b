package com.wellebex.protocol;

import com.wellebex.a.c.a.a.codec.DataUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 证券标识(代码信息)：2字节代码类型 + 6字节代码，共8字节，小端。
 * <p>
 * 代码类型的位划分：0xF000 市场，0x0F00 交易所(子市场)，0x00FF 品种。
 * 例如 0x1101 为上海A股，0x1100 为上海指数。
 * 文本形式为 "类型-代码"，类型取十进制，例如 "4352-1A0001"。
 */
public class Identifier implements Encodable, java.io.Serializable {

	/** 编码后长度 */
	public static final int LENGTH = 8;
	/** 代码字节长度 */
	private static final int CODE_LENGTH = 6;

	/**
	 * 代码字符串 -> 代码字节，供无法按单字节编码的代码(由行情数据登记)使用
	 */
	public static final Map<String, byte[]> codeToBytes = new HashMap<String, byte[]>();
	/**
	 * 代码字节的十六进制串 -> 代码字符串，供解码时还原上述代码
	 */
	public static final Map<String, String> codeToName = new HashMap<String, String>();

	/** 代码类型 */
	private int typeBits;
	/** 代码 */
	private String code = "";

	public Identifier() {
	}

	/**
	 * @param code 代码
	 * @param typeBits 代码类型
	 */
	public Identifier(String code, int typeBits) {
		setCode(code);
		this.typeBits = typeBits & 0xFFFF;
	}

	/**
	 * 由文本形式 "类型-代码" 构造；不带类型时只设代码。
	 *
	 * @param text 文本形式
	 */
	public Identifier(String text) {
		if (text == null) {
			return;
		}
		int split = text.indexOf('-');
		if (split > 0) {
			this.typeBits = Integer.parseInt(text.substring(0, split).trim()) & 0xFFFF;
			setCode(text.substring(split + 1).trim());
		} else {
			setCode(text.trim());
		}
	}

	/**
	 * 复制构造
	 *
	 * @param other 源标识
	 */
	public Identifier(Identifier other) {
		if (other != null) {
			this.typeBits = other.typeBits;
			this.code = other.code;
		}
	}

	/**
	 * 从字节流解码
	 *
	 * @param data 字节流
	 * @param offset 起始位置
	 */
	public Identifier(byte[] data, int offset) {
		this.typeBits = ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
		byte[] codeBytes = new byte[CODE_LENGTH];
		System.arraycopy(data, offset + 2, codeBytes, 0, CODE_LENGTH);
		String name = codeToName.get(DataUtils.toHexString(codeBytes));
		if (name != null) {
			this.code = name;
		} else {
			int len = 0;
			while (len < CODE_LENGTH && codeBytes[len] != 0) {
				len++;
			}
			this.code = new String(codeBytes, 0, len, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
		}
	}

	/** @return 代码类型(16位，无符号) */
	public final int getTypeBits() {
		return typeBits;
	}

	public final void setTypeBits(short typeBits) {
		this.typeBits = typeBits & 0xFFFF;
	}

	/** @return 代码类型(同 getTypeBits) */
	public final int getMainType() {
		return typeBits;
	}

	/** @return 代码类型(同 getTypeBits) */
	public final int getCodeType() {
		return typeBits;
	}

	/** @return 代码类型(同 getTypeBits，用作证券信息表的键) */
	public final int getId() {
		return typeBits;
	}

	/** @return 代码类型(同 getTypeBits，用作证券信息表的键) */
	public final int getCodeInfo() {
		return typeBits;
	}

	/** @return 代码类型(同 getTypeBits，由调用方取功能位) */
	public final int getFunctionId() {
		return typeBits;
	}

	/** @return 市场(类型的高4位，如 0x1000 国内证券、0x2000 港股、0x4000 期货) */
	public final int getMarketType() {
		return typeBits & 0xF000;
	}

	/** @return 市场(同 getMarketType) */
	public final int getMarketKind() {
		return typeBits & 0xF000;
	}

	/** @return 品种(类型的低8位，0 为指数) */
	public final int getSubtype() {
		return typeBits & 0x00FF;
	}

	/** @return 品种(同 getSubtype) */
	public final int getSubType() {
		return typeBits & 0x00FF;
	}

	/** @return 品种(同 getSubtype) */
	public final int getSubKind() {
		return typeBits & 0x00FF;
	}

	/** @return 品种(同 getSubtype) */
	public final int getKind() {
		return typeBits & 0x00FF;
	}

	/** @return 品种(同 getSubtype) */
	public final int getProductMode() {
		return typeBits & 0x00FF;
	}

	/** @return 代码 */
	public final String getCode() {
		return code;
	}

	/** @return 代码(同 getCode) */
	public final String getProductCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code == null ? "" : code;
	}

	/** @return 文本形式 "类型-代码" */
	public final String getFullCode() {
		return typeBits + "-" + code;
	}

	/**
	 * 类型与代码都相同
	 *
	 * @param other 另一标识
	 * @return 相同返回true
	 */
	public final boolean matches(Identifier other) {
		if (other == null) {
			return false;
		}
		return typeBits == other.typeBits && code.equals(other.code);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Identifier && matches((Identifier) obj);
	}

	@Override
	public int hashCode() {
		return typeBits * 31 + code.hashCode();
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[LENGTH];
		data[0] = (byte) (typeBits & 0xFF);
		data[1] = (byte) ((typeBits >> 8) & 0xFF);
		byte[] codeBytes = codeToBytes.get(code);
		if (codeBytes == null) {
			codeBytes = code.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
		}
		System.arraycopy(codeBytes, 0, data, 2, Math.min(CODE_LENGTH, codeBytes.length));
		return data;
	}

	@Override
	public int size() {
		return LENGTH;
	}
}
