package com.wellebex.winner.model;

import com.wellebex.protocol.Identifier;

/**
 * A security as the share-transfer and code-search screens know it: its code and market type
 * (Identifier), its name and the exchange type the trade requests need.
 */
public final class StockInfo {
	private final Identifier identifier;
	private String name;
	private String exchangeType;

	public StockInfo(Identifier identifier) {
		this.identifier = identifier;
	}

	public StockInfo(Identifier identifier, String name, String exchangeType) {
		this.identifier = identifier;
		this.name = name;
		this.exchangeType = exchangeType;
	}

	public final Identifier getIdentifier() {
		return identifier;
	}

	/** The code and market type of the security. */
	public final Identifier getCodeInfo() {
		return identifier;
	}

	public final Identifier getProduct() {
		return identifier;
	}

	public final String getCode() {
		return identifier != null ? identifier.getCode() : null;
	}

	public final String getStockCode() {
		return getCode();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getExchangeType() {
		return exchangeType;
	}

	public final void setExchangeType(String exchangeType) {
		this.exchangeType = exchangeType;
	}
}
