/*
 * Recomputes the activity's totalAmount from a map of entered amounts and publishes that map in
 * the static RepurchaseNormalEntrustPage.amountMap. Empty and non-positive entries add nothing, so
 * {1:"100", 2:"", 3:"20"} gives 120.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseAmountCallback;
import com.wellebex.winner.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class AmountSumListener implements RepurchaseAmountCallback
{
	final RepurchaseReturnAddActivity activity;

	AmountSumListener(RepurchaseReturnAddActivity paramRepurchaseReturnAddActivity)
	{
		this.activity = paramRepurchaseReturnAddActivity;
	}

	@Override
	public final void onAmountsSelected(HashMap<Integer, String> paramHashMap)
	{
		RepurchaseNormalEntrustPage.amountMap = paramHashMap;
		Iterator<Map.Entry<Integer, String>> localObject = paramHashMap.entrySet().iterator();
		// The total restarts at zero on each call; a non-numeric entry ends the loop, leaving only
		// the entries visited before it, in HashMap iteration order.
		this.activity.totalAmount = 0.0D;
		while (localObject.hasNext())
		{
			Map.Entry<Integer, String> localEntry = localObject.next();
			localEntry.getKey().intValue();
			String str = localEntry.getValue();
			if (StringUtils.isEmpty(str))
				continue;
			// 遇到非数字的金额时停止累加
			if (!StringUtils.isNumeric(str))
				return;
			double d = Double.parseDouble(str);
			if (d <= 0.0D)
				continue;
			activity.totalAmount += d;
		}
	}
}
