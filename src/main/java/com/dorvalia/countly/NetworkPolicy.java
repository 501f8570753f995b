/*
 * Lists four send policies; comments tie the first two to connection type.
 */
package com.dorvalia.countly;

public enum NetworkPolicy {

	/**
	 * 当网络连接为wife连接的时候，自动发送
	 */
	WIFE_ONLY,

	/**
	 * wife连接和手机连接都会自动发送
	 */
	WHOLE_NETWORK,

	WHOLE_LIFE,

	STOP_WITH_DESTROY
}
