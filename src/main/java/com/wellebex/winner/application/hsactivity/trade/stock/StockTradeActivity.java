/*
 * Routes trade menu choices to their screens with ActivityJumper, passing the title and a
 * direction or purchase/redeem flag in the intent. For 1-21-4-1 and 1-21-4-3 the navigation is
 * gated. It proceeds when no risk check is required, when function 1-21-4-27 is disabled, or when
 * isCorpUnverified is true. Otherwise a yes/no dialog says the risk assessment has expired or was
 * never taken. Unknown ids open with only the title.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeHelper;

public class StockTradeActivity extends TradeMainActivity {
	@Override
	protected final boolean isTitleBarHidden() {
		// The parent result is ignored: this screen always hides both title views, shows the
		// content and reports true.
		super.isTitleBarHidden();
		titleBar.setVisibility(View.GONE);
		titleLayout.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		return true;
	}

	@Override
	public final void openActivityWithTitle(String functionId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);

		// A null id returns without navigating, and the intent built above is dropped.
		if (null == functionId) {
			return;
		}

		if (functionId.equals("1-21-4-1")) {
			// 检查风险测评是否有效
			if (!WinnerApplication.getInstance().getConnectionManager()
					.getSession().isRiskCheckRequired()
					|| (!WinnerApplication.getInstance().getFileManager()
							.isFunctionEnabled("1-21-4-27"))
					|| TradeHelper.isCorpUnverified()) {
				intent.putExtra("trade_is_buy_key", true);
				ActivityJumper.navigate(this, functionId, intent);
			} else {
				String title2 = "风险测评过期";
				String message = "您的风险承受能力评测已经过期，"
						+ "请重新评测！";
				// A corp_valid_flag of "2" switches the dialog to the not-yet-assessed wording.
				if ("2".equals(TradeHelper.getCorpInfo().get("corp_valid_flag"))) {
					title2 = "风险测评提示";
					message = "您尚未进行风险承受能力评测，请先进行评测！";
				}
				// Each button gets its own listener built with this activity; this branch and the
				// 1-21-4-3 branch use different listener classes.
				DialogInterface.OnClickListener listenerHelp = new StockTradeHelpClickListener(this);
				DialogInterface.OnClickListener listenerNo = new StockTradeNoticeClickListener(this);
				new AlertDialog.Builder(this)
						.setTitle(title2)
						.setMessage(message)
						.setNegativeButton("否", listenerNo)
						.setPositiveButton("是", listenerHelp).show();
			}

		} else if (functionId.equals("1-21-4-2")) {
			// 1-21-4-2 and 1-21-4-4 skip the gate and set the buy flag to false.
			intent.putExtra("trade_is_buy_key", false);
			ActivityJumper.navigate(this, functionId, intent);
		} else if (functionId.equals("1-21-4-3")) {
			// 检查风险测评是否有效
			if (!WinnerApplication.getInstance().getConnectionManager()
					.getSession().isRiskCheckRequired()
					|| (!WinnerApplication.getInstance().getFileManager()
							.isFunctionEnabled("1-21-4-27"))
					|| TradeHelper.isCorpUnverified()) {
				intent.putExtra("trade_is_buy_key", true);
				ActivityJumper.navigate(this, functionId, intent);
			} else {
				String title2 = "风险测评过期";
				String message = "您的风险承受能力评测已经过期，"
						+ "请重新评测！";
				// Unlike the 1-21-4-1 branch, this one checks hasAccountInfo before reading corp
				// info.
				if (TradeHelper.hasAccountInfo()
						&& "2".equals(TradeHelper.getCorpInfo().get("corp_valid_flag"))) {
					title2 = "风险测评提示";
					message = "您尚未进行风险承受能力评测，请先进行评测！";
				}
				DialogInterface.OnClickListener listenerNo = new StockTradeBuyClickListener(this);
				DialogInterface.OnClickListener listenerHelp = new StockTradeRiskTestClickListener(this);
				new AlertDialog.Builder(this)
						.setTitle(title2)
						.setMessage(message)
						.setNegativeButton("否", listenerNo)
						.setPositiveButton("是", listenerHelp).show();
			}
		} else if (functionId.equals("1-21-4-4")) {
			intent.putExtra("trade_is_buy_key", false);
			ActivityJumper.navigate(this, functionId, intent);
		} else if (functionId.equals("1-21-4-17")) {
			// The purchase/redeem flag is true for 1-21-4-17 and false for 1-21-4-18.
			intent.putExtra("PurchaseRedeemFlag", true);
			ActivityJumper.navigate(this, functionId, intent);
		} else if (functionId.equals("1-21-4-18")) {
			intent.putExtra("PurchaseRedeemFlag", false);
			ActivityJumper.navigate(this, functionId, intent);
		} else {
			ActivityJumper.navigate(this, functionId, intent);
		}
	}
}
