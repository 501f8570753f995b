/*
 * Caches the name, price and amount text views of one offer row, looked up once from the row view
 * at construction, and keeps the TransferAgmtView that owns the row.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class OfferViewHolder
{

    final TransferAgmtView owner;
    View rootView;

    TextView priceText;
    TextView nameText;
    TextView amountText;

    OfferViewHolder(TransferAgmtView transferagmtview, View view)
    {
        owner = transferagmtview;
        rootView = view;
        nameText = (TextView)rootView.findViewById(R.id.text_offer_name);
        priceText = (TextView)rootView.findViewById(R.id.text_offer_price);
        amountText = (TextView)rootView.findViewById(R.id.text_offer_amount);
    }
}
