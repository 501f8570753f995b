/*
 * Fills the amount hint on the stock detail screen from the answer to a type-301 query, ignoring
 * null bodies. The trade type reported by TradeHelper picks the parser: one branch reads an
 * eligibility response, the other an order response. On success the hint shows "≤" followed by the
 * enable amount. When an error number is present, the name field is shown as a toast if it is
 * non-empty. Other response types, and type 301 under any other trade type, change nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;

final class StockDetailHandler extends ResponseHandler {
    final IPOStockDetailActivity activity;

    StockDetailHandler(IPOStockDetailActivity paramIPOStockDetailActivity) {
        this.activity = paramIPOStockDetailActivity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message paramMessage) {
        ResponseMessage localResponseMessage = (ResponseMessage) paramMessage.obj;
        int i = localResponseMessage.getType();
        byte[] arrayOfByte = localResponseMessage.getBody();
        if (arrayOfByte != null) {
            // The checks run in this order, and the first matching trade-type branch wins.
            if (301 == i && TradeHelper.isTypeOneTrade()) {
                EligibilityQueryRequest localEligibilityQueryRequest = new EligibilityQueryRequest(arrayOfByte);
                String str2 = localEligibilityQueryRequest.getErrorNo();
                // An empty error number counts as success here, as does "0"; an empty name on
                // error shows nothing and leaves the hint unchanged.
                if (!StringUtils.isEmpty(str2) && !"0".equals(str2)) {
                    String str1 = localEligibilityQueryRequest.getName();
                    if (!StringUtils.isEmpty(str1))
                        this.activity.showToast(str1);
                } else {
                    // For example, an enable amount of 1000 gives the hint "≤1000".
                    this.activity.purchaseAmount.setHintText("≤"
                            + localEligibilityQueryRequest.getEnableAmount());
                }
            } else if (301 == i && TradeHelper.isTypeThreeTrade()) {
                OrderRequest localOrderRequest = new OrderRequest(
                        arrayOfByte);
                String str3 = localOrderRequest.getErrorNo6();
                // Same rule as the branch above: an empty error number or "0" means success, and
                // anything else falls through to the name toast.
                if ((StringUtils.isEmpty(str3)) || ("0".equals(str3)))
                    this.activity.purchaseAmount
                            .setHintText("≤"
                                    + localOrderRequest.getEnableAmount());
                else {
                    String str4 = localOrderRequest.getName();
                    if (!(StringUtils.isEmpty(str4)))
                        this.activity.showToast(str4);
                }
            }
        }
    }
}
