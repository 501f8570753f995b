/*
 * Redraws HomeCardPage's notice flipper from the notices list filled by NoticeCallback, and runs
 * when posted through the page's handler.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class NoticeRenderTask implements Runnable {
    final NoticeCallback callback;

    NoticeRenderTask(NoticeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // An empty list hides the whole banner instead.
        if (this.callback.page.notices.size() > 0) {
            this.callback.page.rootView.setVisibility(View.VISIBLE);
            // Existing children are removed so that each run shows exactly the current list.
            this.callback.page.flipper.removeAllViews();
            for (ClickTag clickTag : this.callback.page.notices) {
                TextView textView = (TextView) LayoutInflater.from(this.callback.page.activity).inflate(R.layout.home_notice_item, null);
                textView.setTag(clickTag);
                textView.setOnClickListener(this.callback.page.itemClickListener);
                textView.setText(clickTag.getTitle());
                this.callback.page.flipper.addView(textView);
            }
            // Flipping starts only with two or more notices; a single notice stays still.
            if (this.callback.page.notices.size() > 1) {
                this.callback.page.flipper.startFlipping();
                return;
            }
            return;
        }
        this.callback.page.rootView.setVisibility(View.GONE);
    }
}
