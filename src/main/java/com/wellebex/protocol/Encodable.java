package com.wellebex.protocol;

/**
 * 可编码为二进制报文的数据块。
 * <p>
 * 实现类各自只给出一对编码方法(字节与长度)，名字随所在模块而不同：
 * toBytes/encode/getData 取字节，size/getSize/encodedSize/encodedLength/getLength 取长度。
 * 其余名字都落到实现类给出的那一个上，所以调用方用哪个名字都得到同一结果。
 * 一个实现类至少要覆盖一个字节方法和一个长度方法。
 */
public interface Encodable {

	/**
	 * 编码为字节数组。
	 *
	 * @return 编码结果
	 */
	default byte[] toBytes() {
		return encode();
	}

	/**
	 * 编码为字节数组(同 {@link #toBytes()})。
	 *
	 * @return 编码结果
	 */
	default byte[] encode() {
		return getData();
	}

	/**
	 * 编码为字节数组(同 {@link #toBytes()})。
	 *
	 * @return 编码结果
	 */
	default byte[] getData() {
		return toBytes();
	}

	/**
	 * 编码后的字节长度。
	 *
	 * @return 字节长度
	 */
	default int size() {
		return getSize();
	}

	/**
	 * 编码后的字节长度(同 {@link #size()})。
	 *
	 * @return 字节长度
	 */
	default int getSize() {
		return encodedSize();
	}

	/**
	 * 编码后的字节长度(同 {@link #size()})。
	 *
	 * @return 字节长度
	 */
	default int encodedSize() {
		return encodedLength();
	}

	/**
	 * 编码后的字节长度(同 {@link #size()})。
	 *
	 * @return 字节长度
	 */
	default int encodedLength() {
		return getLength();
	}

	/**
	 * 编码后的字节长度(同 {@link #size()})。
	 *
	 * @return 字节长度
	 */
	default int getLength() {
		return size();
	}
}
