/*
 * Handles code text changes in the owner's entry view. After several guards it resets stock state
 * when the code reaches full length, sends a request for any non-empty text, and tells the
 * callback to clear.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.trade2.TradeRouter;

final class StockCodeTextWatcher implements QueryResultListener {
    final TradeNormalEntrustView owner;

    StockCodeTextWatcher(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onTextChanged(CharSequence data) {
        // A priceFlag set by MinusSignWatcher swallows exactly one change and is cleared here.
        if (owner.priceFlag) {
            owner.priceFlag = false;
            return;
        }
        if (owner.notifying)
            return;
        Holding curr = owner.currentStock;
        // Text equal to the current holding's product name returns early; getProductName must not
        // return null at this point.
        if (curr != null) {
            String name = curr.getProductName();
            if (name.equals(data.toString())) {
                return;
            }
        }
        // Trimmed text longer than maxLength is ignored entirely: no request and no callback.
        if (data.toString().trim().length() > owner.maxLength)
            return;
        // At exactly maxLength, the old stock state and adapter are dropped and the cursor moves
        // to the end. Shorter text shows the drop-down at TradeRouter.mode / 4.
        if (data.length() == owner.maxLength) {
            owner.reset();
            owner.codeEdit.setAdapter(null);
            owner.codeEdit.setDropDownHeight(0);

            owner.clear(false);
            owner.stockCode = "";
            owner.codeEdit.setSelection(data.length());
        } else {
            owner.codeEdit.setDropDownHeight(TradeRouter.mode / 4);
        }

        if (data.length() > 0) {
            owner.sendRequest(data);
        }
        if (owner.callback != null) {
            owner.callback.onClear();
        }
    }
}
