/*
 * Common fields for every analytics record; subclasses set the type in their constructors and add
 * their own fields. toJson serializes the whole object with Gson, subclass fields included, and
 * that JSON string is what the queue stores and the uploader posts. Gson leaves out null fields by
 * default, so unset values such as referrer or cleared params are absent from the output.
 */
package com.dorvalia.countly;

import java.util.Map;

public class CountlyRecord {
	// type：类型，如“RUNTIME”、“PAGE”、“USERINFO”
	// recordId：记录ID
	// timestamp：时间戳
	// sessionId：当前会话ID
	// [deviceId]{可空}：用户手机设备ID号
	// [referrer]{可空}：来源

	private String type;
	/**
	 * Starts as "" rather than null, so the field is present even when no record id is set.
	 */
	private String recordId = "";
	private Long timestamp;
	private String sessionId;
	private String deviceId;
	private String referrer;

	@SuppressWarnings("rawtypes")
	private Map params;

	protected CountlyRecord() {
	}

	public final String getRecordId() {
		return recordId;
	}

	public final void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public final void setType(String type) {
		this.type = type;
	}

	/**
	 * The parameter is named userId, but it fills deviceId.
	 */
	public final void setDeviceId(String userId) {
		this.deviceId = userId;
	}

	public final void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public final String toJson() {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		return gson.toJson(this);
	}

	public final void clearParams() {
		this.params = null;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final void setReferrer(String referrer) {
		this.referrer = referrer;
	}
}
