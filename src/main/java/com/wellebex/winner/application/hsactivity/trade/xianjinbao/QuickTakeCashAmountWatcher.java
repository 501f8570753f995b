/*
 * Clamps the typed withdrawal amount to 50000, replacing larger input and showing the daily-limit
 * toast.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.tools.StringUtils;

//输入可取款值监听器
final class QuickTakeCashAmountWatcher implements QueryResultListener {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	QuickTakeCashAmountWatcher(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	// 输入改变事件
	@Override
	public final void onTextChanged(CharSequence text) {
		// 当输入大于5万，则输入金额置为5万
		if (text.toString().trim().length() > 4) {
			// Text shorter than five characters is never parsed. Example: "60000" becomes "50000",
			// and the written 50000 is not above the limit, so it stays.
			if (Double.parseDouble(text.toString().trim()) > 50000) {
				activity.amountInput.setText("50000");
				StringUtils.showToast("当日取款上限为5万");
			}
		}

	}

}
