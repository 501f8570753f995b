/*
 * Refreshes the five-level price and amount cells of TradeFivePriceInfoView from a QuoteStatistics
 * loaded for the holding's product. A number format is chosen from the product's decimal count.
 * Ten prices are then written and colored against the holding's reference price, and finally the
 * amounts are written after scaling by a unit. A zero price or a non-positive raw amount is shown
 * as --, and if the first load fails nothing on the view changes.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class PriceInfoUpdateTask implements Runnable {
    final TradeFivePriceInfoView view;
    /**
     * holding supplies the product key, its type and the reference price; quote is reloaded for
     * that product before each group of reads.
     */
    final QuoteStatistics quote;
    final Holding holding;

    PriceInfoUpdateTask(TradeFivePriceInfoView view, QuoteStatistics quote, Holding chichang) {
        this.view = view;
        this.quote = quote;
        this.holding = chichang;
    }

    @Override
    public final void run() {
        // A failed load returns before the cells are reset, so they keep their previous text and
        // colors.
        if (!this.quote.load(this.holding.getProduct())) {
            return;
        }

        // Decimal counts 0 to 4 pick a pattern with that many places, e.g. 3 gives 0.000 and 12.3
        // shows as 12.300; any other count keeps the two-place default.
        int digits = SecurityInfoTable.decimalsOf(this.holding.getProduct());
        
        DecimalFormat df = new DecimalFormat("0.00");
        if (digits == 2)
            df = new DecimalFormat("0.00");
        else if (digits == 3)
            df = new DecimalFormat("0.000");
        else if (digits == 0)
            df = new DecimalFormat("0");
        else if (digits == 1)
            df = new DecimalFormat("0.0");
        else if (digits == 4)
            df = new DecimalFormat("0.0000");

        this.view.buyPrice1.setText("--");
        this.view.buyPrice2.setText("--");
        this.view.buyPrice3.setText("--");
        this.view.buyPrice4.setText("--");
        this.view.buyPrice5.setText("--");

        this.view.sellPrice1.setText("--");
        this.view.sellPrice2.setText("--");
        this.view.sellPrice3.setText("--");
        this.view.sellPrice4.setText("--");
        this.view.sellPrice5.setText("--");

        // Slot i of each array feeds the cell numbered i+1: buy slots take getLastPrice and then
        // getDeltaA to getDeltaD, and sell slots take the five ratio getters in order.
        float[] buyPrice = new float[5];
        float[] sellPrice = new float[5];

        // Reloads the quote for the same product; its result is not checked again.
        this.quote.load(this.holding.getProduct());
        buyPrice[0] = this.quote.getLastPrice();
        buyPrice[1] = this.quote.getDeltaA();
        buyPrice[2] = this.quote.getDeltaB();
        buyPrice[3] = this.quote.getDeltaC();
        buyPrice[4] = this.quote.getDeltaD();

        sellPrice[0] = this.quote.getBidRatio();
        sellPrice[1] = this.quote.getAskRatio();
        sellPrice[2] = this.quote.getRiseRatio();
        sellPrice[3] = this.quote.getFallRatio();
        sellPrice[4] = this.quote.getLimitRatio();

        // Reference price for coloring; product types accepted by isFallbackPriceType use the
        // formatted fallback price instead, and a null result skips coloring below.
        String price = this.holding.getFormattedPrice();
        if (StringUtils.isFallbackPriceType(this.holding.getProductType())) {
            price = this.holding.getFormattedFallbackPrice();
        }

        // Exactly 0 stands for no quote and shows --; any other value, negative included, goes
        // through df, e.g. 10.5 with two places shows 10.50.
        if (buyPrice[0] != 0)
            view.buyPrice1.setText(df.format(buyPrice[0]));
        else
            view.buyPrice1.setText("--");

        if (buyPrice[1] != 0)
            view.buyPrice2.setText(df.format(buyPrice[1]));
        else
            view.buyPrice2.setText("--");

        if (buyPrice[2] != 0)
            view.buyPrice3.setText(df.format(buyPrice[2]));
        else
            view.buyPrice3.setText("--");

        if (buyPrice[3] != 0)
            view.buyPrice4.setText(df.format(buyPrice[3]));
        else
            view.buyPrice4.setText("--");

        if (buyPrice[4] != 0)
            view.buyPrice5.setText(df.format(buyPrice[4]));
        else
            view.buyPrice5.setText("--");

        // Sell prices follow the same rule and share the same format.
        if (sellPrice[0] != 0)
            view.sellPrice1.setText(df.format(sellPrice[0]));
        else
            view.sellPrice1.setText("--");

        if (sellPrice[1] != 0)
            view.sellPrice2.setText(df.format(sellPrice[1]));
        else
            view.sellPrice2.setText("--");

        if (sellPrice[2] != 0)
            view.sellPrice3.setText(df.format(sellPrice[2]));
        else
            view.sellPrice3.setText("--");

        if (sellPrice[3] != 0)
            view.sellPrice4.setText(df.format(sellPrice[3]));
        else
            view.sellPrice4.setText("--");

        if (sellPrice[4] != 0)
            view.sellPrice5.setText(df.format(sellPrice[4]));
        else
            view.sellPrice5.setText("--");

        // The reference string must parse as a float, or Float.valueOf throws
        // NumberFormatException; when it is null, coloring is skipped and the cells keep the
        // colors they had.
        if(price != null){
			// Each nonzero price is colored by colorForChange from its relation to prePrice; a
			// zero price gets the fixed color value -12237499 on both the buy and sell sides.
			float prePrice = Float.valueOf(price);
			// 设置买价颜色
			if (buyPrice[0] != 0)
				view.buyPrice1.setTextColor(StockColors.colorForChange(buyPrice[0], prePrice));
			else
				view.buyPrice1.setTextColor(-12237499);

			if (buyPrice[1] != 0)
				view.buyPrice2.setTextColor(StockColors.colorForChange(buyPrice[1], prePrice));
			else
				view.buyPrice2.setTextColor(-12237499);

			if (buyPrice[2] != 0)
				view.buyPrice3.setTextColor(StockColors.colorForChange(buyPrice[2], prePrice));
			else
				view.buyPrice3.setTextColor(-12237499);

			if (buyPrice[3] != 0)
				view.buyPrice4.setTextColor(StockColors.colorForChange(buyPrice[3], prePrice));
			else
				view.buyPrice4.setTextColor(-12237499);

			if (buyPrice[4] != 0)
				view.buyPrice5.setTextColor(StockColors.colorForChange(buyPrice[4], prePrice));
			else
				view.buyPrice5.setTextColor(-12237499);

			// 设置卖价颜色
			if (sellPrice[0] != 0)
				view.sellPrice1.setTextColor(StockColors.colorForChange(sellPrice[0], prePrice));
			else
				view.sellPrice1.setTextColor(-12237499);

			if (sellPrice[1] != 0)
				view.sellPrice2.setTextColor(StockColors.colorForChange(sellPrice[1], prePrice));
			else
				view.sellPrice2.setTextColor(-12237499);

			if (sellPrice[2] != 0)
				view.sellPrice3.setTextColor(StockColors.colorForChange(sellPrice[2], prePrice));
			else
				view.sellPrice3.setTextColor(-12237499);

			if (sellPrice[3] != 0)
				view.sellPrice4.setTextColor(StockColors.colorForChange(sellPrice[3], prePrice));
			else
				view.sellPrice4.setTextColor(-12237499);

			if (sellPrice[4] != 0)
				view.sellPrice5.setTextColor(StockColors.colorForChange(sellPrice[4], prePrice));
			else
				view.sellPrice5.setTextColor(-12237499);
		}

        // Amounts are scaled by tmp, which is quote.getUnit() for product types that
        // isUnitTradeType accepts and 1 otherwise; e.g. a raw value of 25 with a unit of 100 is
        // formatted from 2500.
        long[] buyAmount = new long[5];
        long[] sellAmount = new long[5];
        this.quote.load(this.holding.getProduct());
        int tmp = StringUtils.isUnitTradeType(this.holding.getProductType()) ? this.quote.getUnit() : 1;

        buyAmount[0] = this.quote.getAvgVolume() * tmp;
        buyAmount[1] = this.quote.getBuyValue() * tmp;
        buyAmount[2] = this.quote.getSellValue() * tmp;
        buyAmount[3] = this.quote.getNetValue() * tmp;
        buyAmount[4] = this.quote.getFirstLevelAmount() * tmp;

        sellAmount[0] = this.quote.getAvgAmount() * tmp;
        sellAmount[1] = this.quote.getSecondLevelAmount() * tmp;
        sellAmount[2] = this.quote.getThirdLevelValue() * tmp;
        sellAmount[3] = this.quote.getThirdLevelAmount() *  tmp;
        sellAmount[4] = this.quote.getFourthLevelValue() *  tmp;

        // Whether a cell shows a number is decided on the raw getter before scaling: zero or
        // negative shows --.
        if (this.quote.getAvgVolume() > 0) {
            view.buyAmount1.setText(NumberFormatUtil.formatLongAmount(buyAmount[0]));
        } else {
            view.buyAmount1.setText("--");
        }
        if (this.quote.getAvgAmount() > 0) {
            view.sellAmount1.setText(NumberFormatUtil.formatLongAmount(sellAmount[0]));
        } else {
            view.sellAmount1.setText("--");
        }
        // Levels two to five are written only when the product passes neither isFirstLevelOnlyType
        // nor isFirstLevelOnlyMarket; otherwise those eight cells are left untouched and keep
        // their earlier text.
        if (!StringUtils.isFirstLevelOnlyType(this.holding.getProduct()) && !StringUtils.isFirstLevelOnlyMarket(this.holding.getProduct())) {
        	if (this.quote.getBuyValue() > 0) {
                view.buyAmount2.setText(NumberFormatUtil.formatLongAmount(buyAmount[1]));
            } else {
                view.buyAmount2.setText("--");
            }
        	if (this.quote.getSellValue() > 0) {
                view.buyAmount3.setText(NumberFormatUtil.formatLongAmount(buyAmount[2]));
            } else {
                view.buyAmount3.setText("--");
            }
        	if (this.quote.getNetValue() > 0) {
                view.buyAmount4.setText(NumberFormatUtil.formatLongAmount(buyAmount[3]));
            } else {
                view.buyAmount4.setText("--");
            }
        	if (this.quote.getFirstLevelAmount() > 0) {
                view.buyAmount5.setText(NumberFormatUtil.formatLongAmount(buyAmount[4]));
            } else {
                view.buyAmount5.setText("--");
            }

            // Sell levels two to five use the same rule, each keyed on its own raw getter.
            if (this.quote.getSecondLevelAmount() > 0) {
                view.sellAmount2.setText(NumberFormatUtil.formatLongAmount(sellAmount[1]));
            } else {
                view.sellAmount2.setText("--");
            }

            if (this.quote.getThirdLevelValue() > 0) {
                view.sellAmount3.setText(NumberFormatUtil.formatLongAmount(sellAmount[2]));
            } else {
                view.sellAmount3.setText("--");
            }
            if (this.quote.getThirdLevelAmount() > 0) {
                view.sellAmount4.setText(NumberFormatUtil.formatLongAmount(sellAmount[3]));
            } else {
                view.sellAmount4.setText("--");
            }
            if (this.quote.getFourthLevelValue() > 0) {
                view.sellAmount5.setText(NumberFormatUtil.formatLongAmount(sellAmount[4]));
            } else {
                view.sellAmount5.setText("--");
            }
        }
    }
}
