package com.dorvalia.countly;

/**
 * 上报策略：何种网络下发送，以及发送间隔（秒）
 */
public final class CountlyPolicy {

	// 默认发送间隔（秒）
	static final int DEFAULT_TIME_INTERVAL = 30;

	private final NetworkPolicy networkPolicy;

	private final int timeInterval;

	public CountlyPolicy(NetworkPolicy networkPolicy) {
		this(networkPolicy, DEFAULT_TIME_INTERVAL);
	}

	public CountlyPolicy(NetworkPolicy networkPolicy, int timeInterval) {
		this.networkPolicy = networkPolicy;
		this.timeInterval = timeInterval;
	}

	public NetworkPolicy getNetworkPolicy() {
		return networkPolicy;
	}

	public int getTimeInterval() {
		return timeInterval;
	}
}
