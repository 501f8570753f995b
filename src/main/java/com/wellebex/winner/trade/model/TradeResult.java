package com.wellebex.winner.trade.model;

/**
 * 查询菜单中的一项：显示名、功能号(页面id)，以及配置中带的参数(打开网页时为地址)。
 */
public class TradeResult {

	private final String name;
	private final String key;
	private String url;

	public TradeResult(String name, String key) {
		this.name = name;
		this.key = key;
	}

	public final String getName() {
		return name;
	}

	/**
	 * 功能号，用作跳转的页面id
	 */
	public final String getKey() {
		return key;
	}

	public final String getId() {
		return key;
	}

	public final void setParam(String param) {
		this.url = param;
	}

	public final String getUrl() {
		return url;
	}
}
