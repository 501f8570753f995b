/*
 * Runnable that fills the same vcmCasLayout block from the indexInfo item for the current product
 * and then requests the minute-history report. It hides the block when indexInfo is null or empty.
 * Otherwise it shows the reference, upper and lower prices and the start and end times, and hides
 * the balance row. It also stores the raw start and end time strings and the end time as seconds
 * of the day on headView. ColligateResponseHandler reads these when the 2306 reply arrives.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils;

final class ColligateIndexInfoUpdater implements Runnable {
    final ColligateHeadView headView;

    ColligateIndexInfoUpdater(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void run() {
        do {
            if (headView.indexInfo == null || headView.indexInfo.getCount() <= 0) {
                headView.vcmCasLayout.setVisibility(View.GONE);
                break;
            }
            headView.vcmCasLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the balance row's space in the layout.
            headView.balanceLayout.setVisibility(View.INVISIBLE);
            // Prices arrive as integers scaled by 1000, e.g. 5250 becomes 5.25 and is then shown
            // as 5.250.
            double refP = (double) headView.indexInfo.findItem(headView.stock.getProduct()).getOpenPrice()
                    / 1000;
            double upL = (double) headView.indexInfo.findItem(headView.stock.getProduct()).getUpperLimit() / 1000;
            double downL = (double) headView.indexInfo.findItem(headView.stock.getProduct()).getLowerLimit() / 1000;

            headView.unusedTextTwo = headView.indexInfo.findItem(headView.stock.getProduct()).getStartTime() + "";
            String startTime = StringUtils.formatTime(headView.unusedTextTwo);

            long temptime = headView.indexInfo.findItem(headView.stock.getProduct()).getEndTime();
            headView.unusedTextOne = temptime + "";

            // A five-digit time has no leading zero, e.g. 93000. Padding it to 093000 lets the
            // fixed HHmmss substrings below work.
            if (headView.unusedTextOne.length() == 5) {
                headView.unusedTextOne = "0" + headView.unusedTextOne;
            }

            // End time in seconds of the day, e.g. 113000 gives 11*3600 + 30*60 + 0 = 41400.
            headView.unusedTimestamp = Long.parseLong(headView.unusedTextOne.substring(0, 2))
                    * 3600
                    + Long.parseLong(headView.unusedTextOne.substring(2, 4))
                    * 60
                    + Long.parseLong(headView.unusedTextOne.substring(4, 6));
            String endTime = StringUtils.formatTime(headView.indexInfo.findItem(headView.stock.getProduct())
                    .getEndTime()
                    + "");

            headView.referencePriceView.setText(StringUtils.formatWithDigits(3, String.valueOf(refP)));

            headView.upLimitPriceView.setText(StringUtils.formatWithDigits(3, String.valueOf(upL)));

            headView.downLimitPriceView.setText(StringUtils.formatWithDigits(3, String.valueOf(downL)));

            headView.iepLabelView.setText("开始:");
            headView.iepValueView.setText(startTime);

            headView.ievLabelView.setText("结束:");
            headView.ievValueView.setText(endTime);

            // The request is sent only after the time fields that its reply handling reads have
            // been stored. The reply goes to headView.dataListener.
            StockMinuteHistoryReport minRpt = new StockMinuteHistoryReport();
            minRpt.update(headView.stock.getProduct());
            ResponseMessage minmsg = new KeyValueMessage();
            minmsg.setReport(minRpt);
            ConnectionManager.sendOnMainChannel(minmsg, headView.dataListener);
            break;
        } while (true);
    }
}
