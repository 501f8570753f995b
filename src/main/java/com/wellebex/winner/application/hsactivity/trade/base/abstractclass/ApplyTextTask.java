/*
 * Runnable that, when run, writes the stored text into the stored entrust field through the page's
 * entrustMainView; the page, field and text are all fixed at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

final class ApplyTextTask implements Runnable {
        final WinnerTradeEntrustPage page;
		final EntrustField node;
		final String text;
        
        ApplyTextTask(WinnerTradeEntrustPage page, EntrustField field,String str){
        	this.page = page;
        	this.node = field;
        	this.text = str;
        }
        
        @Override
        public final void run() {
        	page.entrustMainView.setText(node, text);
        }
    }
