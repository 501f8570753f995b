/*
 * Builds a lookup table that maps EntrustField constants to the case numbers 1 to 12. The array is
 * sized to the enum's constant count and filled from ordinal() when the class initialises, so
 * lookups follow the constants even if their order changes. Twelve named constants get a number;
 * every other slot stays 0.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

final class EntrustTypeSwitchMap {
    /**
     * Index by EntrustField.ordinal(); a value of 0 means the constant has no case here.
     */
    static final int[] $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType = new int[EntrustField.values().length];

    static {
        // Each assignment has its own try. A constant missing from EntrustField at run time throws
        // NoSuchFieldError, which is caught, so that slot stays 0 while the remaining cases are
        // still filled.
        try {
            // Example: looking up EntrustField.code.ordinal() yields 1, and EntrustField.name
            // yields 2.
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.name.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.date.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.yield.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.available_shares.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.available_funds.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.mAmountLabel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.purchaseamountlable.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.prodta_no.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            // amount is case 10 and enable_balance case 11, wherever they sit in the enum.
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.amount.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.enable_balance.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$FieldType[EntrustField.firstpurchaseamountlable.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
