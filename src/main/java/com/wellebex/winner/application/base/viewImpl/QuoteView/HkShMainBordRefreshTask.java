/*
 * Runnable that tells the HkShMainBordView's adapter its data changed, so the attached list
 * redraws its rows.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class HkShMainBordRefreshTask implements Runnable {
    final HkShMainBordView view;

    HkShMainBordRefreshTask(HkShMainBordView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.adapter.notifyDataSetChanged();
    }
}
