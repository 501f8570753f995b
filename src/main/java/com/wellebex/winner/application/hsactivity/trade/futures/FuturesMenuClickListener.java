/*
 * Routes taps on the futures trade menu to other screens by comparing the tapped view's id with
 * string resource ids. Two entries start an activity by class through an explicit intent, and the
 * rest hand a dash-separated menu code to ActivityJumper, which picks the target. An id that
 * matches no branch does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;

final class FuturesMenuClickListener implements View.OnClickListener {
    final FuturesTradeActivity activity;

    FuturesMenuClickListener(FuturesTradeActivity futuresTradeActivity) {
        this.activity = futuresTradeActivity;
    }

    @Override
    public final void onClick(View view) {
        // A branch is taken only when the tapped view's id was set to one of the R.string values
        // below, so menu items must be created with those values as their view ids.
        int id = view.getId();
        // One intent is built for every tap, but only the two explicit-class branches start it.
        Intent intent = new Intent();
        if (id == R.string.ftt_kuaisuweituo) {
            // The application context supplies the package for the explicit component; the
            // activity itself still performs the start.
            intent.setClass(this.activity.getApplicationContext(), FuturesKuaiSuWeiTuoActivity.class);
            this.activity.startActivity(intent);
        } else if (id == R.string.ftt_putongweituo) {
            // The code string alone decides where ActivityJumper.navigate leads, so changing a
            // code here changes the item's destination.
            ActivityJumper.navigate(this.activity, "2-8-3");
        } else if (id == R.string.ftt_chacheweituo) {
            ActivityJumper.navigate(this.activity, "2-8-4");
        } else if (id == R.string.ftt_dangriweituo) {
            ActivityJumper.navigate(this.activity, "2-8-5");
        } else if (id == R.string.ftt_dangrichengjiao) {
            ActivityJumper.navigate(this.activity, "2-8-6");
        } else if (id == R.string.ftt_lishichengjiao) {
            ActivityJumper.navigate(this.activity, "2-8-10");
        } else if (id == R.string.ftt_chaxunzijin) {
            ActivityJumper.navigate(this.activity, "2-8-7");
        } else if (id == R.string.ftt_chaxunchicang) {
            ActivityJumper.navigate(this.activity, "2-8-8");
        } else if (id == R.string.ftt_lishiweituo) {
            ActivityJumper.navigate(this.activity, "2-8-9");
        } else if (id == R.string.ftt_zhangdan) {
            intent.setClass(this.activity.getApplicationContext(), BillActivity.class);
            this.activity.startActivity(intent);
        } else if (id == R.string.fft_banktofutures) {
            intent.putExtra("key_bank", true);
            ActivityJumper.navigate(this.activity, "1-21-6-1");
        } else if (id == R.string.fft_futurestobank) {
            intent.putExtra("key_bank", false);
            ActivityJumper.navigate(this.activity, "1-21-6-2");
        } else if (id == R.string.fft_turnflow) {
            ActivityJumper.navigate(this.activity, "1-21-6-5");
        } else if (id == R.string.fft_bankbalance) {
            ActivityJumper.navigate(this.activity, "2-8-13");
        }
    }
}
