package com.wellebex.winner.application.hsactivity.trade.items;

import java.util.List;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;

/**
 * T型报价中选中一个期权合约时的回调: the chosen contract code and the rows of its T quote.
 */
public interface ReportSelectListener {
	void onReportSelected(String code, List<OptionEntry> rows);
}
