/*
 * A tab page whose create and focus hooks do nothing, built by a protected constructor that passes
 * null to TabPage.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.views.tab.TabPage;

public class IncomPage extends TabPage {
    @Override
    protected final void onCreatePage() {

    }

    @Override
    public final void requestPageFocus() {

    }

    protected IncomPage() {
        super(null);
    }
}
