/*
 * Serves the entrust result dialog in three ways. requestNewStocks sends a 28525 query, and
 * SubscribeResponseHandler passes the reply back to the dialog held here. showResultDialog counts
 * the successful items in the shared new-stock list. openResultPage navigates to a menu page
 * chosen by account category.
 */
package com.wellebex.winner.trade.bus.newstock.subscribe;

import android.os.Handler;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.newstock.view.EntrustResultDialog;

import java.util.List;

public final class SubscribeResultHelper {
    EntrustResultDialog dialog;
    Handler handler = new SubscribeResponseHandler(this);

    public SubscribeResultHelper(EntrustResultDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 请求可用资金
     */
    public final void requestNewStocks() {
        int functionId;
        // Category 1 is assumed when there is no account info, which leads to function 103.
        int category = 1;
        if (WinnerApplication2.getInstance().getConnectionManager().getAccountInfo() != null) {
            category = WinnerApplication2.getInstance().getConnectionManager().getAccountInfo()
                    .getClientCategory().getValue();
        }
        // Category 3 maps to 112, 2 to 111 and 4 to 18; any other value, such as 5, falls back to
        // 103.
        if (category == 3) {
            functionId = 112;
        } else if (category == 2) {
            functionId = 111;
        } else if (category == 4) {
            functionId = 18;
        } else {
            functionId = 103;
        }
        TradeRequests.sendRequest(new MultiRecordResponse(functionId, 28525), this.handler, false);
    }

    /**
     * 展示申购成功的股票数量
     */
    public final void showResultDialog() {
        int result = 0;
        @SuppressWarnings("unchecked")
        List<IpoPurchaseItem> successItem = (List<IpoPurchaseItem>) WinnerApplication2.getInstance()
                .getServiceManager().getDataHolder().getData("new_stock_items");
        if (successItem != null) {
            for (int i = 0; i < successItem.size(); i++) {
                // An item counts as a success while its range is null, since
                // PurchaseResponseHandler writes an error there only for failed orders. A missing
                // list counts as zero.
                if (successItem.get(i).getRange() == null) {
                    result++;
                }
            }
        }
        // The whole sentence, count included, goes through colorizeDigits, and the full list is
        // passed on with it.
        dialog.showResult(StockColors.colorizeDigits("今日成功委托" + result + "只新股"), successItem);
    }

    /**
     * 根据账户类型打开对应的菜单页面
     */
    public final void openResultPage() {
        // This is the default alias for accounts that are not category three, used when the
        // preferred menu is not registered.
        String alias = "1-21-4-9";
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getAccountInfo();
        // Category-three accounts go to "1-21-9-1-21" when MenuManager has that menu, else to
        // "1-21-9-1-8". Other accounts, including a missing one, use "1-21-4-14-6" when
        // registered.
        if (account != null && account.isCategoryThree()) {
            if (MenuManager.getInstance().getMenu("1-21-9-1-21") != null) {
                alias = "1-21-9-1-21";
            } else {
                alias = "1-21-9-1-8";
            }
        } else {
            if (MenuManager.getInstance().getMenu("1-21-4-14-6") != null) {
                alias = "1-21-4-14-6";
            }
        }
        ActivityJumper.navigate(dialog.context, alias, null);
    }
}
