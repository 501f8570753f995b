/*
 * Hosts the buy form: it adds a MarketEntrustFragment to the container and pairs it with a
 * SharePresenter. commit only schedules the add, so the presenter exists before the fragment
 * builds its view, which needs an attached controller.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.sharetransfer.R;

public class TransferMarketBuyActivity extends AbstractTradeActivity {

    MarketEntrustFragment buyFragment;
    SharePresenter buyPresenter;

    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.activity_transfer_market_entrust);
        buyFragment = new MarketEntrustFragment();
        getFragmentManager().beginTransaction().add(R.id.activity_container, buyFragment).commit();
        buyPresenter = new SharePresenter(buyFragment);
    }
}
