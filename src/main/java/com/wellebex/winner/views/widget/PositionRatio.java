/*
 * Position-size choices; value is -1 for none and otherwise the denominator of the share: 1 full,
 * 2 half, 3 one third, 4 one quarter.
 */
package com.wellebex.winner.views.widget;

/**
 * 仓位选择数字
 * 
 */
public enum PositionRatio {
	// 不选
	POSITION_NONE((short) -1),
	// 全仓
	POSITION_ALL((short) 1),
	// 半仓
	POSITION_HALF((short) 2),
	// 1/3仓
	POSITION_ONE_THIRD((short) 3),
	// 1/4仓
	POSITION_ONE_FOURTH((short) 4);

	short value;

	private PositionRatio(final short v) {
		value = v;
	}
}
