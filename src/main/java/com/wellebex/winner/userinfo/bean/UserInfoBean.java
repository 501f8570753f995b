package com.wellebex.winner.userinfo.bean;

/**
 * JSON shapes of the user-centre replies, read with Gson. Field names are the server's keys.
 */
public class UserInfoBean {

	/**
	 * Plain result reply: "0" means done, "1" means the number is known (check calls).
	 */
	public static class Result {
		public String result;
	}

	/**
	 * Reply to a login or registration: the client id the user centre gave this user.
	 */
	public static class ClientId {
		public String client_id;
	}

	/**
	 * Reply to a refused call (not a successful status): the user centre's reason.
	 */
	public static class Error {
		public String error_no;
		public String error_info;
	}

	/**
	 * Reply to the user-info query.
	 */
	public static class UserExInfo {
		public String mobile_tel;
	}
}
