package com.dorvalia.countly;

public final class AppStartRecord extends CountlyRecord {
	// 应用密钥
	private String secretCode;

	// 手机品牌
	private String brand;

	// 手机型号
	private String model;

	// 系统版本
	private String osVersion;

	// 屏幕分辨率
	private String resolution;

	// 应用程序版本
	private String appVersion;

	protected AppStartRecord() {
		this.setType("APPSTART");
	}

	public void setSecretCode(String secretCode) {
		this.secretCode = secretCode;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
}
