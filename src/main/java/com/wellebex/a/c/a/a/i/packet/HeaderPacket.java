/*
 * Serializes a fixed 16-byte header: an 8-byte identifier followed by channel, session, error code
 * and reserved, two bytes each. The setters store the fields and encode reads them. setHeader must
 * be called before encode, since encode calls encode on the header.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * 数据包头部
 */
public final class HeaderPacket implements Encodable {
	/**
	 * 包标识
	 */
	private Identifier header;
	/**
	 * 后继通道号
	 */
	private short channel;
	/**
	 * 会话号
	 */
	private short session;
	/**
	 * 错误代码
	 */
	private short errorCode;
	/**
	 * 保留字段
	 */
	private short reserved;
	
	/**
     * 设置后继通道号
     * @param channel 后继通道号
     */
    public final void setChannel(short channel) {
        this.channel = channel;
    }

    /**
     * 设置保留字段
     * @param reserved 保留字段
     */
    public final void setReserved(short reserved) {
        this.reserved = reserved;
    }
    
    /**
     * 设置包标识
     * @param identifier 包标识
     */
    public final void setHeader(Identifier identifier) {
    	header = identifier;
    }   
    
    /**
     * 设置会话号
     * @param session 会话号
     */
    public final void setSession(short session) {
        this.session = session;
    }
    
    /**
     * (non-Javadoc)
     * @see Encodable#encode()
     */
    @Override
    public final byte[] encode() {
        byte[] buffer = new byte[size()];
        // Only the first eight bytes of the identifier's encoding are copied; a shorter encoding
        // makes arraycopy throw.
        System.arraycopy(header.encode(), 0, buffer, 0, 8);
        // Each short is written low byte first: channel 0x0102 becomes 0x02 then 0x01.
        buffer[8] = (byte) (channel & 0xFF
        		);
        buffer[9] = (byte) ((channel >> 8) & 0xFF);
        buffer[10] = (byte) (session & 0xFF);
        buffer[11] = (byte) ((session >> 8) & 0xFF);
        buffer[12] = (byte) (errorCode & 0xFF);
        buffer[13] = (byte) ((errorCode >> 8) & 0xFF);
        buffer[14] = (byte) (reserved & 0xFF);
        buffer[15] = (byte) ((reserved >> 8) & 0xFF);
        return buffer;
    }

    /**
     * (non-Javadoc)
     * @see Encodable#size()
     */
    @Override
    public final int size()
    {
        // This total must match the sixteen bytes encode fills, because encode sizes its buffer
        // from it.
        int size = 0;
        // 包标识
        size += 8;
        // 后继渠道号
        size += 2;
        // 会话号
        size += 2;
        // 错误号
        size += 2;
        // 保留字段
        size += 2;
        return size;
    }
    
    public final void setErrorCode(short error) {
    	this.errorCode = error;
    }
}
