package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;

/**
 * Credit limit applications ("1-21-9-5-21", 授信额度申请查询): lists the quota changes applied for
 * with CreditChangeActivity ("1-21-9-5-20"). A general trade query: the function number and the
 * columns come from the query configuration of this menu id (trade_function_config, errorInfo).
 */
public class CredirEDuQuery extends HsTradeGeneralQueryActivity {
}
