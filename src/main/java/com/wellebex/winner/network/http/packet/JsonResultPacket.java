/*
 * Base for JSON packets with two constructors. One builds a JsonRequest for the shared base URL.
 * The other turns an HttpResponse into errorNo and errorInfo, or passes the parsed object to
 * parseBody.
 */
package com.wellebex.winner.network.http.packet;

import com.wellebex.sdk.net.impl.util.NetworkUtil;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.http.HttpRequest;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.JsonRequest;

public abstract class JsonResultPacket extends BasePacket {
	protected JsonRequest request;
	protected int errorNo;
	protected String errorInfo;
	private static String baseUrl;

	public JsonResultPacket()
	{
        request = new JsonRequest();
        request.setSecure(baseUrl.startsWith("https") ? true : false);
        request.setUrl(baseUrl);
	}

	public JsonResultPacket(HttpResponse response) {
		String body = null;

		// A missing body sets errorNo to -1, and the message depends on whether the device
		// currently has a network connection.
		if (response.getBody() == null) {
			errorNo = -1;
			if (NetworkUtil.isNetworkAvailable())
				errorInfo = "请求失败";
			else
				errorInfo = "连接失败，请检查您的网络";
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
				if (errorNo != 0) {
					// error_info is optional here; a nonzero code without it leaves an empty
					// message.
					if(object.has("error_info"))
					errorInfo = object.getString("error_info");
					else
					errorInfo = "";
					return;
				}
			}
			parseBody(object);
		} catch (JsonException e) {
			errorNo = -2;
			errorInfo = "数据解析失败";
		}
	}

	protected abstract void parseBody(JSONObject object) throws JsonException;

	public final void send() {
		request.send();
	}

	@Override
	public final HttpRequest getRequest() {
		return request;
	}

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}
}
