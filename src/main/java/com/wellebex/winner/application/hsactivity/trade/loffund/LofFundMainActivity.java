/*
 * Trade main screen whose title is the configuration string stored under the key "1-21-51".
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

public class LofFundMainActivity extends TradeMainActivity {
	@Override
	public CharSequence getCustomeTitle() {
		return WinnerApplication.getInstance().getConfigManager().getString("1-21-51");
	}
}
