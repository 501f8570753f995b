/*
 * Records each spinner edit in the settings popup as a settings key and integer value in the
 * owner's paramMap, which the submit listener later saves.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.callback.NumberSpinnerListener;
import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

import java.util.List;

final class SpinnerChangeListener implements NumberSpinnerListener {

	final KlineSettingsView owner;

	SpinnerChangeListener(KlineSettingsView klineSettingsView) {
		owner = klineSettingsView;
	}

	@Override
	public final void onSpinnerChanged(NumberSpinner numberSpinner) {
		// Parameter spinners map to keys of the indicator at owner.selectedIndex, so
		// applyIndicator must already have chosen that indicator. Without indicatorList the key
		// stays null.
		List<String> paramKeys = null;
		if (owner.indicatorList != null) {
			paramKeys = owner.indicatorList.get(owner.selectedIndex)
					.getParamKeys();
		}
		switch (numberSpinner.getId()) {
		case R.id.kline_set_ma_first:
			owner.paramKey = "kline_set_ma1";
			break;
		case R.id.kline_set_ma_second:
			owner.paramKey = "kline_set_ma2";
			break;
		case R.id.kline_set_ma_third:
			owner.paramKey = "kline_set_ma3";
			break;
		case R.id.kline_set_ix_1:
			owner.paramKey = paramKeys != null ? paramKeys.get(0) : null;
			break;
		case R.id.kline_set_ix_2:
			owner.paramKey = paramKeys != null ? paramKeys.get(1) : null;
			break;
		case R.id.kline_set_ix_3:
			owner.paramKey = paramKeys != null ? paramKeys.get(2) : null;
			break;
		case R.id.kline_set_ix_4:
			owner.paramKey = paramKeys != null ? paramKeys.get(3) : null;
			break;
		case R.id.kline_set_ix_5:
			owner.paramKey = paramKeys != null ? paramKeys.get(4) : null;
			break;
		case R.id.kline_set_ix_6:
			owner.paramKey = paramKeys != null ? paramKeys.get(5) : null;
			break;
		default:
			break;
		}
		// The float value is truncated, so 12.7 is stored as 12. A repeated key replaces its
		// earlier value in paramMap.
		owner.paramValue = (int) numberSpinner.getValue();
		owner.paramMap.put(owner.paramKey, owner.paramValue);
	}
}
