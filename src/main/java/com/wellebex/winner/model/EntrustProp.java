package com.wellebex.winner.model;

/**
 * An entrust property (委托属性) of a market-price order: the code the order request sends as
 * entrust_prop and the name the spinner shows.
 */
public final class EntrustProp {
	/** 对手方最优价格 */
	public static final EntrustProp PROP_Q = new EntrustProp("Q", "对手方最优价格");
	/** 本方最优价格 */
	public static final EntrustProp PROP_S = new EntrustProp("S", "本方最优价格");
	/** 最优五档即时成交剩余撤销 */
	public static final EntrustProp PROP_U = new EntrustProp("U", "最优五档即时成交剩余撤销");
	/** 最优五档即时成交剩余转限价 */
	public static final EntrustProp PROP_R = new EntrustProp("R", "最优五档即时成交剩余转限价");

	private final String code;
	private final String name;

	public EntrustProp(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public final String getCode() {
		return code;
	}

	public final String getPropCode() {
		return code;
	}

	public final String getName() {
		return name;
	}

	public final String getPropName() {
		return name;
	}

	@Override
	public final String toString() {
		return name;
	}
}
