/*
 * Runnable that, when run, selects the stored position in the spinner that the page's main view
 * finds for the stored field. The page, field and position are fixed at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

final class SetSelectionTask implements Runnable {
        final WinnerTradeEntrustPage page;
        final EntrustField node;
        final int position;
        
        SetSelectionTask(WinnerTradeEntrustPage page, EntrustField field, int index){
        	this.page = page;
        	this.node = field;
        	this.position = index;
        	
        }
        
        @Override
        public final void run() {
        	page.entrustMainView.findSpinner(node).setSelection(position);
        }
    }
