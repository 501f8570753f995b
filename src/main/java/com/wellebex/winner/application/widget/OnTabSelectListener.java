package com.wellebex.winner.application.widget;

/**
 * 选项卡索引更改事件侦听器接口
 */
public interface OnTabSelectListener {
	/**
	 * 选项卡索引已被更改
	 * 
	 * @param index
	 *            改变后的选项卡索引
	 */
	void onTabSelected(int index);
}
