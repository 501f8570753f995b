package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

/**
 * 撤单确认框的确定按钮：撤销打开确认框时所点的那一行委托。
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final TradeWithdrawPage page;
    final int index;

    WithdrawConfirmListener(TradeWithdrawPage page, int index) {
        this.page = page;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        page.withdraw(index);
    }
}
