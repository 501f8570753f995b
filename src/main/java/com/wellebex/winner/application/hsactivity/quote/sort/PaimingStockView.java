/*
 * Row view for one ranked Holding: the row layout is inflated once in the constructor, and bind
 * fills in code, name, price and change ratio. A zero buy price counts as no quote and shows
 * dashes. Otherwise the buy price is compared with the effective price to pick a red, green or
 * gray change background and a matching price colour.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseStockView;
import com.wellebex.winner.model.Holding;

public class PaimingStockView extends BaseStockView {
    /**
     * Kept so that bind can load drawables from its resources.
     */
    private Context context;
    private TextView codeView;
    private TextView nameView;
    private TextView priceView;
    private TextView changeView;
    private Holding stockModel;

    public PaimingStockView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.quote_sort_stock_list_item, this, true);
        codeView = (TextView) findViewById(R.id.stock_code);
        nameView = (TextView) findViewById(R.id.stock_name);
        priceView = (TextView) findViewById(R.id.current_price);
        changeView = (TextView) findViewById(R.id.up_down_persent);
    }

    private void setPrice(String text) {
        this.priceView.setText(text);
    }

    private void setChange(String text) {
        String name = text;
        // Drops one leading minus so that the background carries the direction. "-1.25%" shows as
        // "1.25%", while "--" and a lone "-" stay as they are.
        if (name.startsWith("-") && name.length() > 1 && name.charAt(1) != '-') {
            name = name.substring(1);
        }
        changeView.setText(name);
        changeView.setTextColor(Color.WHITE);
    }

    private void setChangeBackground(Drawable drawable) {
        this.changeView.setBackgroundDrawable(drawable);
    }

    @Override
    public final void bind(Holding stock) {
        this.stockModel = stock;
        // This first pass is overwritten by the price and change steps further down, which apply
        // the same zero-price rule.
        if (stock.getBuyPrice() == 0.0f) {
            setPrice("--");
            this.changeView.setText("      --%");
            this.changeView.setTextColor(Color.WHITE);
        } else {
            setPrice(stock.getFormattedBuyPrice());
            if (stock.getRatioText() != null) {
                setChange(stock.getRatioText());
            }
        }
        String tmp = stock.getProductName();
        this.codeView.setText(tmp);
        tmp = stock.getStockCode();
        this.nameView.setText(tmp);
        Resources res = context.getResources();
        setPrice(stock.getBuyPrice() == 0.0f ? "--" : stock.getFormattedBuyPrice());
        // Green background and text when the buy price is below the effective price, red when it
        // is above. Equal prices or a zero price get gray and white.
        if (0.0F != this.stockModel.getBuyPrice() && this.stockModel.getBuyPrice() != this.stockModel.getEffectivePrice()) {
            if (this.stockModel.getBuyPrice() < this.stockModel.getEffectivePrice()) {
                setChangeBackground(res.getDrawable(R.drawable.s_green_minus));
                this.priceView.setTextColor(0xFF07A75A);
            } else {
                setChangeBackground(res.getDrawable(R.drawable.s_red_plus));
                this.priceView.setTextColor(0xFFF24957);
            }
        } else {
            setChangeBackground(res.getDrawable(R.drawable.s_gray_btn));
            this.priceView.setTextColor(Color.WHITE);
        }
        // The change text is settled here last, so this block decides what shows. A missing ratio
        // or a zero price gives the padded "--%" placeholder in white.
        if (this.stockModel.getRatioText() == null) {
            this.changeView.setText("      --%");
            this.changeView.setTextColor(Color.WHITE);
        } else {
            if (this.stockModel.getBuyPrice() != 0.0f)
                setChange(this.stockModel.getRatioText());
            else {
                this.changeView.setText("      --%");
                this.changeView.setTextColor(Color.WHITE);
            }
        }
    }
}
