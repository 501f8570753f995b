/*
 * Feeds a RecyclerView with the stock list plus one trailing footer row. getItemCount adds one to
 * the list size, and getItemViewType maps the last position to the footer and each other position
 * to a loaded or purchasing layout by the record's isLoaded flag. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in the record or the footer text. setStocks only
 * stores the list, so callers must notify the adapter themselves afterwards.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.List;

/**
 * 股转委托面板 股票列表适配器
 */
public final class StockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference; null means no rows at all, not even the footer.
     */
    private List<TransferRecord> stocks;

    /**
     * Handed to every bound row holder, so clicks from all rows reach one handler.
     */
    private EntrustActionListener actionListener;

    private CharSequence tipText;

    private String titleText;

    public final void setStocks(List<TransferRecord> value) {
        stocks = value;
    }

    public final List<TransferRecord> getStocks() {
        return stocks;
    }

    public final void setTipText(CharSequence value) {
        tipText = value;
    }

    public final void setTitleText(String value) {
        titleText = value;
    }

    public final void setActionListener(EntrustActionListener listener) {
        actionListener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        int itemCount = getItemCount();
        int viewType = 0;
        // With 3 stocks the count is 4: positions 0 to 2 read the list and position 3 is the
        // footer.
        if (itemCount > 0) {
            //最后一项显示footer
            if (position == itemCount - 1) {
                viewType = 2;
            } else {
                // Loaded records use type 1; all others use type 0.
                viewType = stocks.get(position).isLoaded() ? 1 : 0;
            }
        } else {
            //空数据
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the footer, and type 1 gets the purchased layout with IpoViewHolder; every
        // other type, including 0, gets a PurchasingViewHolder.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_footer, parent, false);
            return new FooterViewHolder(this, view);
        }
        if (viewType == 1) { //已申购
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_purchased, parent, false);
            return new IpoViewHolder(view);
        }

        //申购中
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_purchasing, parent, false);
        return new PurchasingViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the casts below hold only if the list has
        // not changed since the holder was created.
        int viewType = getItemViewType(position);
        if (viewType == 1) { //已申购
            TransferRecord stock = stocks.get(position);
            IpoViewHolder ipoHolder = (IpoViewHolder) holder;
            ipoHolder.setClickListener(actionListener);
            ipoHolder.bindStock(stock);
        } else if (viewType == 0) { //申购中
            TransferRecord stock = stocks.get(position);
            PurchasingViewHolder entrustHolder = (PurchasingViewHolder) holder;
            entrustHolder.setActionListener(actionListener);
            entrustHolder.bindStock(stock);
        } else if (viewType == 2) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.tipView.setText(tipText);
            footerViewHolder.titleView.setText(titleText);
        }
    }

    @Override
    public final int getItemCount() {
        if (stocks == null) {
            return 0;
        }
        // The extra one is the footer row.
        return stocks.size() + 1;
    }
}
