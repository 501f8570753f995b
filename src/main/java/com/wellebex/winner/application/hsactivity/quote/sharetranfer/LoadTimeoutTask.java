/*
 * Run by InfoListLoader ten seconds after each page request. Under the loader's lock, it sets a
 * still-loading state back to idle so another request can be sent.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

final class LoadTimeoutTask implements Runnable {
    final InfoListLoader loader;

    LoadTimeoutTask(InfoListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        synchronized (loader.lock) {
            if (loader.loadState == 1) {
                loader.loadState = 0;
            }
        }
    }
}
