package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

/**
 * Stock options ("1-21-24"): the option trade functions ("1-21-24-1-*": order, exercise, covered
 * transfer, cancels) and queries ("1-21-24-2-*") as a trade menu, which TradeMainActivity builds from
 * the trade function config of this id.
 */
public class OptionTradeActivity extends TradeMainActivity {
}
