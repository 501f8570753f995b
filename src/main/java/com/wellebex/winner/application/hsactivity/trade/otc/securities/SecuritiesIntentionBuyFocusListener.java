/*
 * Focus listener for an entry field on the buy page. Gaining focus dismisses the entrust page's
 * custom keyboard when one exists. Losing focus asks the input method to hide, and when the input
 * method is active it schedules a task that shows the soft keyboard on the same view 300 ms later.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;

final class SecuritiesIntentionBuyFocusListener implements
		View.OnFocusChangeListener {

	/**
	 * One daemon timer shared by every instance, so pending show tasks run on a single background
	 * thread and do not keep the process alive.
	 */
	private static final Timer KEYBOARD_TIMER = new Timer(true);

	final SecuritiesIntentionBuy buyPage;
	
	SecuritiesIntentionBuyFocusListener(SecuritiesIntentionBuy buy){
		this.buyPage = buy;
	}
	
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus){
			// The entrust page may have no custom keyboard, so it is dismissed only when present.
			if(this.buyPage.getEntrustPage().getSoftKeyBoard()!=null){
				this.buyPage.getEntrustPage().getSoftKeyBoard().dismiss();
			}
		} else{
			//隐藏键盘
			InputMethodManager imm =(InputMethodManager) this.buyPage.getEntrustPage().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The delayed show is scheduled only when the input method reports itself active; the
			// hide call below runs in both cases.
			if(imm.isActive()){
				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS);
				//300毫秒后重新显示键盘
				KEYBOARD_TIMER.schedule(new SecuritiesIntentionBuyShowKeyboardTask(this, view), 300);
			}
			imm.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
	}
	
}
