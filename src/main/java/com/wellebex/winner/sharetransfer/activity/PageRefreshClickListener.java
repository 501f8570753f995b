/*
 * Click handler that submits the page's entrust whenever its view is clicked, whichever view that
 * is.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.view.View;

final class PageRefreshClickListener implements View.OnClickListener {
    final AbstractTransferEntrustPage page;

    @Override
    public void onClick (View p1) {
        page.submitEntrust();
    }

    
    PageRefreshClickListener(AbstractTransferEntrustPage p1) {
        super();
        page = p1;

    }


}
