package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.trades.R;

/**
 * Quick futures entrust: the ordinary entrust form under its own title.
 */
public class FuturesKuaiSuWeiTuoActivity extends FuturesPuTongWeiTuoActivity {

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ftt_kuaisuweituo);
    }
}
