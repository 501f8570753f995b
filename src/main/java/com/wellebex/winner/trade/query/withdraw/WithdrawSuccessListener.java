package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

/**
 * 撤单成功提示框的按钮：重新查询可撤委托，撤掉的那一行随之消失。
 */
final class WithdrawSuccessListener implements DialogInterface.OnClickListener {
    final TradeWithdrawPage page;

    WithdrawSuccessListener(TradeWithdrawPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        page.requestPageFocus();
    }
}
