package com.wellebex.winner.application.widget;

/**
 * 选项卡选中事件侦听器接口（HsTabView）
 */
public interface TabSelectListener {
	/**
	 * 选项卡已被选中
	 * 
	 * @param tabId
	 *            选项卡标识：以资源ID添加的选项卡为其标题的字符串资源ID，其他为 -1
	 */
	void onTabSelected(int tabId);
}
