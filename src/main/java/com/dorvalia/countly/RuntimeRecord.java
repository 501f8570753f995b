/*
 * Runtime record tagged as type RUNTIME that carries device, app, SDK and event details as
 * strings, each set by its own setter.
 */
package com.dorvalia.countly;

public final class RuntimeRecord extends CountlyRecord {
	// 手机运营商
	private String simOperator;

	// 手机型号
	private String deviceModel;

	// 应用程序版本
	private String appVersion;

	// 事件名称
	private String eventName;

	// 事件状态（开始/结束）
	private String eventAction;

	// sdk版本
	private String sdkVersion;

	/**
	 * Protected on a final class, so only same-package code can create one.
	 */
	protected RuntimeRecord() {
		this.setType("RUNTIME");
	}

	public void setSimOperator(String simOperator) {
		this.simOperator = simOperator;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	/**
	 * Stored as a string, unlike PageRecord's int action.
	 */
	public void setEventAction(String eventAction) {
		this.eventAction = eventAction;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

}
