package com.wellebex.winner.trade.bus.setting.reorder;

/**
 * One chosen trade function in the reorder grid: its function id and the title shown for it.
 * toString gives "functionId|title", which is how the setting list recognises a chosen child.
 */
public final class SettingItem {
	private final String functionId;
	private String title;

	public SettingItem(String functionId) {
		this.functionId = functionId;
	}

	public final String getFunctionId() {
		return functionId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 网格中显示的名称
	 */
	public final String getName() {
		return title;
	}

	@Override
	public String toString() {
		return functionId + "|" + title;
	}
}
