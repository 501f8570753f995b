/*
 * Handles the settings popup's submit button. It checks every visible indicator-parameter spinner
 * and all three moving-average spinners, then either saves and reports the choice or shows a toast
 * about the minimum of 2. On success each paramMap entry is written to the settings store as
 * strings, confirmHandler receives the selected item's title, the popup is dismissed, and
 * changeHandler, if set, receives message 9994.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.NumberFormatter;

import java.util.Iterator;
import java.util.Map;

final class SettingsSubmitListener implements View.OnClickListener {

	final KlineSettingsView owner;

	SettingsSubmitListener(KlineSettingsView klineSettingsView) {
		owner = klineSettingsView;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_setting: {
			boolean canfinish = true;
			// Scanning stops at the first failing visible spinner. The moving-average checks below
			// run regardless and can only clear canfinish.
			for (int i = 0; i < owner.ixSpinners.length; i++) {
				if (owner.ixSpinners[i].getVisibility() == View.VISIBLE) {
					if (!NumberFormatter.isLevelTwoOrAbove(owner.ixSpinners[i]
							.getValue())) {
						canfinish = false;
						break;
					}
				}
			}

			if (!NumberFormatter
					.isLevelTwoOrAbove(owner.maSpinner1.getValue())) {
				canfinish = false;
			}
			if (!NumberFormatter
					.isLevelTwoOrAbove(owner.maSpinner2.getValue())) {
				canfinish = false;
			}
			if (!NumberFormatter
					.isLevelTwoOrAbove(owner.maSpinner3.getValue())) {
				canfinish = false;
			}

			if (canfinish) {
				if (owner.paramMap != null) {
					Iterator<Map.Entry<String, Integer>> iterator = owner.paramMap
							.entrySet().iterator();
					RuntimeConfig settings = WinnerApplication2
							.getInstance().getSettingsStore();
					while (iterator.hasNext()) {
						java.util.Map.Entry<String, Integer> next = iterator
								.next();
						Object k = next.getKey();
						Object v = next.getValue();
						settings.setConfigValue(k.toString(), v.toString());
					}
				}
				Message message = new Message();
				// confirmHandler receives a message with only obj set, so its what field stays 0.
				message.obj = owner.indicatorList.get(owner.selectedIndex)
						.getTitle();
				owner.confirmHandler.sendMessage(message);
				if (owner.popupWindow != null) {
					owner.popupWindow.dismiss();
				}
				if (owner.changeHandler != null) {
					Message changeMessage = new Message();
					changeMessage.obj = owner.selectedIndicator;
					changeMessage.what = 9994;
					// arg1 is one below selectedIndex, which is two below the tab index: tab 3
					// sends arg1 1.
					changeMessage.arg1 = owner.selectedIndex - 1;
					owner.changeHandler.sendMessage(changeMessage);
				}
			} else {
				Toast.makeText(owner.context, "输入参数超出最小值:2, 请重新输入参数",
						Toast.LENGTH_SHORT).show();
			}

			break;
		}
		default:
			break;
		}
	}
}
