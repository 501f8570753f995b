/*
 * Fills three status labels of the stock detail screen from the first row of an HqColMessage, and
 * runs on the UI thread after StockDetailHandler decodes a 534 reply. Each flag is compared
 * against one value to pick one of two fixed strings. Any exception is caught and printed,
 * including one from an empty row list.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.TextView;

import com.wellebex.hqcol.data.HqMsgTypes;
import com.wellebex.hqcol.data.HqColMessage;
import com.wellebex.hqcol.data.HqColRow;

final class HqColRunnable implements Runnable {
    final StockDetailHandler handler;
    final HqColMessage hqColMessage;

    HqColRunnable(StockDetailHandler paramStockDetailHandler, HqColMessage paramHqColMessage) {
        this.handler = paramStockDetailHandler;
        this.hqColMessage = paramHqColMessage;
    }

    @Override
    public final void run() {
        try {
            // Only the first row is read; get(0) on an empty list throws
            // IndexOutOfBoundsException, and the catch below logs it, so the visibility refresh
            // and all three labels are skipped.
            HqColRow record = this.hqColMessage.getRows().get(0);
            long votingFlag = record.getValue(HqMsgTypes.typeCode8);
            long profitFlag = record.getValue(HqMsgTypes.typeCode7);
            long controlFlag = record.getValue(HqMsgTypes.typeCode0 + 10);
            this.handler.activity.refreshProfitVoteVisibility();
            if (record != null) {
                TextView profitView;
                String profitText;
                // The profit and voting labels take their first text only when the flag is exactly
                // 0; any other value, negatives included, selects the second.
                if (profitFlag == 0L) {
                    profitView = this.handler.activity.profitStatusValue;
                    profitText = "盈利";
                } else {
                    profitView = this.handler.activity.profitStatusValue;
                    profitText = "U未盈利";
                }
                profitView.setText(profitText);
                TextView votingView;
                String votingText;
                if (votingFlag == 0L) {
                    votingView = this.handler.activity.voteStatusValue;
                    votingText = "是";
                } else {
                    votingView = this.handler.activity.voteStatusValue;
                    votingText = "W否";
                }
                votingView.setText(votingText);
                TextView controlView;
                String controlText;
                // The control label works the other way round: it takes its first text only when
                // the flag is exactly 1, so 0 and every other value give the second.
                if (controlFlag == 1L) {
                    controlView = this.handler.activity.voteControlValue;
                    controlText = "V是";
                } else {
                    controlView = this.handler.activity.voteControlValue;
                    controlText = "否";
                }
                controlView.setText(controlText);
                return;
            }
        } catch (Exception localException) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localException);
        }
    }
}
