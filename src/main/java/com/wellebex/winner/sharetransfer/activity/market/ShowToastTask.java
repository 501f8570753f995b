/*
 * Runnable that, when run, shows the stored message as a toast using the fragment's activity as
 * read at run time.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.tools.StringUtils;

final class ShowToastTask implements Runnable {
    final MarketEntrustFragment fragment;
    final String message;

    ShowToastTask(MarketEntrustFragment marketEntrustFragment, String msg) {
        this.fragment = marketEntrustFragment;
        this.message = msg;
    }

    @Override
    public final void run() {
        StringUtils.showToast(this.fragment.getActivity(), this.message);
    }
}
