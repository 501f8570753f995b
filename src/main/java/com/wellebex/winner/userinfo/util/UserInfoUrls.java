package com.wellebex.winner.userinfo.util;

/**
 * Addresses of the user-centre HTTP service (registration, login, password, notices, menus).
 * The service runs on the local host (the HTTP stand-in, port 9980 as in winner_config); every address is the base plus the function path.
 */
public final class UserInfoUrls {

	/**
	 * 用户中心服务地址
	 */
	public static final String baseUrl = "http://127.0.0.1:9980/user-center";

	/** 检查手机号是否已注册 (GET mobile_tel) */
	public static final String checkMobileUrl = baseUrl + "/mobile/check";
	/** 发送短信验证码 (POST mobile_tel) */
	public static final String sendSmsCodeUrl = baseUrl + "/sms/send";
	/** 校验短信验证码 (GET mobile_tel, verify_code) */
	public static final String checkSmsCodeUrl = baseUrl + "/sms/check";
	/** 注册 (POST) */
	public static final String registerUrl = baseUrl + "/users";
	/** 密码登录 */
	public static final String loginUrl = baseUrl + "/login";
	/** 验证码登录 */
	public static final String loginByCodeUrl = baseUrl + "/login/code";
	/** 是否已设置密码 */
	public static final String isPwdSetUrl = baseUrl + "/password/is_set";
	/** 设置密码 (PATCH) */
	public static final String setPwdUrl = baseUrl + "/password/set";
	/** 重置密码 (PATCH) */
	public static final String resetPwdUrl = baseUrl + "/password/reset";
	/** 修改密码 (PUT) */
	public static final String modifyPwdUrl = baseUrl + "/password";
	/** 修改手机号 (PATCH) */
	public static final String modifyMobileUrl = baseUrl + "/mobile";
	/** 用户信息查询 (GET client_id) */
	public static final String getUserInfoUrl = baseUrl + "/users/info";
	/** 公告查询 */
	public static final String pressReleaseQueryUrl = baseUrl + "/press_releases";
	/** 首页跑马灯查询 */
	public static final String marqueeQueryUrl = baseUrl + "/marquees";
	/** “我的”页面 (网页) */
	public static final String userInfoPageUrl = baseUrl + "/h5/me.html";
	/** 首页菜单查询 */
	public static final String appMenuQueryUrl = baseUrl + "/app_menus";

	private UserInfoUrls() {
	}
}
