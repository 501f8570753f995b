/*
 * List adapter for the block panel of ColligateStockInfoView, shown once the view holds an
 * extendedResponse with at least one row. Each row below the response's count is filled by
 * selecting that row in the response and building its cells with QuoteCellBuilder, rows from the
 * count up to the fifth are empty fillers, and the sixth row is a button that opens the full block
 * screen. Each data row's holder is stored in brokerRows under its position, so
 * BlockTextUpdateTask can later write the leading stock's value into it.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CellSpec;
import com.wellebex.winner.tools.QuoteCellBuilder;

final class BlockListAdapter extends BaseAdapter {

    final ColligateStockInfoView stockInfoView;

    BlockListAdapter(ColligateStockInfoView stockInfoView) {
        this.stockInfoView = stockInfoView;
    }

    /**
     * The byte argument is ignored, so this constructor acts exactly like the one above.
     */
    BlockListAdapter(ColligateStockInfoView stockInfoView, byte unused) {
        this(stockInfoView);
    }

    @Override
    public int getCount() {
        // There are zero rows while no block response exists or it is empty, and six otherwise.
        // Fewer than five blocks are padded with fillers, and any block past the fifth is not
        // shown.
        if (stockInfoView.extendedResponse == null || stockInfoView.extendedResponse.getCount() == 0) {
            return 0;
        }

        return 6;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 block row, 1 empty filler row, 2 more button row, matching getView.
        if (position == 5) {
            return 2;
        }
        // With a count of 3, positions 0-2 are type 0, positions 3-4 are type 1 and position 5 is
        // type 2. The list only hands back recycled views of the same type, and the tag cast below
        // depends on that.
        return position >= stockInfoView.extendedResponse.getCount() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 5 is checked first, so the button row wins even when the response has six or
        // more rows.
        if (position == 5) {
            if (convertView == null) {
                convertView = View.inflate(stockInfoView.getContext(),
                        R.layout.quote_more_block_item_last, null);
                Button lookMoreBlock = (Button) convertView
                        .findViewById(R.id.BT_look_more_block);
                // The listener is attached only when the button view is inflated, and a recycled
                // button row keeps the listener it already has.
                lookMoreBlock.setOnClickListener(new BlockMoreClickListener(this));
            }
        } else if (position >= stockInfoView.extendedResponse.getCount()) {
            if (convertView == null) {
                convertView = View.inflate(stockInfoView.getContext(),
                        R.layout.quote_more_block_item_empty, null);
            }
        } else {
            BrokerRowHolder holder;
            if (convertView == null) {
                holder = new BrokerRowHolder(stockInfoView);
                convertView = View.inflate(stockInfoView.getContext(),
                        R.layout.quote_more_block_item, null);
                holder.blockName = (TextView) convertView
                        .findViewById(R.id.block_name);
                holder.blockPercent = (TextView) convertView
                        .findViewById(R.id.block_percent);
                holder.leadName = (TextView) convertView
                        .findViewById(R.id.lead_stock_name);
                holder.leadValue = (TextView) convertView
                        .findViewById(R.id.lead_stock_value);
                holder.leadPercent = (TextView) convertView
                        .findViewById(R.id.lead_stock_percent);

                convertView.setTag(holder);
            } else {
                // A recycled data row carries the holder set when it was inflated, because view
                // types keep filler and button views out of this branch.
                holder = (BrokerRowHolder) convertView.getTag();
            }

            // select moves the response's cursor to this row, so buildRowCells reads this block's
            // fields. The cursor stays on this row after getView returns.
            stockInfoView.extendedResponse.select(position);
            // The holder is stored under its position and replaces any earlier entry, so the later
            // quote update writes into the row that is on screen now.
            stockInfoView.brokerRows.put(position, holder);

            // Cell 0 is read for the name, cell 1 for the change and its colour, cell 2 for the
            // leading stock's name and cell 4 for its change. Cell 3 is not read here.
            CellSpec[] cellSpecs = QuoteCellBuilder.buildRowCells(
                    stockInfoView.extendedResponse, stockInfoView.extraBytes);

            holder.blockName.setText(cellSpecs[0].getText());// 板块名称
            // A change without a leading minus gets a plus sign, so 1.25 is shown as +1.25 and
            // -0.80 is left as it is.
            String blockPer = cellSpecs[1].getText();
            if (!blockPer.startsWith("-"))
                blockPer = "+" + blockPer;
            holder.blockPercent.setText(blockPer);// 板块涨幅
            holder.blockPercent.setTextColor(cellSpecs[1].getColor());
            holder.leadName.setText(cellSpecs[2].getText());// 龙头名字
            String leadPer = cellSpecs[4].getText();
            if (!leadPer.startsWith("-"))
                leadPer = "+" + leadPer;
            // Only the block's change takes the cell colour. The leading stock's change is not
            // coloured here.
            holder.leadPercent.setText(leadPer);// 龙头涨幅
        }
        return convertView;
    }

}
