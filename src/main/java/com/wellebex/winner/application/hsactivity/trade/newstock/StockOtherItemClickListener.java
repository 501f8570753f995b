/*
 * Opens the screen for a tapped menu item through ActivityJumper, passing the item's title and,
 * for some ids, a boolean extra; item "1-21-4-37" also passes its url. For "1-21-4-1" and
 * "1-21-4-3", a yes/no dialog is shown instead when all three hold: isProfessional is true,
 * function "1-21-4-27" is enabled and the risk assessment is not valid. Its buttons use the four
 * dialog listeners in this package.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.TradeHelper;

import java.util.Map;

final class StockOtherItemClickListener implements AdapterView.OnItemClickListener {
	final StockOtherFunctionActivity activity;

	StockOtherItemClickListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ConfigValue item = (ConfigValue) parent.getAdapter().getItem(position);
		if(item.id.equals("1-21-4-37")){
			String activityId = item.id;
			Intent intent = new Intent();
			intent.putExtra("title", item.title);
			intent.putExtra("url",item.url);
			if (activityId != null) {
				ActivityJumper.navigate(activity, activityId, intent);
			}
		}else{
			StockOtherFunctionActivity activity = this.activity;
			String activityId = item.id;
			String title = item.title;
			Intent intent = new Intent();
			intent.putExtra("title", title);
			if (activityId != null) {
				if (activityId.equals("1-21-4-1")) {
					// All three conditions must hold; otherwise the dialog is skipped and the
					// screen opens with trade_is_buy_key true.
					if ((WinnerApplication2.getInstance().getConnectionManager()
							.getCurrentAccount().isProfessional())
							&& WinnerApplication2.getInstance().getFileManager()
									.isFunctionEnabled("1-21-4-27")
							&& !TradeHelper.isRiskAssessmentValid()) {
						String messageTitle = "风险测评过期";
						String message = "您的风险承受能力评测已经过期，请重新评测！";

						// The title and message start as the expired wording and switch to the
						// not-yet-assessed wording only when corp_valid_flag is exactly "2".
						final Map<String, String> m = TradeHelper.getAccountAttributes();
						if ("2".equals(m.get("corp_valid_flag"))) {
							messageTitle = "风险测评提示";
							message = "您尚未进行风险承受能力评测，请先进行评测！";
						}
						new AlertDialog.Builder(activity).setTitle(messageTitle)
								.setMessage(message)
								.setNegativeButton("否",
										new ConfirmBuyRiskListener(activity))
								.setPositiveButton("是",
										new RiskAssessRedirectListener(activity))
								.show();
						// Navigation now waits for a dialog button: "否" opens this screen anyway,
						// and "是" opens "1-21-4-27-1".
						return;
					}
					intent.putExtra("trade_is_buy_key", true);
				} else if (activityId.equals("1-21-4-2")) {
					intent.putExtra("trade_is_buy_key", false);
				} else if (activityId.equals("1-21-4-3")) {
					if ((WinnerApplication2.getInstance().getConnectionManager()
							.getCurrentAccount().isProfessional())
							&& WinnerApplication2.getInstance().getFileManager()
									.isFunctionEnabled("1-21-4-27")
							&& !TradeHelper.isRiskAssessmentValid()) {
						String messageTitle = "风险测评过期";
						String message = "您的风险承受能力评测已经过期，请重新评测！";

						// Same check as the 1-21-4-1 branch, but here the attribute map is read
						// only when hasAccountAttributes is true.
						if (TradeHelper.hasAccountAttributes()) {
							Map<String, String> m = TradeHelper.getAccountAttributes();
							if ("2".equals(m.get("corp_valid_flag"))) {
								messageTitle = "风险测评提示";
								message = "您尚未进行风险承受能力评测，请先进行评测！";
							}
						}
						new AlertDialog.Builder(activity)
								.setTitle(messageTitle)
								.setMessage(message)
								.setNegativeButton("否",
										new ConfirmRiskOpenListener(activity))
								.setPositiveButton("是",
										new RiskAssessOpenListener(activity))
								.show();
						return;
					}
					intent.putExtra("trade_is_buy_key", true);
				} else if (activityId.equals("1-21-4-4")) {
					intent.putExtra("trade_is_buy_key", false);
				} else if (activityId.equals("1-21-4-17")) {
					// Ids 1-21-4-17 and 1-21-4-18 share the PurchaseRedeemFlag key with opposite
					// values, while 1-21-4-17-1 uses RengouFlag instead.
					intent.putExtra("PurchaseRedeemFlag", true);
				} else if (activityId.equals("1-21-4-18")) {
					intent.putExtra("PurchaseRedeemFlag", false);
				} else if (activityId.equals("1-21-4-17-1")) {
					intent.putExtra("RengouFlag", true);
				}
			}

			// Ids with no special case, and a null id, reach this call with just the title extra.
			ActivityJumper.navigate(activity, activityId, intent);
		}

	}
}
