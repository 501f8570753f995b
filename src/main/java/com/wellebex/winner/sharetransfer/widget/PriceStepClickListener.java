/*
 * Steps the price field up or down by the view's price step when the plus or minus button is
 * clicked, clamps the result at zero and reformats it for the product.
 */
package com.wellebex.winner.sharetransfer.widget;

import android.view.View;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

/**
 * 价格加减按钮的点击监听器，增加或减少步进价格
 */
final class PriceStepClickListener implements View.OnClickListener {
    final TransferTradeNormalEntrustView entrustView;

    PriceStepClickListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    public final void onClick(View v) {
        if (this.entrustView.stockInfo != null) {
            String text = this.entrustView.priceEdit.getText().toString();
            if (text.indexOf("\u5e02") == -1) {
                double step = this.entrustView.getPriceStep();
                double price = 0.0d;
                // Unparseable text counts as 0, so stepping up from an empty field gives the step
                // itself.
                try {
                    price = StringUtils.parseDouble(text);
                } catch (Exception e) {
                }
                if (v.getId() == R.id.price_add) {
                    price += step;
                } else if (v.getId() == R.id.price_sub) {
                    price -= step;
                }
                // For example, a price of 0.01 stepped down by 0.05 gives -0.04, which is clamped
                // to 0.
                if (price < 0.0d) {
                    price = 0.0d;
                }
                // Fixed-decimal types use two places, or three when the code starts with "42";
                // other products use SecurityInfoTable's format. With two places, 10.2 is written
                // as "10.20".
                if (this.entrustView.stockInfo.getProduct() != null && StringUtils.isFixedDecimalType(this.entrustView.stockInfo.getProduct().getTypeBits())) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    if (this.entrustView.getCode() != null && this.entrustView.getCode().startsWith("42")) {
                        decimalFormat = new DecimalFormat("0.000");
                    }
                    this.entrustView.priceEdit.setText(decimalFormat.format(price));
                } else {
                    this.entrustView.priceEdit.setText(SecurityInfoTable.formatFor(this.entrustView.stockInfo.getProduct()).format(price));
                }
            }
        }
    }
}
