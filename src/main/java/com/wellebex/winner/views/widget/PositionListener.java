package com.wellebex.winner.views.widget;

/**
 * 仓位选择接口事件
 * 
 */
public interface PositionListener {

	/**
	 * 仓位选择事件
	 * 
	 * @param ratio
	 *            仓位选择
	 */
	public abstract void onPositionSelected(PositionRatio ratio);
}
