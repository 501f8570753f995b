/*
 * Clears and redraws XinKaiHuiGouActivity's form for the item at pinZhongItems[selectedIndex]. It
 * empties the amount and calls initEntrustDate, then fills the name, trade unit, term, rates and
 * quota views from that item. It passes the item's postpone and end-date flags, then its exchange
 * type, to the activity's two helpers. Finally it starts a stock search for the item's code and
 * exchange type, with networkCallback receiving the reply. XinKaiResultHandler calls refreshView
 * after a 7702 reply.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

final class RefreshViewRunnable implements Runnable {
    final XinKaiHuiGouActivity activity;

    RefreshViewRunnable(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void run() {
        // The amount is cleared and the date reset before the bounds check, so these two steps
        // happen even when no item can be shown.
        this.activity.amountEdit.setText("");
        this.activity.initEntrustDate();
        // A null array, or a selectedIndex at or past its length, skips every view update, both
        // helper calls and the stock search. The check does not reject a negative index.
        if (this.activity.pinZhongItems != null
                && this.activity.pinZhongItems.length > this.activity.selectedIndex) {
            this.activity.pinZhongNameView.setText(this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getName());//品种名称
            this.activity.tradeUnitView.setText(this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getTradeUnit());
            // An empty bond term hides the whole deadline row rather than showing a blank value.
            if (StringUtils
                    .isEmpty(this.activity.pinZhongItems[this.activity.selectedIndex].getBondTerm())) {
                this.activity.deadlineRow.setVisibility(View.GONE);
            } else {
                this.activity.deadlineRow.setVisibility(View.VISIBLE);
                this.activity.deadlineView.setText(this.activity.pinZhongItems[this.activity.selectedIndex]
                        .getBondTerm());//期限
            }
            this.activity.deadlineRateView.setText(this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getDeadlineRate());//到期年化收益率
            this.activity.enableQuotaView.setText(this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getEnableQuota());//可融出数量
            this.activity.aheadRateView.setText(this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getPreendYearRate());//提前购回年化收益率
            //购回交易类型
            String buybackType = this.activity.pinZhongItems[this.activity.selectedIndex].getPostponeFlag();
            //期限标志
            String validFlag = this.activity.pinZhongItems[this.activity.selectedIndex].getEndDateFlag();
            // The flag and exchange type handed to these two calls come from the same selected
            // item, so they match the views filled above.
            XinKaiHuiGouActivity.access$5500(this.activity, buybackType, validFlag);
            XinKaiHuiGouActivity.access$5600(this.activity, this.activity.pinZhongItems[this.activity.selectedIndex].getExchangeType());
            // The stock search is sent last, after the views show the new item.
            TradeRequests.sendStockSearch(this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getCode(), this.activity.pinZhongItems[this.activity.selectedIndex]
                    .getExchangeType(), this.activity.networkCallback);
        }
    }
}
