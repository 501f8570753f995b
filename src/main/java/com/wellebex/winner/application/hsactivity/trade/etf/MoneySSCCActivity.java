package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

/**
 * 货币基金申赎查撤: the cancellable money-ETF orders; a confirmed cancel goes out as the money
 * ETF cancel (28528, see MoneyWithdrawConfirmListener).
 */
public class MoneySSCCActivity extends SSCCActivity {

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new MoneyWithdrawConfirmListener(this);
    }
}
