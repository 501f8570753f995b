/*
 * Runnable that tells the HkSzMainBordView's adapter its data changed, so the attached list
 * redraws its rows.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class HkSzMainBordRefreshTask implements Runnable {
    final HkSzMainBordView view;

    HkSzMainBordRefreshTask(HkSzMainBordView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.adapter.notifyDataSetChanged();
    }
}
