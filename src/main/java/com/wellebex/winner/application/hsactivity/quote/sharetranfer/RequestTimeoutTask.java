/*
 * Timeout posted 10 seconds after each TransferPresenterImpl request. Under the presenter's lock
 * it sets the state back to idle only when a request is still pending.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

final class RequestTimeoutTask implements Runnable {
    final TransferPresenterImpl owner;

    RequestTimeoutTask(TransferPresenterImpl transferPresenterImpl) {
        this.owner = transferPresenterImpl;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            // Leaves 0 and 2 untouched, so a timeout can never reopen paging after the last page
            // has been reached.
            if (this.owner.requestState == 1) {
                TransferPresenterImpl.resetRequestState(this.owner);
            }
        }
    }
}
