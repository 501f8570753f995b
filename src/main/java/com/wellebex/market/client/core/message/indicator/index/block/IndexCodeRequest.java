package com.wellebex.market.client.core.message.indicator.index.block;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;

import java.util.ArrayList;
import java.util.List;

/**
 * 证券类型信息表(5006)的请求项：要取的市场代码列表。
 * <p>
 * 2字节小端代码个数，随后每个代码2字节小端。没有代码时只发个数0，即请求全部市场。
 */
public final class IndexCodeRequest implements Encodable {

	/**
	 * 市场代码列表
	 */
	private final List<Short> codes = new ArrayList<Short>();

	/**
	 * 加入一个市场代码，多次调用按调用顺序累加
	 * 
	 * @param code
	 *            市场代码
	 */
	public final void setCode(short code) {
		this.codes.add(code);
	}

	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[size()];
		System.arraycopy(ByteUtil.shortToBytes((short) codes.size()), 0, data, 0, 2);
		int offset = 2;
		for (Short code : codes) {
			System.arraycopy(ByteUtil.shortToBytes(code), 0, data, offset, 2);
			offset += 2;
		}
		return data;
	}

	@Override
	public final int size() {
		return 2 + codes.size() * 2;
	}
}
