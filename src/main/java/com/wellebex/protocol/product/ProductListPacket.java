/*
 * Parses a product list response into ProductInfo records that follow a 16-byte header and a
 * count. The raw buffer is kept and returned as the packet data.
 */
package com.wellebex.protocol.product;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ProductListPacket extends Packet {
	
	private short count;
	
	private byte[] raw;
	
	@Override
	public final byte[] getData(){
		return this.raw;
	}
	
	ArrayList<ProductInfo> products;
	
	final public ArrayList<ProductInfo> getProducts(){
		return this.products;
	}

	public ProductListPacket(byte[] data) throws UnsupportedEncodingException {
		
		this.raw = data;
		
		int off = 0;
		
		this.header = new QuoteMessageHeader(data, (byte) 0);
		off += 16;
		
		
		// The count is read as a 2-byte little-endian short, yet the offset moves 4 bytes, so the
		// first record starts at byte 20.
		this.count = ByteUtil.readShortLE(data, off);
		off += 4;
		
		this.products = new ArrayList<ProductInfo>(this.count);
		
		for( int i=0;i<this.count;i++){
			ProductInfo p = new ProductInfo(data, off);
			// 0x2C is 44, the size ProductInfo parses, so three records span bytes 20 to 151.
			off += 0x2C;
			
			products.add(p);
		}
	}

}
