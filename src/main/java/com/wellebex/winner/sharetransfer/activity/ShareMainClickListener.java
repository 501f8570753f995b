/*
 * Maps each entry of the share transfer main menu to a screen id and navigates there, passing the
 * id and the caller's tradeType in the intent.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.ActivityJumper;

final class ShareMainClickListener implements View.OnClickListener {
    final StockShareMainActivity activity;

    @Override
    public void onClick(View v) {
        String nextAcitvityId = "";

        // A click from a view not matched in this chain keeps the initial id and is still passed
        // to navigateChecked.
        if (v.getId() == R.id.xjmr_ll1) {
            nextAcitvityId = "1-21-30-10";
        } else if (v.getId() == R.id.xjmr_ll2) {
            nextAcitvityId = "1-21-30-16";
        } else if (v.getId() == R.id.xjmc_ll1) {
            nextAcitvityId = "1-21-30-11";
        } else if (v.getId() == R.id.xjmc_ll2) {
            nextAcitvityId = "1-21-30-17";
        } else if (v.getId() == R.id.xyzrmr_ll) {
            nextAcitvityId = "1-21-30-12";
        } else if (v.getId() == R.id.xyzrmc_ll) {
            nextAcitvityId = "1-21-30-13";
        } else if (v.getId() == R.id.withdraw_ll) {
            nextAcitvityId = "1-21-30-9";
        } else if (v.getId() == R.id.query_hold) {
            nextAcitvityId = "1-21-30-14";
        } else if (v.getId() == R.id.today_deal_ll) {
            nextAcitvityId = "1-21-30-19";
        } else if (v.getId() == R.id.today_entrust_ll) {
            nextAcitvityId = "1-21-30-7";
        } else if (v.getId() == R.id.history_deal_ll) {
            nextAcitvityId = "1-21-30-15";
        } else if (v.getId() == R.id.history_entrust_ll) {
            nextAcitvityId = "1-21-30-18";
        } else if (v.getId() == R.id.neeq_tab) {
            nextAcitvityId = "1-21-30-1-1";

        }
        // tradeType defaults to 1 when the launching intent has none, and is passed on unchanged.
        int tradeType = activity.getIntent().getIntExtra("tradeType", 1);
        Intent intent = new Intent();
        intent.putExtra("next_activity_id", nextAcitvityId);
        intent.putExtra("tradeType", tradeType);

        // The target id goes both as an argument and as the next_activity_id extra.
        ActivityJumper.navigateChecked(activity, nextAcitvityId, intent);
    }

    ShareMainClickListener(StockShareMainActivity p1) {
        super();activity = p1;
    }


}
