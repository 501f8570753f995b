/*
 * Reacts to the bond code field reaching six characters. Focus moves to the amount field and a
 * code lookup is sent to the activity's uiHandler. If the current session holds a shareholder
 * account list for bondTradeType, an enable-amount query is then sent for the code using one
 * account from that list.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.ListChoiceDialog;
import com.wellebex.winner.network.TradeRequests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BondToStockCodeListener
        implements QueryResultListener {
    final BondToStockActivity activity;

    BondToStockCodeListener(BondToStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        if (s.length() == 6) {
            this.activity.amountEdit.requestFocus();
            Map map = new HashMap();
            map.put("stock_code", this.activity.bondCodeEdit.getText().toString());
            this.activity.bondTradeType = "";
            // The lookup reply arrives on uiHandler later, while the code below reads
            // bondTradeType right after sending it.
            TradeRequests.queryStockCode(this.activity.uiHandler, 4, s.toString());
            if (this.activity.bondTradeType == null) {
                this.activity.showToast("无此代码交易类别");
            } else {
                Map holderBoard = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getStockAccountMap();
                // If the current session has no stock account map, the method ends without sending
                // a query.
                if (holderBoard == null) return;
                List assignHolderList = (List) holderBoard.get(this.activity.bondTradeType);
                // Until the trade type reply arrives there may be no account list for it.
                if (assignHolderList == null) return;
                String holderCode;
                // With several accounts, the choice comes from ListChoiceDialog. If nothing is
                // selected, the query goes out with a null holder code. A single account is used
                // directly.
                if (assignHolderList.size() > 1) {
                    // more than one shareholder account: let the user pick one
                    ListChoiceDialog holderSettings = new ListChoiceDialog(this.activity, assignHolderList);
                    Object result = holderSettings.getSelection();
                    if (result != null)
                        holderCode = result.toString();
                    else
                        holderCode = null;
                } else {
                    holderCode = (String) assignHolderList.get(0);
                }
                // The enable-amount query takes the code field's text rather than s, and passes
                // the fixed value "7".
                TradeRequests.queryEnableAmount(this.activity.bondCodeEdit.getText().toString(), this.activity.bondTradeType, holderCode, "7", this.activity.uiHandler);
            }
        }
    }
}
