package com.wellebex.winner.views.widget;

/**
 * 资金账号选择事件.
 */
public interface HsAccountSelectListener {
}
