/*
 * Lookup table from PositionRatio ordinals to case numbers 1 to 4, in the form used to switch over
 * enum constants. Slots for constants not listed stay 0.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.views.widget.PositionRatio;

/**
 * 仓位比例到分支序号的映射
 */
final class PositionSwitchMap {
    /**
     * Sized from the enum at class load, so every ordinal has a slot; for example, POSITION_HALF's
     * ordinal maps to 2.
     */
    static final int[] $SwitchMap$com$wellebex$winner$views$widget$PositionRatio = new int[PositionRatio.values().length];

    static {
        // Each assignment has its own try, so a missing constant (NoSuchFieldError) leaves only
        // its own slot at 0 and the others are still filled.
        try {
            $SwitchMap$com$wellebex$winner$views$widget$PositionRatio[PositionRatio.POSITION_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$views$widget$PositionRatio[PositionRatio.POSITION_HALF.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$wellebex$winner$views$widget$PositionRatio[PositionRatio.POSITION_ONE_THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$wellebex$winner$views$widget$PositionRatio[PositionRatio.POSITION_ONE_FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
