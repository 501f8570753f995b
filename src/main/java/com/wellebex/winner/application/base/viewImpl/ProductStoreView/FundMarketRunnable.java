/*
 * Clears the owning QuanYouHuiView's content area and fills it with an embedded FundMarketActivity
 * view when run. The intent extras mark the activity as shown inside a view. The result is stored
 * in the owner's currentView and given a background.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Intent;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;

final class FundMarketRunnable implements Runnable {

   FundMarketRunnable(QuanYouHuiView quanYouHuiView) {
      owner = quanYouHuiView;
   }

   @Override
   public final void run() {
      // Clearing first leaves the fund market view as the only child of contentLayout.
      owner.contentLayout.removeAllViews();
      Intent intent = new Intent(owner.context, FundMarketActivity.class);
      intent.putExtra("isview", "true");
      intent.putExtra("bank", "0");
      intent.putExtra("activity_id", "1-17");
      // Stored on the owner rather than kept locally, so the owner's own code can reach the page
      // now on screen.
      owner.currentView = owner.startActivityView("A", intent);
      owner.currentView.setBackgroundResource(R.drawable.bgd);
      owner.contentLayout.addView(owner.currentView, owner.layoutParams);
   }

   final QuanYouHuiView owner;
}
