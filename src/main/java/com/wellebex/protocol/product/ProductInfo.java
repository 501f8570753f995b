/*
 * Decodes one 44-byte product record: a 24-byte zero-padded name, an 8-byte Identifier and three
 * little-endian ints. All parsing happens in the constructor, and only the Identifier has a
 * getter.
 */
package com.wellebex.protocol.product;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

import java.io.UnsupportedEncodingException;

/*
 *	产品信息 
 */
final public class ProductInfo {

	private String name;
	private Identifier header;
	private int code;
	private int quantity;
	private int total;

	private String stringEncoding = "UTF-8";
	
	final public Identifier getHeader() {
		return header;
	}

	private void parse(byte[] data, int offset)
			throws UnsupportedEncodingException {

		int i;
		// Stops at the first zero byte or after 24 bytes, so a name that fills the whole field has
		// no terminator and i ends at 24.
		for (i = 0; i < 0x18 && data[offset + i] != (byte)0x00; i++) {
		}

		this.name = new String(data, offset, i, this.stringEncoding);// name
		// Skips the whole name field no matter where the text ended.
		offset += 0x18;

		this.header = new Identifier(data, offset); // code
		offset += 8;

		this.code = ByteUtil.readIntLE(data, offset);
		offset += 4;

		this.quantity = ByteUtil.readIntLE(data, offset);
		offset += 4;

		this.total = ByteUtil.readIntLE(data, offset);

	}

	public ProductInfo(byte[] data, int offset)
			throws UnsupportedEncodingException {
		this.parse(data, offset);
	}
}
