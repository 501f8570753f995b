/*
 * Base for request packets that carry an access token and for turning an HTTP reply into error
 * fields or subclass data. The request constructor targets the shared base URL and adds the stored
 * token. If no token is stored, it asks the token store to refresh instead. The response
 * constructor checks the body, strips a BOM, reads error_no and passes successful bodies to
 * parseBody.
 */
package com.wellebex.winner.network.http.packet;

import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.network.http.HttpRequest;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.UrlEncodedRequest;
import com.wellebex.winner.storage.TokenStore;

public abstract class AuthorizedPacket extends BasePacket {

	protected int errorNo;
	protected String errorInfo;
	private UrlEncodedRequest request;
	/**
	 * This is shared by every instance. setBaseUrl must run before the first request constructor,
	 * which calls startsWith on it.
	 */
	private static String baseUrl;
	
	public AuthorizedPacket(String cmd) {
		request = new UrlEncodedRequest(cmd, "");
		request.setSecure(baseUrl.startsWith("https") ? true : false);
		request.setUrl(baseUrl);

		TokenStore tokenStore=WinnerApplication.getInstance().getServiceManager().getTokenStore();
		String accessToken=tokenStore.getString("tdc_token", null);
		if(!TextUtils.isEmpty(accessToken)){
			addParam("access_token",accessToken);
		}else{
			tokenStore.refreshToken();
		}
	}

	public AuthorizedPacket(HttpResponse response) {
		String body = null;

		if (response.getBody() == null) {
			errorInfo = "http请求失败.";
			errorNo = -1;
			return;
		}
		body = new String(response.getBody());
		if (body.startsWith("\uFEFF")) {// 去除处理UTF8文件的bom
			body = body.substring(1);
		}
		try {
			JSONObject object = new JSONObject(body);

			if (object.has("error_no")) {
				errorNo = Integer.parseInt(object.getString("error_no"));
				// A nonzero error_no returns here, so parseBody only sees replies whose error_no
				// is 0 or absent.
				if (errorNo != 0) {
					errorInfo = object.getString("error_info");
					return;
				}
			}
			parseBody(object);
		} catch (Exception e) {
			errorInfo = "http解析失败";
			errorNo = -2;
		}
	}

	protected abstract void parseBody(JSONObject object);

	protected final void addParam(String key, String value) {
		request.addParam(key, value);
	}

	@Override
	public final HttpRequest getRequest() {
		return request;
	}

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}
}
