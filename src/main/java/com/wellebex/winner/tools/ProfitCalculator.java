/*
 * Builds an OptionItem whose label is a two-decimal number derived from the previous close, the
 * current price and the total width of the selected code's ranges.
 */
package com.wellebex.winner.tools;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;
import com.wellebex.pair.ShortPair;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.OptionItem;

import java.util.List;

/**
 * 根据价格与代码区间计算数值的工具方法
 */
public final class ProfitCalculator {

	public static OptionItem calculateWeightedValue(float the_current_code_ltprice, float the_previous_close,
											  int update_info, Identifier selectedCode){
		OptionItem item = new OptionItem();
		List<ShortPair> shortPairs;
		// Ranges saved for this code in the settings store take precedence; otherwise the security
		// info table's ranges for the code's type bits are used.
		if (WinnerApplication2.getInstance().getSettingsStore()
				.getPairs(selectedCode) == null) {
			shortPairs = SecurityInfoTable.getInstance().getRange(
					selectedCode.getTypeBits());
		} else {
			shortPairs = WinnerApplication2.getInstance().getSettingsStore().getPairs(selectedCode);
		}


		int range = 0;
		for (int i = 0; i < shortPairs.size(); i++) {
			ShortPair pair = shortPairs.get(i);
			// Example: pairs (0,100) and (200,300) give a range of 200.
			range += pair.getSecond() - pair.getFirst();
		}
		float value = 0;
		if (the_previous_close != 0f && the_current_code_ltprice != 0f) {
			// Example: a previous close of 10, range 200 and price 5 give 400 when update_info is
			// 0, or 100 when it is 4; a zero price or zero close leaves the value at 0.
			value = update_info == 0?(the_previous_close * range)
					/ the_current_code_ltprice :
					(the_previous_close * range / update_info)
							/ the_current_code_ltprice;
		}

		item.label = String.valueOf(SecurityInfoTable.twoDecimalFormat.format(value));
		item.index = 0xfff2e400;

		return item;
	}
}
