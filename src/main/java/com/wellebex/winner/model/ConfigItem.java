package com.wellebex.winner.model;

/**
 * One server site of the site lists: address, port and whether the server reported it as
 * connected. A site without an address is the default (built-in) one.
 */
public final class ConfigItem {
	private String ip;
	private int port;
	private boolean connected;

	public ConfigItem(String ip, int port, boolean connected) {
		this.ip = ip;
		this.port = port;
		this.connected = connected;
	}

	public final String getIp() {
		return ip;
	}

	public final int getPort() {
		return port;
	}

	public final boolean isConnected() {
		return connected;
	}

	/**
	 * True for the built-in site, which has no address of its own.
	 */
	public final boolean isDefault() {
		return ip == null || ip.trim().length() == 0;
	}

	@Override
	public final String toString() {
		return ip + ":" + port;
	}
}
