/*
 * Decodes one 84-byte security record in a fixed order: an 8-byte Identifier, a 24-byte name, two
 * little-endian ints, a second Identifier, a 24-byte description and three more ints. The caller
 * chooses the text encoding. An unknown encoding name raises UnsupportedEncodingException.
 */
package com.wellebex.protocol.stock;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Identifier;

import java.io.UnsupportedEncodingException;

final public class SecurityEntry {
	private Identifier header;
	private String name;
	private int volume;
	private int quantity;
	private Identifier detailHeader;
	private String description;
	private int rank;
	private int weight;
	private int extra;

	final public Identifier getHeader() {return header;}
	final public String getName() {return name;}
	final public int getQuantity() {return quantity;}
	final public Identifier getDetailHeader() {return detailHeader;}
	final public String getDescription() {return description;}
	final public int getWeight() {return weight;}

	public SecurityEntry(byte[] data, int offset, String stringEncoding) throws UnsupportedEncodingException {
		this.header = new Identifier(data, offset);
		offset += 8;

		// The text runs to the first zero byte inside the 24-byte field; with no zero byte, all 24
		// bytes become the name.
		int i = 0;
		for (i = 0; i < 24; i++) {
			if (data[offset + i] == (byte)0x00) {
				break;
			}
		}
		this.name = new String(data, offset, i, stringEncoding);
		// The offset always skips the full field, not just the length of the text.
		offset += 24;

		this.volume = ByteUtil.readIntLE(data, offset); offset += 4;
		this.quantity = ByteUtil.readIntLE(data, offset); offset += 4;

		this.detailHeader = new Identifier(data, offset);
		offset += 8;

		// i is reset and reused, so the description is bounded the same way as the name.
		for (i = 0; i < 24; i++) {
			if (data[offset + i] == (byte)0x00) {
				break;
			}
		}
		this.description = new String(data, offset, i, stringEncoding);
		offset += 24;

		this.rank = ByteUtil.readIntLE(data, offset); offset += 4;
		this.weight = ByteUtil.readIntLE(data, offset); offset += 4;
		// The record ends after this int; the caller moves on to the next record itself.
		this.extra = ByteUtil.readIntLE(data, offset);
	}
}
