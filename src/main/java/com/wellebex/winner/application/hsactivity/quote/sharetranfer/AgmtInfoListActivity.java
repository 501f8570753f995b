/*
 * Hosts the offer-information list: it creates a TransferFragment, hands it to a
 * TransferPresenterImpl, and adds the fragment to layout_container.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.app.Fragment;
import android.os.Bundle;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class AgmtInfoListActivity extends AbstractActivity{


    TransferView listFragment;
    TransferPresenter listPresenter;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_container);
        listFragment = new TransferFragment();
        listPresenter = new TransferPresenterImpl(listFragment);
        // The cast requires TransferFragment to be a platform Fragment, since it is added through
        // getFragmentManager.
        getFragmentManager().beginTransaction().add(R.id.layout_container, (Fragment) listFragment).commit();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "要约信息";
    }
}
