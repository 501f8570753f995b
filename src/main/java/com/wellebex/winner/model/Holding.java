package com.wellebex.winner.model;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StringUtils2;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 股票和基金
 */
public class Holding implements Serializable {
    private Identifier product;

    private String stockCode;
    private String stockName;
    private String market;

    private int direction = 0;
    private int state = 0;

    private float currentPrice;
    private float buyPrice;
    private float fallbackPrice;

    private float marketValue;
    private float quantity;
    private String ratioText;
    private int volume;

    private long timestamp;

    public Holding() {
    }

    public Holding(Identifier product) {
        this.product = product;

    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setProduct(Identifier product) {
        this.product = product;
    }

    public final Identifier getProduct() {
        return product;
    }

    public final void setStockCode(String stockCode) {
        this.stockCode = StringUtils2.nullToEmpty(stockCode)
                .trim();
    }

    public final String getStockCode() {
        return stockCode;
    }

    public final String getStockName() {
        return stockName;
    }

    public final void setStockName(String stockName) {
        this.stockName = StringUtils2.nullToEmpty(stockName)
                .trim();
    }

    /**
     * Returns the product code, or "" when there is no product.
     */
    public final String getProductName() {
        if (product == null) {
            return "";
        }
        return product.getCode();
    }

    /**
     * Returns -1 when there is no product. Callers then take the plain-price path.
     */
    public final int getProductType() {
        if (product == null) {
            return -1;
        }
        return product.getTypeBits();
    }

    public final void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Financial and fund products are priced by fallbackPrice. All others use currentPrice.
     */
    public final float getEffectivePrice() {
        if (StringUtils2.isFinancialProduct(getProductType()) ||
                StringUtils2.isFundProduct(getProductType())) {
            return fallbackPrice;
        }

        return currentPrice;
    }

    public final String getFormattedPrice() {
        if (product == null) {
            return "";
        }

        return SecurityInfoTable.formatFor(product)
                .format(currentPrice);
    }

    public final void setBuyPrice(float stockPrice) {
        this.buyPrice = stockPrice;
    }

    public final float getBuyPrice() {
        return buyPrice;
    }

    /**
     * Shows "--" when there is no product or no buy price.
     */
    public final String getFormattedBuyPrice() {
        if ((product != null) && (buyPrice != 0.0F)) {
            return SecurityInfoTable.formatFor(product)
                    .format(buyPrice);
        }

        return "--";
    }

    public final String getMarket() {
        return market;
    }

    public final void setMarket(String market) {
        this.market = market;
    }

    /**
     * The result is buy price minus price, for example buy 10 and current 9.5 give 0.5.
     */
    public final String getFormattedProfit() {
        if ((product == null) || (buyPrice == 0.0F)) {
            return "--";
        }

        if (product != null) {
            DecimalFormat format = SecurityInfoTable.formatFor(product);

            // 这两类品种以 fallbackPrice 计算
            if ((StringUtils2.isFinancialProduct(product.getTypeBits())) ||
                    (StringUtils2.isFundProduct(product.getTypeBits()))) {
                return format.format(buyPrice - fallbackPrice);
            }

            return format.format(buyPrice - currentPrice);
        }

        return "--";
    }

    /**
     * Returns 0 without a product. Unlike the formatted version, it still computes when buyPrice
     * is 0.
     */
    public final float getProfit() {
        float price = 0.0F;
        if (product == null) {
            return price;
        }
        // 这两类品种以 fallbackPrice 计算
        if ((StringUtils2.isFinancialProduct(product.getTypeBits())) ||
                (StringUtils2.isFundProduct(product.getTypeBits()))) {
            price = buyPrice - fallbackPrice;
        } else {
            price = buyPrice - currentPrice;
        }
        return price;
    }

    public final void setRatioText(String ratioText) {
        this.ratioText = ratioText;
    }

    /**
     * Market value uses buyPrice, or currentPrice when buyPrice is 0. Example: 100 × 12.5 gives
     * 1250. Prices must be set before the quantity, because the value is computed only here.
     */
    public final void setQuantity(float quantity) {
        this.quantity = quantity;
        this.marketValue = (quantity * (this.buyPrice == 0.0F ? this.currentPrice : this.buyPrice));
    }

    public final String getFormattedMarketValue() {
        // Zero is shown as "--" rather than as a formatted amount.
        if ((this.marketValue == 0.0F)) {
            return "--";
        }
        return NumberFormatUtil.formatAmount(this.marketValue);
    }


    /**
     * 按给定价格刷新持仓市值
     */
    public final void updateMarketValue(float currentPrice) {
        // 数量为 0 时不重新计算市值
        if (this.quantity == 0.0F) {
            return;
        }
        this.marketValue = (this.quantity * currentPrice);
    }

    public final float getMarketValue() {
        return this.marketValue;
    }

    public final int getState() {
        return state;
    }

    /**
     * Also overwrites ratioText, replacing anything passed to setRatioText. Example: buy 11,
     * current 10 gives 100 × 1 / 10 = 10, then "%".
     */
    public final String getRatioText() {
        if ((product == null) || (buyPrice == 0.0F)) {
            return "--";
        }

        if ((StringUtils2.isFinancialProduct(product.getTypeBits())) ||
                (StringUtils2.isFundProduct(product.getTypeBits()))) {
            if (StringUtils2.isZero(fallbackPrice)) {
                return "0.00%";
            }
            ratioText = (StringUtils2.getPercentFormat().format(100.0F * (buyPrice - fallbackPrice) /
                fallbackPrice) + "%");
            return ratioText;
        }

        // Avoids dividing by a zero current price.
        if (StringUtils2.isZero(currentPrice)) {
            return "0.00%";
        }

        ratioText = (StringUtils2.getPercentFormat().format(100.0F * (buyPrice - currentPrice) /
            currentPrice) + "%");

        return ratioText;
    }


    public final int getDirection() {
        return direction;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final void setVolume(int intValue) {
        this.volume = intValue;

    }

    public final int getVolume() {
        return volume;
    }

    /**
     * Equality depends only on product, so holdings of the same product with different quantities
     * are equal. The getClass check means subclasses never equal a Holding.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        Holding target = Holding.class.cast(obj);

        if (product == null) {
            if (target.product != null) {
                return false;
            }
        } else if (!product.matches(target.product)) {
            return false;
        }

        return true;
    }

    /**
     * Hashes only product. Identifier.matches must agree with its hashCode for hash collections to
     * work.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + ((product != null) ? product.hashCode() : 0);
        return result;
    }

    public final void setFallbackPrice(float nav) {
        this.fallbackPrice = nav;
    }

    public final float getFallbackPrice() {
        return fallbackPrice;
    }

    public final String getFormattedFallbackPrice() {
        if (product == null) {
            return "";
        }

        return SecurityInfoTable.formatFor(product)
                .format(fallbackPrice);
    }

    public final void setState(int state) {
        this.state = state;
    }

    /*
     * Quote state the watch list, the stock detail and the order screens keep with a holding. In
     * the quote screens buyPrice holds the latest price (pushes and realtime answers set it, the
     * lists show it) and currentPrice the previous close (the reference getRatioText and getProfit
     * measure the change against; the order screens set it from the previous-close answer), so the
     * latest-price and previous-close accessors below read those two fields. Also kept: total amount, settlement price (futures), turnover rate,
     * trading unit, the stock's flag word and the chart reference values.
     */

    private float preSettlePrice;
    private float totalAmount;
    private float turnoverRate;
    private int unit;
    private long stockFlags;
    private float baseValue;
    private float latestValue;
    private float priceTick;
    private String contractName;
    private String holdText;
    private float holdValue;

    /** The code (same as getStockCode, or the product's code). */
    public final String getCode() {
        return getProductName();
    }

    /** The name (same as getStockName). */
    public final String getName() {
        return getStockName();
    }

    /** Type bits of the product (same as getProductType). */
    public final int getCodeType() {
        return getProductType();
    }

    public final int getStockType() {
        return getProductType();
    }

    /** Market part of the type bits (e.g. 0x1000 Shanghai/Shenzhen, 0x2000 Hong Kong). */
    public final int getMarketType() {
        return product == null ? 0 : product.getMarketType();
    }

    /** A short label "code name" used in analytics events. */
    public final String getCodeLabel() {
        String code = getCode();
        String name = getStockName();
        return (code == null ? "" : code) + (name == null ? "" : " " + name);
    }

    public final float getQuantity() {
        return quantity;
    }

    /** Cost value of the holding: cost price times quantity unless set by the holdings reply. */
    public final float getHoldValue() {
        return holdValue != 0f ? holdValue : buyPrice * quantity;
    }

    public final void setHoldValue(float holdValue) {
        this.holdValue = holdValue;
    }

    /** Profit text of the holding as the watch list shows it (getFormattedProfit unless set). */
    public final String getHoldText() {
        return holdText != null ? holdText : getFormattedProfit();
    }

    public final void setHoldText(String holdText) {
        this.holdText = holdText;
    }

    public final long getStockFlags() {
        return stockFlags;
    }

    public final void setStockFlags(long stockFlags) {
        this.stockFlags = stockFlags;
    }

    /** Previous close (same field as setCurrentPrice). */
    public final float getPrevClosePrice() {
        return currentPrice;
    }

    public final float getPreClosePrice() {
        return currentPrice;
    }

    public final float getPrevClose() {
        return currentPrice;
    }

    public final void setPrevClosePrice(float prevClosePrice) {
        this.currentPrice = prevClosePrice;
    }

    /** Previous close as text ("--" while unknown). */
    public final String getPreClosePriceText() {
        return currentPrice == 0f ? "--" : formatPrice(currentPrice);
    }

    /** Latest price as text ("--" while unknown). */
    public final String getNewPriceText() {
        return getPriceText();
    }

    /** Latest price (same field as setBuyPrice). */
    public final float getNewPrice() {
        return buyPrice;
    }

    public final void setNewPrice(float newPrice) {
        this.buyPrice = newPrice;
    }

    /** Latest price of funds and bonds, which carry three decimals. */
    public final void setPreciseNewPrice(float newPrice) {
        this.buyPrice = newPrice;
    }

    public final void setPreciseNewPrice(double newPrice) {
        this.buyPrice = (float) newPrice;
    }

    public final float getTotalAmount() {
        return totalAmount;
    }

    public final void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final float getPreSettlePrice() {
        return preSettlePrice;
    }

    public final void setPreSettlePrice(float preSettlePrice) {
        this.preSettlePrice = preSettlePrice;
    }

    public final String getPreSettlePriceText() {
        return formatPrice(preSettlePrice);
    }

    public final float getTurnoverRate() {
        return turnoverRate;
    }

    public final void setTurnoverRate(float turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    /** Shares per trading unit (lot). */
    public final int getUnit() {
        return unit;
    }

    public final void setUnit(int unit) {
        this.unit = unit;
    }

    /** Smallest price step of the code. */
    public final float getPriceTick() {
        return priceTick;
    }

    public final void setPriceTick(float priceTick) {
        this.priceTick = priceTick;
    }

    /** Name of the futures contract (the stock name unless set). */
    public final String getContractName() {
        return contractName != null ? contractName : getStockName();
    }

    public final void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /** Reference values of the detail chart (e.g. the opening and the latest index value). */
    public final float getBaseValue() {
        return baseValue;
    }

    public final void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }

    public final float getLatestValue() {
        return latestValue;
    }

    public final void setLatestValue(float latestValue) {
        this.latestValue = latestValue;
    }

    /** Change against the previous close, 0 while either price is unknown. */
    public final float getChange() {
        if (currentPrice == 0f || buyPrice == 0f) {
            return 0f;
        }
        return buyPrice - currentPrice;
    }

    /** Change in percent of the previous close. */
    public final float getChangePercent() {
        if (currentPrice == 0f || buyPrice == 0f) {
            return 0f;
        }
        return (buyPrice - currentPrice) / currentPrice * 100f;
    }

    public final float getUpdownPercent() {
        return getChangePercent();
    }

    public final String getUpdownText() {
        if (currentPrice == 0f || buyPrice == 0f) {
            return "--";
        }
        return formatPrice(getChange());
    }

    public final String getUpdownPercentText() {
        if (currentPrice == 0f || buyPrice == 0f) {
            return "--";
        }
        return String.format(java.util.Locale.US, "%.2f%%", getChangePercent());
    }

    /** Latest price as text ("--" while unknown). */
    public final String getPriceText() {
        return buyPrice == 0f ? "--" : formatPrice(buyPrice);
    }

    private String formatPrice(float value) {
        if (product != null) {
            return SecurityInfoTable.formatFor(product).format(value);
        }
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
