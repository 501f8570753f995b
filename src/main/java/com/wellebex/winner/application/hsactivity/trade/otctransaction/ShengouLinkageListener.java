package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * Posted on the helper's handler by postConfirmState: turns the screen's confirm button on or off
 * once the replies already queued there have been handled.
 */
final class ShengouLinkageListener implements Runnable {
    final RiskDisclosureHelper helper;
    final boolean enabled;

    ShengouLinkageListener(RiskDisclosureHelper helper, boolean enabled) {
        this.helper = helper;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (helper.confirmButton != null) {
            helper.confirmButton.setEnabled(enabled);
        }
    }
}
