/*
 * Runnable that calls setEnabled(true) on the view captured at construction, so enabling can be
 * handed off and run later as a separate step.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

final class EnableViewTask implements Runnable {
        final WinnerTradeEntrustPage page;
        final View view;
        
        EnableViewTask(WinnerTradeEntrustPage page, View view1){
        	this.page = page;
        	view = view1;
        	
        }
        
        @Override
        public final void run() {
            view.setEnabled(true);
        }
    }
