/*
 * Maps NumberType ordinals to case numbers for a switch, DECIMAL to 1 and INTEGER to 2, with other
 * slots left at 0. Each entry has its own catch of NoSuchFieldError, so a constant missing at
 * runtime leaves only its slot at 0.
 */
package com.wellebex.winner.views.widget;

final class EnumSwitchMap {

	static final int[] switchMap = new int[NumberType.values().length];
	static {
		try {
			switchMap[NumberType.DECIMAL.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			switchMap[NumberType.INTEGER.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}
	}
}
