/*
 * Holds the views of one agreement row: name, code, status text and eight key/value rows looked up
 * by fixed ids. bindKeyValue fills a row's key and value texts and makes it visible;
 * TransferAdapter fills rows 0 to 6 and never touches row 7.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
     /**
      * Index i holds the view with id text_key_value_i, for i from 0 to 7.
      */
     LinearLayout[] keyValueRows;
     TextView stockCodeText;
     TextView stockNameText;
     TextView stockStatusText;

    public TransferViewHolder(View view) {
        super(view);
        stockNameText = (TextView) view.findViewById(R.id.text_stock_name);
        stockCodeText = (TextView) view.findViewById(R.id.text_stock_code);
        stockStatusText = (TextView) view.findViewById(R.id.text_stock_status);
        keyValueRows = new LinearLayout[8];
        keyValueRows[0] = (LinearLayout) view.findViewById(R.id.text_key_value_0);
        keyValueRows[1] = (LinearLayout) view.findViewById(R.id.text_key_value_1);
        keyValueRows[2] = (LinearLayout) view.findViewById(R.id.text_key_value_2);
        keyValueRows[3] = (LinearLayout) view.findViewById(R.id.text_key_value_3);
        keyValueRows[4] = (LinearLayout) view.findViewById(R.id.text_key_value_4);
        keyValueRows[5] = (LinearLayout) view.findViewById(R.id.text_key_value_5);
        keyValueRows[6] = (LinearLayout) view.findViewById(R.id.text_key_value_6);
        keyValueRows[7] = (LinearLayout) view.findViewById(R.id.text_key_value_7);
    }

    /**
     * Each row layout must contain text_key and text_value children. Nothing in this class hides a
     * row again after it has been bound.
     */
    static void bindKeyValue(LinearLayout linearLayout, String str, String str2) {
        linearLayout.setVisibility(View.VISIBLE);
        ((TextView) linearLayout.findViewById(R.id.text_key)).setText(str);
        ((TextView) linearLayout.findViewById(R.id.text_value)).setText(str2);
    }
}
