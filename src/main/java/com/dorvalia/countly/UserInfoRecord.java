/*
 * User record typed "USERINFO" built by CountlyAgent.trackUserInfo; it adds a user id, a counter
 * that trackUserInfo resets to 0, and a user name.
 */
package com.dorvalia.countly;

public final class UserInfoRecord extends CountlyRecord {
	// 用户ID
	private String userId;

	// 计数
	private int count;

	// 当前用户名
	private String userName;

	protected UserInfoRecord() {
		this.setType("USERINFO");
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void resetCount() {
		count = 0;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
