/*
 * Holds a packet's routing numbers, optional name and raw body behind the Packet interface, with
 * several accessor names sharing two int fields. getType, getFunctionId and the function-number
 * setters all use seqNo, while the subsystem and system getters, getSerial and setFlags all use
 * flags.
 */
package com.wellebex.sdk.net.app.packet;

import com.wellebex.net.message.Packet;

import java.util.Map;

public class BasePacket implements Packet {
	private String name;
	private int messageType = 0;
	private int flags = 0;

	private int seqNo = 0;

	private Map<String, String> fields = null;

	private byte[] body;

	public BasePacket() {
	}

	protected BasePacket(int flags, int seqNo) {
		this.flags = flags;
		this.seqNo = seqNo;
	}

	/**
	 * Assigns the body field directly instead of calling setBody, so a subclass override of
	 * setBody does not run here.
	 */
	public BasePacket(byte[] body) {
		this.body = body;
	}

	public boolean setBody(byte[] body) {
		this.body = body;
		return true;
	}

	@Override
	public final int getType() {
		return this.seqNo;
	}

	public final void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * 设置功能号（即getType返回的消息类型）
	 */
	public final void setFunctionId(int functionId) {
		this.seqNo = functionId;
	}

	public final void setFunctionNo(int functionNo) {
		this.seqNo = functionNo;
	}

	/**
	 * 功能号（与getType相同）
	 */
	public final int getFunctionId() {
		return this.seqNo;
	}

	/**
	 * 子系统号：构造时的第一个参数（如103、111、0x70），与setFlags写同一个值
	 */
	public final int getSubSystemNo() {
		return this.flags;
	}

	public final void setSubSystemNo(int subSystemNo) {
		this.flags = subSystemNo;
	}

	/**
	 * 系统号：包里只带子系统号，所以与getSubSystemNo相同
	 */
	public final int getSystemNo() {
		return this.flags;
	}

	@Override
	public final int getSerial() {
		return this.flags;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * Returns messageType rather than flags; that private field keeps its initial 0 in this class.
	 */
	@Override
	public final int getFlags() {
		return this.messageType;
	}

	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final Map<String, String> getHeaders() {
		return this.fields;
	}

	@Override
	public byte[] getBody() {
		return this.body;
	}

	public String getName() {
		return this.name;
	}
}
