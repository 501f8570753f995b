package com.wellebex.sdk.data.impl.base.util;

/**
 * 请求标识生成器。
 * <p>
 * 每条新建的消息取一个新标识（字段11），应答带回同一标识，用于找到对应的请求。
 */
public final class VersionBuilder {

	private static final VersionBuilder instance = new VersionBuilder();

	/**
	 * 上一次分配的标识
	 */
	private int version = 0;

	private VersionBuilder() {
	}

	public static VersionBuilder getInstance() {
		return instance;
	}

	/**
	 * 分配下一个标识（从1起递增，溢出后回到1，0保留给无对应请求的推送）
	 * 
	 * @return 新标识
	 */
	public final synchronized int getVersion() {
		version++;
		if (version <= 0) {
			version = 1;
		}
		return version;
	}
}
