/*
 * Builds an outgoing block of 8-byte keys followed by distinct flag bytes. Keys arrive through
 * addKey or setKeys, and flags through appendFlag, appendFlags or setFlags. Every one of these
 * paths ends by refreshing keyCount or flagCount, which size and toBytes read instead of the
 * backing containers. toBytes writes each key's first 8 bytes in list order, then the flags, so
 * two keys and flags {1, 72} give 8 + 8 + 2 = 18 bytes.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 标识的列表。
 */
public final class KeyListBlock implements Encodable {

	/**
	 * 标识内码列表。
	 */
	private List<Identifier> keys;

	/**
	 * 标识内码个数。
	 */
	public int getKeyCount() {
		return this.keyCount;
	}

	/**
	 * 标识内码个数。
	 */
	private short keyCount = 0;

	/**
	 * 标识内码描述信息。
	 */
	private byte[] flags;

	/**
	 * 标识的长度。
	 */
	private short flagCount = 0;

	/**
	 * 添加一个行情键到标识列表
	 * @param key 行情键
	 */
	public final void addKey(Identifier key) {
		if (key == null) {
			return;
		}
		if (this.keys == null) {
			this.keys = new ArrayList<Identifier>();
		}
		this.keys.add(key);
        // keyCount is cached as a short and must track keys.size(), because size() and toBytes()
        // read only the count.
        this.keyCount = (short)this.keys.size();
	}

	/**
	 * 添加一个标识
	 * @param sign 标识字节
	 */
	public void appendFlag(byte sign) {

		if (flagCount < 0) {
			flagCount = 0;
		}
		// A new array one byte longer is built and passed through setFlags, so a byte that is
		// already present is dropped again and flagCount stays the same.
		byte[] signs = new byte[flagCount + 1];
		if (flagCount == 0) {
			signs[0] = sign;
		} else if (flagCount > 0) {
			System.arraycopy(this.flags, 0, signs, 0, flagCount);
			signs[flagCount] = sign;
		}
		this.setFlags(signs);
	}

	/**
	 * 添加行情键列表。
	 *
	 * @param keys 行情键列表。
	 */
	public final void setKeys(List<Identifier> keys) {
		if (keys == null) {
			return;
		}
		// The caller's list is held as given; entries it later adds or removes are not counted
		// until addKey or setKeys runs again.
		this.keys = keys;
        this.keyCount = (short)this.keys.size();
	}

	/**
	 * 批量添加标识
	 * @param signs 标识字节数组
	 */
	public void appendFlags(byte[] signs) {
		if (signs == null) return;
		byte[] newFlags = new byte[flagCount + signs.length];
		if (this.flags == null) {
			System.arraycopy(signs, 0, newFlags, 0, signs.length);
		} else {
			System.arraycopy(this.flags, 0, newFlags, 0, flagCount);
			System.arraycopy(signs, 0, newFlags, flagCount, signs.length);
		}
		this.setFlags(newFlags);
	}

	/**
	 * 标识的长度。
	 */
	public int getFlagCount() {
		return this.flagCount;
	}

	/**
	 * 设置标识的描述信息，重复的字节只保留第一个
	 * @param flags 标识描述信息
	 */
	public final void setFlags(byte[] flags) {
		if (flags == null) return;
		List<Byte> bytes = null;
		byte[] newBytes = null;
		if (flags != null) {
			bytes = new ArrayList<Byte>();
			for (int i = 0; i < flags.length; i++) {
				bytes.add(flags[i]);
			}
			// Keeps the first occurrence of each value, so {1, 72, 1} becomes {1, 72}. Comparing
			// with == works because autoboxing reuses one Byte object per byte value.
			for (int i = 0; i < bytes.size(); i++) {
				for (int j = i + 1; j < bytes.size(); j++) {
					if (bytes.get(i) == bytes.get(j)) {
						bytes.remove(j);
						j--;
					}
				}
			}
			newBytes = new byte[bytes.size()];
			for (int i = 0, size = bytes.size(); i < size; i++) {
				newBytes[i] = bytes.get(i);
			}
		}
		this.flags = newBytes;
        this.flagCount = (short)this.flags.length;
	}

	/**
	 * 生成二进制块。
	 *
	 * @return 二进制块。
	 */
	@Override
	public final byte[] toBytes() {
		byte[] bytes = new byte[size()];

		int offset = 0;
		int index = 0;
		while (this.keyCount > 0 && index < this.keyCount) {
			byte[] bq = this.keys.get(index).toBytes();
			// Only the first 8 bytes of each key's encoding are copied, matching the 8 bytes per
			// key that size() counts.
			System.arraycopy(bq, 0, bytes, offset, 8);
			offset += 8;
			index++;
		}

		if (flags != null && flags.length > 0) {
			System.arraycopy(flags, 0, bytes, offset, flags.length);
		}
		return bytes;
	}

	/**
	 * 获取二进制块大小。
	 *
	 * @return 二进制块大小。
	 */
	@Override
	public final int size() {
		int size = 0;
		size += ((this.keyCount * 8));
		size += flagCount;
		return size;
	}

}
