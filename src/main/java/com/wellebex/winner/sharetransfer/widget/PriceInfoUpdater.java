/*
 * Fills the three-level buy and sell panel of ThreePriceInfoView from quote statistics for one
 * holding. run loads QuoteStatistics for the holding's product, chooses a decimal format from
 * SecurityInfoTable, writes three buy and three sell prices with "--" for zeros, and colours them
 * against the holding's reference price. It then writes the matching amounts, scaled by the trade
 * unit where it applies. The panel is not touched when the first load fails.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

/**
 * 加载行情数据并更新三档价格和数量文本
 */
final class PriceInfoUpdater implements Runnable {
    /**
     * priceView receives the output; priceData is loaded again for stockInfo's product before each
     * group of reads.
     */
    final ThreePriceInfoView priceView;
    final QuoteStatistics priceData;
    final Holding stockInfo;

    PriceInfoUpdater(ThreePriceInfoView view, QuoteStatistics arrayValue, Holding stock) {
        this.priceView = view;
        this.priceData = arrayValue;
        this.stockInfo = stock;
    }

    public final void run() {
        // A failed load returns before any view is written, so the panel keeps its previous
        // values.
        if (!this.priceData.load(this.stockInfo.getProduct())) {
            return;
        }
        // The product's decimal places choose the pattern. For example, 3 gives "0.000", so 12.5
        // shows as 12.500, and any count outside 0 to 4 keeps the default two places.
        int decimalsOf = SecurityInfoTable.decimalsOf(this.stockInfo.getProduct());
        float[] fArr = new float[5];
        String fmt = "0.00";
        DecimalFormat format = new DecimalFormat(fmt);
        if (decimalsOf == 2) {
            format = new DecimalFormat(fmt);
        } else if (decimalsOf == 3) {
            format = new DecimalFormat("0.000");
        } else if (decimalsOf == 0) {
            format = new DecimalFormat("0");
        } else if (decimalsOf == 1) {
            format = new DecimalFormat("0.0");
        } else if (decimalsOf == 4) {
            format = new DecimalFormat("0.0000");
        }
        // The prices are reset before the data is read, so an exception in the reads below leaves
        // dashes rather than the previous levels.
        priceView.buy1PriceTv.setText("--");
        priceView.buy2PriceTv.setText("--");
        priceView.buy3PriceTv.setText("--");
        priceView.sell1PriceTv.setText("--");
        priceView.sell2PriceTv.setText("--");
        priceView.sell3PriceTv.setText("--");
        this.priceData.load(this.stockInfo.getProduct());
        // fArr holds the three values shown in the buy column and px the three in the sell column,
        // from level 1 to level 3.
        fArr[0] = this.priceData.getLastPrice();
        fArr[1] = this.priceData.getDeltaA();
        fArr[2] = this.priceData.getDeltaB();
        float[] px = new float[5];
        px[0] = this.priceData.getCurrentRatio();
        px[1] = this.priceData.getAskRatio();
        px[2] = this.priceData.getRiseRatio();
        // This is the reference price for colouring; when StringUtils.isZero accepts the product
        // type, the fallback price is used instead.
        String priceStr = this.stockInfo.getFormattedPrice();
        if (StringUtils.isZero(this.stockInfo.getProductType())) {
            priceStr = this.stockInfo.getFormattedFallbackPrice();
        }
        // A zero value counts as an empty level and shows "--" rather than a formatted 0.
        if (fArr[0] != 0.0f) {
            priceView.buy1PriceTv.setText(format.format((double)fArr[0]));
        } else {
            priceView.buy1PriceTv.setText("--");
        }
        if (fArr[1] != 0.0f) {
            priceView.buy2PriceTv.setText(format.format((double)fArr[1]));
        } else {
            priceView.buy2PriceTv.setText("--");
        }
        if (fArr[2] != 0.0f) {
            priceView.buy3PriceTv.setText(format.format((double)fArr[2]));
        } else {
            priceView.buy3PriceTv.setText("--");
        }
        if (px[0] != 0.0f) {
            priceView.sell1PriceTv.setText(format.format((double)px[0]));
        } else {
            priceView.sell1PriceTv.setText("--");
        }
        if (px[1] != 0.0f) {
            priceView.sell2PriceTv.setText(format.format((double)px[1]));
        } else {
            priceView.sell2PriceTv.setText("--");
        }
        if (px[2] != 0.0f) {
            priceView.sell3PriceTv.setText(format.format((double)px[2]));
        } else {
            priceView.sell3PriceTv.setText("--");
        }

        // Colouring needs the reference price; when it is null the new texts keep their previous
        // colours. A non-null priceStr must parse as a float, or Float.valueOf throws
        // NumberFormatException.
        if (priceStr != null) {
            float baseVal = Float.valueOf(priceStr).floatValue();
            if (fArr[0] != 0.0f) {
                // StockColors.colorForChange compares each level with the reference price, and
                // empty levels get the fixed colour constant instead.
                priceView.buy1PriceTv.setTextColor(StockColors.colorForChange(fArr[0], baseVal));
            } else {
                priceView.buy1PriceTv.setTextColor(-12237499);
            }
            if (fArr[1] != 0.0f) {
                priceView.buy2PriceTv.setTextColor(StockColors.colorForChange(fArr[1], baseVal));
            } else {
                priceView.buy2PriceTv.setTextColor(-12237499);
            }
            if (fArr[2] != 0.0f) {
                priceView.buy3PriceTv.setTextColor(StockColors.colorForChange(fArr[2], baseVal));
            } else {
                priceView.buy3PriceTv.setTextColor(-12237499);
            }
            if (px[0] != 0.0f) {
                priceView.sell1PriceTv.setTextColor(StockColors.colorForChange(px[0], baseVal));
            } else {
                priceView.sell1PriceTv.setTextColor(-12237499);
            }
            if (px[1] != 0.0f) {
                priceView.sell2PriceTv.setTextColor(StockColors.colorForChange(px[1], baseVal));
            } else {
                priceView.sell2PriceTv.setTextColor(-12237499);
            }
            if (px[2] != 0.0f) {
                priceView.sell3PriceTv.setTextColor(StockColors.colorForChange(px[2], baseVal));
            } else {
                priceView.sell3PriceTv.setTextColor(-12237499);
            }
        }
        long[] buyLots = new long[5];
        this.priceData.load(this.stockInfo.getProduct());
        // Amounts are multiplied by the quote's unit only when StringUtils.usesTradeUnit accepts
        // the product type; otherwise the factor stays 1. For example, a raw 5 with a unit of 100
        // is shown as formatLongAmount(500).
        long exchangeRate = 1;
        if (StringUtils.usesTradeUnit(this.stockInfo.getProductType())) {
            exchangeRate = this.priceData.getUnit();
        }
        buyLots[0] = this.priceData.getAvgVolume() * exchangeRate;
        buyLots[1] = this.priceData.getBuyValue() * exchangeRate;
        buyLots[2] = this.priceData.getSellValue() * exchangeRate;
        long[] sellLots = new long[5];
        sellLots[0] = this.priceData.getAvgAmount() * exchangeRate;
        sellLots[1] = this.priceData.getSecondLevelAmount() * exchangeRate;
        sellLots[2] = this.priceData.getThirdLevelValue() * exchangeRate;
        // Positivity is tested on the raw value before scaling, so a zero or negative amount shows
        // "--".
        if (this.priceData.getAvgVolume() > 0) {
            priceView.buy1AmountTv.setText(NumberFormatUtil.formatLongAmount(buyLots[0]));
        } else {
            priceView.buy1AmountTv.setText("--");
        }
        if (this.priceData.getAvgAmount() > 0) {
            priceView.sell1AmountTv.setText(NumberFormatUtil.formatLongAmount(sellLots[0]));
        } else {
            priceView.sell1AmountTv.setText("--");
        }
        // The level 2 and 3 amounts are written only when neither lacksDepthQuote nor
        // lacksOrderBook is true; otherwise those four cells keep their previous text.
        if (!StringUtils.lacksDepthQuote(this.stockInfo.getProduct()) && !StringUtils.lacksOrderBook(this.stockInfo.getProduct())) {
            if (this.priceData.getBuyValue() > 0) {
                priceView.buy2AmountTv.setText(NumberFormatUtil.formatLongAmount(buyLots[1]));
            } else {
                priceView.buy2AmountTv.setText("--");
            }
            if (this.priceData.getSellValue() > 0) {
                priceView.buy3AmountTv.setText(NumberFormatUtil.formatLongAmount(buyLots[2]));
            } else {
                priceView.buy3AmountTv.setText("--");
            }
            if (this.priceData.getSecondLevelAmount() > 0) {
                priceView.sell2AmountTv.setText(NumberFormatUtil.formatLongAmount(sellLots[1]));
            } else {
                priceView.sell2AmountTv.setText("--");
            }
            if (this.priceData.getThirdLevelValue() > 0) {
                priceView.sell3AmountTv.setText(NumberFormatUtil.formatLongAmount(sellLots[2]));
            } else {
                priceView.sell3AmountTv.setText("--");
            }
        }
    }
}
