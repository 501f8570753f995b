/*
 * Click listener for the head view. A click on the load_more view opens the stock detail window
 * through headView.stockDetailView, and clicks on any other view do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class ColligateLoadMoreListener implements
        View.OnClickListener {
    final ColligateHeadView headView;

    ColligateLoadMoreListener(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.load_more :
                headView.stockDetailView.showDetailWindow();
                break;

            default :
                break;
        }
    }
}
