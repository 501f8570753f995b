/*
 * Holds the two text views of the list footer row; StockListAdapter fills tipView and titleView
 * from its own tip and title text when it binds the last position.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.sharetransfer.R;

final class FooterViewHolder extends RecyclerView.ViewHolder {
    TextView tipView;
    TextView titleView;
    final StockListAdapter adapter;

    public FooterViewHolder(StockListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tipView = (TextView) itemView.findViewById(R.id.text_tips);
        titleView = (TextView) itemView.findViewById(R.id.text_title);
    }
}
