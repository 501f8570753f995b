package com.wellebex.winner.application.hsactivity.info.item;

import android.widget.RadioGroup;

/**
 * 顶部滚动菜单 (ScrollMenuBar) 的选项切换回调.
 */
public interface InfoItemListener {

	/**
	 * @param group     菜单的单选组
	 * @param checkedId 选中项的序号 (按钮 id 即其序号)
	 */
	void onCheckedChanged(RadioGroup group, int checkedId);
}
