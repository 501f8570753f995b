package com.wellebex.winner.views.widget;

final class EnumSwitchMap {

	static final int[] switchMap = new int[NumberType.values().length];
	static {
		try {
			switchMap[NumberType.DECIMAL - 1] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			switchMap[NumberType.INTEGER - 1] = 2;
		} catch (NoSuchFieldError ex) {
		}
	}
}
