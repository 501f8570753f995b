package com.wellebex.winner.application.hsactivity.quote.volumeEye;

/**
 * Shows the market risk summary text, on the view's thread.
 */
final class VolumeEyeTextTask implements Runnable {
    final VolumeEyeMainView view;
    final String text;

    VolumeEyeTextTask(VolumeEyeMainView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        view.priceText.setText(text);
    }
}
