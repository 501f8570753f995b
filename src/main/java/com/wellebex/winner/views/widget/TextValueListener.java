package com.wellebex.winner.views.widget;

/**
 * 输入事件监听接口
 * 
 */
public interface TextValueListener {

	/**
	 * 文字改变事件.
	 * 
	 * @param value
	 */
	public abstract void onTextChanged(String value);

	/**
	 * 焦点改变事件.
	 * 
	 * @param focus
	 */
	public abstract void onFocusChanged(boolean focus);
}
