package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Told by BaseHList when the user has paged forward or back; the host asks
 * for the list again.
 */
public interface PageListener {
    void onPageChanged();
}
