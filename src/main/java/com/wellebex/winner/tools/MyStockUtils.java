package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication2;

/**
 * Watch-list change tracking. Editing the watch list marks it changed ("mystock_change_jug" in
 * the settings store); pages that show it (the hybrid home) reload on their next resume and clear
 * the mark. A change made by the hybrid page itself needs no reload of that page.
 */
public final class MyStockUtils {

    private static boolean changedByHybridPage;

    private MyStockUtils() {
    }

    /** Marks the watch list as changed. */
    public static void notifyChanged() {
        WinnerApplication2.getInstance().getSettingsStore().setConfigValue("mystock_change_jug", "true");
    }

    /** Called by the hybrid page when it changed the watch list itself. */
    public static void markChangedByHybridPage() {
        changedByHybridPage = true;
        notifyChanged();
    }

    /**
     * True when the pending change came from the hybrid page (which already shows it); reading it
     * clears that note.
     */
    public static boolean shouldSkipReload() {
        boolean skip = changedByHybridPage;
        changedByHybridPage = false;
        return skip;
    }
}
