/*
 * Runnable that fills the head view's vcmCasLayout block from the extraInfo item that matches the
 * current stock's product. It hides the block when extraInfo is null or empty. Otherwise it shows
 * the block and writes three prices, the IEP and IEV values and a balance text. Each value comes
 * from a separate findItem call on the same product.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;

final class ColligateExtraInfoUpdater implements Runnable {
    final ColligateHeadView headView;

    ColligateExtraInfoUpdater(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void run() {
        double refP;
        double upL;
        double downL;
        double iep;
        double iev;
        long volume;
        String direction;
        // The do-while(true) runs once, and each break leaves that single pass early.
        do {
            if (headView.extraInfo == null || headView.extraInfo.getCount() <= 0) {
                headView.vcmCasLayout.setVisibility(View.GONE);
                break;
            }

            headView.vcmCasLayout.setVisibility(View.VISIBLE);
            // When there is data but no item for this product, the block stays visible and every
            // field keeps its earlier text.
            if (headView.extraInfo.findItem(headView.stock.getProduct()) == null) {
                break;
            }
            // Raw integer prices are divided by 1000 and shown with three decimals, e.g. a
            // getCasId of 12345 becomes 12.345.
            refP = (double) headView.extraInfo.findItem(headView.stock.getProduct()).getCasId() / 1000;
            headView.referencePriceView.setText(StringUtils.formatWithDigits(3, String.valueOf(refP)));
            upL = (double) headView.extraInfo.findItem(headView.stock.getProduct()).getStartTime() / 1000;

            headView.upLimitPriceView.setText(StringUtils.formatWithDigits(3, String.valueOf(upL)));

            downL = (double) headView.extraInfo.findItem(headView.stock.getProduct()).getBidCount() / 1000;
            headView.downLimitPriceView.setText(StringUtils.formatWithDigits(3, String.valueOf(downL)));

            iep = (double) headView.extraInfo.findItem(headView.stock.getProduct()).getAskCount() / 1000;
            headView.iepLabelView.setText("IEP:");
            headView.iepValueView.setText(StringUtils.formatWithDigits(3, String.valueOf(iep)));

            iev = headView.extraInfo.findItem(headView.stock.getProduct()).getLastQty();

            headView.ievLabelView.setText("IEV:");

            headView.ievValueView.setText(StringUtils.formatWithDigits(0, String.valueOf(iev)));
            volume = headView.extraInfo.findItem(headView.stock.getProduct()).getSettlePrice();
            // The type value is cast to a char, so the direction is a one-letter string such as B
            // or S.
            direction = String.valueOf((char) headView.extraInfo.findItem(headView.stock.getProduct())
                    .getType());
            // Zero volume or a blank direction shows "--". N shows a fixed word, and B and S put
            // their own label before the volume. Any other letter leaves the balance text as it
            // was.
            if ((volume == 0) || (" ".equals(direction))) {
                headView.balanceValueView.setText("--");
            } else if ("N".equals(direction)) {
                headView.balanceValueView.setText("相等");
            } else if ("B".equals(direction)) {
                headView.balanceValueView.setText("买" + volume);
            } else if ("S".equals(direction)) {
                headView.balanceValueView.setText("卖 " + volume);
            } else {
                break;
            }
            break;
        } while (true);
    }
}
