package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Told by BaseHList when the user has picked another sort column or order; the host asks
 * for the list again.
 */
public interface SortListener {
    void onSortChanged();
}
