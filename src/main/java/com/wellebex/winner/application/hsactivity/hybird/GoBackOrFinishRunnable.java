/*
 * Moves the chat web view back one page when it has history and otherwise finishes its activity;
 * goToMain posts this step to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.hybird;

final class GoBackOrFinishRunnable implements Runnable {
    final KeFuChromeClient chromeClient;

    GoBackOrFinishRunnable(KeFuChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public final void run() {
        if (chromeClient.hybridActivity.webView.canGoBack()) {
            chromeClient.hybridActivity.webView.goBack();
        } else {
            chromeClient.hybridActivity.finish();
        }
    }
}
