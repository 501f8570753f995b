package com.wellebex.net.packet;

/**
 * 
 * Description:长连接报文的4字节包头。
 * 后三字节为包体长度（大端，最大0xFFFFFF），首字节为后三字节的异或校验；
 * 接收方（SocketReceiveTask.readPacket）按同样规则校验并取出长度。
 * 
 */
public final class PacketHeader {

	/** 包头长度 */
	private static final int LENGTH = 4;

	private PacketHeader() {
	}

	/**
	 * 生成包体长度对应的包头
	 * 
	 * @param length 包体长度
	 * @return 4字节包头
	 */
	public static byte[] encodeLength(int length) {
		byte[] header = new byte[LENGTH];
		header[1] = (byte) ((length >> 16) & 0xFF);
		header[2] = (byte) ((length >> 8) & 0xFF);
		header[3] = (byte) (length & 0xFF);
		header[0] = (byte) (header[1] ^ header[2] ^ header[3]);
		return header;
	}
}
