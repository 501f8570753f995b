/*
 * Record of a request awaiting its response: the packet, its id, the response object to fill, a
 * completion flag, the creation time, the listener and a retry count.
 */
package com.wellebex.net.connection;

import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.message.Packet;

/**
 * 挂起的请求
 */
final class PendingRequest {

	/**
	 * 挂起的请求
	 */
	Packet request;

	/**
	 * 请求标识
	 */
	Integer id;

	/**
	 * 请求的应答
	 */
	ResponseMessage response;

	/**
	 * 是否已经完成
	 */
	boolean done = false;

	/**
	 * 请求发起时间的标记
	 */
	long createdTime = System.currentTimeMillis();

	/**
	 * 本次挂起请求的监听器
	 */
	ResponseListener listener;

	/**
	 * 请求重试的次数
	 */
	int retryCount = 0;

	public PendingRequest() {
		createdTime = System.currentTimeMillis();
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality relies on hashCode, which unboxes id, so id must be set before the request is
		// compared or hashed; a null id throws NullPointerException.
		return obj.hashCode() == id.hashCode();
	}

	@Override
	public final int hashCode() {
		return id;
	}
}
