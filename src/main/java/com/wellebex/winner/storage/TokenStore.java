package com.wellebex.winner.storage;

import android.content.Context;

import com.wellebex.winner.data.DataCache;
import com.wellebex.winner.network.http.packet.CloudServerInitPacket;
import com.wellebex.winner.network.http.packet.TokenListener;

/**
 * <p>
 * 保存证券云服务的授权码（access token）。没有或过期时调用refreshToken重新申请，申请到的授权码
 * 保存在"cloud_server_token"下；新股日历等授权接口读取的"tdc_token"是同一个授权码。
 * </p>
 */
public final class TokenStore extends DataCache implements TokenListener {
	public static final String CLOUD_TOKEN = "cloud_server_token";
	public static final String TDC_TOKEN = "tdc_token";

	/** Set while a token request is under way, so concurrent callers send only one. */
	private boolean refreshing;

	public TokenStore(Context context) {
		super(context);
	}

	/**
	 * 重新申请授权码：先取hash_value，再用appKey/appSecret的摘要换取token（见CloudServerInitPacket）。
	 * The old token is dropped first, so readers see none until the new one arrives.
	 */
	public void refreshToken() {
		synchronized (this) {
			if (refreshing) {
				return;
			}
			refreshing = true;
		}
		put(CLOUD_TOKEN, null);
		put(TDC_TOKEN, null);
		CloudServerInitPacket packet = new CloudServerInitPacket();
		packet.setListener(this);
		try {
			packet.requestHashValue();
		} catch (RuntimeException e) {
			synchronized (this) {
				refreshing = false;
			}
			throw e;
		}
	}

	public void refresh() {
		refreshToken();
	}

	@Override
	public void onTokenReceived(String token) {
		synchronized (this) {
			refreshing = false;
		}
		put(CLOUD_TOKEN, token);
		put(TDC_TOKEN, token);
	}

	/**
	 * The service refused the token (HTTP 401): it is dropped, so the next call of an authorised
	 * service asks for a new one.
	 */
	public void logout() {
		put(CLOUD_TOKEN, null);
		put(TDC_TOKEN, null);
	}
}
