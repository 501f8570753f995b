/*
 * Assembles an outgoing packet from values given to its setters and serializes them as one byte
 * array. encode writes the fields in a fixed order: data length, data, sequence, timestamp, type,
 * sub-packet count, flag, ready byte, code count, order id and then each code. size adds up the
 * same field widths. It relies on dataLength and codeCount, which setData and setCodes keep in
 * step with the array and list. Null arguments to those two setters leave the previous values in
 * place.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据包
 */
public final class EncodablePacket implements Encodable
{
	/**
	 * 包数据长度
	 */
	private short dataLength;
	/**
	 * 包数据
	 */
	private byte[] data;
	/**
	 * 包序列号
	 */
	private short sequence;
	/**
	 * 包时间戳
	 */
	private int timestamp;
	/**
	 * 包类型
	 */
	private short type;
	/**
	 * 子包个数
	 */
	private short count;
    /**
     * 交易所标识
     */
    private byte flag;
    /**
     * 就绪标记
     */
	private byte ready;
    /**
     * 合约代码个数
     */
    private short codeCount;
    /**
     * 合约标识
     */
    private long orderId;
    
	/**
	 * 合约代码列表
	 */
	private List<Short> codes = new ArrayList<Short>();

    /**
     * 将行情标记为已准备好
     */
	public final void markReady(){
		this.ready = (byte) 0x01;
	}
	
    /**
     * 设置交易所标识
     * @param flag 交易所标识
     */
	public final void setFlag(byte flag){
		this.flag = flag;
	};
	
	/**
	 * 设置时间戳
	 * @param timeStamp 时间戳
	 */
    public final void setTimestamp(int timeStamp) {
    	timestamp = timeStamp;
    }

    /**
     * 设置合约标识
     * @param orderId 合约标识
     */
    public final void setOrderId(long orderId) {
    	this.orderId = orderId;
    }
    
    /**
     * 设置合约代码列表
     * @param codes 合约代码列表
     */
    public final void setCodes(List<Short> codes){
        if (codes == null) {
            return;
        }
    	this.codes = codes;
    	// The count is fixed at this call while encode walks the list itself, so the list must not
    	// change after it is set.
    	this.codeCount = (short)this.codes.size();
    }
    
    /**
     * 设置数据包类型
     * @param type 数据包类型
     */
    public final void setType(short type) {
    	this.type = type;
    }

    /**
     * 设置数据内容
     * @param data 数据内容
     */
    public final void setData(byte[] data){
        if (data == null) {
            return;
        }
    	this.data = data;
    	// dataLength is what size adds in place of data.length.
    	this.dataLength = (short)data.length;
    }

    /**
     * 设置子包数
     * @param count 子包数
     */
    public final void setCount(short count) {
        this.count = count;
    }
    
    /**
     * (non-Javadoc)
     * @see Encodable#encode()
     */
    @Override
    public final byte[] encode(){
    	ByteArrayOutputStream output = new ByteArrayOutputStream();
    	try{
			// With no data set, the length field is still written, as 0.
			output.write(ByteUtil.shortToBytes(dataLength));
			if(data != null && data.length > 0){
				output.write(data);
			}
			output.write(ByteUtil.shortToBytes(sequence));
			output.write(ByteUtil.intToBytesLE(timestamp));
			output.write(ByteUtil.shortToBytes(type));
			output.write(ByteUtil.shortToBytes(count));
			output.write(flag);
			output.write(ready);
			output.write(ByteUtil.shortToBytes(codeCount));
			output.write(ByteUtil.longToBytesLE(orderId));
			for(Short code : codes){
				output.write(ByteUtil.shortToBytes(code));
			}
		}catch(IOException e){
			// On an IOException the stack trace is printed and the bytes written so far are still
			// returned.
			ThrowableExtension.printStackTrace(e);
		}
    	return output.toByteArray();
    }

    /**
     * (non-Javadoc)
     * @see Encodable#size()
     */
    @Override
    public final int size()
    {
        // The fixed fields come to 24 bytes, so 10 data bytes and 3 codes give 24 + 10 + 6 = 40.
        int size = 0;
        // 数据长度
        size += 2;
        // 数据
        size += dataLength;
        // 序列号
        size += 2;
        // 时间戳
        size += 4;
        // 包类型
        size += 2;
        // 子包个数
        size += 2;
        // 交易所标识
        size += 1;
        // 就绪标记
        size += 1;
        // 合约代码个数
        size += 2;
        // 合约标识
        size += 8;
        
        // 合约代码
        for (int i = 0; i < this.codeCount; i++)
        {
            size += 2;
        }
        return size;
    }
}
