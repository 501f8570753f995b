package com.wellebex.winner.views.widget;

/**
 * 下拉框选择事件接口
 * 
 */
public interface SelectionCallback {
}
