package com.wellebex.winner.views.widget;

/**
 * 输入监听接口
 * 
 */
public interface InputListener {

	/**
	 * 提交数据.
	 * 
	 * @param text
	 */
	public abstract void onSubmit(String text);

	/**
	 * 重置.
	 */
	public abstract void onClear();
}
