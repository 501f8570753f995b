package com.wellebex.network.session;

import java.util.LinkedHashSet;
import java.util.Iterator;

/**
 * 已分发推送的消息号：服务端在收到回执前会重发同一条推送，重复的不再分发
 */
public final class DataStore {

	/** 保留的消息号个数 */
	private static final int CAPACITY = 200;

	private final LinkedHashSet<String> delivered = new LinkedHashSet<String>();

	/**
	 * 清空记录（推送网络启动时）
	 */
	public final synchronized void init() {
		delivered.clear();
	}

	/**
	 * 记下消息号
	 * 
	 * @param msgId 消息号，为空时视为新消息
	 * @return 此前未分发过时为true
	 */
	public final synchronized boolean markDelivered(String msgId) {
		if (msgId == null || msgId.length() == 0) {
			return true;
		}
		if (!delivered.add(msgId)) {
			return false;
		}
		if (delivered.size() > CAPACITY) {
			Iterator<String> oldest = delivered.iterator();
			oldest.next();
			oldest.remove();
		}
		return true;
	}
}
