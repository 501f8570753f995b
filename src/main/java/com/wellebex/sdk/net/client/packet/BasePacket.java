package com.wellebex.sdk.net.client.packet;

/**
 * 可编码的数据包基类：消息体由toBytes生成。
 * <p>
 * 收到的报文经setBody交给子类解析；要发送的报文由子类覆盖toBytes编码，getBody即返回toBytes的结果。
 * 功能号、序列号与名称沿用{@link com.wellebex.sdk.net.app.packet.BasePacket}。
 */
public class BasePacket extends com.wellebex.sdk.net.app.packet.BasePacket {

	public BasePacket() {
	}

	/**
	 * @param flags
	 *            标志(即getSerial返回值)
	 * @param seqNo
	 *            功能号(即getType返回值)
	 */
	protected BasePacket(int flags, int seqNo) {
		super(flags, seqNo);
	}

	/**
	 * @param body
	 *            收到的消息体
	 */
	public BasePacket(byte[] body) {
		super(body);
	}

	/**
	 * 编码消息体；基类返回原样保存的消息体
	 * 
	 * @return 消息体
	 */
	public byte[] toBytes() {
		return super.getBody();
	}

	@Override
	public byte[] getBody() {
		return toBytes();
	}
}
