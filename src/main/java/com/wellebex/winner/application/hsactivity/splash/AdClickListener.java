/*
 * Lets a tap on the splash ad open it. The WebRequest stored in the image's tag is put into the
 * activity's intent as splash_ad_data, then the countdown task is cancelled and the launcher moves
 * on. An image without a tag ignores taps.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.os.AsyncTask;
import android.view.View;

import com.wellebex.winner.model.WebRequest;

/**
 * 当点击广告图片，获取图片的tag
 */
final class AdClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final AsyncTask task;

    AdClickListener(SplashActivity splashActivity, AsyncTask task) {
        activity = splashActivity;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        WebRequest request = (WebRequest) view.getTag();
        if (request != null) {
            // openTarget later copies this extra into the intent for the next page.
            activity.getIntent().putExtra("splash_ad_data", request);
            task.cancel(true);
            activity.pageLauncher.goNext();
        }
    }

}
