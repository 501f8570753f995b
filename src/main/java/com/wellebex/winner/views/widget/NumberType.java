package com.wellebex.winner.views.widget;

/**
 * What an HsAddSubEditText takes: a decimal (prices, step 0.01) or a whole number (amounts, step
 * 1).
 */
public enum NumberType {
	DECIMAL,
	INTEGER
}
