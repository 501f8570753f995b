/*
 * Requests market service addresses with flags 0x206 and function 1008, not through BaseRequest,
 * and reads back the TCP market and SSL trade site strings.
 */
package com.wellebex.protocol.request;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * 请求行情服务信息
 *
 */
public final class MarketServerRequest extends RequestPacket {

	public final String getMacsTcpMarket () {
		return resultSet != null ? resultSet.getString ("macs_tcp_market") : "";
	}

	@Override
	public final String getName () {
		// Returns the error_info text, or empty text without a result set.
		return resultSet != null ? resultSet.getString ("error_info") : "";
	}

	public final String getMacsSslTrade () {
		return resultSet != null ? resultSet.getString ("macs_ssl_trade") : "";
	}

	public MarketServerRequest () {
		super (0x206, 1008);
	}

	public MarketServerRequest (byte[] raw) {
		// Unlike the BaseRequest subclasses, sets no function id after parsing.
		super (raw);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 行情站点（TCP，JSON） */
	public final String getTcpJson() {
		return getMacsTcpMarket();
	}

	/** 交易站点（SSL，JSON） */
	public final String getSslJson() {
		return getMacsSslTrade();
	}
}
