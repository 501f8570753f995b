package com.dorvalia.countly;

/**
 * 统计参数，由CountlyAgent初始化时填写，上报时读取
 */
final class CountlyConfig {

	// 应用标识
	static String appKey = "";

	// 应用密钥
	static String secretCode = "";

	// 包名
	static String packageName = "";

	// 应用程序版本
	static String appVersion = "";

	// 设备ID
	static String deviceId = "";

	// 手机型号
	static String deviceModel = android.os.Build.MODEL;

	// 手机运营商
	static String simOperator = "0";

	// 屏幕分辨率（宽x高）
	static String resolution = "";

	// 日志开关
	static boolean debug = false;

	private CountlyConfig() {
	}
}
