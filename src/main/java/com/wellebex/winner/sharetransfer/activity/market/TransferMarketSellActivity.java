/*
 * Hosts the sell form using the same layout as the buy activity. It adds a SellFragment and pairs
 * it with a SellPresenterImpl. commit only schedules the add, so the presenter is created before
 * the fragment's view is built.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.sharetransfer.R;

public class TransferMarketSellActivity extends AbstractTradeActivity {

    SellFragment sellFragment;
    SellPresenterImpl sellPresenter;

    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.activity_transfer_market_entrust);
        sellFragment = new SellFragment();
        getFragmentManager().beginTransaction().add(R.id.activity_container, sellFragment).commit();
        sellPresenter = new SellPresenterImpl(sellFragment);
    }
}
