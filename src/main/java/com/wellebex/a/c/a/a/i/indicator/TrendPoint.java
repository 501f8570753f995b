/*
 * Holds one bar's trend line value and direction, written by the adaptive trend calculation and
 * read back for the next bar.
 */
package com.wellebex.a.c.a.a.i.indicator;

public final class TrendPoint {
    private float value;
    private boolean trend;

    public final float getValue() {
        return this.value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final void setTrend(boolean trend) {
        this.trend = trend;
    }

}
