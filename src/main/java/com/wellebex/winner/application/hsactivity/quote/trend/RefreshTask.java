package com.wellebex.winner.application.hsactivity.quote.trend;

import java.util.TimerTask;

/**
 * Timer task started by FenshiView.startTimer. Each run widens the ring drawn around the latest
 * point by 2 px and fades it, from radius 10 up to 20, then starts again, so the marker pulses.
 */
final class RefreshTask extends TimerTask {

	final FenshiView view;

	RefreshTask(FenshiView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		int radius = view.crossRadius + 2;
		if (radius > 20)
			radius = 10;
		view.crossRadius = radius;
		// Alpha falls from 200 at radius 10 to 0 at radius 20.
		view.crossPaint.setColor(0x1E88E5);
		view.crossPaint.setAlpha(view.maxRounds * (20 - radius) / 10);
		view.postInvalidate();
	}
}
