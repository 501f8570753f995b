/*
 * Fills a financing row with two values from the packet row: the product name read from prod_name,
 * and the description.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingListItemView;

public final class FinancingListItemBinder extends ItemListAdapter<FinancingListItemView> {
    public FinancingListItemBinder(Context context, Class<FinancingListItemView> cls) {
        super(context, cls);
    }


    @Override
    public void bindView(BaseListItemView view, RequestPacket data, int pos) {
        if (view != null) {
            if (view instanceof FinancingListItemView) {
                // Returns without touching the view when the packet is null or pos is outside
                // 0..rowCount-1.
                if (data == null || pos < 0 || pos >= data.getRowCount()) {
                    return;
                }
                // Selects row pos so the two getString calls below read that row.
                data.setRowIndex(pos);
                String productName = data.getString("prod_name");
                // minBuyShare holds the prod_desc field, which is passed to setDescription.
                String minBuyShare = data.getString("prod_desc");
                FinancingListItemView financingView = (FinancingListItemView) view;
                financingView.setName(productName);
                financingView.setDescription(minBuyShare);
            }
        }
    }

}
