package com.wellebex.winner.data;

import android.content.Context;

import com.wellebex.winner.storage.TokenStore;
import com.wellebex.winner.tools.MessageServiceSwitcher;

/**
 * <p>
 * 后台服务与数据缓存的管理：start启动消息中心服务，stop在退出时关闭；各界面通过它读写同一个数据缓存
 * （新股列表、首页图标、K线设置、云服务授权码等）。
 * </p>
 */
public final class ServiceManager {
	private final Context context;
	private final TokenStore store;
	private boolean started;

	public ServiceManager(Context context) {
		this.context = context;
		this.store = new TokenStore(context);
	}

	/**
	 * 启动消息中心服务（消息中心功能"1-22"开通且用户没有关闭时）。Calling it again while running
	 * does nothing.
	 */
	public synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		if (MessageServiceSwitcher.isMessageServiceWanted()) {
			MessageServiceSwitcher.startMessageService(context);
		}
	}

	/**
	 * 停止消息中心服务
	 */
	public synchronized void stop() {
		if (!started) {
			return;
		}
		started = false;
		MessageServiceSwitcher.stopMessageService(context);
	}

	public TokenStore getTokenStore() {
		return store;
	}

	// The same cache under the names the screens use for it.

	public DataCache getCache() {
		return store;
	}

	public DataCache getStore() {
		return store;
	}

	public DataCache getSettings() {
		return store;
	}

	public DataCache getUserConfig() {
		return store;
	}

	public DataCache getRuntimeConfig() {
		return store;
	}

	public DataCache getLocalStorage() {
		return store;
	}

	public DataCache getKeyValueStore() {
		return store;
	}

	public DataCache getDataHolder() {
		return store;
	}

	public DataCache getConfigManager() {
		return store;
	}

	public DataCache getConfig() {
		return store;
	}

	/** Holder of the cloud-service login (the token store); logout() drops the token. */
	public TokenStore getUserManager() {
		return getTokenStore();
	}
}
