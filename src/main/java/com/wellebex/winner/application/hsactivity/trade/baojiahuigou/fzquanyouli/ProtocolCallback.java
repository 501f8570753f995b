package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

/**
 * 泉友利权限查询的结果（AgencyProtocolDialog 经 AgencyProtocolHandler 回调）。
 */
public interface ProtocolCallback {
	/**
	 * 已有权限（或刚开通成功），可以进入业务
	 */
	void onPermissionGranted();

	/**
	 * 用户主动查询（queryPermissionWithPrompt）时，权限已开通
	 */
	void onPermissionVerified();

	/**
	 * 用户主动查询（queryPermissionWithPrompt）时，尚未开通权限
	 */
	void onPermissionDenied();
}
