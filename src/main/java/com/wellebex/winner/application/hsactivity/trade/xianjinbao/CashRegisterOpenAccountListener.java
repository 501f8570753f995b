/*
 * On a dialog button click, opens the page keyed "1-21-4-27-1" from the owning activity. It passes
 * the configured value for key "1-21-5-16" as the "title" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ActivityJumper;

// 对话框按钮监听器，带配置的标题跳转到指定页面
final class CashRegisterOpenAccountListener implements DialogInterface.OnClickListener {

	// 所属的Activity
	final CashRegisterActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	CashRegisterOpenAccountListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		// The title is read from the application config on each click, so a changed config value
		// is used without rebuilding the listener.
		intent.putExtra("title", WinnerApplication.getInstance().getConfigManager().getConfigValue("1-21-5-16"));
		ActivityJumper.navigate(activity, "1-21-4-27-1", intent);
	}
}
