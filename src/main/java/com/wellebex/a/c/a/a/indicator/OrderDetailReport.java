/*
 * Uses KlineSeries with sequence 1041; the empty constructor also enables compression.
 */
package com.wellebex.a.c.a.a.indicator;

public final class OrderDetailReport extends KlineSeries {

	public OrderDetailReport(byte[] buffer) {
		super(buffer, 1041, true);
	}

	public OrderDetailReport() {
		super(1041, 1041);
		enableCompression();
	}
}
