/*
 * Applies one quote push to the page's selected stock. When the report loads for that product, the
 * previous close becomes the buy price and the five-level view may be refreshed. Otherwise the
 * report goes to the five-level view's other update path.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class ResultDispatchRunnable implements Runnable {
    final AbstractTransferEntrustPage page;
    final MainPushReport result;

    @Override
    public void run() {

        // Nothing happens without both a report and a selected stock.
        if (result != null && page.stock != null) {

            if (result.load(page.stock.getProduct())) {
                //获取昨收价格赋值给委托价格
                page.stock.setBuyPrice(result.getPreClose());
                page.stock.setRatioText(null);
                boolean support_hk = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
                String code = page.stock.getProduct().getCode();
                // The five-level view is updated unless the code is empty and the multi-level
                // preference is on.
                if (!StringUtils.isEmpty(code) || !support_hk) {

                    if (page.fivePriceView != null) {
                        //设置五档行情
                        page.fivePriceView.updateQuote(page.stock,
                                (QuoteStatistics) result);
                    }
                }
            } else if (page.fivePriceView != null) {
                page.fivePriceView.postQuoteAj(page.stock, result);
            }
        }
    }

    ResultDispatchRunnable (AbstractTransferEntrustPage p1, MainPushReport p2) {
        super();
        page = p1;
        result = p2;
       
    }


}
