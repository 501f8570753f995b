/*
 * Handles a StockQuote reply for one stock. It formats the average price and its percent change
 * against the display price and picks a rise, fall or parity color. It shows the last price and
 * change rate scaled by the type's level, along with the name and market name. It then sends a
 * follow-up request whose PositionInfoCallback receives the display price. Replies without the
 * stock, and all errors, are ignored.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.ShareTransferApi;
import com.wellebex.winner.sharetransfer.ResultCallback;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;
import java.util.Locale;

final class QuoteRefreshCallback implements ResultCallback {
    final Identifier stock;
    final SharePresenter presenter;

    QuoteRefreshCallback(SharePresenter sharePresenter, Identifier identifier) {
        this.presenter = sharePresenter;
        this.stock = identifier;
    }

    @Override
    public final void onSuccess(Object obj) {
        StockQuote packet = (StockQuote) obj;
        if (packet.selectKey(stock)) {
            float f;
            IndexItem typeInfo;
            String format;
            int colorRes;
            // The formatter depends on the quote's current key, and every price in this update
            // uses that same formatter.
            DecimalFormat formatterFor = SecurityInfoTable.formatFor(packet.getCurrentKey());
            typeInfo = SecurityInfoTable.getInfo(packet.getCurrentKey().getTypeBits());
            if (typeInfo != null) {
                f = typeInfo.level;
            } else {
                f = 0;
            }
            // Fall back to a unit of 1000 when the stock type gives none
            f = f == 0 ? 1000f : f;
            float price = packet.getAveragePrice();
            String format2 = StringUtils.isInvalid(price) ? "--" : formatterFor.format(price);
            float basePrice = packet.getDisplayPrice();
            if (StringUtils.isInvalid(basePrice) || StringUtils.isInvalid(price)) {
                format = "--";
                colorRes = R.color.g3_stock_parity;
            } else {
                // Percent change of the average price over the display price: 10.5 against 10
                // gives "5.00%". A base of 0 gives Infinity or NaN in float math, not an
                // exception.
                float f2 = ((price - basePrice) / basePrice) * 100;
                format = String.format(Locale.getDefault(), "%.2f%%", f2);
                // The long zero is promoted to float, so an exact 0 change gets the parity color.
                colorRes = f2 > (long) 0 ? R.color.g2_stock_rise : f2 < (long) 0 ? R.color.g4_stock_fall : R.color.g3_stock_parity;
            }
            presenter.view.showPriceWithColor(format2, format, colorRes);
            // Both values are divided by the same level; for example, a last price of 12500 with
            // the fallback 1000 becomes 12.5 before formatting.
            float upper = packet.getLastPrice() / f;
            f = packet.getChangeRate() / f;
            presenter.view.showLabelValue(formatterFor.format(upper), formatterFor.format(f));
            String name = packet.getName5();
            presenter.view.showPriceRange(name, ShareTransferApi.getMarketName(packet.getCurrentKey().getTypeBits()));
            // basePrice becomes the current price of the Holding built by the follow-up callback.
            ShareTransferApi.sendRequest(stock, new PositionInfoCallback(presenter, stock, basePrice));
        }
    }

    @Override
    public final void onError(String str) {
    }
}
