package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.model.FieldType;

/**
 * Maps each FieldType ordinal to a fixed case number from 1 to 12. Switches on these numbers
 * therefore do not depend on the order of the enum.
 */
final class EntrustTypeSwitchMap {
    /**
     * Constants not listed below keep 0, which falls to the default case.
     */
    static final int[] $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType = new int[FieldType.values().length];

    static {
        // A constant missing from FieldType at run time raises NoSuchFieldError. Catching it lets
        // the remaining entries still load.
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.name.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.date.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.yield.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.available_shares.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.available_funds.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.mAmountLabel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.purchaseamountlable.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.prodta_no.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.amount.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.enable_balance.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[FieldType.firstpurchaseamountlable.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
