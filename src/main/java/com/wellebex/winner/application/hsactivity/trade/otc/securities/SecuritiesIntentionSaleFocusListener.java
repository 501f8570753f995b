/*
 * Focus listener for an entry field on the sale page. Gaining focus dismisses the entrust page's
 * custom keyboard when one exists. Losing focus asks the input method to hide, and when it is
 * active it schedules a keyboard show on the same view 300 ms later.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

final class SecuritiesIntentionSaleFocusListener implements
		View.OnFocusChangeListener {

	final SecuritiesIntentionSale salePage;
	
	SecuritiesIntentionSaleFocusListener(SecuritiesIntentionSale sale){
		this.salePage = sale;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus){
			if(this.salePage.getEntrustPage().getSoftKeyBoard()!=null){
				this.salePage.getEntrustPage().getSoftKeyBoard().dismiss();
			}
		} else{
			//隐藏键盘
			InputMethodManager imm =(InputMethodManager) this.salePage.getEntrustPage().getSystemService(Context.INPUT_METHOD_SERVICE);
			if(imm.isActive()){
				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS);
				//300毫秒后重新显示键盘
				final Timer timer = new Timer();
				final TimerTask showTask = new SecuritiesIntentionSaleShowKeyboardTask(this, view);
				// The wrapper runs the show task and then cancels its own timer in finally, so the
				// timer thread ends even if showing the keyboard throws.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						try {
							showTask.run();
						} finally {
							timer.cancel();
						}
					}
				}, 300);
			}
			imm.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
	}
	
}
