package com.wellebex.winner.application.widget;

/**
 * 索引选择时侦听器接口
 */
public interface IndexSelectListener {
	/**
	 * 索引选择时
	 * 
	 * @param index 选择的索引号
	 */
	void onIndexSelected(int index);
}
