/*
 * Shows each share-transfer issue as a card in a RecyclerView. Each card fills up to eight
 * labelled key/value rows from the issue's detail record, and tapping it opens the quote page of
 * its base stock. The adapter owns the item list and grows it only through appendItems, which
 * either notifies the inserted range or, when nothing has been loaded, swaps the host fragment's
 * list for its empty view. Binding reads the base security's price scale from SecurityInfoTable,
 * divides raw prices by it, and picks the row layout from the issue type. Each card gets a
 * ShareTransferClickListener carrying a Holding built from the base code and code type.
 */
package com.wellebex.winner.application.hsactivity.quote.sharetranfer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateAmountFormatter;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ShareTransferAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and only grown by appendItems; bind positions index straight into it.
     */
    private List<IssueBaseStock> items = new ArrayList<>();
    /**
     * The hosting fragment: its activity is where click navigation starts, and appendItems toggles
     * its recycler and empty views.
     */
    final IssueListFragment host;

    ShareTransferAdapter(IssueListFragment host) {
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n2) {
        return new TransferViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_transfer, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder ev2, int n2) {
        TransferViewHolder transferViewHolder = (TransferViewHolder)ev2;
        IssueBaseStock issueBaseStock = this.items.get(n2);
        SecurityInfoTable.getInstance();
        IndexItem indexItem = SecurityInfoTable.getInfo(issueBaseStock.getBaseCodeType());
        // Raw prices are integers scaled by the base security's level. A missing table entry or a
        // level of 0 falls back to 1000, so a raw 12340 shows as 12.34元. The zero check also keeps
        // the divisions below from producing infinity.
        float f2 = indexItem != null ? indexItem.level : 0.0f;
        float f3 = 1000.0f;
        if (f2 != 0.0f) {
            f3 = f2;
        }
        transferViewHolder.stockNameText.setText(issueBaseStock.getBaseName());
        transferViewHolder.stockCodeText.setText(issueBaseStock.getBaseCode());
        IssueDetail issueDetail = issueBaseStock.getIssueDetail();
        TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[0], "发行简称", issueDetail.getSzName());
        TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[1], "发行代码", issueDetail.getSzCode());
        // Type 0 lays out an inquiry: the price band from the inquiry bounds, the inquiry min/max
        // quantities, and start and end dates in rows 6 and 7, each printed as the raw number.
        if (issueDetail.getType() == 0) {
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[2], "最低价格", String.format(Locale.getDefault(), "%.2f元", Float.valueOf(issueDetail.getInquiryDownPrice() / f3)));
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[3], "最高价格", String.format(Locale.getDefault(), "%.2f元", Float.valueOf(issueDetail.getInquiryUpPrice() / f3)));
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[4], "最小申报数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getInquiryMinNum())));
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[5], "最大申购数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getInquiryMaxNum())));
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[6], "起始时间", String.valueOf(issueDetail.getStartDate()));
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[7], "结束时间", String.valueOf(issueDetail.getEndDate()));
        } else if (issueDetail.getType() == 1) {
            // Type 1 lays out a fixed issue; any other type value fills only rows 0 and 1.
            float f4 = issueDetail.getIssueDownPrice() / f3;
            float f5 = issueDetail.getIssuePrice() / f3;
            // Equal low and issue prices mean a single price: it goes in row 2, row 3 is hidden,
            // and rows 5 and 7 hold issue quantity and maximum purchase. Otherwise rows 2 and 3
            // show the band, and rows 5 and 7 swap those two values.
            if (f4 == f5) {
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[2], "发行价格", String.format(Locale.getDefault(), "%.2f元", Float.valueOf(f4)));
                transferViewHolder.keyValueRows[3].setVisibility(View.GONE);
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[5], "发行数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getInquiryQuantity())));
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[7], "最大申购数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getPurchaseMaxNum())));
            } else {
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[2], "最低价格", String.format(Locale.getDefault(), "%.2f元", Float.valueOf(f4)));
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[3], "最高价格", String.format(Locale.getDefault(), "%.2f元", Float.valueOf(f5)));
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[7], "发行数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getInquiryQuantity())));
                TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[5], "最大申购数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getPurchaseMaxNum())));
            }
            // Rows 4 and 6 are the same in both type 1 layouts: minimum purchase, and the issue
            // date as a raw number.
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[4], "最小申报数量", String.format(Locale.getDefault(), "%s股", ColligateAmountFormatter.formatMoneyLong(issueDetail.getPurchaseMinNum())));
            TransferViewHolder.bindKeyValue(transferViewHolder.keyValueRows[6], "发行日期", String.valueOf(issueDetail.getIssueDate()));
        }
        // The Holding is rebuilt on every bind, so a recycled card opens the stock that is now at
        // this position.
        Holding holding = new Holding(new Identifier(issueBaseStock.getBaseCode(), issueBaseStock.getBaseCodeType()));
        transferViewHolder.itemView.setOnClickListener(new ShareTransferClickListener(this, holding));
    }

    public final void appendItems(List<IssueBaseStock> list) {
        // The old size is taken first so the notification covers exactly the appended block; for
        // example, 10 old items plus 5 new notify positions 10 to 14.
        int n2 = this.items.size();
        this.items.addAll(list);
        // If there are still no items after the append, the fragment's empty view replaces the
        // list. An empty list appended after earlier items just notifies a zero-length range.
        if (this.items.size() > 0) {
            this.notifyItemRangeInserted(n2, list.size());
            return ;
        }
        this.host.recyclerView.setVisibility(View.GONE);
        this.host.emptyView.setVisibility(View.VISIBLE);
    }
}
