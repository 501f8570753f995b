/*
 * A runnable that writes the selected stock's quote details into the entry view: the latest price,
 * the previous close, the change text, three extra fields for one product type, and a text on the
 * code-and-name widget. Prices use SecurityInfoTable's format for the product, and colours come
 * from comparing the buy price with the effective price. It does nothing when no stock is
 * selected.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

/**
 * 更新报价文本视图的runnable：最新价、昨收、涨跌幅等信息
 */
final class QuoteDetailUpdater implements Runnable {
    final TransferTradeNormalEntrustView entrustView;
    final String changeText;
    final String turnoverText;
    final String openText;
    final String highText;
    final String lowText;

    /**
     * Arguments are stored by position: the first text is shown as the change, the middle three go
     * to the reference and amount views, and the last goes to the trans-layer view.
     */
    QuoteDetailUpdater(TransferTradeNormalEntrustView view, String turn, String open, String high, String low, String speed) {
        this.entrustView = view;
        this.changeText = turn;
        this.openText = open;
        this.highText = high;
        this.lowText = low;
        this.turnoverText = speed;
    }

    public final void run() {
        if (this.entrustView.stockInfo != null) {
            String chgStr;
            int clr;
            DecimalFormat df = SecurityInfoTable.formatFor(this.entrustView.stockInfo.getProduct());
            // A zero buy price shows "--", but its colour is still computed from the two prices.
            if (StringUtils.isZero(this.entrustView.stockInfo.getBuyPrice())) {
                this.entrustView.newPriceView.setText("--");
            } else {
                this.entrustView.newPriceView.setText(df.format((double) this.entrustView.stockInfo.getBuyPrice()));
            }
            int newClr = StockColors.colorForChange(this.entrustView.stockInfo.getBuyPrice(), this.entrustView.stockInfo.getEffectivePrice());
            this.entrustView.newPriceView.setTextColor(newClr);
            if (StringUtils.isZero(this.entrustView.stockInfo.getEffectivePrice())) {
                this.entrustView.lastClosePriceView.setText("--");
            } else {
                this.entrustView.lastClosePriceView.setText(df.format((double) this.entrustView.stockInfo.getEffectivePrice()));
            }
            int chgClr = StockColors.colorForChange(this.entrustView.stockInfo.getBuyPrice(), this.entrustView.stockInfo.getEffectivePrice());
            // A "+" is added only when the latest-price colour equals the constant -898729; any
            // other colour leaves the change text as passed.
            if (newClr != -16275622 && newClr == -898729) {
                chgStr = "+" + this.changeText;
            } else {
                chgStr = this.changeText;
            }
            this.entrustView.upDownPercentView.setText(chgStr);
            this.entrustView.upDownPercentView.setTextColor(chgClr);
            // Only product type 7176 shows the reference price and the match and unmatch amounts;
            // all other types show "--" in these three views.
            if (this.entrustView.stockInfo.getProductType() == 7176) {
                this.entrustView.referPriceView.setText(this.openText);
                // openText is parsed as a float unless it is "--", so it must then be numeric or
                // parseFloat throws; a "--" keeps the previous colour.
                if (!this.openText.equals("--")) {
                    clr = StockColors.colorForChange(Float.parseFloat(this.openText), this.entrustView.stockInfo.getEffectivePrice());
                    this.entrustView.referPriceView.setTextColor(clr);
                }
                this.entrustView.matchAmountView.setText(this.highText);
                this.entrustView.unmatchAmountView.setText(this.lowText);
            } else {
                this.entrustView.referPriceView.setText("--");
                this.entrustView.matchAmountView.setText("--");
                this.entrustView.unmatchAmountView.setText("--");
            }
            // Written for every product type.
            this.entrustView.codeNameWidget.getTransLayerView().setText(this.turnoverText);
        }
    }
}
