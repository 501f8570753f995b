package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;

/**
 * Credit account fund flow ("1-21-9-5-16", 资金变动流水). A general trade query: the function
 * number, the columns and whether a date range is asked for come from the query configuration of
 * this menu id (trade_function_config, errorInfo), as for every configured query page.
 */
public class MoneyFlowActivity extends HsTradeGeneralQueryActivity {
}
