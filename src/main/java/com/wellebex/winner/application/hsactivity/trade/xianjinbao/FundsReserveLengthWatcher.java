/*
 * Caps the reserve amount text at 14 characters, trimming the excess in afterTextChanged and
 * showing a warning toast; the other two callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.tools.StringUtils;

//监听预留资金输入，最多14位
final class FundsReserveLengthWatcher implements TextWatcher {

	// 所属的Activity
	final FundsReservePositionSetActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	FundsReserveLengthWatcher(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The final character is removed wherever the cursor was. Editing s here calls the watcher
		// again, so a 16-character paste is cut back one character per pass.
		if (s.length() > 14) {
			// 如果长度超过14位，删除最后输入的字符
			s.delete(s.length() - 1, s.length());
			StringUtils.showToast("输入超过限制");
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
