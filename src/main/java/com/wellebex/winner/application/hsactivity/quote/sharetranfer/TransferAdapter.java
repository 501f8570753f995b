/*
 * RecyclerView adapter for the agreement list in TransferFragment. addItems appends a page and
 * switches the fragment between the list and its empty view, and clearItems removes every row.
 * onBindViewHolder fills one TransferViewHolder from an AgmtDetail: name and code, a status line
 * chosen by agreement duration, key/value rows labelled by agreement type, a price scaled by a
 * per-code-type divisor, and a click listener that opens the stock.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateAmountFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class TransferAdapter extends RecyclerView.Adapter {
    final TransferFragment owner;
    /**
     * Never null; rows only grow through addItems and are emptied only by clearItems.
     */
    private List<AgmtDetail> items = new ArrayList<>();

    TransferAdapter(TransferFragment transferFragment) {
        this.owner = transferFragment;
    }

    /**
     * data must be non-null, since addAll throws on null. Rows are appended, never replaced, which
     * is why TransferFragment clears them on pause.
     */
    public final void addItems(List<AgmtDetail> data) {
        int itemCount = this.items.size();
        // Position of the first new row. For example, with 20 rows shown and 20 more added, rows
        // 20 to 39 are reported as inserted.
        int i = itemCount < 0 ? 0 : itemCount;
        this.items.addAll(data);
        // Tested after adding, so an empty page only shows the empty view when no earlier rows
        // exist. The fragment's view must already exist here, because this touches its views.
        if (this.items.size() > 0) {
            owner.recyclerView.setVisibility(View.VISIBLE);
            owner.emptyView.setVisibility(View.GONE);
            notifyItemRangeInserted(i, data.size());
        } else {
            owner.recyclerView.setVisibility(View.GONE);
            owner.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void clearItems() {
        int count = this.items.size();
        // No notification is sent when there is nothing to remove; the empty view's visibility is
        // left as it is.
        if (count > 0) {
            this.items.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransferViewHolder holder = (TransferViewHolder) viewHolder;
        IndexItem indexItem;
        // Default price divisor used when the code type is unknown or its level is 0.
        float f3 = 1000.0f;
        AgmtDetail agmtDetail = items.get(position);
        holder.stockNameText.setText(agmtDetail.getBaseName());
        holder.stockCodeText.setText(agmtDetail.getBaseCode());
        SecurityInfoTable instance = SecurityInfoTable.getInstance();
        // The lookup key is the base stock's code type; a null result falls back to the default
        // divisor.
        indexItem = instance.getInfo(agmtDetail.getBaseCodeType());

        // price divisor of the stock type, 1000 when unknown
        float f2 = indexItem != null ? indexItem.level : 0.0f;
        if (f2 != 0.0f) {
            f3 = f2;
        }
        AgreementInfo agreementInfo = agmtDetail.getAgmtDetail();
        holder.stockStatusText.setVisibility(View.VISIBLE);
        // Duration 0 and 1 set the status text. Any other value hides the status.
        if (agreementInfo.getAgmtDuration() == 0) {
            holder.stockStatusText.setText("*禁止做撤回预受要约申报");
        } else if (agreementInfo.getAgmtDuration() == 1) {
            holder.stockStatusText.setText("*可以接受所有要约申报");
        } else {
            holder.stockStatusText.setVisibility(View.GONE);
        }
        float price;
        // Types 0 and 1 fill the same rows with different labels; any other type value leaves rows
        // 0 to 3 and 6 as they are.
        if (agreementInfo.getType() == 0) {
            TransferViewHolder.bindKeyValue(holder.keyValueRows[0], "收购简称", agreementInfo.getName());
            TransferViewHolder.bindKeyValue(holder.keyValueRows[1], "收购代码", agreementInfo.getCode());
            // Raw price over the divisor. For example, 12340 with the default 1000 gives 12.34,
            // shown with two decimals and 元; with a level of 100 it gives 123.40.
            price = agreementInfo.getPrice() / f3;
            TransferViewHolder.bindKeyValue(holder.keyValueRows[2], "收购价格", String.format(Locale.getDefault(), "%.2f元", price));
            // The share amount is formatted by ColligateAmountFormatter.formatMoneyLong, and 股 is
            // appended.
            TransferViewHolder.bindKeyValue(holder.keyValueRows[3], "收购数量", String.format("%s股", ColligateAmountFormatter.formatMoneyLong(agreementInfo.getShareEquity())));
            TransferViewHolder.bindKeyValue(holder.keyValueRows[6], "要约类型", "收购");
        } else if (agreementInfo.getType() == 1) {
            TransferViewHolder.bindKeyValue(holder.keyValueRows[0], "回购简称", agreementInfo.getName());
            TransferViewHolder.bindKeyValue(holder.keyValueRows[1], "回购代码", agreementInfo.getCode());
            price = agreementInfo.getPrice() / f3;
            TransferViewHolder.bindKeyValue(holder.keyValueRows[2], "回购价格", String.format(Locale.getDefault(), "%.2f元", price));
            TransferViewHolder.bindKeyValue(holder.keyValueRows[3], "回购数量", String.format("%s股", ColligateAmountFormatter.formatMoneyLong(agreementInfo.getShareEquity())));
            TransferViewHolder.bindKeyValue(holder.keyValueRows[6], "要约类型", "回购");
        }
        // Start and end dates are shown as the raw numbers from AgreementInfo, with no date
        // formatting.
        TransferViewHolder.bindKeyValue(holder.keyValueRows[4], "起始日期", String.valueOf(agreementInfo.getStartDate()));
        TransferViewHolder.bindKeyValue(holder.keyValueRows[5], "结束日期", String.valueOf(agreementInfo.getEndDate()));
        // A new listener is made on every bind, carrying a Holding built from this row's base code
        // and code type.
        holder.itemView.setOnClickListener(new TransferItemClickListener(this, new com.wellebex.winner.model.Holding(new Identifier(agmtDetail.getBaseCode(), agmtDetail.getBaseCodeType()))));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is ignored; every row uses viewholder_transfer.
        return new TransferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_transfer, parent, false));
    }
}
