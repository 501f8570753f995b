package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.protocol.Identifier;

/**
 * T型报价的一行：一个行权价上的认购(C)和认沽(P)两个期权合约，以及它们的最新价。Built by OptionBook
 * per underlying and strike; the screens read and update the prices of both sides.
 */
public final class OptionEntry {

	private final String name;
	/**
	 * The strike price text the row is keyed by.
	 */
	private final String optionCode;
	private Identifier callIdentifier;
	private Identifier putIdentifier;
	private String callCode;
	private String putCode;
	private String callPrice;
	private String putPrice;
	/**
	 * Volume, change ratio and turnover of each side, as a quote push last reported them.
	 */
	private long callVolume;
	private long putVolume;
	private String callRatio;
	private String putRatio;
	private String callAmount;
	private String putAmount;

	public OptionEntry(final String name, final String optionCode) {
		this.name = name;
		this.optionCode = optionCode;
	}

	public final String getName() {
		return name;
	}

	/**
	 * 行权价
	 */
	public final String getOptionCode() {
		return optionCode;
	}

	public final Identifier getCallIdentifier() {
		return callIdentifier;
	}

	public final void setCallIdentifier(final Identifier callIdentifier) {
		this.callIdentifier = callIdentifier;
	}

	public final Identifier getPutIdentifier() {
		return putIdentifier;
	}

	public final void setPutIdentifier(final Identifier putIdentifier) {
		this.putIdentifier = putIdentifier;
	}

	/**
	 * 认购合约代码
	 */
	public final String getCallCode() {
		return callCode;
	}

	public final void setCallCode(final String callCode) {
		this.callCode = callCode;
	}

	/**
	 * 认沽合约代码
	 */
	public final String getPutCode() {
		return putCode;
	}

	public final void setPutCode(final String putCode) {
		this.putCode = putCode;
	}

	public final String getCallPrice() {
		return callPrice;
	}

	public final void setCallPrice(final String callPrice) {
		this.callPrice = callPrice;
	}

	public final String getPutPrice() {
		return putPrice;
	}

	public final void setPutPrice(final String putPrice) {
		this.putPrice = putPrice;
	}

	public final void setCallVolume(final long callVolume) {
		this.callVolume = callVolume;
	}

	public final void setPutVolume(final long putVolume) {
		this.putVolume = putVolume;
	}

	public final void setCallRatio(final String callRatio) {
		this.callRatio = callRatio;
	}

	public final void setPutRatio(final String putRatio) {
		this.putRatio = putRatio;
	}

	public final void setCallAmount(final String callAmount) {
		this.callAmount = callAmount;
	}

	public final void setPutAmount(final String putAmount) {
		this.putAmount = putAmount;
	}
}
