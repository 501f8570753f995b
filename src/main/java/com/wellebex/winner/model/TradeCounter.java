/*
 * Holds a position index, a total and three display strings (label, hint, tooltip). total has no
 * setter: it starts at 0 and resetTotal can only put it back to 0, so getTotal always returns 0.
 */
package com.wellebex.winner.model;

public final class TradeCounter {
	// 当前顺序
	private int index;
	private int total;
	// 当前名称
	private String label;
	private String hint;
	private String tooltip;

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getTotal() {
		return total;
	}

	public final void resetTotal() {
		total = 0;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String s) {
		label = s;
	}

	public final String getHint() {
		return hint;
	}

	public final void setHint(String s) {
		hint = s;
	}

	public final String getTooltip() {
		return tooltip;
	}

	public final void setTooltip(String s) {
		tooltip = s;
	}
}
