package com.wellebex.winner.application.widget;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果回调接口
 */
public interface ResultCallback {
	/**
	 * 数据加载完成
	 * 
	 * @param groups
	 *            结果列表
	 * @param list
	 *            代码列表
	 * @param queryIndex
	 *            查询标志
	 */
	void onDataLoaded(List<Holding> groups, ArrayList<Identifier> list,
			int queryIndex);
}
