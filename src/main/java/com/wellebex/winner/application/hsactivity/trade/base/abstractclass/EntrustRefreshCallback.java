/*
 * Operation callback that calls the page's doSubmit when executed, so code that accepts an
 * OperationCallback can trigger the entrust submission.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.trade.base.OperationCallback;

final class EntrustRefreshCallback implements OperationCallback {
    final WinnerTradeEntrustPage page;
    
    EntrustRefreshCallback(WinnerTradeEntrustPage page){
    	this.page = page;
    }
    
    @Override
    public final void execute() {
    	page.doSubmit();
    }
}
