/*
 * Describes one trade business entry: code, name, description, numeric trade type, open flag,
 * login-account options, a branch table and an entrust mode. Most accessors exist under several
 * names for the same field. getTradeType, getAccountType, getLevel and similar getters all return
 * type, and setTradeType and setLevel both change it. clone, duplicate and copy all give the same
 * shallow copy.
 */
package com.wellebex.winner.model;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

public final class Business implements Cloneable {
	/** 业务代码 */
	private String code = null;
	/** 业务名称 */
	private String name = null;
	/** 业务描述 */
	private String description = null;
	/** 交易类型(1:普通交易) */
	private int type;
	/** 是否开放 */
	private boolean enabled;
	private ArrayList<AccountOption> entries = null;
	private String[][] table = null;

	@Override
	public final Object clone() {
		return duplicate();
	}

	/** 产品类型 */
	public static CharSequence describeType(int type) {
		// Returns null for 0 and for any code not listed. Case 2 has no return of its own, so it
		// leaves the switch and reaches the 期货 return below. A value such as 5 hits default and
		// gives null.
		if (type == 0)
			return null;
		switch (type) {
		default:
			return null;
		case 1:
			return "普通交易";
		case 3:
			return "融资融券";
		case 4:
			return "股票期权";
		case 2:
		}
		return "期货";
	}

	/**
	 * Counts both 1 and 6 as normal trading, while isStandard accepts only 1; describeType gives
	 * null for 6.
	 */
	public final boolean isNormalType() {
		return type == 1 || type == 6;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final ArrayList<AccountOption> getEntries() {
		return entries;
	}

	public final void setEntries(ArrayList<AccountOption> entries) {
		this.entries = entries;
	}

	public final String[][] getTable() {
		return table;
	}

	public final void setTable(String[][] table) {
		this.table = table;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	/**
	 * Object.clone copies fields one to one, so the copy shares the same entries list and table
	 * array with this object, and a change made through one shows in the other. Because the class
	 * implements Cloneable, the catch branch and its null return are not expected to run.
	 */
	public final Business duplicate() {
		try {
			return (Business) super.clone();
		} catch (CloneNotSupportedException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return null;
	}

	/*
	 * The trade screens read the trade type (1 普通交易, 2 期货, 3 融资融券, 4 股票期权) and the
	 * other fields under these names as well.
	 */

	public final int getTradeType() {
		return type;
	}

	public final void setTradeType(int type) {
		this.type = type;
	}

	public final int getAccountType() {
		return type;
	}

	public final int getTypeCode() {
		return type;
	}

	public final int getCategoryId() {
		return type;
	}

	public final int getCategoryValue() {
		return type;
	}

	public final int getValue() {
		return type;
	}

	public final int getLevel() {
		return type;
	}

	public final void setLevel(int type) {
		this.type = type;
	}

	/** 普通交易 */
	public final boolean isStandard() {
		return type == 1;
	}

	/** 登录账号类型 */
	public final ArrayList<AccountOption> getOptions() {
		return entries;
	}

	public final ArrayList<AccountOption> getAccountOptions() {
		return entries;
	}

	/** 营业部表：第0行名称，第1行编号 */
	public final String[][] getBranches() {
		return table;
	}

	/** 安全认证方式（"|"分隔），即description */
	public final String getSafetyTypes() {
		return description;
	}

	public final Business copy() {
		return duplicate();
	}

	/** Entrust kind of the trade type: 1 normal, 3 credit (same as getTradeType). */
	public final int getEntrustFlag() {
		return getTradeType();
	}

	private int entrustMode;

	/** How market orders are entered: 1 with entrust property 4 (market), 0 as limit orders. */
	public final int getEntrustMode() {
		return entrustMode;
	}

	public final void setEntrustMode(int entrustMode) {
		this.entrustMode = entrustMode;
	}
}
