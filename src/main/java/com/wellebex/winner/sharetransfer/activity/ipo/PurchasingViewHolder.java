/*
 * Renders one row for a stock still open for entrust. bindStock stores the record, fills in name
 * and code, formats price and share-amount ranges from the record's fields, and switches the
 * labels and button caption on the record's order flag. It then installs two click listeners that
 * route back through actionListener. Those listeners read actionListener and stock when clicked,
 * so the listener may be set before or after bindStock.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.Locale;

/**
 * 股转代办 面板 申购代办代办项
 */
public final class PurchasingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Record bound last; both click listeners read it at click time.
     */
    TransferRecord stock;

    EntrustActionListener actionListener;

    public TextView stockNameText;

    public TextView stockCodeText;

    public TextView highLowPriceLabel;

    public TextView upDownPriceText;

    public TextView highLowAmountText;

    public TextView objectCodeText;

    private TextView highLowAmountLabel;

    public TextView entrustButton;

    public PurchasingViewHolder(View view) {
        super(view);
        stockNameText = (TextView) view.findViewById(R.id.text_stock_name);
        stockCodeText = (TextView) view.findViewById(R.id.text_stock_code);
        highLowPriceLabel = (TextView) view.findViewById(R.id.label_high_low_price); // 最高/最低价格
        upDownPriceText = (TextView) view.findViewById(R.id.text_up_down_price); // 最高/最低价格
        highLowAmountText = (TextView) view.findViewById(R.id.text_high_low_amount); //最高/最低申购数量
        objectCodeText = (TextView) view.findViewById(R.id.text_object_code);
        highLowAmountLabel = (TextView) view.findViewById(R.id.label_high_low_amount);
        entrustButton = (TextView) view.findViewById(R.id.btn_entrust);
    }

    public final void setActionListener(EntrustActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void bindStock(TransferRecord value) {
        stock = value;
        stockNameText.setText(stock.getStockName());
        stockCodeText.setText(stock.getStockCode());

        // The upper price comes from getDate and the lower from getTime; an unparsable value
        // becomes "- -", so two failed parses compare equal.
        String maxPrice = formatPrice(stock.getDate());
        String minPrice = formatPrice(stock.getTime());
        // Flag "F" selects the subscription layout, which shows a single issue price when both
        // ends match (for example 5 and 5.00 both format to 5.00) and a low/high range otherwise.
        // "F".equals also handles a null flag, which goes to the else branch.
        if ("F".equals(stock.getOrderNo())) {
            if (maxPrice.equals(minPrice)) {
                highLowPriceLabel.setText("发行价格");
                upDownPriceText.setText(String.format("%s元", maxPrice));
            } else {
                highLowPriceLabel.setText("最低/最高价格");
                upDownPriceText.setText(String.format("%s/%s元", minPrice, maxPrice));

            }
            entrustButton.setText("申购委托");
            highLowAmountLabel.setText("网上最小/最大申购数量");

        } else {
            // Any other flag, including null, shows the inquiry layout with a low/high range and
            // the inquiry button caption.
            highLowPriceLabel.setText("最低/最高价格");
            upDownPriceText.setText(String.format("%s/%s元", minPrice, maxPrice));
            entrustButton.setText("询价委托");
            highLowAmountLabel.setText("最小/最大申购数量");
        }


        // Each amount is truncated to whole shares, e.g. "1500.9" becomes 1500; the minimum is
        // read from getMarket and the maximum from getStatus.
        String minBuyAmount = formatVolume(stock.getMarket());
        String maxBuyAmount = formatVolume(stock.getStatus());
        highLowAmountText.setText(String.format("%s/%s股", maxBuyAmount, minBuyAmount));
        objectCodeText.setText(stock.getAmount());

        // Both listeners capture the holder, not the record, so after recycling they report
        // whatever stock is bound at click time.
        entrustButton.setOnClickListener(new PurchasingEntrustClickListener(this));
        itemView.setOnClickListener(new PurchasingInquireClickListener(this));
    }

    /**
     * Parses as float and prints two decimals in the default locale, e.g. "12.5" gives 12.50; null
     * or non-numeric input is caught and yields "- -".
     */
    private static String formatPrice(String value) {
        try {
            float price = Float.parseFloat(value);
            return String.format(Locale.getDefault(), "%.2f", price);
        } catch (Exception e) {
            return "- -";
        }
    }

    /**
     * Parses as double and truncates toward zero via longValue, e.g. "-3.7" gives -3 and values
     * beyond the long range clamp to its limits; null or bad input yields "- -".
     */
    private static String formatVolume(String value) {
        try {
            double volume = Double.parseDouble(value);
            return String.valueOf(Double.valueOf(volume).longValue());
        } catch (Exception e) {
            return "- -";
        }
    }
}
